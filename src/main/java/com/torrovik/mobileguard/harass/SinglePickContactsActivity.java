/*
 * Shows every phone number in the contacts provider as a list. Tapping a row opens the system
 * contact editor for that row's contact, passes along the "phone" extra this screen was started
 * with, and closes this screen. onCreate stores that extra and builds the handler and the
 * overlay-hiding runnable before initUI runs, because the letter index listener set up in initUI
 * posts that runnable. The title bar's back button finishes with RESULT_CANCELED.
 */
package com.torrovik.mobileguard.harass;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.ButtonAll;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.LetterChangeListener;

public class SinglePickContactsActivity extends BaseActivity implements OnClickListener{
	ListView mContactList; 
    private SingleContactAdapter mAdapter; 
    private MyLetterListView letterListView;   
    Handler handler;
    TextView overlay;
    /**
     * Taken from the launching intent's "phone" extra, null if the extra was absent, and forwarded
     * unchanged to the contact editor.
     */
    String number;
    Runnable overlayThread;
    public static String  title;
    private ButtonAll btn;
    private TitleBar tb;
	@Override
	public void onClick(View v) {
	}
	private void initUI(){
		mContactList = (ListView) findViewById(R.id.contact_list);
		btn = (ButtonAll)findViewById(R.id.btn_pick_contacts);
		btn.setOnClickListener(this);
		title = getResources().getString(R.string.pick_contacts_commit);
		btn.setButtonText(title);
		// The query returns one row per phone number, so a contact with two numbers yields two
		// entries that share the same contact id.
		String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER,
								ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID}; 
		
		// This sort order fixes the order of list, which the adapter displays and which the click
		// handler indexes by position.
		Cursor mObjCursor = getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE); 
		final List<ContactsEntry> list = new ArrayList<ContactsEntry>();
		// A null cursor leaves the list empty, so the screen still builds with no rows.
		if (null != mObjCursor) {  
            while (mObjCursor.moveToNext()) { 
            	ContactsEntry entry = new ContactsEntry();
            	entry.setId(mObjCursor.getInt(mObjCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
            	entry.setCode(mObjCursor.getString(mObjCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            	entry.setName(mObjCursor.getString(mObjCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
            	list.add(entry);
            } 
            mObjCursor.close(); 
        } 
        mAdapter = new SingleContactAdapter(SinglePickContactsActivity.this,
				 R.layout.listitem_phonemanager_contact_list, list);
		mContactList.setAdapter(mAdapter); 
		mContactList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position maps straight into list because the adapter was built from the same
				// list in the same order.
				int contactIdIndex = list.get(position).getId();
				Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdIndex);
				Intent editor = new Intent(Intent.ACTION_EDIT, uri);
				editor.putExtra("phone", number);
		   		editor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(editor);
				// Finishing right after the launch means going back from the editor does not
				// return to this screen.
				SinglePickContactsActivity.this.finish();
			}

		});  
		 letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		 letterListView
                .setOnTouchingLetterChangedListener(new LetterChangeListener() {
                    @Override
                    public void onTouchingLetterChanged(final String s) {
                        // A letter with no entry in the adapter's static index is ignored, and the
                        // list stays where it is.
                        if(SingleContactAdapter.alphaIndexer.get(s) != null){
                            int position = SingleContactAdapter.alphaIndexer.get(s);
                            mContactList.setSelection(position);
                            overlay.setText(SingleContactAdapter.sections[position]);
                            overlay.setVisibility(View.VISIBLE);
                            // Removing the pending hide before reposting restarts the 1500 ms
                            // timer: touches at 0 ms and at 1000 ms keep the overlay visible until
                            // 2500 ms.
                            handler.removeCallbacks(overlayThread);
                            handler.postDelayed(overlayThread, 1500);
                        }
                    }
                });
		 
		// This is assigned after the listener is registered, which works because the listener only
		// reads overlay when a letter is touched, after initUI has returned.
		overlay = (TextView) findViewById(R.id.tv_overlay);
		overlay.setVisibility(View.INVISIBLE);
		tb = (TitleBar) findViewById(R.id.tb);
		tb.setTitleText(getString(R.string.pick_contact));
		tb.showBackButton();
		
		tb.setOnBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SinglePickContactsActivity.this.setResult(RESULT_CANCELED);
				SinglePickContactsActivity.this.finish();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_pick_contacts);
		Intent it = getIntent();
		number=it.getStringExtra("phone");
		// The handler must exist before initUI runs, because the letter listener posts to it.
		handler = new Handler();
	    overlayThread = new Runnable() {

            @Override
            public void run() {
                overlay.setVisibility(View.GONE);
            }

        };
		 initUI();
	}

}
