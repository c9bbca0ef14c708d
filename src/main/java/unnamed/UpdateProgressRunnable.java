package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;


import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.guiatv.views.GuiaTVHoursHorizontalBarView;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.prebid.mobile.LogUtil;
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerOption;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult;
import org.prebid.mobile.rendering.models.ntv.NativeEventTracker$EventType;
import org.prebid.mobile.rendering.utils.exposure.ViewExposure;
import org.prebid.mobile.rendering.utils.exposure.ViewExposureChecker;
import org.prebid.mobile.rendering.utils.helpers.AdvertisingIdManager;
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker;

import tv.melsadex.sdk.engine.WebViewJsEngine;
import tv.melsadex.sdk.engine.WebViewJsEngine$1$1;
import tv.melsadex.sdk.utils.DeviceAndContext;
import tv.melsadex.sdk.utils.DeviceInfo;
import tv.melsadex.sdk.utils.logger.MelsadexLog;
import tv.melsadex.sdk.utils.webview.ChromeClient;
import tv.melsadex.sdk.utils.webview.CleanWebView;

/**
 * One runnable type serves many unrelated tasks. kind picks the branch, and target must be the
 * type that branch casts to, or run throws ClassCastException. Any kind not listed, negatives
 * included, falls to the WebView setup.
 */
