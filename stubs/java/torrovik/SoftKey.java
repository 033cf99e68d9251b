package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.SoftKey: the key of an app (its name).
 */
public final class SoftKey extends JceStruct {
	public String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (name != null) {
			_os.write(name, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		name = _is.readString(0, false);
	}
}
