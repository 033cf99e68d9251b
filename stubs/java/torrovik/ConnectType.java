package torrovik;

/**
 * Stand-in for the vendor JCE enum torrovik.ConnectType: the kind of network a request runs on.
 */
public enum ConnectType {
	CT_NONE, CT_GPRS_WAP, CT_GPRS_NET, CT_WIFI
}
