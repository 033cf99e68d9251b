package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.FeatureKey: the key of an analysed feature (the app's name).
 */
public final class FeatureKey extends JceStruct {
	public String softName;

	public String getSoftName() {
		return softName;
	}

	public void setSoftName(String softName) {
		this.softName = softName;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (softName != null) {
			_os.write(softName, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		softName = _is.readString(0, false);
	}
}
