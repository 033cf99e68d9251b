package com.torrovik.mobileguard.safereport;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.RunningRecordDal;
import com.torrovik.mobileguard.protect.entity.RunningRecordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtectLaunchUITest {

	@Test
	public void listsTheDaysLaunchesWithTheirPermissionsAndUninstalls() throws Exception {
		ReportData.freshDatabase();
		ReportData.install("com.example.chat", "聊天");
		RunningRecordDal dal = RunningRecordDal.getInstance(RuntimeEnvironment.getApplication());
		RunningRecordEntry yesterday = new RunningRecordEntry();
		yesterday.pacageName = "com.example.chat";
		yesterday.appName = "聊天";
		yesterday.versionName = "1.0";
		yesterday.startTime = ReportData.at10(1);
		yesterday.permissions = "读取您手机或 SIM 卡上存储的短信。允许应用程序发送短信。";
		dal.insert(yesterday);
		RunningRecordEntry today = new RunningRecordEntry();
		today.pacageName = "com.example.other";
		today.appName = "今天的";
		today.startTime = ReportData.at10(0);
		dal.insert(today);
		ReportData.pickDay(ReportData.at10(1));

		ProtectLaunchUI ui = Robolectric.setupActivity(ProtectLaunchUI.class);
		waitFor(() -> ProtectLaunchUI.getListView(ui) != null);
		ExpandableListView list = ProtectLaunchUI.getListView(ui);
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);
		assertEquals("聊天", ((TextView) group.findViewById(R.id.tv_install_appname)).getText().toString());
		assertEquals("(2)", ((TextView) group.findViewById(R.id.count)).getText().toString());
		View child = list.getExpandableListAdapter().getChildView(0, 1, true, null, list);
		assertEquals("允许应用程序发送短信", ((TextView) child.findViewById(R.id.permission_detail)).getText().toString());

		group.findViewById(R.id.ll_uninstall).performClick();
		Intent uninstall = shadowOf(ui).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.chat", uninstall.getDataString());
	}
}
