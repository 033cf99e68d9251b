package com.torrovik.mobileguard.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PrivacyIconUtil;

/**
 * 隐私空间主菜单：私密联系人、照片、视频、文档、程序锁、设置
 */
public class PrivacyMenuActivity extends BaseActivity {
	private static final String[] TARGETS = { "com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactMainActivity",
			"com.torrovik.mobileguard.privacy.PrivacyShowPhotoActivity",
			"com.torrovik.mobileguard.privacy.PrivacyShowVideoActivity",
			"com.torrovik.mobileguard.privacy.PrivacyShowDocumentActivity",
			"com.torrovik.mobileguard.privacy.PrivacyApplockActivity",
			"com.torrovik.mobileguard.privacy.PrivacySettingActivity" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_menu);
		((TitleBar) findViewById(R.id.privacy_menu_titlebar)).setLeftButton("", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		int[] icons = { R.drawable.privacy_menu_contact, PrivacyIconUtil.pictureIcon, PrivacyIconUtil.videoIcon,
				PrivacyIconUtil.documentIcon, PrivacyIconUtil.appLockIcon, R.drawable.privacy_menu_setting };
		String[] names = getResources().getStringArray(R.array.privacy_menu_items);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < names.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", icons[i]);
			item.put("name", names[i]);
			items.add(item);
		}
		GridView grid = (GridView) findViewById(R.id.privacy_menu_grid);
		grid.setAdapter(new SimpleAdapter(this, items, R.layout.privacy_menu_item, new String[] { "icon", "name" },
				new int[] { R.id.privacy_menu_icon, R.id.privacy_menu_text }));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent().setClassName(PrivacyMenuActivity.this, TARGETS[position]));
			}
		});
	}
}
