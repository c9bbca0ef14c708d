/*
 * A frame callback that, when the next frame is drawn, posts the profile-install step to the main
 * looper after a random delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallDelayCallback implements Choreographer.FrameCallback {
    public final Context context;

    public ProfileInstallDelayCallback(ProfileInstallerInitializer initializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long j) {
        // From API 28 (P) on, the handler is asynchronous, so its messages are not held back by
        // sync barriers. Older levels use a plain main-looper handler.
        Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to 5999 ms.
        handler.postDelayed(new SwitchRunnable2(13, this.context), (long) (new Random().nextInt(Math.max(1000, 1)) + 5000));
    }
}
