package com.torrovik.mobileguard.toolkit.fileExplorer;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FavoriteDbHelper;

/**
 * 文件管理：按类别统计个数和大小；长按收藏，收藏列表显示；文件删掉后重新加载时收藏被清掉
 */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerTabActivityTest {
	private static File write(File dir, String name, int bytes) throws Exception {
		File f = new File(dir, name);
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[bytes]);
		out.close();
		return f;
	}

	private static int favorites() {
		Cursor c = FavoriteDbHelper.getInstance().queryFavorites();
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void categoriesCountedAndFavouriteAddedListedAndPurgedWhenGone() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		File pic = write(root, "pic.jpg", 2048);
		File music = new File(root, "music");
		music.mkdirs();
		write(music, "a.mp3", 1000);
		write(music, "b.mp3", 1000);

		ActivityController<FileExplorerTabActivity> controller = Robolectric.buildActivity(FileExplorerTabActivity.class).setup();
		FileExplorerTabActivity activity = controller.get();
		TextView categoryText = (TextView) activity.findViewById(R.id.file_category_text);
		waitFor(() -> categoryText.length() > 0);
		String categories = categoryText.getText().toString();
		assertTrue(categories, categories.contains("图片 1个 ") && categories.contains("音乐 2个 "));

		ListView browse = (ListView) activity.findViewById(R.id.file_browse);
		int picRow = -1;
		for (int i = 0; i < browse.getAdapter().getCount(); i++)
			if ("pic.jpg".equals(browse.getAdapter().getItem(i)))
				picRow = i;
		browse.getOnItemLongClickListener().onItemLongClick(browse, null, picRow, picRow);
		assertEquals(1, favorites());
		ListView favoriteList = (ListView) activity.findViewById(R.id.file_favorites);
		assertEquals(1, favoriteList.getAdapter().getCount());

		pic.delete();
		controller.pause().resume();
		assertEquals(0, favorites());
		assertEquals(0, favoriteList.getAdapter().getCount());
	}

	// Tapped in the folder list and in the favourites: a gallery views images; nothing here opens a .xyz file.
	@Test
	public void tappedFileOpensInItsViewerOrToastsThatNoneCan() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		write(root, "pic.jpg", 2048);
		write(root, "notes.xyz", 100);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true);
		ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.ViewActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("file");
		filter.addDataType("image/*");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);

		FileExplorerTabActivity activity = Robolectric.setupActivity(FileExplorerTabActivity.class);
		ListView browse = (ListView) activity.findViewById(R.id.file_browse);
		for (int i = 0; i < browse.getAdapter().getCount(); i++) {
			shadowOf(browse).performItemClick(i);
			browse.getOnItemLongClickListener().onItemLongClick(browse, null, i, i);
		}
		assertEquals("image/jpeg", shadowOf(activity).getNextStartedActivity().getType());
		assertTrue(ShadowToast.showedToast("没有可以打开该文件的程序"));

		ShadowToast.reset();
		ListView favoriteList = (ListView) activity.findViewById(R.id.file_favorites);
		for (int i = 0; i < favoriteList.getAdapter().getCount(); i++)
			shadowOf(favoriteList).performItemClick(i);
		assertEquals("image/jpeg", shadowOf(activity).getNextStartedActivity().getType());
		assertTrue(ShadowToast.showedToast("没有可以打开该文件的程序"));
	}
}
