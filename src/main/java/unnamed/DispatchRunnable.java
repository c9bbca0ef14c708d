/*
 * Runs one of several unrelated jobs, picked by the integer kind given at construction. The two
 * stored objects are cast to whatever types that kind expects. Kind 7 runs a task and reports its
 * failure to a future, kind 13 hands over purchases or defers the callback, kind 18 fills an audio
 * section of a signals JSON object, kind 23 forwards an event, and every other kind passes a url
 * to a click listener. Pairing a kind with objects of the wrong types fails with
 * ClassCastException only when run() executes.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import io.didomi.sdk.events.Event;
import io.grpc.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 7, 13, 18 or 23 falls through to the
     * default branch.
     */
    public final int kind;
    public final Object mainTarget;
    public final Object mainArgument;

    public DispatchRunnable(int n, Object o, Object o2) {
        this.kind = n;
        this.mainTarget = o;
        this.mainArgument = o2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                Runnable task = (Runnable) this.mainTarget;
                TaggedDelegate2 delegate = (TaggedDelegate2) this.mainArgument;
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((ScheduledFutureWrapper) delegate.payload).setException(e);
                    throw e;
                }
            }
            case 13: {
                PurchaseManager manager = (PurchaseManager) this.mainTarget;
                ResultCallback6 callback = (ResultCallback6) this.mainArgument;
                ArrayList purchases = manager.purchases;
                // A null list and an empty list both take the deferred path, so the callback is
                // handed only a non-empty list.
                if (purchases != null && !purchases.isEmpty()) {
                    callback.onItemsReady(manager.purchases);
                } else {
                    manager.throttleOnMain(callback);
                }
                return;
            }
            case 18: {
                DeviceSignalCollector collector = (DeviceSignalCollector) this.mainTarget;
                JSONObject signals = (JSONObject) this.mainArgument;
                Context context = collector.context;
                JSONObject section = new JSONObject();
                try {
                    AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                    if (audioManager != null) {
                        // Stream 3 is AudioManager.STREAM_MUSIC, so the volume reported is the
                        // media volume.
                        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                        int streamVolume = audioManager.getStreamVolume(3);
                        // "vp" is the volume as a rounded percentage: volume 7 of a maximum 15
                        // gives round(46.67) = 47. A maximum of zero skips the key rather than
                        // dividing by zero.
                        if (streamMaxVolume > 0) {
                            section.put("vp", (int) Math.round(streamVolume * 100.0 / streamMaxVolume));
                        }
                        section.put("or", SharedUtils.getAudioOutputRoute(audioManager));
                        int ringerMode = audioManager.getRingerMode();
                        // Ringer modes 0, 1 and 2 map to silent, vibrate and normal; any other
                        // value leaves "rm" unset.
                        if (ringerMode != 0) {
                            if (ringerMode != 1) {
                                if (ringerMode == 2) {
                                    section.put("rm", "normal");
                                }
                            } else {
                                section.put("rm", "vibrate");
                            }
                        } else {
                            section.put("rm", "silent");
                        }
                    } else {
                        DeviceSignalCollector.logSkipped("au", "AudioManager unavailable");
                    }
                } catch (Exception groupIndex) {
                    DeviceSignalCollector.logError("audio: volume / output route / ringer mode", groupIndex);
                }
                try {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        int filter = notificationManager.getCurrentInterruptionFilter();
                        int zeroValue = SharedUtils.ZERO_VALUE;
                        // Interruption filters 1 to 4 map to all, priority, none and alarms; any
                        // other value, including 0, is stored as "unknown".
                        section.put("rf",
                                filter != 1
                                ? filter != 2
                                ? filter != 3
                                ? filter != 4 ? "unknown" : "alarms" : "none" : "priority"
                                : "all");
                    }
                } catch (Exception groupIndex) {
                    DeviceSignalCollector.logError("audio: interruption filter", groupIndex);
                }
                // The section is attached even when both blocks failed and it is empty.
                DeviceSignalCollector.putSection(signals, "au", section);
                return;
            }
            case 23: {
                io.didomi.sdk.h7.b((io.didomi.sdk.h7) this.mainTarget, (Event) this.mainArgument);
                return;
            }
            default: {
                tv.melsadex.sdk.internal.u0 view = (tv.melsadex.sdk.internal.u0) this.mainTarget;
                String url = (String) this.mainArgument;
                boolean ignored = tv.melsadex.sdk.internal.u0.O;
                view.o.onOrganicClick(url);
                return;
            }
        }
    }
}