public final /* synthetic */ class UpdateProgressRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ UpdateProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AdvertisingIdManager.FetchTask fetchTask = (AdvertisingIdManager.FetchTask) obj;
                // Runs as the fetch timeout. A task that has already finished is left alone.
                // Otherwise it is cancelled with interruption and the shared b is cleared.
                if (fetchTask.getStatus() != AsyncTask.Status.FINISHED) {
                    LogUtil.f(3, "AdvertisingIdManager", "Canceling advertising id fetching due to timeout.");
                    fetchTask.cancel(true);
                    AdvertisingIdManager.b = null;
                    return;
                }
                return;
            case 3:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                TraceTimer traceTimer = AppStartTrace.x;
                EventRequestBuilder eventRequestBuilder = appStartTrace.d;
                // Only the first run records. q doubles as the done marker, so later runs do
                // nothing.
                if (appStartTrace.q == null) {
                    appStartTrace.q = new TraceTimer();
                    EventRequestBuilder onDrawBuilder = PerfEvent.newBuilder();
                    onDrawBuilder.setName("_experiment_onDrawFoQ");
                    // Spans from c().startMicros to the timer just stored in q.
                    onDrawBuilder.setClientStartTimeUs(appStartTrace.c().startMicros);
                    onDrawBuilder.setDurationUs(appStartTrace.c().getDurationMicros(appStartTrace.q));
                    eventRequestBuilder.addSubtrace((PerfEvent) onDrawBuilder.build());
                    // The class-load subtrace is added only when g is set, and measures from c()
                    // to b().
                    if (appStartTrace.g != null) {
                        EventRequestBuilder classLoadBuilder = PerfEvent.newBuilder();
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                        classLoadBuilder.setClientStartTimeUs(appStartTrace.c().startMicros);
                        classLoadBuilder.setDurationUs(appStartTrace.c().getDurationMicros(appStartTrace.b()));
                        eventRequestBuilder.addSubtrace((PerfEvent) classLoadBuilder.build());
                    }
                    String str = appStartTrace.v ? "true" : "false";
                    // Each direct write to the builder's instance is preceded by copyOnWrite; keep
                    // that pairing when adding more.
                    eventRequestBuilder.copyOnWrite();
                    PerfEvent perfEvent = (PerfEvent) eventRequestBuilder.instance;
                    perfEvent.getMutableAttributes().put("systemDeterminedForeground", str);
                    eventRequestBuilder.putCounter(appStartTrace.t, "onDrawCount");
                    DeviceInfoProto sessionInfo = appStartTrace.r.toProto();
                    eventRequestBuilder.copyOnWrite();
                    ((PerfEvent) eventRequestBuilder.instance).addPerfSession(sessionInfo);
                    appStartTrace.e(eventRequestBuilder);
                    return;
                }
                return;
            case 4:
                CreativeVisibilityTracker creativeVisibilityTracker = (CreativeVisibilityTracker) obj;
                ArrayList arrayList2 = creativeVisibilityTracker.d;
                // i is set on every run, before the view is looked up.
                creativeVisibilityTracker.i = true;
                // c holds the view weakly. Once it is collected, a() is called and no further pass
                // is posted from here.
                View view = (View) creativeVisibilityTracker.c.get();
                if (view != null) {
                    // Nothing left to track once every checker has already fired
                    Iterator it = arrayList2.iterator();
                    do {
                        if (!it.hasNext()) {
                            return;
                        }
                    } while (((VisibilityChecker) it.next()).a.d);
                    // Every checker is re-evaluated, including ones whose option has already
                    // fired.
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        VisibilityChecker visibilityChecker = (VisibilityChecker) it2.next();
                        // h is reset for each checker, so the repost check at the end normally
                        // finds it false.
                        creativeVisibilityTracker.h = false;
                        ViewExposureChecker viewExposureChecker = visibilityChecker.b;
                        VisibilityTrackerOption visibilityTrackerOption = visibilityChecker.a;
                        ArrayList arrayList3 = viewExposureChecker.c;
                        viewExposureChecker.a = new WeakReference(view);
                        ViewExposure viewExposure = new ViewExposure();
                        view.getDrawingRect(viewExposureChecker.b);
                        arrayList3.clear();
                        // A hidden, unfocused or fully transparent view keeps the default exposure
                        // built above.
                        if (view.isShown() && view.hasWindowFocus() && view.getAlpha() != 0.0f) {
                            // d runs after arrayList3 is cleared, and its result counts only
                            // together with a visible rect.
                            boolean parentVisible = viewExposureChecker.d((ViewGroup) view.getParent(), view);
                            boolean hasVisibleRect = false;
                            Rect rect = viewExposureChecker.b;
                            Rect rect2 = new Rect(rect);
                            // An empty drawing rect, as with a zero width or height view, skips
                            // the area work, so viewArea below is never zero when reached.
                            if (!rect2.isEmpty()) {
                                ArrayList arrayList4 = new ArrayList();
                                ArrayList arrayList5 = new ArrayList();
                                arrayList4.add(viewExposureChecker.b);
                                Iterator it3 = arrayList3.iterator();
                                while (true) {
                                    if (!it3.hasNext()) {
                                        Rect rect3 = new Rect();
                                        // The surviving pieces are unioned into one bounding rect.
                                        for (int i6 = 0; i6 < arrayList4.size(); i6++) {
                                            Rect rect4 = (Rect) arrayList4.get(i6);
                                            if (i6 == 0) {
                                                rect3 = rect4;
                                            } else {
                                                rect3.union(rect4);
                                            }
                                        }
                                        // When the bounds shrank, b is replaced and the
                                        // obstruction list is clipped to it in place. Rects
                                        // outside it are dropped, and partly inside ones are cut
                                        // to the overlap. i7 counts the drops so later entries
                                        // shift down.
                                        if (!rect2.equals(rect3)) {
                                            viewExposureChecker.b = rect3;
                                            int size = arrayList3.size();
                                            int i7 = 0;
                                            for (int i8 = 0; i8 < size; i8++) {
                                                Rect rect5 = (Rect) arrayList3.get(i8);
                                                Rect rect6 = new Rect(rect3);
                                                if (rect6.intersect(rect5)) {
                                                    if (!rect3.contains(rect5)) {
                                                        arrayList3.set(i8 - i7, rect6);
                                                    } else if (i7 > 0) {
                                                        arrayList3.set(i8 - i7, rect5);
                                                    }
                                                } else {
                                                    i7++;
                                                }
                                            }
                                            if (i7 > 0) {
                                                int i9 = size - i7;
                                                // Trims the tail left by the shifts. For example,
                                                // size 5 with 2 drops clears indexes 3 and 4.
                                                arrayList3.subList(i9, i7 + i9).clear();
                                            }
                                        }
                                        hasVisibleRect = true;
                                        break;
                                    } else {
                                        // Each obstruction is passed through c against the current
                                        // pieces. When no piece is left, the view counts as fully
                                        // covered, b becomes empty and hasVisibleRect stays false.
                                        ViewExposureChecker.c((Rect) it3.next(), arrayList4, arrayList5, 0);
                                        arrayList4.clear();
                                        if (!arrayList5.isEmpty()) {
                                            // The lists are swapped so this output becomes the
                                            // input for the next obstruction.
                                            ArrayList arrayList6 = arrayList4;
                                            arrayList4 = arrayList5;
                                            arrayList5 = arrayList6;
                                        } else {
                                            viewExposureChecker.b = new Rect();
                                            break;
                                        }
                                    }
                                }
                            }
                            if (parentVisible && hasVisibleRect) {
                                ArrayList arrayList7;
                                if (arrayList3.isEmpty()) {
                                    arrayList7 = new ArrayList();
                                } else {
                                    ArrayList arrayList8 = new ArrayList(arrayList3);
                                    ArrayList arrayList9 = new ArrayList();
                                    arrayList7 = new ArrayList();
                                    SortComparator sortComparator = new SortComparator(3);
                                    while (true) {
                                        if (arrayList8.size() > 0) {
                                            // The remaining rects are re-sorted each round and the
                                            // first one is taken. c with mode 1 then yields the
                                            // rest for the next round.
                                            Collections.sort(arrayList8, sortComparator);
                                            Rect rect7 = (Rect) arrayList8.get(0);
                                            arrayList7.add(rect7);
                                            ViewExposureChecker.c(rect7, arrayList8, arrayList9, 1);
                                            ArrayList arrayList10 = new ArrayList(arrayList8);
                                            arrayList10.clear();
                                            arrayList8 = arrayList9;
                                            arrayList9 = arrayList10;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                int width = view.getWidth();
                                float viewArea = view.getHeight() * width;
                                int visibleWidth = viewExposureChecker.b.width();
                                float visibleArea = viewExposureChecker.b.height() * visibleWidth;
                                Iterator it4 = arrayList7.iterator();
                                float f = 0.0f;
                                while (it4.hasNext()) {
                                    Rect rect8 = (Rect) it4.next();
                                    int rectWidth = rect8.width();
                                    // Picked rect areas are added with no overlap check.
                                    f += (float) (rect8.height() * rectWidth);
                                }
                                Rect visibleRect = viewExposureChecker.b;
                                viewExposure = new ViewExposure(0);
                                // Visible share of the view's area. For example, a 200x100 view
                                // with b 200x100 and picked rects totalling 5000 gives (20000 -
                                // 5000) / 20000 = 0.75.
                                viewExposure.a = (visibleArea - f) / viewArea;
                                viewExposure.b = visibleRect;
                                viewExposure.c = arrayList7;
                            }
                        }
                        // Exposure is logged and stored only when it differs from the last one.
                        if (!Objects.equals(visibilityChecker.d, viewExposure)) {
                            LogUtil.f(2, "VisibilityChecker", viewExposure.toString());
                            visibilityChecker.d = viewExposure;
                        }
                        NativeEventTracker$EventType nativeEventTracker$EventType = NativeEventTracker$EventType.IMPRESSION;
                        NativeEventTracker$EventType nativeEventTracker$EventType2 = visibilityTrackerOption.a;
                        int i10 = visibilityTrackerOption.c;
                        boolean z;
                        // IMPRESSION and OMID use an absolute on-screen size. Other types compare
                        // exposure in percent with c, so 0.75 gives 75 against c.
                        if (!nativeEventTracker$EventType2.equals(nativeEventTracker$EventType) && !nativeEventTracker$EventType2.equals(NativeEventTracker$EventType.OMID)) {
                            z = viewExposure.a * 100.0f >= i10;
                        } else {
                            Rect rect9 = visibilityChecker.c;
                            if (!view.isShown() || !view.hasWindowFocus() || !view.getGlobalVisibleRect(rect9)) {
                                z = false;
                            } else {
                                ViewParent parent = view.getParent();
                                // Needs both a parent and a grandparent, and a positive width and
                                // height.
                                if (parent == null || parent.getParent() == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                                    z = false;
                                } else {
                                    // Visible area in dp compared against the required minimum
                                    int widthDp = (int) (rect9.width() / view.getContext().getResources().getDisplayMetrics().density + 0.5f);
                                    // Each side is rounded to whole dp. For example, a 301x100 px
                                    // rect at density 2 gives 151 x 50 = 7550, compared with c.
                                    z = (long) ((int) (rect9.height() / view.getContext().getResources().getDisplayMetrics().density + 0.5f) * widthDp) >= i10;
                                }
                            }
                        }
                        boolean z2 = false;
                        if (z) {
                            // e holds Long.MIN_VALUE until the first visible pass, which starts
                            // the timer. Later passes where z is false leave it as is.
                            if (visibilityTrackerOption.e == Long.MIN_VALUE) {
                                visibilityTrackerOption.e = SystemClock.uptimeMillis();
                            }
                            if (visibilityTrackerOption.e != Long.MIN_VALUE && SystemClock.uptimeMillis() - visibilityTrackerOption.e >= visibilityTrackerOption.b) {
                                // z2 is true only on the first pass that reaches b milliseconds; d
                                // then stays set.
                                z2 = !visibilityTrackerOption.d;
                                visibilityTrackerOption.d = true;
                            }
                        }
                        VisibilityTrackerResult visibilityTrackerResult = new VisibilityTrackerResult(nativeEventTracker$EventType2, viewExposure, z, z2);
                        org.prebid.mobile.e eVar = creativeVisibilityTracker.g;
                        // Without listener g the result is dropped.
                        if (eVar != null) {
                            eVar.a(visibilityTrackerResult);
                        }
                    }
                    Iterator it5 = arrayList2.iterator();
                    do {
                        if (!it5.hasNext()) {
                            return;
                        }
                    } while (((VisibilityChecker) it5.next()).a.d);
                    // h keeps a second delayed pass from being posted while one is pending.
                    if (creativeVisibilityTracker.h) {
                        return;
                    }
                    creativeVisibilityTracker.h = true;
                    // Passes repeat every 200 ms until every checker's option has fired.
                    creativeVisibilityTracker.f.postDelayed(creativeVisibilityTracker.e, 200L);
                    return;
                } else {
                    creativeVisibilityTracker.a();
                    return;
                }
            case 6:
                DTBAdMRAIDBannerController.m((DTBAdMRAIDBannerController) obj);
                return;
            case 7:
                DTBAdMRAIDController.c((DTBAdMRAIDController) obj);
                return;
            case 8:
                DTBInterstitialActivity.a((DTBInterstitialActivity) obj);
                return;
            case 9:
                DailymotionFullscreenActivity.runDelayedAction((DailymotionFullscreenActivity) obj);
                return;
            case 10:
                DailymotionViewHolder dailymotionViewHolder = (DailymotionViewHolder) obj;
                // An error is sent only when no retry has happened.
                if (!dailymotionViewHolder.retried) {
                    dailymotionViewHolder.sendError(dailymotionViewHolder.multimedia, dailymotionViewHolder.playingVideoId);
                    return;
                }
                return;
            case 11:
                ((YoutubeCellViewHolder) obj).playerView.setVisibility(0);
                return;
            case 12:
                ((androidx.fragment.app.Fragment) obj).onDetach();
                return;
            case 13:
                GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) obj;
                // Runs only while attached. Positions come from measured widths, which are 0
                // before a measure pass.
                if (guiaTvProgramsGridFragment.getActivity() != null && guiaTvProgramsGridFragment.isAdded()) {
                    // Integer halving, so a 1001 px wide view gives 500.
                    float halfWidth = guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth() / 2;
                    guiaTvProgramsGridFragment.hoursOffset = halfWidth;
                    // Worked example: width 1000 and durationBarSize 10000 give half 500 and
                    // (3.456E8 / 9500) * 500 + 345600000. The float product is truncated to long,
                    // giving about 3.638E8.
                    guiaTvProgramsGridFragment.savedTimeMillis = (long) (3.456E08F / (guiaTvProgramsGridFragment.durationBarSize + halfWidth - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth()) * halfWidth) + 345600000L;
                    guiaTvProgramsGridFragment.hoursBarContainer.setPadding((int) guiaTvProgramsGridFragment.hoursOffset, 0, guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2, 0);
                    GuiaTVHoursHorizontalBarView guiaTVHoursHorizontalBarView = guiaTvProgramsGridFragment.hoursBarView;
                    float barWidth = guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth();
                    float measuredWidth = guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth();
                    guiaTVHoursHorizontalBarView.minuteWidth = GuiaTvProgramsGridFragment.pixelsForTime(barWidth, 60000L);
                    guiaTVHoursHorizontalBarView.tickCount = 5761;
                    guiaTVHoursHorizontalBarView.strokeWidth = measuredWidth;
                    guiaTVHoursHorizontalBarView.invalidate();
                    guiaTvProgramsGridFragment.scrollFraction = guiaTvProgramsGridFragment.computeScrollPosition(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), 0L) + guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2;
                    Calendar instance = Calendar.getInstance();
                    long savedOffset = guiaTvProgramsGridFragment.savedScrollPosition;
                    // A non-negative savedScrollPosition is an offset from getDayStartMillis() to
                    // restore. It is reset to -1 below, so the restore happens once.
                    if (savedOffset >= 0L) {
                        long restoredTimeMillis = GuiaTvProgramsGridFragment.getDayStartMillis() + savedOffset;
                        float computeScrollPosition = guiaTvProgramsGridFragment.computeScrollPosition(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), restoredTimeMillis) + guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2;
                        float f2 = guiaTvProgramsGridFragment.scrollFraction;
                        // The hours indicator is shifted by the same distance as the scroll
                        // target.
                        guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.hoursIndicator.getX() + (f2 - computeScrollPosition));
                        guiaTvProgramsGridFragment.scrollFraction = computeScrollPosition;
                        long timeInMillis = instance.getTimeInMillis();
                        long j3 = GuiaTvProgramsGridFragment.getDayStartMillis() + guiaTvProgramsGridFragment.savedScrollPosition;
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTimeInMillis(timeInMillis);
                        // Both times are cut to the minute before comparing, so the title is
                        // highlighted when they fall in the same minute.
                        instance2.set(13, 0);
                        instance2.set(14, 0);
                        long timeInMillis2 = instance2.getTimeInMillis();
                        instance2.setTimeInMillis(j3);
                        instance2.set(13, 0);
                        instance2.set(14, 0);
                        guiaTvProgramsGridFragment.setTitleHighlighted(timeInMillis2 == instance2.getTimeInMillis());
                        // The label then shows the restored time instead of now.
                        instance.setTimeInMillis(GuiaTvProgramsGridFragment.getDayStartMillis() + guiaTvProgramsGridFragment.savedScrollPosition);
                        guiaTvProgramsGridFragment.savedScrollPosition = -1L;
                    }
                    int scrollX = guiaTvProgramsGridFragment.scrollSync.scrollX = (int) guiaTvProgramsGridFragment.scrollFraction;
                    guiaTvProgramsGridFragment.horizontalScrollView.scrollTo(scrollX, 0);
                    guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.middleIndicator.getX());
                    // Day, long month name in the default locale uppercased, and zero-padded
                    // 24-hour time. For example, day 7 at 9:05 gives "7 de <MONTH> 09:05h".
                    String valueOf = String.valueOf(instance.get(5));
                    String upperCase = instance.getDisplayName(2, 2, Locale.getDefault()).toUpperCase();
                    String valueOf2 = instance.get(11) >= 10 ? String.valueOf(instance.get(11)) : "0" + instance.get(11);
                    String valueOf3 = instance.get(12) >= 10 ? String.valueOf(instance.get(12)) : "0" + instance.get(12);
                    guiaTvProgramsGridFragment.currentTimeText.setText(valueOf + " de " + upperCase + " " + valueOf2 + ":" + valueOf3 + "h");
                    // The scrollTo above runs before this listener is set, so on a first run it
                    // does not reach timeLabelUpdater.
                    guiaTvProgramsGridFragment.horizontalScrollView.setOnScrollChangeListener(guiaTvProgramsGridFragment.timeLabelUpdater);
                    guiaTvProgramsGridFragment.errorView.setVisibility(8);
                    guiaTvProgramsGridFragment.timesList.setVisibility(0);
                    // The adapter is built once; later runs swap its items and refresh.
                    if (guiaTvProgramsGridFragment.timesList.getAdapter() == null) {
                        guiaTvProgramsGridFragment.timesList.setAdapter(new GuiaTvChannelAdapter(guiaTvProgramsGridFragment, guiaTvProgramsGridFragment.visibleChannels, guiaTvProgramsGridFragment.activity));
                        return;
                    } else {
                        ((GuiaTvChannelAdapter) guiaTvProgramsGridFragment.timesList.getAdapter()).items = guiaTvProgramsGridFragment.visibleChannels;
                        guiaTvProgramsGridFragment.timesList.getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
                return;
            case 14:
                ChannelDayFragment channelDayFragment = (ChannelDayFragment) obj;
                Handler handler = channelDayFragment.mHandler;
                // The pending refreshTask is removed from the old handler before that handler is
                // dropped and a new refresh is scheduled.
                if (handler != null) {
                    UpdateProgressRunnable runnable = channelDayFragment.mRefreshTask;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                channelDayFragment.mHandler = null;
                channelDayFragment.scheduleRefresh();
                return;
            case 15:
                InterstitialController interstitialController = (InterstitialController) obj;
                // The flag is set before updateState so that update reads it.
                interstitialController.closeRequested = true;
                interstitialController.updateState();
                return;
            case 16:
                ((InterstitialActivity) obj).finish();
                return;
            case 17:
                ((AtomicBoolean) obj).set(true);
                return;
            case 18:
                PortadillaItemHolder portadillaItemHolder = (PortadillaItemHolder) obj;
                ImageView imageView = portadillaItemHolder.imageView;
                // The new params carry only width and height, so margins or gravity from the old
                // ones are not kept. The cast below requires a PortadillaHighlightImageView.
                imageView.setAdjustViewBounds(false);
                int intValue = portadillaItemHolder.defaultImageWidth;
                int i12 = imageView.getLayoutParams().height;
                imageView.setLayoutParams(new FrameLayout.LayoutParams(intValue, i12));
                ((PortadillaHighlightImageView) imageView).setOtherScaleType(2);
                return;
            case 19:
                AppLocaleSource.init((Context) obj, new InitCallbacks(), AppLocaleSource.defaultConfig, false);
                return;
            case 20:
                ((HandlerThread) obj).quit();
                return;
            case 22:
                TBLAdvertisingIdInfo.AdvertisingIdCallback advertisingIdCallback = (TBLAdvertisingIdInfo.AdvertisingIdCallback) obj;
                if (advertisingIdCallback != null) {
                    advertisingIdCallback.onIdUnavailable();
                    return;
                }
                return;
            case 23:
                InterstitialHolder interstitialHolder = (InterstitialHolder) obj;
                Logger3.log("lre", "Destroying interstitial");
                TblBasePage tblBasePage = interstitialHolder.page;
                // clearAllWidgets runs before page is dropped. Afterwards loaded reads false and
                // both references are null.
                if (tblBasePage != null) {
                    tblBasePage.clearAllWidgets();
                }
                interstitialHolder.page = null;
                interstitialHolder.pageListener = null;
                interstitialHolder.loaded = false;
                return;
            case 24:
                AdSlotHolder adSlotHolder = (AdSlotHolder) obj;
                AdLoader2 adLoader2 = adSlotHolder.adLoader;
                boolean z3 = adSlotHolder.visible;
                // Both slots always get the same visibility.
                adLoader2.firstSlot.setVisible(z3);
                adLoader2.secondSlot.setVisible(z3);
                return;
            case 25:
                ((CmsListFragment2) obj).swipeRefresh.setRefreshing(false);
                return;
            case 26:
                ((PlaybackControlView) obj).updateProgress();
                return;
            case 27:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) obj;
                // All three are required. The twoColumnsContainer top, when present, replaces the
                // top of recyclerView6.
                if (cmsItemDetailFragment.getActivity() != null && cmsItemDetailFragment.loadingView != null && cmsItemDetailFragment.scrollView != null) {
                    int top = cmsItemDetailFragment.recyclerView6.getTop();
                    View view2 = cmsItemDetailFragment.twoColumnsContainer;
                    if (view2 != null) {
                        top = view2.getTop();
                    }
                    int bottom = top + cmsItemDetailFragment.loadingView.getBottom();
                    // When the loading view ends below the visible height, scroll is kept at least
                    // far enough to reach it. For example, top 400, loading bottom 900 and height
                    // 1000 give a minimum scrollY of 300.
                    if (bottom > cmsItemDetailFragment.scrollView.getHeight()) {
                        int height2 = bottom - cmsItemDetailFragment.scrollView.getHeight();
                        if (cmsItemDetailFragment.scrollView.getScrollY() < height2) {
                            cmsItemDetailFragment.scrollView.scrollTo(0, height2);
                            return;
                        } else {
                            // Otherwise the image moves at 0.8 of the scroll, so scrollY 300 gives
                            // 240.
                            cmsItemDetailFragment.mainImageContainer.setTranslationY(cmsItemDetailFragment.scrollView.getScrollY() * 0.8f);
                            return;
                        }
                    }
                    View view3 = cmsItemDetailFragment.mainImageContainer;
                    if (view3 != null) {
                        view3.setTranslationY(cmsItemDetailFragment.scrollView.getScrollY() * 0.8f);
                        return;
                    }
                    return;
                }
                return;
            case 28:
                WebViewCellViewHolder webViewCellViewHolder = (WebViewCellViewHolder) obj;
                View view4 = webViewCellViewHolder.progressView;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                View view5 = webViewCellViewHolder.errorView;
                // Content is shown only when errorView exists and is GONE; a null errorView leaves
                // it hidden.
                if (view5 == null || view5.getVisibility() != 8) {
                    return;
                }
                View view6 = webViewCellViewHolder.recycle;
                if (view6 != null) {
                    view6.setVisibility(0);
                    return;
                }
                return;
            default:
                WebViewJsEngine webViewJsEngine = (WebViewJsEngine) obj;
                int i13 = WebViewJsEngine.f;
                try {
                    CleanWebView cleanWebView = new CleanWebView(webViewJsEngine.a.getApplicationContext(), 0);
                    // File and content access stay off while JavaScript and DOM storage are on.
                    cleanWebView.getSettings().setAllowContentAccess(false);
                    cleanWebView.getSettings().setAllowFileAccess(false);
                    cleanWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                    cleanWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    cleanWebView.getSettings().setJavaScriptEnabled(true);
                    cleanWebView.getSettings().setDomStorageEnabled(true);
                    WebSettings settings = cleanWebView.getSettings();
                    DeviceInfo deviceInfo = DeviceAndContext.c;
                    String str2 = null;
                    // A missing or empty device user agent passes null, which WebSettings treats
                    // as the default user agent.
                    if (deviceInfo != null) {
                        String str3 = deviceInfo.a;
                        if (str3.length() != 0) {
                            str2 = str3;
                        }
                    }
                    settings.setUserAgentString(str2);
                    // LOAD_NO_CACHE, and MIXED_CONTENT_COMPATIBILITY_MODE for mixed content.
                    cleanWebView.getSettings().setCacheMode(2);
                    cleanWebView.getSettings().setMixedContentMode(2);
                    cleanWebView.setWebViewClient(new WebViewJsEngine$1$1(cleanWebView));
                    // This switch is process-wide and applies to every WebView, not just this one.
                    WebView.setWebContentsDebuggingEnabled(webViewJsEngine.b);
                    cleanWebView.setWebChromeClient(new ChromeClient());
                    // d is assigned only after all setup succeeds. On an exception it keeps its
                    // old value and the error is logged.
                    webViewJsEngine.d = cleanWebView;
                    return;
                } catch (Exception e) {
                    MelsadexLog.e("JsEngine", "Failed to initialize WebView engine: " + e.getMessage(), e);
                    return;
                }
        }
    }
}
