package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.SoftInfo: an app's details (its nick name).
 */
public final class SoftInfo extends JceStruct {
	public String nick_name;

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (nick_name != null) {
			_os.write(nick_name, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		nick_name = _is.readString(0, false);
	}
}
