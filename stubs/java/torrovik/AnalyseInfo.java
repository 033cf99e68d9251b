package torrovik;

import com.torrovik.taf.jce.JceInputStream;
import com.torrovik.taf.jce.JceOutputStream;
import com.torrovik.taf.jce.JceStruct;

/**
 * Stand-in for the vendor JCE struct torrovik.AnalyseInfo: an analysed feature and the app it belongs to.
 */
public final class AnalyseInfo extends JceStruct {
	public FeatureKey featureKey;
	public SoftInfo softInfo;

	public FeatureKey getFeatureKey() {
		return featureKey;
	}

	public void setFeatureKey(FeatureKey featureKey) {
		this.featureKey = featureKey;
	}

	public SoftInfo getSoftInfo() {
		return softInfo;
	}

	public void setSoftInfo(SoftInfo softInfo) {
		this.softInfo = softInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (featureKey != null) {
			_os.write(featureKey, 0);
		}
		if (softInfo != null) {
			_os.write(softInfo, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		featureKey = (FeatureKey) _is.read(new FeatureKey(), 0, false);
		softInfo = (SoftInfo) _is.read(new SoftInfo(), 1, false);
	}
}
