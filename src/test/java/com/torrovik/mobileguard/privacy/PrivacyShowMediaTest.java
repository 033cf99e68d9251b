package com.torrovik.mobileguard.privacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DocumentItem;

/**
 * 隐藏视频：隐藏后列出，删除后文件与记录都没了。
 * 隐藏文档：隐藏后文件移走并加密、记录在库；查看时解密；还原后原样回到原处、记录删除
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyShowMediaTest {
	/** 等加载线程把列表交回主线程 */
	private static void waitFor(BaseShowActivity show, int count) throws InterruptedException {
		for (int i = 0; i < 1000 && (show.items.size() != count || show.progressDialog.isShowing()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void documentIsHiddenShownAndRestoredByteForByte() throws Exception {
		PrivacyShowDocumentActivity show = Robolectric.buildActivity(PrivacyShowDocumentActivity.class).setup().get();
		waitFor(show, 0);
		File doc = new File(show.getExternalFilesDir(null), "报告.txt");
		byte[] content = "私密文档的内容 0123456789".getBytes("UTF-8");
		Files.write(doc.toPath(), content);

		show.findViewById(R.id.privacy_show_add).performClick();
		Intent picker = shadowOf(show).getNextStartedActivityForResult().intent;
		Intent result = new Intent().putStringArrayListExtra("RESULT", new ArrayList<String>(Arrays.asList(doc.getAbsolutePath())));
		shadowOf(show).receiveResult(picker, Activity.RESULT_OK, result);
		waitFor(show, 1);

		assertFalse(doc.exists());
		DocumentItem item = show.items.get(0);
		assertEquals("报告.txt", item.name);
		byte[] hidden = Files.readAllBytes(new File(item.desPath).toPath());
		assertEquals(content.length, hidden.length);
		assertFalse(Arrays.equals(content, hidden));
		assertEquals(1, ((GridView) show.findViewById(R.id.privacy_show_grid)).getAdapter().getCount());

		shadowOf((GridView) show.findViewById(R.id.privacy_show_grid)).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
		assertArrayEquals(content, Files.readAllBytes(new File(item.path).toPath()));
		shadowOf(Looper.getMainLooper()).idle();

		shadowOf((GridView) show.findViewById(R.id.privacy_show_grid)).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_middle).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(doc.exists());
		assertArrayEquals(content, Files.readAllBytes(doc.toPath()));
		assertEquals(0, show.manager.dao.db.query("f", null, null, null, null, null, null).getCount());
	}

	@Test
	public void videoIsHiddenListedAndDeleted() throws Exception {
		PrivacyShowVideoActivity show = Robolectric.buildActivity(PrivacyShowVideoActivity.class).setup().get();
		waitFor(show, 0);
		File video = new File(show.getExternalFilesDir(null), "旅行.mp4");
		Files.write(video.toPath(), "视频内容 0123456789".getBytes("UTF-8"));

		show.findViewById(R.id.privacy_show_add).performClick();
		Intent picker = shadowOf(show).getNextStartedActivityForResult().intent;
		assertEquals(PrivacyCatchVideoActivity.class.getName(), picker.getComponent().getClassName());
		Intent result = new Intent().putStringArrayListExtra("VideoRESULT", new ArrayList<String>(Arrays.asList(video.getAbsolutePath())));
		shadowOf(show).receiveResult(picker, Activity.RESULT_OK, result);
		waitFor(show, 1);
		assertFalse(video.exists());
		File hidden = new File(show.items.get(0).desPath);
		assertTrue(hidden.exists());
		assertEquals(1, show.manager.dao.db.query("v", null, null, null, null, null, null).getCount());

		shadowOf((GridView) show.findViewById(R.id.privacy_show_grid)).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(hidden.exists());
		assertEquals(0, show.items.size());
		assertEquals(0, show.manager.dao.db.query("v", null, null, null, null, null, null).getCount());
	}
}
