package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.LicenceInfo (held by LicenceInfoHolder). Its fields
 * are not known from the code, so it carries none.
 */
public final class LicenceInfo extends JceStruct {

	@Override
	public void writeTo(JceOutputStream _os) {
	}

	@Override
	public void readFrom(JceInputStream _is) {
	}
}
