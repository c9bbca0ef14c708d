/*
 * A single Runnable that performs one of several actions, chosen by kind. Each action casts target
 * and argument to the types that action needs. The creator must pair kind with matching objects,
 * or run fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;


public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable9(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        // Any kind not listed here falls to the default branch, not just kind 19.
        switch (this.kind) {
            case 8:
                ((androidx.fragment.app.Fragment) this.target).onCreate((Bundle) obj);
                return;
            case 10:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject signals = (JSONObject) obj;
                Objects.requireNonNull(deviceSignalCollector);
                // The uptime goes into the existing "rt" section when one is present, so other
                // runtime values stay. Otherwise a new section is created.
                JSONObject runtime = signals.optJSONObject("rt");
                if (runtime == null) {
                    runtime = new JSONObject();
                }
                // A failure to record the uptime is logged and not thrown, and the section is
                // still stored afterwards.
                try {
                    runtime.put("up", SystemClock.elapsedRealtime());
                } catch (Exception e) {
                    DeviceSignalCollector.logError("runtime: elapsed real-time uptime", e);
                }
                DeviceSignalCollector.putSection(signals, "rt", runtime);
                return;
            case 12:
                Runnable runnable = (Runnable) this.target;
                SerialExecutor4 serialExecutor4 = (SerialExecutor4) obj;
                // The finally block starts the executor's next task even if this task throws.
                // Without it, one failing task would stop the queue.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor4.runNext();
                }
            case 15:
                com.uber.rxdogtag.d dVar = (com.uber.rxdogtag.d) this.target;
                // Kinds 15 and 16 forward the argument unchanged to the onNext of the target's c
                // field.
                dVar.c.onNext(obj);
                return;
            case 16:
                ((com.uber.rxdogtag.f) this.target).c.onNext(obj);
                return;
            case 18:
                io.didomi.sdk.rh.Z0((RecyclerView) this.target, (io.didomi.sdk.rh) obj);
                return;
            // Kind 18 and the default call the same-named static helper on two different classes.
            // Each gets the RecyclerView and the argument.
            default:
                io.didomi.sdk.zj.Z0((RecyclerView) this.target, (io.didomi.sdk.zj) obj);
                return;
        }
    }
}
