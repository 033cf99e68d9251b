/*
 * Shows the device's unblocked contacts as a checkable list and sends the picked numbers back to
 * SharedActivity. onCreate splits the comma-separated "numbers" extra and hands it, with the
 * contacts, to ContactAdapter. It also wires the pick button, the title bar and the letter index.
 * On pick, onClick merges the typed numbers with the checked contacts into one list. The title
 * bar's left button or the back key sends the original string back unchanged.
 */
package com.torrovik.mobileguard.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ContactAdapter;
import unnamed.ContactsHelper;
import unnamed.ContactsHideIndexRunnable;
import unnamed.ContactsLetterChangeListener;

/**
 * 联系人列表页
 */
public class SharedPickContactsActivity extends BaseActivity implements OnClickListener {
    private ContactAdapter contactAdapter;
    private List<ContactsEntry> selectedContacts;
    private ListView contactList;
    private TitleBar titleBar;
    private Button pickButton;
    /**
     * Pieces of the incoming string: "100,,200" gives ["100", "", "200"]. Empty pieces stay in
     * this list and are dropped only when merging in onClick.
     */
    private List<String> selectedNumbers;
    private MyLetterListView letterListView;
    private TextView overlayText;
    /**
     * Raw comma-separated string as received, passed back untouched on cancel or back.
     */
    private String numbers;
    private Handler handler;
    private ContactsHideIndexRunnable listHelper;

    /**
     * Static getters that let code outside the class reach this instance's private list view,
     * overlay text, handler and index runnable.
     */
    public static ListView getContactList(SharedPickContactsActivity a) {
        return a.contactList;
    }

    public static TextView getOverlayText(SharedPickContactsActivity a) {
        return a.overlayText;
    }

    public static Handler getHandler(SharedPickContactsActivity a) {
        return a.handler;
    }

    public static ContactsHideIndexRunnable getListHelper(SharedPickContactsActivity a) {
        return a.listHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedpickcontacts);

        titleBar = (TitleBar) findViewById(R.id.tb);
        pickButton = (Button) findViewById(R.id.btn_pick_contacts);
        contactList = (ListView) findViewById(R.id.contact_list);
        letterListView = (MyLetterListView) findViewById(R.id.shared_my_letter_lv);
        overlayText = (TextView) findViewById(R.id.tv_overlay);

        Intent intent = getIntent();
        numbers = intent.getStringExtra("numbers");
        // The intent must carry a "numbers" extra, since split on null throws. An empty string
        // yields a one-element list holding "".
        selectedNumbers = Arrays.asList(numbers.split(","));

        // Created on the main thread in onCreate, so anything posted to it runs on the UI thread.
        handler = new Handler();
        listHelper = new ContactsHideIndexRunnable(this);
        pickButton.setOnClickListener(this);
        List<ContactsEntry> unblockedContacts = ContactsHelper.getUnblockedContacts(this);
        contactAdapter = new ContactAdapter(this, unblockedContacts, selectedNumbers);
        contactList.setAdapter(contactAdapter);

        letterListView.setOnLetterChangeListener(new ContactsLetterChangeListener(this));
        overlayText = (TextView) findViewById(R.id.tv_overlay);
        overlayText.setVisibility(View.INVISIBLE);
        titleBar.setButtonListeners(null, this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, SharedActivity.class);
        switch (v.getId()) {
            case R.id.tb_leftbtn:
                // Result 0 marks a cancel; the pick case sends RESULT_OK instead.
                intent.putExtra("result", 0);
                intent.putExtra("numbers", numbers);
                break;
            case R.id.btn_pick_contacts:
                // Shares the adapter's own list rather than copying it.
                selectedContacts = contactAdapter.checkedContacts;
                if (selectedContacts.size() == 0) {
                    Toast.makeText(this, R.string.check_contacts, Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> codeList = new ArrayList<String>();
                ArrayList<String> listedCodes = new ArrayList<String>();
                // Codes of every row the adapter holds, so a typed number can be recognised as
                // belonging to a listed contact.
                for (int i = 0; i < contactAdapter.getCount(); i++) {
                    listedCodes.add(((ContactsEntry) contactAdapter.getItem(i)).getCode());
                }
                for (String number : selectedNumbers) {
                    // A typed number of a listed contact follows that contact's check box.
                    if (number.length() > 0 && !listedCodes.contains(number) && !codeList.contains(number)) {
                        codeList.add(number);
                    }
                }
                for (ContactsEntry contacts : selectedContacts) {
                    // Each contact's code follows the typed numbers, in the adapter's checked order.
                    if (!codeList.contains(contacts.getCode())) {
                        codeList.add(contacts.getCode());
                    }
                }
                // Example: numbers "100,200", adapter rows with codes 200 and 300, only 300
                // checked. 100 is kept, 200 is dropped as a listed but unchecked contact and 300
                // is added, giving [100, 300].
                intent.putStringArrayListExtra("data", codeList);
                intent.putExtra("result", RESULT_OK);
                break;
        }
        // Any other view id matches neither case and still starts SharedActivity, with no extras.
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键时，带着原号码返回分享页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, SharedActivity.class);
            intent.putExtra("result", 0);
            intent.putExtra("numbers", numbers);
            startActivity(intent);
        }
        // The key is still passed on, so the default back handling runs after SharedActivity is
        // started.
        return super.onKeyDown(keyCode, event);
    }

}
