/*
 * Reloads messages into the adapter only when the activity's reload flag is set, and hides the
 * empty view if any messages exist. Afterwards it always sets the flag back to true.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyMsgActivity;

public final class MessageReloadRunnable implements Runnable
{
    final PrivacyMsgActivity activity;

    public MessageReloadRunnable(PrivacyMsgActivity privacyMsgActivity)
    {
        this.activity = privacyMsgActivity;
    }

    @Override
    public final void run()
    {
        if (PrivacyMsgActivity.isReloadNeeded(this.activity))
        {
            PrivacyMsgActivity.loadMessages(this.activity);
            this.activity.messages.size();
            this.activity.adapter.setMessages(this.activity.messages);
            if (this.activity.messages.size() > 0)
            {
                this.activity.emptyView.setVisibility(View.GONE);
            }
        }
        // The flag is set even on a skipped run, so a skip caused by MessageRefreshRunnable lasts
        // for one run only. For example, a refresh followed by two reload runs gives one skip and
        // then one reload.
        PrivacyMsgActivity.setReloadNeeded(this.activity, true);
    }
}
