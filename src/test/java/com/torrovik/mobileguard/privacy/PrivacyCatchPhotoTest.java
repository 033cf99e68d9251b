package com.torrovik.mobileguard.privacy;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * 选择照片：目录列表 → 照片列表 → 勾选 → 交回私密照片界面，照片被移走藏好并列出
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyCatchPhotoTest {
	@Test
	public void pickedPhotoIsHiddenAndListed() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
		dir.mkdirs();
		File photo = new File(dir, "a.jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3, 4 });

		PrivacyShowPhotoActivity show = Robolectric.buildActivity(PrivacyShowPhotoActivity.class).setup().get();
		show.findViewById(R.id.privacy_show_add).performClick();
		Intent pick = shadowOf(show).getNextStartedActivityForResult().intent;
		assertEquals(PrivacyCatchPhotoActivity.class.getName(), pick.getComponent().getClassName());

		PrivacyCatchPhotoActivity catcher = Robolectric.buildActivity(PrivacyCatchPhotoActivity.class, pick).setup().get();
		ListView list = (ListView) catcher.findViewById(R.id.privacy_import_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertEquals(2, PrivacyCatchPhotoActivity.listMode);
		list.getAdapter().getView(0, null, list).findViewById(R.id.catchphoto_cb).performClick();
		catcher.findViewById(R.id.privacy_import_commit).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(catcher).getResultCode());

		shadowOf(show).receiveResult(pick, Activity.RESULT_OK, shadowOf(catcher).getResultIntent());
		waitFor(() -> show.items.size() == 1 && !show.progressDialog.isShowing());
		assertEquals(1, show.items.size());
		assertEquals("a.jpg", show.items.get(0).name);
		assertFalse(photo.exists());
		assertEquals(1, ((GridView) show.findViewById(R.id.privacy_show_grid)).getAdapter().getCount());
	}
}
