/*
 * A clickable tip row for a TitleBar that inflates its own layout into itself and receives taps on
 * its title text. setOnClickListener is overridden to store the listener instead of registering
 * it. A tap calls the stored listener and then removes this tip from its owning bar; with no
 * listener set, taps do nothing and the tip stays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.permissionlib.support.TitleBar;

public final class TipView extends LinearLayout implements
		OnClickListener {
	final TitleBar bar;
	private TitleBar ownerBar;
	private TextView titleText;
	private OnClickListener clickListener;

	public TipView(TitleBar titleBar, Context context) {
		super(context);
		this.bar = titleBar;
		this.ownerBar = titleBar;
		LayoutInflater.from(context).inflate(R.layout.widget_tip, this);
		this.titleText = (TextView) this.findViewById(R.id.tip_title);
		this.titleText.setOnClickListener(this);
	}

	public final void setTipText(CharSequence tip) {
		this.titleText.setText(tip);
	}

	@Override
	public final void onClick(View v) {
		if (this.clickListener != null) {
			clickListener.onClick(v);
			ownerBar.removeTip(this);
		}
	}

	@Override
	public final void setOnClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}
}
