/*
 * Runnable that does one of two jobs, chosen by kind, both driven by an int key. Kind 0 looks up
 * text collected under the key in a ModuleHost's SparseArray; if it is non-empty, it returns the
 * text as an OK result from the OTP activity, finishes the activity and drops the entry. Any other
 * kind treats the key as a page event type and feeds it to each PageEventTrigger of an
 * InterstitialController. A matching trigger is armed on its first event, later events are counted
 * with a debounce, and the interstitial fires once the count reaches the threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.SparseArray;

import com.yubico.yubikit.android.ui.OtpActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class EventRunnable implements Runnable {
    public final int key;
    public final int kind;
    public final Object target;

    public EventRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.key = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ModuleHost moduleHost = (ModuleHost) this.target;
                int i = this.key;
                SparseArray sparseArray = (SparseArray) moduleHost.first;
                // The new StringBuilder is only a default for a missing key and is never stored.
                // An absent key gives length 0, and nothing happens.
                StringBuilder sb = (StringBuilder) sparseArray.get(i, new StringBuilder());
                if (sb.length() > 0) {
                    OtpResultHandler handler = (OtpResultHandler) moduleHost.third;
                    String sb2 = sb.toString();
                    Intent intent = new Intent();
                    intent.putExtra("", sb2);
                    Activity activity = (OtpActivity) handler.activity;
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                    // The entry is removed only after delivery, so a later run with the same key
                    // finds nothing.
                    sparseArray.delete(i);
                    return;
                }
                return;
            default:
                InterstitialController controller = (InterstitialController) this.target;
                int i2 = this.key;
                Iterable triggers = controller.config.getTriggers();
                // Triggers of other types are dropped before matching.
                ArrayList arrayList = new ArrayList();
                Iterator it = triggers.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof PageEventTrigger) {
                        arrayList.add(next);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    PageEventTrigger trigger = (PageEventTrigger) it2.next();
                    long j = controller.debounceMillis;
                    MethodReference fireIfLoaded = new MethodReference(1, controller, InterstitialController.class, "fireIfLoaded", "fireIfLoaded(Lcom/cyratra/android/zeroimplementation/interstitial/TBLInterstitialTrigger$PageEvent;)V", 0);
                    int i3 = trigger.eventType;
                    // A trigger of type 3 matches every event; any other trigger matches only its
                    // own event type.
                    if (i3 == 3 || i3 == i2) {
                        // The first matching event only arms the trigger and stamps the time. It
                        // is not counted, so it falls through to the filtered log.
                        if (!trigger.armed) {
                            trigger.armed = true;
                            trigger.lastEventTime = SystemClock.elapsedRealtime();
                        } else {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // A counted event needs at least debounceMillis since the last stamp.
                            // For example, with a 500 ms debounce and arming at 1000, an event at
                            // 1300 is filtered and one at 1600 is counted. A lastEventTime of 0
                            // skips the wait.
                            if (trigger.lastEventTime == 0 || elapsedRealtime - trigger.lastEventTime >= j) {
                                trigger.lastEventTime = elapsedRealtime;
                                trigger.count++;
                                String lowerCase = ConstructorListas.eventName(i2).toLowerCase(Locale.ROOT);
                                int i4 = trigger.count;
                                int i5 = trigger.threshold;
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("[ZeroImpl] interstitial: pageEvent.");
                                sb3.append(lowerCase);
                                sb3.append(" count = ");
                                sb3.append(i4);
                                sb3.append("/");
                                sb3.append(i5);
                                Logger3.info("", sb3.toString());
                                // count is not reset here, so every counted event at or past the
                                // threshold invokes fireIfLoaded again.
                                if (trigger.count >= trigger.threshold) {
                                    fireIfLoaded.invoke(trigger);
                                }
                                // continue skips the filtered log for counted events.
                                continue;
                            }
                        }
                    }
                    // Reached for non-matching triggers, the arming event and debounced events.
                    String lowerCase2 = ConstructorListas.eventName(i2).toLowerCase(Locale.ROOT);
                    String lowerCase3 = ConstructorListas.eventName(trigger.eventType).toLowerCase(Locale.ROOT);
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append("[ZeroImpl] interstitial: pageEvent.");
                    sb4.append(lowerCase2);
                    sb4.append(" filtered for trigger '");
                    sb4.append(lowerCase3);
                    sb4.append("' (no match / arrival latch / debounce)");
                    Logger3.debug("", sb4.toString());
                }
                return;
        }
    }
}
