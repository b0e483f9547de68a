/*
 * Holds one lazily created ToneGenerator on the music stream and plays a short beep from it; calls
 * to playFeedback before init() are skipped silently.
 */
package cn.elnelix.jfyd.v1.media2;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the short click feedback sound. init() prepares the tone generator; until then
 * playFeedback() does nothing.
 */
public final class SoundPlayer {

    private static final int FEEDBACK_VOLUME = 60;
    private static final int FEEDBACK_MS = 40;

    /**
     * volatile lets playFeedback read it without the lock that init() takes; the local copy there
     * avoids a second read.
     */
    private volatile ToneGenerator toneGenerator;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void init() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, FEEDBACK_VOLUME);
        }
    }

    public void playFeedback() {
        ToneGenerator tg = toneGenerator;
        if (tg != null) {
            tg.startTone(ToneGenerator.TONE_PROP_BEEP, FEEDBACK_MS);
        }
    }

    private static class Holder {
        private static final SoundPlayer INSTANCE = new SoundPlayer();
    }
}
