package unnamed;

import android.media.AudioManager;

final class RingerRestoreTask implements Runnable {
    
    final CallMuteHandler owner;
    
    private int ringerMode;
    
    private int vibrateMode;
    
    private int delaySeconds;
    
    /**
     * Constructor.
     * 
     * @param owner
     * @param ringerMode
     * @param vibrateMode
     * @param delaySeconds
     */
    public RingerRestoreTask(final CallMuteHandler owner, int ringerMode, int vibrateMode, int delaySeconds) {
        this.owner = owner;
        this.ringerMode = ringerMode;
        this.vibrateMode = vibrateMode;
        this.delaySeconds = delaySeconds;
    }
    
    @Override
    public final void run() {
        try {
            Thread.currentThread();
            // Example: a delaySeconds of 3 sleeps 3000 ms. An interrupt ends the sleep early, and
            // the restore still runs.
            Thread.sleep(delaySeconds * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // only when the mode of current settings is different from that before muted should we do this restore.
        int ringermode = owner.audioManager.getRingerMode();
        int vibratemode = owner.audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
        // -1 means the mode was not recorded. A mode is written only when it differs from the
        // current one.
        if (ringerMode != -1 && ringermode != ringerMode) {
            owner.audioManager.setRingerMode(ringerMode);
        }
        if (vibrateMode != -1 && vibratemode != vibrateMode) {
            owner.audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, vibrateMode);
        }
        // notify the owner that the mode have been restored
        CallMuteHandler.onRingerRestored(owner);
    }
    
}
