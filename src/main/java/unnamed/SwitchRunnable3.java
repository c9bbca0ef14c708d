/*
 * Runnable that carries two captured objects and, when run, performs the action picked by
 * switching_field. Actions include forwarding a message or decoder counters to a listener, running
 * a task and routing its exception to a future, scrolling a view to a child, saving fragment
 * state, collecting time-zone and clock-format signals into JSON, reloading a classification
 * screen, raising thread priority before a task, and opening a URL unless a widget is destroyed.
 * Each case casts obj1 and obj2 to its own types, so the constructor arguments must match the
 * chosen case.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.button.MaterialButton;
import com.ue.projects.framework.uecomponents.view.UEEditMobileLayout;
import com.ue.projects.framework.ueeventosdeportivos.views.FilterHorizontalViews;

import java.util.TimeZone;

import org.json.JSONObject;

public final class SwitchRunnable3 implements Runnable {
    /**
     * Selects the case in run; any value without its own case falls to the default, which casts
     * obj1 to BridgeWidget and obj2 to String.
     */
    public final int switching_field;
    public final Object obj1;
    public final Object obj2;

    public SwitchRunnable3(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.obj1 = obj;
        this.obj2 = obj2;
    }

    @Override
    public final void run() {
        // Only case 19 assigns url, and it relies on this null start to fall back to an empty
        // string.
        String url = null;
        switch (this.switching_field) {
            case 1:
                DispatchHolder2 dispatchHolder = (DispatchHolder2) this.obj1;
                String str = (String) this.obj2;
                // The message goes to the holder's primary listener.
                EventListener3 messageSink = (EventListener3) dispatchHolder.primary;
                int value = Util.SDK_INT;
                messageSink.onMessage(str);
                return;
            case 2:
                DispatchHolder2 dispatchHolder2 = (DispatchHolder2) this.obj1;
                DecoderCounters event2 = (DecoderCounters) this.obj2;
                EventListener3 messageSink2 = (EventListener3) dispatchHolder2.primary;
                int value2 = Util.SDK_INT;
                messageSink2.onBegin(event2);
                return;
            case 9:
                Runnable runnable = (Runnable) this.obj1;
                TaggedDelegate2 holder = (TaggedDelegate2) this.obj2;
                // A failing task does not propagate: its exception is stored in the holder's
                // future instead of reaching the thread that runs this.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((ScheduledFutureWrapper) holder.payload).setException(e);
                    return;
                }
            case 10:
                FilterHorizontalViews filterHorizontalViews = (FilterHorizontalViews) this.obj1;
                View view = (View) this.obj2;
                int i = FilterHorizontalViews.itemIndex;
                // Scrolls so the child's left edge minus its left padding becomes the x position,
                // e.g. left 120 with padding 8 scrolls to x 112, with y set to the child's top.
                filterHorizontalViews.smoothScrollTo(view.getLeft() - view.getPaddingLeft(), view.getTop());
                return;
            case 11:
                ((androidx.fragment.app.Fragment) this.obj1).onSaveInstanceState((Bundle) this.obj2);
                return;
            case 12:
                AdditionalDataFragment additionalDataFragment = (AdditionalDataFragment) this.obj1;
                UEEditMobileLayout uEEditMobileLayout = (UEEditMobileLayout) this.obj2;
                NestedScrollView nestedScrollView = additionalDataFragment.scrollView;
                if (nestedScrollView != null) {
                    // Jumps without animation to the layout's bottom, or to the top when no layout
                    // was given; nothing happens while the scroll view is null.
                    nestedScrollView.scrollTo(0, uEEditMobileLayout != null ? uEEditMobileLayout.getBottom() : 0);
                    return;
                }
                return;
            case 13:
                RegisterFragment registerFragment = (RegisterFragment) this.obj1;
                View view2 = (View) this.obj2;
                NestedScrollView nestedScrollView2 = registerFragment.scrollContainer;
                if (nestedScrollView2 != null) {
                    int top = view2.getTop();
                    // smoothScrollBy takes deltas, so subtracting the current scroll gives an
                    // absolute target of x 0 and y at the view's top, e.g. top 600 at scrollY 200
                    // scrolls down by 400.
                    nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), top - nestedScrollView2.getScrollY());
                    return;
                }
                return;
            case 18:
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.obj1;
                JSONObject signals = (JSONObject) this.obj2;
                JSONObject timeSection = new JSONObject();
                // Each signal has its own try block, so a failure is logged and the other signal
                // is still recorded.
                try {
                    TimeZone timeZone = TimeZone.getDefault();
                    if (timeZone != null) {
                        // getOffset returns milliseconds for this moment, daylight saving
                        // included, and dividing by 60000 gives whole minutes, e.g. 3600000
                        // becomes 60.
                        timeSection.put("tz", timeZone.getOffset(System.currentTimeMillis()) / 60000);
                    }
                } catch (Exception e2) {
                    DeviceSignalCollector.logError("time: timezone offset", e2);
                }
                try {
                    timeSection.put("h24", DateFormat.is24HourFormat(deviceSignalCollector.context));
                } catch (Exception e3) {
                    DeviceSignalCollector.logError("time: 24-hour format flag", e3);
                }
                // The section is attached even when both lookups failed and it is empty.
                DeviceSignalCollector.putSection(signals, "tm", timeSection);
                return;
            case 19:
                MultiTypeHandler3 multiTypeHandler3 = (MultiTypeHandler3) this.obj1;
                CompetitionGroups competitionGroups = (CompetitionGroups) this.obj2;
                ClassificationBasketballFragment classificationBasketballFragment = (ClassificationBasketballFragment) multiTypeHandler3.extra;
                // The presenter is cleared before the isAdded check, so a detached fragment ends
                // up with no presenter and no further work.
                classificationBasketballFragment.presenter = null;
                if (classificationBasketballFragment.isAdded()) {
                    if (competitionGroups != null) {
                        classificationBasketballFragment.presenter = competitionGroups;
                        Context context = classificationBasketballFragment.getContext();
                        if (context != null) {
                            RemoteLoader remoteConfigClient = RemoteLoader.getInstance(context);
                            MatchRoundInfo matchRoundInfo = classificationBasketballFragment.presenter;
                            if (matchRoundInfo != null) {
                                url = matchRoundInfo.getUrlClasificacion();
                            }
                            // A missing round info or a null URL becomes an empty string before
                            // the request is made.
                            if (url == null) {
                                url = "";
                            }
                            remoteConfigClient.requestWithFlag(url, true, new DelegateFragment2(10, classificationBasketballFragment));
                        }
                    } else {
                        // Null groups show the error state instead of loading.
                        classificationBasketballFragment.showError();
                    }
                    // The refresh indicator is stopped after either a load request or an error,
                    // but only while the fragment is added.
                    SwipeRefreshLayout swipeRefreshLayout = classificationBasketballFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ServiceHub serviceHub = (ServiceHub) this.obj1;
                DecoderCounters event22 = (DecoderCounters) this.obj2;
                // Same delivery as case 2, but to the hub's secondary listener.
                EventListener3 eventListener3 = (EventListener3) serviceHub.secondary;
                int value3 = Util.SDK_INT;
                eventListener3.onBegin(event22);
                return;
            case 21:
                Integer num = (Integer) this.obj1;
                Runnable runnable3 = (Runnable) this.obj2;
                int intValue = num.intValue();
                // The priority applies to whichever thread runs this runnable and stays in effect
                // after the task returns.
                android.os.Process.setThreadPriority(intValue);
                runnable3.run();
                return;
            case 22:
                ((com.uber.rxdogtag.e) this.obj1).c.onSuccess(this.obj2);
                return;
            default:
                tv.melsadex.sdk.internal.BridgeWidget bridgeWidget = (tv.melsadex.sdk.internal.BridgeWidget) this.obj1;
                String str3 = (String) this.obj2;
                // A destroyed widget ignores the URL; otherwise its launcher opens it with the
                // widget's context.
                if (!bridgeWidget.destroyed) {
                    ((tv.melsadex.sdk.internal.BrowserIntentLauncher) bridgeWidget.browserLauncher).openUrl(bridgeWidget.getContext(), str3);
                    return;
                }
                return;
        }
    }
}
