/*
 * A custom dialog with a fixed layout that exposes its title, message, content areas and up to
 * three buttons as public views for callers to fill in. The private constructor sets the layout
 * and looks up every view once; the public constructor then sets the title and message text.
 * Buttons are wired by resource id through setButtonListener. Both setTitle overloads write to the
 * layout's own title view instead of the platform dialog title.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

public final class MessageDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout contentView;
    public View spaceView;
    public View dividerView;
    public Button leftButton;
    public Button rightButton;
    public Button middleButton;
    public LinearLayout buttonsBar;
    public LinearLayout contentLayout;
    public LinearLayout titleBar;
    public LinearLayout listItemView;
    public ScrollView scrollView;
    public LinearLayout singleListItemView;
    public LayoutInflater inflater;
    
	private MessageDialog(Context context) {
		super(context, R.style.dialog);
		this.setContentView(R.layout.dialog_factory);
		this.context = context;
		inflater = this.getLayoutInflater();
		titleView = (TextView)this.findViewById(R.id.dialog_factory_title);
		messageView = (TextView)this.findViewById(R.id.dialog_factory_msg);
		contentLayout = (LinearLayout)this.findViewById(R.id.dialog_factory_content);
		leftButton = (Button)this.findViewById(R.id.btn_left);
		middleButton = (Button)this.findViewById(R.id.btn_middle);
		rightButton = (Button)this.findViewById(R.id.btn_right);
		// The space and divider views are inflated without a parent, so they appear only once a
		// caller adds them to a layout.
		spaceView = inflater.inflate(R.layout.dialog_space, null);
		dividerView = inflater.inflate(R.layout.divider, null);
		buttonsBar = (LinearLayout)this.findViewById(R.id.btns_bar);
		titleBar = (LinearLayout)this.findViewById(R.id.dialog_title_bar);
		contentView = (LinearLayout)this.findViewById(R.id.dialog_content);
		listItemView = (LinearLayout)this.findViewById(R.id.dialog_list_item);
		scrollView = (ScrollView)this.findViewById(R.id.scrollview);
		singleListItemView = (LinearLayout)this.findViewById(R.id.dialog_single_list_item);
		// Touches outside the dialog do not dismiss it.
		this.setCanceledOnTouchOutside(false);
	}
	
	public MessageDialog(Context context, CharSequence title, CharSequence message) {
		this(context);
		this.setTitle(title);
		this.messageView.setText(message);
		
	}
	
	/**
	 * Any id other than the three button ids is ignored.
	 */
	public final void setButtonListener(int id,View.OnClickListener listener) {
		switch(id) {
		case R.id.btn_left:
			leftButton.setOnClickListener(listener);
			break;
		case R.id.btn_middle:
			middleButton.setOnClickListener(listener);
			break;
		case R.id.btn_right:
			rightButton.setOnClickListener(listener);
			break;
		}
	}
	
	@Override
	public final void setTitle(int id) {
		this.titleView.setText(id);
	}
	
	@Override
	public final void setTitle(CharSequence title) {
		this.titleView.setText(title);
	}
	
	@Override
	public final void show() {
		super.show();
	}
}
