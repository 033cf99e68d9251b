package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

import java.util.TimerTask;

/**
 * A TimerTask that opens the soft keyboard on the given EditText.
 */
public final class ShowKeyboardTask extends TimerTask {

    final NetHeadLoginActivity activity;
    private final EditText editText;

    /**
     * Construct the keyboard-showing task.
     *
     * @param activity the NetHeadLoginActivity (outer class)
     * @param editText the EditText to show the keyboard on
     */
    public ShowKeyboardTask(NetHeadLoginActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * A TimerTask runs on the Timer's thread, not on the UI thread. Flag 0 passes neither
     * SHOW_IMPLICIT nor SHOW_FORCED. The system service under INPUT_METHOD_SERVICE is an
     * InputMethodManager.
     */
    @Override
    public void run() {
        ((InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, 0);
    }
}
