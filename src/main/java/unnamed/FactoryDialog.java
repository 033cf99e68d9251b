/*
 * Builds a dialog from one layout with a title bar, a message, a content container and three
 * buttons, and exposes these views as public fields so callers can change them directly.
 * Constructors and setters fill the title and message. addView replaces the content area, setItems
 * and setSingleChoiceItems swap part of the body for a list, and enableMsgProgressBar inflates an
 * optional progress section. Buttons are picked by their view ids, which the ID_BTN constants
 * name. The relogin setters combine these calls and attach a listener that clears the local lists
 * when the left button is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

public class FactoryDialog extends Dialog {

	/**
	 * These constants map button roles to view ids: default is the right button, OK the left and
	 * cancel the middle. Pass them to the button setters.
	 */
	public static final int ID_BTN_DEFAULT = R.id.btn_right;
	public static final int ID_BTN_OK = R.id.btn_left;
	public static final int ID_BTN_CANCEL = R.id.btn_middle;

	/**
	 * Set only by setSingleChoiceItems. When it is non-null it takes priority over mListView in
	 * getListView and getCheckedItemPosition.
	 */
	private ListView mSingleListView; // 单项选择
	private ListView mListView; // 普通列表
	/**
	 * Holds the adapter made by the last list setter; the single-choice list and the plain list
	 * share this field.
	 */
	private ArrayAdapter mAdapter;

	public Context mContext;
	public TextView mTitle;
	public TextView mMsg;
	public TextView mTickText;
	public TextView mProgressPercent;
	public TextView mFraction;
	public LinearLayout mContents;
	public Button mBtnOK;
	public Button mBtnCancel;
	public Button mBtnDefault;
	public LinearLayout mBtnsBar;
	public LayoutInflater mInflater;
	public View mDivider;
	/** 标题栏 */
	public LinearLayout mDialog_title_bar;
	/** 内容 */
	public LinearLayout mContent;
	/** listview */
	public LinearLayout mListItem;
	/** scrollview */
	public ScrollView mScrollView;
	/** 单项listview */
	public LinearLayout mDialog_single_list_item;
	/** Title栏的ICON */
	public ImageView mTitleIcon;
	public ProgressBar mProgress;

	public FactoryDialog(Context context) {
		// The style is passed before the layout is set, and every findViewById below depends on
		// setContentView having run first.
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_factory);
		mContext = context;
		mInflater = (LayoutInflater) getLayoutInflater();
		mTitle = (TextView) findViewById(R.id.dialog_factory_title);
		mMsg = (TextView) findViewById(R.id.dialog_factory_msg);
		mContents = (LinearLayout) findViewById(R.id.dialog_factory_content);
		mBtnOK = (Button) findViewById(R.id.btn_left);
		mBtnCancel = (Button) findViewById(R.id.btn_middle);
		mBtnDefault = (Button) findViewById(R.id.btn_right);
		mDivider = mInflater.inflate(R.layout.divider, null);
		mBtnsBar = (LinearLayout) findViewById(R.id.btns_bar);
		mDialog_title_bar = (LinearLayout) findViewById(R.id.dialog_title_bar);
		mContent = (LinearLayout) findViewById(R.id.dialog_content);
		mListItem = (LinearLayout) findViewById(R.id.dialog_list_item);
		mScrollView = (ScrollView) findViewById(R.id.scrollview);
		mDialog_single_list_item = (LinearLayout) findViewById(R.id.dialog_single_list_item);
		// Touches outside the window do not close the dialog. Back still cancels it unless
		// setCancelable(false) is called, as the relogin setters do.
		setCanceledOnTouchOutside(false);
	}

	public FactoryDialog(Context context, int title, int msg) {
		this(context);
		// Ids of zero or less are skipped, so 0 keeps the layout's own text; e.g. (context, 0,
		// someMessageId) sets only the message.
		if (title > 0)
			setTitle(title);
		if (msg > 0)
			setMsg(msg);
	}

	public FactoryDialog(Context context, int title) {
		this(context);
		if (title > 0)
			setTitle(title);
	}

	/**
	 * A null title hides the title bar.
	 * 
	 * @param context
	 * @param title
	 */
	public FactoryDialog(Context context, CharSequence title) {
		this(context);
		if (title != null) {
			setTitle(title);
		} else {
			mDialog_title_bar.setVisibility(View.GONE);
		}
	}

	public FactoryDialog(Context context, CharSequence title, CharSequence msg) {
		this(context);
		// Unlike the single-title constructor, a null title here does not hide the title bar.
		setTitle(title);
		setMsg(msg);
	}

	public View addDivider() {
		// Inflating with a root attaches the divider to mContents and returns that root. The
		// returned view is the container, and earlier content is kept.
		View view = mInflater.inflate(R.layout.divider, mContents);
		return view;
	}

	public View addView(int layout) {
		// The view is inflated without a parent, so the layout params of its root element are not
		// applied. Existing content is removed before the new view is added.
		View view = mInflater.inflate(layout, null);
		mContents.removeAllViews();
		mContents.addView(view);
		return view;
	}

	public void addView(View view) {
		mContents.removeAllViews();
		mContents.addView(view);
	}

	public void enableMsgProgressBar() {
		// Call this once, before either setProgress. Inflating replaces the stub, so a later
		// lookup of its id no longer finds a ViewStub, and the progress fields stay null until
		// this runs.
		View progress = ((ViewStub) findViewById(R.id.dialog_factory_progressbar)).inflate();
		mProgress = (ProgressBar) progress.findViewById(R.id.progress1);
		mTickText = (TextView) progress.findViewById(R.id.isCleaning);
		mProgressPercent = (TextView) progress.findViewById(R.id.progressPercent);
		mFraction = (TextView) progress.findViewById(R.id.cleanedCount);
	}

	/**
	 * Requires that setItems or setSingleChoiceItems has run. When both have run, the
	 * single-choice list wins.
	 */
	public int getCheckedItemPosition() {
		return mSingleListView != null ? mSingleListView.getCheckedItemPosition() : mListView
				.getCheckedItemPosition();
	}

	public ListView getListView() {
		return mSingleListView != null ? mSingleListView : mListView;
	}

	public void hideMsgView() {
		mMsg.setVisibility(View.GONE);
	}

	/**
	 * Only the buttons are hidden; the bar that holds them, mBtnsBar, keeps its visibility.
	 */
	public void setAllButtonGone() {
		mBtnOK.setVisibility(View.GONE);
		mBtnCancel.setVisibility(View.GONE);
		mBtnDefault.setVisibility(View.GONE);
	}

	public void setButtonColor(int button, int color) {
		// The button switches match ids only, and any other id does nothing. ID_BTN_DEFAULT and
		// R.id.btn_right are the same value.
		switch (button) {
		case R.id.btn_left:
			mBtnOK.setBackgroundColor(color);
			break;
		case R.id.btn_middle:
			mBtnCancel.setBackgroundColor(color);
			break;
		case ID_BTN_DEFAULT:
			mBtnDefault.setBackgroundColor(color);
			break;
		}
	}

	public void setButtonOnClickListener(int button, View.OnClickListener listener) {
		switch (button) {
		case R.id.btn_left:
			mBtnOK.setOnClickListener(listener);
			break;
		case R.id.btn_middle:
			mBtnCancel.setOnClickListener(listener);
			break;
		case ID_BTN_DEFAULT:
			mBtnDefault.setOnClickListener(listener);
			break;
		}
	}

	public void setButtonText(int button, int btnString) {
		switch (button) {
		case R.id.btn_left:
			mBtnOK.setText(btnString);
			break;
		case R.id.btn_middle:
			mBtnCancel.setText(btnString);
			break;
		case R.id.btn_right:
			mBtnDefault.setText(btnString);
			break;

		}
	}

	public void setButtonText(int button, CharSequence buttonText) {
		switch (button) {
		case R.id.btn_left:
			mBtnOK.setText(buttonText);
			break;
		case R.id.btn_middle:
			mBtnCancel.setText(buttonText);
			break;
		case ID_BTN_DEFAULT:
			mBtnDefault.setText(buttonText);
			break;
		}
	}

	public void setButtonVisibility(int button, boolean visibility) {
		int v = visibility ? View.VISIBLE : View.GONE;
		switch (button) {
		case R.id.btn_left:
			mBtnOK.setVisibility(v);
			break;
		case R.id.btn_middle:
			mBtnCancel.setVisibility(v);
			break;
		case ID_BTN_DEFAULT:
			mBtnDefault.setVisibility(v);
			// Showing the default button also restyles the middle button with the blue background
			// and white text. Hiding the default button again does not undo this.
			if (v == View.VISIBLE) {
				mBtnCancel.setBackgroundResource(R.drawable.select_blue_btn_all);
				mBtnCancel.setTextColor(Color.parseColor("#ffffff"));
			}
			break;
		}
	}

	public void setContentHeight(int px) {
		// Sets the height of the content container's parent, not the container itself, in pixels;
		// e.g. 400 fixes that parent at 400 px high.
		View view = (View) mContents.getParent();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = px;
		view.setLayoutParams(params);
	}

	public void setItems(int array, AdapterView.OnItemClickListener listener) {

		// The strings come from a resource array. Then the message content block is hidden and the
		// plain list block is shown.
		String[] items = mContent.getResources().getStringArray(array);
		mContent.setVisibility(View.GONE);
		mListItem.setVisibility(View.VISIBLE);
		mListView = (ListView) findViewById(R.id.listview);
		mAdapter = new ArrayAdapter(mContext, R.layout.universal_dialog_list_item, items);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
	}

	public void setItems(String[] items, AdapterView.OnItemClickListener listener) {
		mContent.setVisibility(View.GONE);
		mListItem.setVisibility(View.VISIBLE);
		// The list is looked up again and gets a new adapter on every call, so repeated calls
		// replace the items instead of appending them.
		mListView = (ListView) findViewById(R.id.listview);
		mAdapter = new ArrayAdapter(mContext, R.layout.universal_dialog_list_item, items);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
	}

	public void setMsg(int messageResId) {
		mMsg.setText(messageResId);
	}

	public void setMsg(CharSequence message) {
		mMsg.setText(message);
	}

	public void setProgress(int progress) {
		// Needs enableMsgProgressBar first, because mProgress is null until then.
		mProgress.setProgress(progress);
	}

	public void setProgress(int progress, String percent, String fraction) {
		mProgress.setProgress(progress);
		mTickText.setText(percent);
		// The percent label is built from progress, so 45 becomes "45%".
		mProgressPercent.setText(progress + "%");
		mFraction.setText(fraction);
	}

	/**
	 * Set up the "relogin" dialog; confirming clears the local lists and opens
	 * <b>HarassNewSettingActivity</b>.
	 */
	public void setReLoginLayout() {
		// Back cannot close this dialog. The middle button is hidden, and the left button,
		// relabeled with the Done string, runs the clearing listener.
		setCancelable(false);
		setTitle(mContext.getString(R.string.cmcc_warm));
		setButtonVisibility(R.id.btn_middle, false);
		setButtonText(R.id.btn_left, mContext.getString(R.string.Done));
		setMsg(mContext.getString(R.string.relogin_text));
		setButtonOnClickListener(R.id.btn_left, new ReLoginDismissListener(this));
	}

	public void setReLoginLayout(final boolean showSettings) {
		setCancelable(false);
		setTitle(mContext.getString(R.string.cmcc_warm));
		setButtonVisibility(R.id.btn_middle, false);
		setButtonText(R.id.btn_left, mContext.getString(R.string.Done));
		setMsg(mContext.getString(R.string.relogin_text));
		// Same layout as the no-argument version, but this listener opens the settings screen only
		// when showSettings is true, and it does not set the local red preference.
		setButtonOnClickListener(R.id.btn_left, new ReLoginSettingsListener( this,
				showSettings));
	}

	/**
	 * 设置单项列表
	 * @param items
	 * @param selected 默认选项
	 * @param listener
	 */
	public void setSingleChoiceItems(String[] items, int selected,
			AdapterView.OnItemClickListener listener) {
		// This hides the scroll view, whereas setItems hides mContent.
		mScrollView.setVisibility(View.GONE);
		mDialog_single_list_item.setVisibility(View.VISIBLE);
		mSingleListView = (ListView) findViewById(R.id.single_listview);
		mAdapter = new ArrayAdapter(mContext, R.layout.single_choice_item, items);
		mSingleListView.setAdapter(mAdapter);
		// Single-choice mode lets setItemChecked mark the default item. A negative selected leaves
		// nothing checked, and a null listener attaches none.
		mSingleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		if (listener != null)
			mSingleListView.setOnItemClickListener(listener);
		if (selected >= 0)
			mSingleListView.setItemChecked(selected, true);
	}

	/**
	 * Both setTitle overrides write to the layout's title TextView, not to the window title.
	 */
	@Override
	public void setTitle(int titleId) {
		mTitle.setText(titleId);
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle.setText(title);
	}

	public void setTitleIcon(int icon) {
		// Puts the icon to the left of the title text; the zeros clear any drawables on the other
		// sides.
		mTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
	}

	public void setTitleIcon(Drawable drawable) {
		mTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	@Override
	public void show() {
		super.show();
	}
}
