/*
 * Copies non-empty nicknames over the display names of software records. The manager itself
 * obtains a WupSessionManager when it is created.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.wupsession.WupSessionManager;

import java.util.List;

import torrovik.AnalyseInfo;
import torrovik.SoftInfo;
import torrovik.SoftSimpleInfo;

public final class NickNameManager extends BaseManager {
	/**
	 * A null or empty nickname leaves the entry unchanged; otherwise the nickname replaces the
	 * name on the entry's soft key.
	 */
	public static void applyNickNamesToSoft(List<SoftSimpleInfo> list) {
		for (SoftSimpleInfo softSimpleInfo : list) {
			String nick_name = softSimpleInfo.getNick_name();
			if (nick_name == null || nick_name.equals("")) {
				continue;
			}
			softSimpleInfo.getSoftkey().setName(nick_name);
		}
	}

	/**
	 * Entries without SoftInfo, or with an empty nickname, are skipped; otherwise the nickname
	 * replaces the soft name on the feature key.
	 */
	public static void applyNickNamesToAnalyse(List<AnalyseInfo> list) {
		for (AnalyseInfo analyseInfo : list) {
			SoftInfo softInfo = analyseInfo.getSoftInfo();
			if (softInfo != null) {
				String nick_name = softInfo.getNick_name();
				if (nick_name == null || nick_name.equals("")) {
					continue;
				}
				analyseInfo.getFeatureKey().setSoftName(nick_name);
			}
		}
	}

	public WupSessionManager wupSession;

	@Override
	public final int getSingletonType() {
		return 2;
	}

	@Override
	public final void onCreate(Context context) {
		// wupSession stays null until this runs.
		this.wupSession = ManagerCreator.getManager(WupSessionManager.class);
	}
}
