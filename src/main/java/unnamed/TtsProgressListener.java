/*
 * Turns text-to-speech progress callbacks into TtsManager state and UI work. Finished or failed
 * utterances move from the queued map to the finished map. The completed share of the peak queue
 * length is posted to the activity's UI thread as a percentage, followed by per-utterance and
 * queue-empty notices. onStart clears ready, which onDone checks, and starts a Timer that runs a
 * ProgressTask at a period based on the speech rate.
 */
package unnamed;

import android.app.Activity;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.Timer;

public final class TtsProgressListener extends UtteranceProgressListener {

    public final TtsManager manager;

    public TtsProgressListener(TtsManager ttsManager) {
        this.manager = ttsManager;
    }

    @Override
    public final void onDone(String str) {
        TtsManager ttsManager = this.manager;
        Activity activity = ttsManager.activity;
        boolean z = ttsManager.ready;
        // Ignored while ready is true; onStart clears it.
        if (!z) {
            ttsManager.finishedUtterances.put(str, (Utterance) ttsManager.queuedUtterances.get(str));
            ttsManager.queuedUtterances.remove(str);
            Map pending = ttsManager.queuedUtterances;
            // When the last queued utterance finishes, the finished map is emptied, including the
            // entry just moved.
            if (pending == null || pending.isEmpty()) {
                ttsManager.finishedUtterances.clear();
            }
            ttsManager.stopped = true;
            int queuedLength = ttsManager.getQueuedLength();
            int i = ttsManager.peakLength;
            // Requiring peak > queued keeps the divisor positive; for example, peak 200 and queued
            // 50 post 75 percent.
            if (i > queuedLength) {
                activity.runOnUiThread(new TtsProgressUpdate(((i - queuedLength) * 100) / i, 2, this));
            }
            activity.runOnUiThread(new TaskRunner2(8, this, str));
            Map remaining = ttsManager.queuedUtterances;
            // The queue-empty notice goes out only once nothing is queued and a listener is set.
            if (remaining != null && remaining.isEmpty() && ttsManager.utteranceListener != null) {
                activity.runOnUiThread(new DispatchRunnable4(20, this));
            }
        }
    }

    @Override
    public final void onError(String str) {
        TtsManager ttsManager = this.manager;
        Activity activity = ttsManager.activity;
        // Unlike onDone, errors are handled whatever the value of ready, keep the finished map and
        // leave stopped unchanged.
        ttsManager.finishedUtterances.put(str, (Utterance) ttsManager.queuedUtterances.get(str));
        ttsManager.queuedUtterances.remove(str);
        int queuedLength = ttsManager.getQueuedLength();
        int i = ttsManager.peakLength;
        if (i > queuedLength) {
            activity.runOnUiThread(new TtsProgressUpdate(((i - queuedLength) * 100) / i, 2, this));
        }
        activity.runOnUiThread(new UtteranceErrorRunnable(this, str));
        Map remaining = ttsManager.queuedUtterances;
        if (remaining != null && remaining.isEmpty() && ttsManager.utteranceListener != null) {
            activity.runOnUiThread(new DispatchRunnable8(12, this));
        }
    }

    @Override
    public final void onStart(String str) {
        TtsManager ttsManager = this.manager;
        ttsManager.ready = false;
        ttsManager.lastText = str;
        Utterance item = (Utterance) ttsManager.queuedUtterances.get(str);
        String text = item.text;
        ttsManager.activity.runOnUiThread(new UtteranceRunnable(2, this, text, str));
        int queuedLength = ttsManager.getQueuedLength();
        // i is the peak length minus the queued length, and it becomes progressStart for the
        // timer.
        int i = ttsManager.peakLength - queuedLength;
        if (text != null) {
            String formatNumbersInText = MiscUtils2.formatNumbersInText(text);
            if (!TextUtils.equals(formatNumbersInText, text)) {
                Log.d("UTIL_REPLACE_NUMS", new StringBuilder(text).append(" -> ").append(formatNumbersInText).toString());
            }
            int length = formatNumbersInText.length() + i;
            SpeechListener speechListener = ttsManager.utteranceListener;
            // length > i holds only when the formatted text is non-empty, so empty text starts no
            // timer.
            if (speechListener != null && length > i) {
                ttsManager.stopped = false;
                Timer timer = ttsManager.timer;
                // The previous timer is cancelled so that only the new ProgressTask keeps being
                // scheduled.
                if (timer != null) {
                    timer.cancel();
                }
                ttsManager.progressStart = i;
                ttsManager.progressOffset = 0;
                Timer newTimer = ttsManager.timer = new Timer();
                ProgressTask progressTask = new ProgressTask(ttsManager, formatNumbersInText, length, speechListener);
                float f = ttsManager.speechRate;
                // The period is in milliseconds. Rates below 1 give (2 - rate) * 240, so 0.5 gives
                // 360; otherwise it is 320 / rate, so 2 gives 160.
                newTimer.schedule(progressTask, 0L, (long) (f < 1.0f ? (2.0f - f) * 240.0f : 320.0f / f));
            }
        }
    }
}
