package com.torrovik.mobileguard.safereport;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.InstallRecordDal;
import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtectInstallUITest {

	@Test
	public void listsTheDaysInstallsAndMarksRemovedOnes() {
		ReportData.freshDatabase();
		ReportData.install("com.example.game", "游戏");
		InstallRecordDal dal = InstallRecordDal.getInstance(RuntimeEnvironment.getApplication());
		for (String pkg : new String[] { "com.example.game", "com.example.gone" }) {
			InstallRecordEntry entry = new InstallRecordEntry();
			entry.packageName = pkg;
			entry.appName = pkg.substring(12);
			entry.versionName = "2.1";
			entry.permissions = "访问电话状态。";
			entry.timestamp = ReportData.at10(2);
			dal.insert(entry);
		}
		InstallRecordEntry otherDay = new InstallRecordEntry();
		otherDay.packageName = "com.example.late";
		otherDay.timestamp = ReportData.at10(1);
		dal.insert(otherDay);
		ReportData.pickDay(ReportData.at10(2));

		ProtectInstallUI ui = Robolectric.setupActivity(ProtectInstallUI.class);
		ExpandableListView list = ProtectInstallUI.getListView(ui);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals(View.GONE, ProtectInstallUI.getStatusView(ui).getVisibility());
		// newest first: the removed app, then the installed one
		View gone = list.getExpandableListAdapter().getGroupView(0, false, null, list);
		assertEquals("gone", ((TextView) gone.findViewById(R.id.tv_install_appname)).getText().toString());
		assertEquals("已卸载", ((TextView) gone.findViewById(R.id.installoruninstall)).getText().toString());
		View game = list.getExpandableListAdapter().getGroupView(1, false, null, list);
		assertEquals("卸载", ((TextView) game.findViewById(R.id.installoruninstall)).getText().toString());
		assertEquals("版本：2.1", ((TextView) game.findViewById(R.id.tv_app_versions)).getText().toString());
		assertEquals("访问电话状态", ((TextView) list.getExpandableListAdapter().getChildView(1, 0, true, null, list)
				.findViewById(R.id.permission_detail)).getText().toString());
	}
}
