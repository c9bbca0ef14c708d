package unnamed;

import java.util.TimerTask;

/**
 * Simulates the reading progress of the utterance being spoken: every tick it advances four
 * characters, but only while the engine is speaking, so a pause freezes the bar. The tick itself is
 * reported on the UI thread (DispatchTask kind 9) as the percent of this text and the percent of
 * the whole session. TtsProgressListener.onStart schedules it with a period that follows the
 * speech rate.
 */
public final class ProgressTask extends TimerTask {

    public final TtsManager manager;
    public final String text;
    // Session offset (in characters) at which this utterance ends
    public final int target;
    public final SpeechListener listener;

    public ProgressTask(TtsManager manager, String text, int target, SpeechListener listener) {
        this.manager = manager;
        this.text = text;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TtsManager manager = this.manager;
        // peakLength can be reset to 0 by stopAndClear mid-run; DispatchTask also catches the
        // division by zero that would follow.
        if (text.length() == 0 || manager.peakLength == 0) {
            cancel();
            return;
        }
        // stopped is set when an utterance finishes or the session is cleared.
        if (manager.stopped || manager.progressStart >= target) {
            cancel();
        } else if (manager.tts.isSpeaking()) {
            manager.progressStart += 4;
            manager.progressOffset += 4;
            manager.activity.runOnUiThread(new DispatchTask(9, this));
        }
    }
}
