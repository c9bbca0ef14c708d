/*
 * Counts down for the given number of milliseconds and, on expiry, posts DispatchRunnable4 case
 * 15, carrying this timer, to the activity's UI thread; the ticks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

public final class ActivityCountdownTimer extends CountDownTimer {

    public final SpeechRecognitionListener listener;
    public final Context activity;

    public ActivityCountdownTimer(SpeechRecognitionListener listener, long j, Activity activity) {
        // The tick interval is 1 ms, but onTick is empty, so only expiry has any effect.
        super(j, 1L);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ((Activity) this.activity).runOnUiThread(new DispatchRunnable4(15, this));
    }

    @Override
    public final void onTick(long j) {
    }
}
