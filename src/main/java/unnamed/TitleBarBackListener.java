package unnamed;

import android.view.View;

import com.torrovik.mobileguard.home.AboutUsActivity;

// Back button of the about screen's title bar: closes the screen.
public final class TitleBarBackListener implements View.OnClickListener {
	final AboutUsActivity activity;

	public TitleBarBackListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
