/*
 * Checks root access and saves the outcome. On a Flyme device it first calls CallEnder once and
 * clears the one-time preference. It then asks ScriptHelper whether commands can run as root,
 * retrying up to three times. The result goes into the "hasRoot" preferences and
 * SecurityApplication.rootStatus, which MainClickListener passes to the app scan.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.tmsecure.utils.ScriptHelper;

public final class RootCheckRunnable implements Runnable {
    final MainActivity activity;

    public RootCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The preference defaults to true, so this branch runs on the first Flyme start and not
        // again once it is set to false. The fingerprint is lowercased first, so the "flyme" match
        // ignores case.
        if (AppSettings.getInstance().settings.getBoolean("require_make_call_permission", true)
                && Build.FINGERPRINT.toLowerCase().contains("flyme")) { // 判断是否为Flyme系统的机器，只处理一次
            CallEnder.endCall(activity);
            AppSettings.getInstance().settings.putBoolean("require_make_call_permission", false);
        }

        // 最多尝试3次检测root权限
        int canRun = -11;
        int times = 0;
        // The loop ends as soon as canRunAtRoot returns a value other than -11. Each of the three
        // caught failures waits one second before the next try.
        while (canRun == -11 && times < 3) {
            times++;
            try {
                canRun = ScriptHelper.canRunAtRoot();
            } catch (NullPointerException e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            } catch (ExceptionInInitializerError e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

            }
        }

        // If all three tries fail, -11 is what gets stored. commit writes the preference before
        // the static field is set.
        SharedPreferences preferences = activity.getSharedPreferences("hasRoot", MainActivity.MODE_PRIVATE);
        preferences.edit().putInt("hasRoot", canRun).commit();
        SecurityApplication.rootStatus = canRun;
    }
}
