/*
 * Runs on the thread started by LoginClickListener2. It loads contacts and the black, white and
 * red history lists into the activity, then uploads them all through CloudSyncClient with a
 * LoginSyncCallback. The four loads must come first because the upload reads the lists back from
 * the activity. A JSONException only prints its trace; other exceptions are not caught here.
 */
package unnamed;

import android.content.Context;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.net.NetHeadLoginActivity;

import org.json.JSONException;

final class LoginDataLoadTask implements Runnable {
    
    final LoginClickListener2 owner;
    private final Context context;
    
    LoginDataLoadTask(LoginClickListener2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            NetHeadLoginActivity.setContactList(this.owner.activity, NetHeadLoginActivity.getContactManager(this.owner.activity).getAllContacts());
            NetHeadLoginActivity.setBlackList(this.owner.activity, BlackHistoryDal.getInstance(this.context).getAll());
            NetHeadLoginActivity.setWhiteList(this.owner.activity, WhiteHistoryDal.getInstance(this.context).getAll());
            NetHeadLoginActivity.setRedList(this.owner.activity, RedHistoryDal.getInstance(this.context).getAll());
            CloudSyncClient.getInstance().uploadContactSync(this.context, NetHeadLoginActivity.getContactList(this.owner.activity), NetHeadLoginActivity.getBlackList(this.owner.activity), NetHeadLoginActivity.getWhiteList(this.owner.activity), NetHeadLoginActivity.getRedList(this.owner.activity), true, new LoginSyncCallback(this, this.context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
