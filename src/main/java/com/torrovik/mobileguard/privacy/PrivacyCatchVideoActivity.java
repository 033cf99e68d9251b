package com.torrovik.mobileguard.privacy;

import android.widget.BaseAdapter;

import com.torrovik.mobileguard.js.R;

import java.util.List;

import unnamed.CatchVideoAdapter;
import unnamed.SelectableMediaAdapter;

/**
 * 选择要隐藏的视频：与照片相同，列表用视频的适配器，以 "VideoRESULT" 交回
 */
public class PrivacyCatchVideoActivity extends PrivacyCatchPhotoActivity {
	/** 1 目录列表，2 文件列表（由列表适配器设置） */
	public static int listMode = 1;

	protected String[] extensions() {
		return new String[] { ".mp4", ".3gp", ".avi", ".mkv", ".rmvb", ".wmv", ".flv", ".mov" };
	}

	protected int titleRes() {
		return R.string.privacy_show_video;
	}

	protected String resultKey() {
		return "VideoRESULT";
	}

	protected int mode() {
		return listMode;
	}

	protected BaseAdapter folderAdapter() {
		return new CatchVideoAdapter(folders, this);
	}

	protected BaseAdapter fileAdapter() {
		return new SelectableMediaAdapter(files, this);
	}

	protected List<Boolean> checkedStates() {
		return ((SelectableMediaAdapter) adapter).checkedStates;
	}
}
