/*
 * Turns the update-check HTTP response into either a "no new update" toast or an update dialog.
 * Empty, "null", unparsable or nameless responses all show the toast and clear the download flag.
 * A valid response stores the check type under autoUpdateDateKey. If no update is already in
 * progress, it then sets the updating and download flags and builds a FactoryUpDialog. The
 * dialog's left button starts the download, its middle button postpones, and its dismiss and
 * back-key listeners reset the flags. The four listener classes reach back into this object
 * through its activity and dialog fields.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.home.MainSetActivity;
import com.torrovik.mobileguard.js.R;

import java.util.List;

import org.json.JSONException;

public final class UpdateCheckCallback extends HttpResponseHandler {
    final MainSetActivity activity;
    /**
     * Set only when an update dialog is built; UpdateDownloadClickListener and
     * UpdateLaterClickListener call dismiss on it, and onFailure checks it for null.
     */
    FactoryUpDialog dialog;
    /**
     * Stored under autoUpdateDateKey when an update is found and again when the user picks
     * "later".
     */
    private final int type;

    public UpdateCheckCallback(MainSetActivity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
        // The checking dialog is closed on a failure too, else it stays up.
        if (MainSetActivity.getProgressDialog(this.activity) != null && MainSetActivity.getProgressDialog(this.activity).isShowing()) {
            this.activity.dismissDialog(1);
        }
        // Only runs if an earlier success built a dialog on this same callback.
        if (this.dialog != null) {
            this.dialog.dismiss();
            Toast.makeText(this.activity, R.string.no_new_update, 0).show();
            MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        }
    }

    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        try {
            if (MainSetActivity.getProgressDialog(this.activity).isShowing()) {
                this.activity.dismissDialog(1);
            }
            // Both an empty body and the literal text "null", in any letter case, count as "no
            // update".
            if (response == null || "".equals(response) || "null".equalsIgnoreCase(response.toString())) {
                Toast.makeText(this.activity, R.string.no_new_update, 0).show();
                MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
                return;
            }
            ContactSnapshot upsaft = ServerJsonParser.parseUpdateInfo(response);
            // A null parse result returns with no toast and leaves the download flag as it was.
            if (upsaft != null) {
                // An empty or missing firstName means no update.
                if (upsaft.firstName == null || "".equals(upsaft.firstName)) {
                    Toast.makeText(this.activity, R.string.no_new_update, 0).show();
                    MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
                    return;
                }
                String indexF = "url:" + upsaft.firstName;
                ObjectTracer.resumeTraces();
                MainSetActivity.getSettings(this.activity).putInt(MainSetActivity.autoUpdateDateKey, this.type);
                // If the updating flag is already set, the method returns without a second dialog,
                // so repeated checks show one dialog at a time.
                boolean isDownload = MainSetActivity.isUpdating(this.activity);
                if (!isDownload) {
                    // Both flags are set before the dialog is shown; SetDismissListener and
                    // SetKeyListener, attached below, reset them.
                    MainSetActivity.setUpdating(this.activity, true);
                    MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(true));
                    this.dialog = new FactoryUpDialog(this.activity);
                    this.dialog.setTitle(R.string.cmcc_warm_up);
                    String str = "大小：";
                    // groupName must hold a byte count such as 1048576, which Formatter turns into
                    // a readable size string; a non-numeric value throws NumberFormatException,
                    // which the JSONException catch does not handle.
                    this.dialog.setSizeText(new StringBuilder(String.valueOf(str)).append(Formatter.formatFileSize(this.activity, Long.parseLong(upsaft.groupName))).toString());
                    // Takes characters 6 to 9 of lastName when it has at least 10 characters; for
                    // example, "V1.0.01234" gives "1234", and shorter values give an empty string.
                    String upTime = upsaft.lastName.length() >= 10 ? upsaft.lastName.substring(6, 10) : "";
                    String upIsForceVersion = "立即升级";
                    // The left button is wired to the download listener and the middle button to
                    // the "later" listener below.
                    this.dialog.setButtonText(R.id.btn_left, upIsForceVersion);
                    upIsForceVersion = "取消升级";
                    this.dialog.setButtonText(R.id.btn_middle, upIsForceVersion);
                    this.dialog.setVersionText(upsaft.lastName);
                    ListView updateListView = this.dialog.getListView();
                    updateListView.setDivider(null);
                    List<String> upContent = upsaft.memberNumbers;
                    FactoryUpAdapter updateInfoContentAdapter = new FactoryUpAdapter(this.activity, upContent);
                    updateListView.setAdapter(updateInfoContentAdapter);
                    this.dialog.setButtonListener(R.id.btn_left,
                            new UpdateDownloadClickListener(this, upsaft));
                    this.dialog.setButtonListener(R.id.btn_middle,
                            new UpdateLaterClickListener(this, this.type));
                    this.dialog.setOnDismissListener(new SetDismissListener(this));
                    this.dialog.setOnKeyListener(new SetKeyListener(this));
                    // A finishing activity gets no dialog; both flags are rolled back so the next
                    // check is not blocked.
                    if (!this.activity.isFinishing()) {
                        this.dialog.show();
                        return;
                    }
                    MainSetActivity.setUpdating(this.activity, false);
                    MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
                    return;
                }
                return;
            }
            return;
        } catch (JSONException e) {
            Toast.makeText(this.activity, R.string.no_new_update, 0).show();
            MainSetActivity.getSettings(this.activity).putBoolean(MainSetActivity.downloadKey, Boolean.valueOf(false));
        }
    }
}
