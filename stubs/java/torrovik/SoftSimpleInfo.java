package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.SoftSimpleInfo: an app's key and its nick name.
 */
public final class SoftSimpleInfo extends JceStruct {
	public SoftKey softkey;
	public String nick_name;

	public SoftKey getSoftkey() {
		return softkey;
	}

	public void setSoftkey(SoftKey softkey) {
		this.softkey = softkey;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (softkey != null) {
			_os.write(softkey, 0);
		}
		if (nick_name != null) {
			_os.write(nick_name, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		softkey = (SoftKey) _is.read(new SoftKey(), 0, false);
		nick_name = _is.readString(1, false);
	}
}
