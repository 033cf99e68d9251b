/*
 * Tip view for a title bar. Taps on its text label go to a stored listener, and the owning
 * TitleBar is then told through onTipClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

public final class TitleBarTip extends LinearLayout implements View.OnClickListener {
	
	public TitleBarTip(TitleBar titlebar, Context context) { super(context);
		titleBar = titlebar;
		owner = titleBar;
		LayoutInflater.from(context).inflate(R.layout.widget_tip, this);
		titleText = (TextView)findViewById(R.id.tip_title);
		titleText.setOnClickListener(this);
	}

	public final void onClick(View view) {
		// With no listener the tap is ignored, and the title bar is not told either.
		if(clickListener != null)	{
			clickListener.onClick(view);
			owner.onTipClick(this);
		}
	}

	/**
	 * Overridden to store the listener instead of registering it on this view, so it runs only for
	 * taps on the text label.
	 */
	@Override
	public final void setOnClickListener(android.view.View.OnClickListener onclicklistener)
	{
		clickListener = onclicklistener;
	}

	public final void setTipText(CharSequence text) {
		titleText.setText(text);
	}

	private android.view.View.OnClickListener clickListener;
	private TitleBar							owner;
	final TitleBar						titleBar;
	private TextView					titleText;
}
