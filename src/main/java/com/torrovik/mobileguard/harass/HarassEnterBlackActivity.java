/*
 * Adds a number to the blacklist or edits an existing entry, and chooses between a local database
 * mode and a cloud mode from the setting read in onCreate. initUI sets the number rule and
 * pre-fills the form, then the commit button runs onClick. onClick checks the whitelist and hands
 * off to add2BlackList or updateItem. In local mode, entries go straight through BlackHistoryDal,
 * and a new entry also offers to move the number's existing SMS and call records into the block
 * history. In cloud mode, nothing is stored here; the added and removed entries go back to the
 * caller through the activity result under "addblacklist" and "minusblacklist".
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.CallHistoryBackup;
import unnamed.FactoryDialog;
import unnamed.PhoneNumbers2;
import unnamed.PhoneRegionLookup;
import unnamed.RedListManager;
import unnamed.SmsProvider;
import unnamed.WhiteListManager;

/***
 * 加入黑名单
 *
 */
public class HarassEnterBlackActivity extends BaseActivity implements
        OnClickListener {

    private EditText mPhoneNumber;
    private EditText mContactName;
    private CheckBox mBlockMsg;
    private CheckBox mBlockPhone;
    private LinearLayout content_text;
    private TextView mTextView;
    private TitleBar tb;//标题栏
    private Button mAdd;
    private LinearLayout harass_mode;

    /**
     * Entry passed in through the "data" extra; when present with an id other than -1, the screen
     * edits it instead of adding a new one.
     */
    BlackListEntity mItem;

    WhiteListManager mWhiteHistoryNet;
    private BlackListManager mBlackHistoryNet;

    private BlackHistoryDal mBlackHistoryDal;

    // 是否云端控制
    Boolean NetFlag = false;
    FactoryDialog dialog;

    /**
     * Entries the caller should add in cloud mode, returned under "addblacklist"; a fresh list per
     * activity instance, so it normally holds at most one entry.
     */
    List<BlackListEntity> crashlist;
    /**
     * Entries the caller should remove in cloud mode, returned under "minusblacklist"; only
     * updateItem fills it, with the pre-edit entry.
     */
    List<BlackListEntity> minuslist;
    /**
     * Read from the same "data" extra as mItem, so it is null exactly when mItem is.
     */
    private BlackListEntity oldNum;// 黑名单原来的项

    /**
     * Static and reassigned on every initUI, so it holds the rule chosen by the most recently
     * created screen.
     */
    private static String REG_EXP;// 规则的正则表达式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_black);
        // Fetched again below with the activity context; the second assignment is the one that
        // stays.
        mNetHarassEntryService = NetHarassEntryService.getInstance(getApplicationContext());
        mBlackHistoryDal = BlackHistoryDal.getInstance(this);
        mBlackHistoryNet = BlackListManager.getInstance(this);
        mCallHistoryDal = CallHistoryDal.getInstance(this);
        mRegionUtils = PhoneRegionLookup.getInstance(this);
        mSmsHistoryDal = SmsHistoryDal.getInstance(this);
        mRedHistoryDal = RedHistoryDal.getInstance(this);
        mWhiteHistoryDal = WhiteHistoryDal.getInstance(this);
        mRedHistoryNet = RedListManager.getInstance(this);
        mWhiteHistoryNet = WhiteListManager.getInstance(this);
        crashlist = new ArrayList<BlackListEntity>();
        minuslist = new ArrayList<BlackListEntity>();
        mNetHarassEntryService = NetHarassEntryService.getInstance(this);
        // Must be set before initUI and before any click handler runs, because every branch on
        // NetFlag reads this value.
        NetFlag = mNetHarassEntryService.getNetHeadSettingPhone();
        initUI();
    }

    private RedListManager mRedHistoryNet;
    private RedHistoryDal mRedHistoryDal;

    WhiteHistoryDal mWhiteHistoryDal;
    private NetHarassEntryService mNetHarassEntryService;

    CallHistoryDal mCallHistoryDal;
    SmsHistoryDal mSmsHistoryDal;

    /**
     * Raw text of the number field, copied by onClick on each click before add2BlackList or the
     * whitelist dialog reads it.
     */
    String phoneNumber;

    private PhoneRegionLookup mRegionUtils;

    /**
     * Set by add2BlackList and read later by the confirm-dialog background task, so the history
     * import always works on the entry just built.
     */
    BlackListEntity item;

    /**
     * @Title: add2BlackList
     * @Description: 将号码添加到黑名单列表
     */
    final void add2BlackList() {
        // A new entity is created on each call, even when validation then fails, so item never
        // keeps an earlier attempt's values.
        item = new BlackListEntity();
        if (phoneNumber != null && !"".equals(phoneNumber)) {
            // String.matches needs the whole text to match. The raw field text is checked here,
            // separators included, while onClick checked the text with separators removed. In
            // cloud mode the rule "[0-9]{2,}" takes "12" but not "5" or "*12".
            if (!phoneNumber.matches(REG_EXP)) {
                Toast.makeText(getApplicationContext(),
                        R.string.check_intercept_phone_number,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            item.setPhoneNumber(phoneNumber); // 号码号码
            String contactName = mContactName.getText().toString(); // 姓名
            item.setDisplayName(contactName);

            // The region comes from the number as typed, before any normalising.
            item.setAttribution(mRegionUtils.getRegion(phoneNumber));
            item.setDateTime(System.currentTimeMillis());

            BlockEntries be;
            // Both boxes give Calls_Sms, one box gives Sms or Calls, and no box stops with a hint.
            // Cloud mode hides the section that holds the choice, so there the boxes keep their
            // layout defaults.
            if (mBlockMsg.isChecked() && mBlockPhone.isChecked()) {
                be = BlockEntries.Calls_Sms;
            } else if (mBlockMsg.isChecked()) {
                be = BlockEntries.Sms;
            } else if (mBlockPhone.isChecked()) {
                be = BlockEntries.Calls;
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.check_intercept_content, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            item.setBlockedType(be);
            if (NetFlag) {// 云端控制
                // In cloud mode the activity ends here with RESULT_OK and the caller receives the
                // new entry; add2Block and the history import are skipped.
                crashlist.add(item);
                Intent intent = new Intent();
                intent.putExtra("addblacklist", (Serializable) crashlist);
                intent.putExtra("minusblacklist", (Serializable) minuslist);
                setResult(Activity.RESULT_OK, intent);
                Toast.makeText(getApplicationContext(),
                        R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
                finish();
            } else {// 本地
                mBlackHistoryDal.insert(item);
                Toast.makeText(getApplicationContext(),
                        R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
                // Runs only after the local insert succeeds, so the dialog's confirm path always
                // has a saved blacklist entry behind it.
                add2Block();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
                    .show();
        }

    };

    /**
     * @Title: add2Block
     * @Description: 询问是否拦截用户历史来电以及短信
     */
    private void add2Block() {

        // Both buttons share onDialogClicklistener, which tells them apart by view id.
        dialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
                getString(R.string.auto_import_all_record_old));
        dialog.setButtonOnClickListener(R.id.btn_left, onDialogClicklistener);
        dialog.setButtonOnClickListener(R.id.btn_middle, onDialogClicklistener);
        // Showing a dialog on a finishing activity would fail to attach to its window, so the
        // prompt is silently skipped in that case.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * @Title: initUI
     * @Description 初始化界面
     */
    private void initUI() {
        tb = (TitleBar) findViewById(R.id.tb);
        mPhoneNumber = (EditText) findViewById(R.id.phone_number);
        mContactName = (EditText) findViewById(R.id.contact_name);
        mBlockMsg = (CheckBox) findViewById(R.id.block_msg);
        content_text = (LinearLayout) findViewById(R.id.content_text);
        mBlockPhone = (CheckBox) findViewById(R.id.block_phone);
        mTextView = (TextView) findViewById(R.id.despreion);
        mAdd = (Button) findViewById(R.id.btn_add_black_commit);
        harass_mode = (LinearLayout) findViewById(R.id.harass_mode);
        // The back arrow ends the screen without setting a result, so the caller gets its default
        // cancelled result.
        tb.setLeftButtonOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tb.hideRightButton();// 设置右边按钮不可见
        mAdd.setOnClickListener(this);

        // The cloud rule accepts only digits and needs at least two of them. The local rule
        // accepts one or more of digits, '*', '#' and the '|' character that the class also lists,
        // so "*31#" is valid only locally. Cloud mode also hides the blocked-type and content
        // sections.
        if (mNetHarassEntryService.getNetHeadSettingPhone()) {
            REG_EXP = "[0-9]{2,}";
            content_text.setVisibility(View.GONE);
            harass_mode.setVisibility(View.GONE);
        } else {
            REG_EXP = "[0-9|*|#]+";// 未开启云端存储拦截时使用本地号码规则
            content_text.setVisibility(View.VISIBLE);
            harass_mode.setVisibility(View.VISIBLE);
        }
        // Both line-break styles are removed so the rule text shows on one line.
        mTextView.setText(getString(R.string.number_describe)
                .replace("\r\n", "").replace("\n", ""));

        if (getIntent().getSerializableExtra("data") != null) {
            mItem = (BlackListEntity) getIntent().getSerializableExtra("data");
        }

        if (getIntent().getSerializableExtra("data") != null) {
            oldNum = (BlackListEntity) getIntent()
                    .getSerializableExtra("data");
        }

        // An entry with id -1 only pre-fills the number. It stays on the add path because onClick
        // and the whitelist dialog both test for id other than -1.
        if (mItem != null) {
            mPhoneNumber.setText(mItem.getPhoneNumber());

            // existing entry: show its name and blocked type
            if (mItem.getId() != -1) {
                mContactName.setText(mItem.getDisplayName());
                // Maps the stored type back to the two boxes, the reverse of the selection in
                // add2BlackList and updateItem; any other type leaves the boxes as they are.
                switch (mItem.getBlockedType()) {
                    case Calls:
                        mBlockMsg.setChecked(false);
                        mBlockPhone.setChecked(true);
                        break;
                    case Sms:
                        mBlockMsg.setChecked(true);
                        mBlockPhone.setChecked(false);
                        break;
                    case Calls_Sms:
                        mBlockMsg.setChecked(true);
                        mBlockPhone.setChecked(true);
                        break;
                    default:
                        break;
                }
                mAdd.setText(getResources().getString(
                        R.string.update_commit_label));
            }
        }
    }

    /**
     * @Title: updateItem
     * @Description: 编辑所选项
     */
    final void updateItem() {
        // A local variable that shadows the phoneNumber field, so updates always use the field's
        // current text.
        String phoneNumber = mPhoneNumber.getText().toString();
        if (phoneNumber != null && !"".equals(phoneNumber)) {
            if (!phoneNumber.matches(REG_EXP)) {
                Toast.makeText(getApplicationContext(),
                        R.string.check_intercept_phone_number,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            mItem.setPhoneNumber(phoneNumber); // 号码号码

            String contactName = mContactName.getText().toString(); // 姓名
            // An empty name is stored as the one-character string "\b" instead of an empty string.
            if (TextUtils.isEmpty(contactName)) {
                mItem.setDisplayName("\b");
            } else {
                mItem.setDisplayName(contactName);
            }
            mItem.setAttribution(mRegionUtils.getRegion(mItem.getPhoneNumber()));

            BlockEntries be;
            if (mBlockMsg.isChecked() && mBlockPhone.isChecked()) {
                be = BlockEntries.Calls_Sms;
            } else if (mBlockMsg.isChecked()) {
                be = BlockEntries.Sms;
            } else if (mBlockPhone.isChecked()) {
                be = BlockEntries.Calls;
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.check_intercept_content, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            mItem.setBlockedType(be);
            mItem.setDateTime(System.currentTimeMillis());
            // In cloud mode the edited entry goes to the add list and the pre-edit entry to the
            // remove list, so the caller replaces one with the other. In local mode the row is
            // updated in place through the entry's id.
            if (NetFlag) {// 云
                crashlist.add(mItem);
                minuslist.add(oldNum);
            } else {
                // 更新本地数据库中的数据
                mBlackHistoryDal.update(mItem);
            }
            Toast.makeText(getApplicationContext(), R.string.update_success,
                    Toast.LENGTH_SHORT).show();

            if (NetFlag) {
                Intent intent = new Intent();
                intent.putExtra("addblacklist", (Serializable) crashlist);
                intent.putExtra("minusblacklist", (Serializable) minuslist);
                // Cloud updates report result code 123 instead of RESULT_OK, so the caller can
                // tell an edit from an add.
                setResult(123, intent);
                finish();
            }
            finish();
        } else {
            Toast.makeText(getApplicationContext(),
                    R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // 监听对话框的点击事件
    View.OnClickListener onDialogClicklistener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_left:// 确定
                    // Confirm runs the history import off the main thread. The progress dialog
                    // cannot be cancelled, so the screen stays blocked until onPostExecute.
                    new AsyncTask<String, String, String>() {
                        ProgressDialog pd = new ProgressDialog(
                                HarassEnterBlackActivity.this);

                        @Override
                        protected String doInBackground(String... params) {
                            // 获取所有当前号码的短信与通话记录
                            List<SmsHistoryEntity> smsList = SmsProvider
                                    .loadConversation(HarassEnterBlackActivity.this,
                                            item.getPhoneNumber());
                            SmsProvider.deleteSmsByAddress(HarassEnterBlackActivity.this,
                                    item.getPhoneNumber());

                            List<CallHistoryEntity> callList = CallHistoryBackup
                                    .loadCallsByNumber(HarassEnterBlackActivity.this,
                                            item.getPhoneNumber());
                            CallHistoryBackup.deleteCallsByNumber(
                                    HarassEnterBlackActivity.this, item.getPhoneNumber());

                            // 将加入黑名单的号码的短信加入黑名单历史中
                            for (SmsHistoryEntity sms : smsList) {
                                sms.setDisplayName(item.getDisplayName());
                                sms.setReadState(ReadStatus.Read);
                                sms.setBlockReason(BlockReason.BlackNumber);
                                mSmsHistoryDal.insert(sms);
                            }
                            // 将加入黑名单的号码的通话记录加入黑名单历史中
                            for (CallHistoryEntity call : callList) {
                                call.setDisplayName(item.getDisplayName());
                                call.setReadState(ReadStatus.Read);
                                call.setBlockReason(BlockReason.BlackNumber);
                                mCallHistoryDal.insert(call);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            pd.dismiss();
                            // 如果是云端的,则返回结果
                            if (NetFlag) {
                                Intent intent = new Intent();
                                intent.putExtra("addblacklist",
                                        (Serializable) crashlist);
                                intent.putExtra("minusblacklist",
                                        (Serializable) minuslist);
                                setResult(Activity.RESULT_OK, intent);
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            finish();
                            super.onPostExecute(result);
                        }

                        @Override
                        protected void onPreExecute() {
                            pd.setCancelable(false);
                            pd.show();
                            super.onPreExecute();
                        }

                    }.execute("");
                    break;
                // Cancel keeps the entry that was already saved and skips the import, then closes
                // the screen like the confirm path does.
                case R.id.btn_middle:// 取消
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (NetFlag) {
                        Intent intent = new Intent();
                        intent.putExtra("addblacklist", (Serializable) crashlist);
                        intent.putExtra("minusblacklist", (Serializable) minuslist);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Stored in the field so that add2BlackList and the whitelist dialog's listener read the
        // same text this click checked.
        phoneNumber = mPhoneNumber.getText().toString();
        switch (v.getId()) {
            case R.id.btn_add_black_commit:
                // This first check removes separators before matching, so a formatted number with
                // separators can pass here and still fail the stricter raw check in add2BlackList
                // or updateItem.
                if (phoneNumber != null
                        && (PhoneNumbers2.removeSeparators(phoneNumber).matches(REG_EXP))) {

                    // The whitelist lookup uses the raw text and goes to the cloud manager or the
                    // local DAL to match the current mode; any non-null result counts as a
                    // conflict.
                    Object white = (NetFlag ? mWhiteHistoryNet
                            .findWhiteNum(phoneNumber) : mWhiteHistoryDal
                            .getByNumber(phoneNumber));
                    if (white != null) {// 是否存在于白名单中
                        // In cloud mode a whitelisted number cannot be blacklisted from here; the
                        // hint is shown and nothing is saved.
                        if (NetFlag) {
                            Toast.makeText(getApplicationContext(), R.string.harass_net_addblack_hint,
                                    Toast.LENGTH_LONG).show();
                            break;
                        }
                        final FactoryDialog whiteDialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
                                getString(R.string.already_exsit_in_white));
                        whiteDialog.setButtonOnClickListener(R.id.btn_left, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The save runs before the whitelist removal. The removal only
                                // happens when the checks made by add2BlackList and updateItem pass.
                                boolean valid = phoneNumber.matches(REG_EXP)
                                        && (mBlockMsg.isChecked() || mBlockPhone.isChecked());
                                whiteDialog.dismiss();
                                if (mItem != null && mItem.getId() != -1) {
                                    updateItem();
                                } else {
                                    add2BlackList();
                                }
                                if (!valid) {
                                    return;
                                }
                                if (NetFlag) {
                                    mWhiteHistoryNet
                                            .deleteWhiteNum(phoneNumber);
                                } else {
                                    mWhiteHistoryDal
                                            .delebyNumber(phoneNumber);
                                }
                            }
                        });
                        whiteDialog.setButtonOnClickListener(R.id.btn_middle, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                whiteDialog.dismiss();
                            }
                        });
                        whiteDialog.show();
                    } else {
                        // A number not on the whitelist goes straight to the save; an entry with
                        // an id other than -1 is updated, and anything else is added as new.
                        if (mItem != null && mItem.getId() != -1) {
                            updateItem();
                        } else {
                            add2BlackList();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.check_intercept_phone_number, Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

}
