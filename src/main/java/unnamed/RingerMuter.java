/*
 * Process-wide singleton, bound to the application context, that holds the audio settings it
 * saves. muteRinger saves the ringer mode, the vibrate setting and the ring volume, then forces
 * normal mode at maximum volume with vibration on. restoreRinger writes those values back and, on
 * API 15 and up, schedules RestoreHandler to re-apply mode and volume 2 s later. recordBlocked
 * stores a blocked-call entry, tells CallHarassDetector.listener, and returns whether CallEnder
 * ended the call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.ReadStatus;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;

import java.util.regex.Pattern;

/*
    Adjusts the ringer for incoming calls and restores it afterwards,
    and records blocked calls before ending them.
 */

class RingerMuter extends PhoneNumberMatcher
{
    // Store saved ringer mode
    int savedRingerMode;

    // Store saved volume settings
    int savedVolume;

    // Saved vibrate setting (older platforms)
    private int savedVibrateSetting;

    // Saved "vibrate when ringing" system setting
    private int savedVibrateWhenRinging;

    // Audio service
    AudioManager audioManager;

    // Set while the ringer settings are saved and not yet restored
    boolean muted;

    // Handler class for muter
    Handler restoreHandler;

    // Singleton instance
    private static RingerMuter instance;

    // Flag for one-ring auto block
    public static boolean oneRing = false;

    // Constructor: RingerMuter
    private RingerMuter(Context context)
    {
        // 1 is the volume restored if restoreRinger runs without a saved value.
        savedVolume = 1;
        muted = false;
        restoreHandler = new RestoreHandler(this);

        // The application context is kept so the singleton does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        database = DatabaseHelper.getInstance(context);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    // GetInstance
    public static RingerMuter getInstance(Context context)
    {
        // Only the first caller's context is used.
        if (instance == null) {
            instance = new RingerMuter(context);
        }

        return instance;
    }

    // HasSpecialChars
    public static boolean hasSpecialChars(String paramString)
    {
        boolean flag = false;
        if (paramString != null) {
            // True when any of ! @ * # $ % ^ & ( ) appears, so "*86" is true and "13800" is false;
            // null gives false.
            flag = Pattern.compile("[!@\\*#\\$%\\^&\\(\\)]").matcher(paramString).find();
        }
        return flag;
    }

    // Save the ringer settings and let the phone ring at full volume
    public final void muteRinger()
    {
        if (audioManager == null) {
            ObjectTracer.traceError(RingerMuter.class);
            return;
        }
       
        // muted tells restoreRinger that saved values exist.
        muted = true;
        savedRingerMode = audioManager.getRingerMode();

        // vibrate
        if (Build.VERSION.SDK_INT > 15) {
            // From API 15 on, the vibrate_when_ringing system setting is saved (defaulting to 1
            // when absent) and set to 1. Older platforms save the ringer vibrate type and switch
            // it on.
            savedVibrateWhenRinging = Settings.System.getInt(context.getContentResolver(), "vibrate_when_ringing",
                    1);
            Settings.System.putInt(context.getContentResolver(), "vibrate_when_ringing", 1);
        } else if (Build.VERSION.SDK_INT == 15) {
            savedVibrateWhenRinging = Settings.System.getInt(context.getContentResolver(), "vibrate_when_ringing",
                    1);
            Settings.System.putInt(context.getContentResolver(), "vibrate_when_ringing", 1);
        } else {
            savedVibrateSetting = audioManager.getVibrateSetting(0);
            audioManager.setVibrateSetting(0, 1);
        }

        // set the ring volume to its maximum
        savedVolume = audioManager.getStreamVolume(2);
        String message = "初始的铃声音量：" + savedVolume;
        ObjectTracer.traceEvent(RingerMuter.class);
        // Stream 2 is the ring stream; it is raised to its maximum, and normal ringer mode makes
        // it audible.
        audioManager.setStreamVolume(2, audioManager.getStreamMaxVolume(2),
                AudioManager.FLAG_ALLOW_RINGER_MODES);

        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    // Record blocked history
    public final boolean recordBlocked(String number, BlockReason reason)
    {
        CallHistoryEntity callHistoryEntity = new CallHistoryEntity();
        // When isValidPhoneNumber is true, the caller's reason is replaced: Call_OneRing while
        // oneRing is set, otherwise Call_HidenNumber. The display name is set to match.
        if (PhoneNumbers2.isValidPhoneNumber(number)) {
            if (oneRing) {
                reason = BlockReason.Call_OneRing;
                callHistoryEntity.setDisplayName(reason.getName());
             } else {
                reason = BlockReason.Call_HidenNumber;
                callHistoryEntity.setDisplayName(reason.getName());
            }
        }

        callHistoryEntity.setPhoneNumber(number);
        callHistoryEntity.setBlockReason(reason);
        callHistoryEntity.setDateTime(System.currentTimeMillis());
        callHistoryEntity.setReadState(ReadStatus.UnRead);

        // The listener is told and the row is inserted before the call is ended, so an entry
        // exists even when endCall returns false.
        if (CallHarassDetector.listener != null) {
            CallHarassDetector.listener.onPhoneIntercepted(callHistoryEntity);
        }

        database.insert(callHistoryEntity);

        // Callers treat this result as the verdict: only true marks a call Intercepted.
        return CallEnder.endCall(context);
    }

    // Restore the ringer
    public final void restoreRinger()
    {
        try {
            if (audioManager == null) {
                ObjectTracer.traceError(RingerMuter.class);
                return;
            }

            // muted is cleared only by RestoreHandler, which is scheduled only on API 15 and up.
            if (muted) {
                if (Build.VERSION.SDK_INT >= 15)
                    Settings.System.putInt(context.getContentResolver(), "vibrate_when_ringing",
                            savedVibrateWhenRinging);
                else
                    audioManager.setVibrateSetting(0, savedVibrateSetting);

                audioManager.adjustStreamVolume(2, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                // The saved volume goes back to the ring stream with FLAG_ALLOW_RINGER_MODES,
                // after a one-step lower with the UI shown.
                audioManager.setStreamVolume(2, savedVolume, 2);
                String message = "还原后的铃声音量：" + savedVolume;
                ObjectTracer.traceEvent(RingerMuter.class);

                audioManager.setRingerMode(savedRingerMode);
                if (Build.VERSION.SDK_INT >= 15) {
                    // RestoreHandler re-applies the ringer mode and volume after 2000 ms, then
                    // clears muted.
                    restoreHandler.sendEmptyMessageDelayed(15, 2000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
