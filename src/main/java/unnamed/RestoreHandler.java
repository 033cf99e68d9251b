/*
 * Handles the delayed message 15 that RingerMuter.restoreRinger posts on API 15 and up. It
 * re-applies the saved ringer mode, and the saved ring volume when that mode is not silent. It
 * then clears the owner's muted flag. It reads and writes the owner's fields directly, so it runs
 * against the RingerMuter that created it.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

final class RestoreHandler extends Handler {

    final RingerMuter owner;

    RestoreHandler(RingerMuter ringerMuter) {
        super();
        owner = ringerMuter;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        // 15 is the message code that restoreRinger sends after a 2000 ms delay.
        case 15: {
            try {
                if (owner.audioManager == null) {
                    ObjectTracer.traceError(RingerMuter.class);
                }
                String ringerModeMessage = "还原的振铃模式：" + owner.savedRingerMode;
                ObjectTracer.traceEvent(RingerMuter.class);
                owner.audioManager.setRingerMode(owner.savedRingerMode);

                String volumeMessage = "还原的铃声音量：" + owner.savedVolume;
                ObjectTracer.traceEvent(RingerMuter.class);

                // A silent saved mode keeps its stream volume untouched. Otherwise the volume is
                // first lowered one step with the UI shown, then set to the saved level.
                if (owner.savedRingerMode != AudioManager.RINGER_MODE_SILENT) {
                    owner.audioManager.adjustStreamVolume(AudioManager.STREAM_RING,
                                                     AudioManager.ADJUST_LOWER,
                                                     AudioManager.FLAG_SHOW_UI);
                    owner.audioManager.setStreamVolume(AudioManager.STREAM_RING,
                                                  owner.savedVolume,
                                                  AudioManager.FLAG_ALLOW_RINGER_MODES);
                    // savedVolume is re-read from the ring stream, so it holds the level the
                    // system actually applied.
                    owner.savedVolume = owner.audioManager.getStreamVolume(AudioManager.STREAM_RING);
                    String resetMessage = "重置后的铃声音量：" + owner.savedVolume;
                    ObjectTracer.traceEvent(RingerMuter.class);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Cleared even when an exception was caught, so a later muteRinger starts from the
            // unmuted state.
            owner.muted = false;

            break;
            }
        default:
            break;
        }
    }
}
