/*
 * Packs many small deferred UI and lifecycle actions into one Runnable. The constructor stores a
 * kind number and a target object, and run() casts the target to the type that kind expects and
 * performs that action. Kinds with no case do nothing. Most kinds make a single call, but kind 13
 * lays out a TV guide grid from measured view widths, and kind 27 either keeps an article's
 * loading view in sight or applies a parallax shift. The same class also works as a scroll
 * listener that moves the guide's hours indicator and rewrites its time label while the grid
 * scrolls.
 */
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


import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.guiatv.views.GuiaTVHoursHorizontalBarView;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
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


import tv.melsadex.sdk.utils.DeviceInfo;
import tv.melsadex.sdk.utils.logger.MelsadexLog;

public final /* synthetic */ class UpdateProgressRunnable implements Runnable, com.gi.elmundo.main.guiatv.listeners.OnScrollChangedListener {
    /**
     * Selects the branch in run(); a value without a case, such as 15 or 21, makes run() return
     * without doing anything.
     */
    public final /* synthetic */ int kind;
    /**
     * Cast to a different type in each branch, so a kind paired with a target of another type
     * fails with ClassCastException when run() reaches that cast.
     */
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
            case 9:
                DailymotionFullscreenActivity.hideSystemUi((DailymotionFullscreenActivity) obj);
                return;
            case 10:
                DailymotionViewHolder dailymotionViewHolder = (DailymotionViewHolder) obj;
                // The playback error for the current video is reported only when the holder has
                // not already retried; after a retry this kind does nothing.
                if (!dailymotionViewHolder.retried) {
                    dailymotionViewHolder.sendError(dailymotionViewHolder.multimedia, dailymotionViewHolder.playingVideoId);
                    return;
                }
                return;
            case 11:
                ((YoutubeCellViewHolder) obj).playerView.setVisibility(View.VISIBLE);
                return;
            case 12:
                ((androidx.fragment.app.Fragment) obj).onDetach();
                return;
            case 13:
                GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) obj;
                // Everything below depends on measured widths, so the whole step is skipped if the
                // fragment is not added or has no activity.
                if (guiaTvProgramsGridFragment.getActivity() != null && guiaTvProgramsGridFragment.isAdded()) {
                    // The division is done on ints before the float conversion, so an odd width
                    // loses half a pixel: 1081 gives 540.
                    float halfWidth = guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth() / 2;
                    guiaTvProgramsGridFragment.hoursOffset = halfWidth;
                    // The scale is 345,600,000 ms per (durationBarSize + halfWidth - width)
                    // pixels, and timeSpan adds the time covered by halfWidth pixels. Example:
                    // durationBarSize 10000 and width 1080 give halfWidth 540, a usable width of
                    // 9460, about 36,533 ms per pixel, and a timeSpan of about 365,327,700 ms.
                    guiaTvProgramsGridFragment.timeSpan = (long) (3.456E08F / (guiaTvProgramsGridFragment.durationBarSize + halfWidth - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth()) * halfWidth) + 345600000L;
                    guiaTvProgramsGridFragment.hoursBarContainer.setPadding((int) guiaTvProgramsGridFragment.hoursOffset, 0, guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2, 0);
                    GuiaTVHoursHorizontalBarView guiaTVHoursHorizontalBarView = guiaTvProgramsGridFragment.hoursBarView;
                    // This is the same usable width as in the timeSpan formula and in
                    // onScrollChanged, so the bar's per-minute pixel width and the time label
                    // share one scale.
                    float barWidth = guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth();
                    float measuredWidth = guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth();
                    guiaTVHoursHorizontalBarView.minuteWidth = GuiaTvProgramsGridFragment.pixelsForTime(barWidth, 60000L);
                    guiaTVHoursHorizontalBarView.tickCount = 5761;
                    guiaTVHoursHorizontalBarView.strokeWidth = measuredWidth;
                    guiaTVHoursHorizontalBarView.invalidate();
                    // Default scroll target: the position computeScrollPosition gives for time 0
                    // over the usable width, plus half the middle indicator width (integer
                    // division).
                    guiaTvProgramsGridFragment.scrollFraction = guiaTvProgramsGridFragment.computeScrollPosition(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), 0L) + guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2;
                    guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.middleIndicator.getX());
                    // Holds the current time, which the label shows unless a saved offset replaces
                    // it below.
                    Calendar instance = Calendar.getInstance();
                    long savedOffset = guiaTvProgramsGridFragment.savedScrollPosition;
                    // A negative saved offset (-1) means nothing to restore. Otherwise it is added
                    // to getDayStartMillis() and overrides the default scroll target.
                    if (savedOffset >= 0L) {
                        long restoredTimeMillis = GuiaTvProgramsGridFragment.getDayStartMillis() + savedOffset;
                        float computeScrollPosition = guiaTvProgramsGridFragment.computeScrollPosition(guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth(), restoredTimeMillis) + guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2;
                        float f2 = guiaTvProgramsGridFragment.scrollFraction;
                        // The hours indicator moves by the old target minus the new one, the same
                        // opposite-direction move onScrollChanged makes for a scroll.
                        guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.hoursIndicator.getX() + (f2 - computeScrollPosition));
                        guiaTvProgramsGridFragment.scrollFraction = computeScrollPosition;
                        long timeInMillis = instance.getTimeInMillis();
                        guiaTvProgramsGridFragment.lastScrollTime = timeInMillis;
                        long j3 = GuiaTvProgramsGridFragment.getDayStartMillis() + guiaTvProgramsGridFragment.savedScrollPosition;
                        Calendar instance2 = Calendar.getInstance();
                        instance2.setTimeInMillis(timeInMillis);
                        // Fields 13 and 14 are Calendar.SECOND and Calendar.MILLISECOND, so both
                        // instants are truncated to the minute. The title is highlighted only when
                        // the restored time lies in the current minute; for example, 10:21:40 now
                        // and 10:21:05 restored match.
                        instance2.set(13, 0);
                        instance2.set(14, 0);
                        long timeInMillis2 = instance2.getTimeInMillis();
                        instance2.setTimeInMillis(j3);
                        instance2.set(13, 0);
                        instance2.set(14, 0);
                        guiaTvProgramsGridFragment.setTitleHighlighted(timeInMillis2 == instance2.getTimeInMillis());
                        // From here on the label shows the restored instant instead of now.
                        instance.setTimeInMillis(GuiaTvProgramsGridFragment.getDayStartMillis() + guiaTvProgramsGridFragment.savedScrollPosition);
                        // Reset to -1 so the saved offset is applied once; later runs use the
                        // default target.
                        guiaTvProgramsGridFragment.savedScrollPosition = -1L;
                    }
                    // The float target is truncated to whole pixels, and the same int is used for
                    // scrollSync and for the scroll.
                    int scrollX = (int) guiaTvProgramsGridFragment.scrollFraction; guiaTvProgramsGridFragment.scrollSync.setLeft(scrollX);
                    guiaTvProgramsGridFragment.horizontalScrollView.scrollTo(scrollX, 0);
                    // The label format is "<day> de <MONTH> HH:MMh". Field 5 is DAY_OF_MONTH,
                    // getDisplayName(2, 2) is the long MONTH name in the default locale
                    // uppercased, and 11 and 12 are HOUR_OF_DAY and MINUTE padded to two digits,
                    // so hour 9 and minute 5 give "09:05h".
                    String valueOf = String.valueOf(instance.get(5));
                    String upperCase = instance.getDisplayName(2, 2, Locale.getDefault()).toUpperCase();
                    String valueOf2 = instance.get(11) >= 10 ? String.valueOf(instance.get(11)) : "0" + instance.get(11);
                    String valueOf3 = instance.get(12) >= 10 ? String.valueOf(instance.get(12)) : "0" + instance.get(12);
                    guiaTvProgramsGridFragment.currentTimeText.setText(valueOf + " de " + upperCase + " " + valueOf2 + ":" + valueOf3 + "h");
                    // Attached after scrollFraction is set, so the first scroll callback measures
                    // its indicator shift from this position.
                    guiaTvProgramsGridFragment.horizontalScrollView.setOnScrollChangeListener(guiaTvProgramsGridFragment.timeLabelUpdater);
                    guiaTvProgramsGridFragment.errorView.setVisibility(View.GONE);
                    guiaTvProgramsGridFragment.timesList.setVisibility(View.VISIBLE);
                    // The adapter is built on the first run. Later runs give the existing adapter
                    // the current visibleChannels list and call notifyDataSetChanged.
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
                // Any pending run of the old refresh task is removed and the handler cleared
                // before scheduleRefresh is called, so the earlier queued run does not fire as
                // well.
                if (handler != null) {
                    UpdateProgressRunnable runnable = channelDayFragment.mRefreshTask;
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                }
                channelDayFragment.mHandler = null;
                channelDayFragment.scheduleRefresh();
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
                // With adjusting bounds turned off, the explicit width and height below are
                // applied without keeping the image's aspect ratio.
                imageView.setAdjustViewBounds(false);
                int intValue = portadillaItemHolder.defaultImageWidth;
                int i12 = imageView.getLayoutParams().height;
                // New FrameLayout params replace the old ones: the width becomes
                // defaultImageWidth, the current height is kept, and nothing else from the old
                // params, such as margins, is carried over.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(intValue, i12));
                ((PortadillaHighlightImageView) imageView).setOtherScaleType(2);
                return;
            case 19:
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) obj);
                return;
            case 20:
                ((HandlerThread) obj).quit();
                return;
            case 22:
                TBLAdvertisingIdInfo.AdvertisingIdCallback advertisingIdCallback = (TBLAdvertisingIdInfo.AdvertisingIdCallback) obj;
                // A null callback is skipped without error.
                if (advertisingIdCallback != null) {
                    advertisingIdCallback.onIdUnavailable();
                    return;
                }
                return;
            case 25:
                ((CmsListFragment2) obj).swipeRefresh.setRefreshing(false);
                return;
            case 26:
                ((PlaybackControlView) obj).updateProgress();
                return;
            case 27:
                ArticleFragment cmsItemDetailFragment = (ArticleFragment) obj;
                // Requires the activity and both the loading and scroll views; otherwise nothing
                // moves.
                if (cmsItemDetailFragment.getActivity() != null && cmsItemDetailFragment.loadingView != null && cmsItemDetailFragment.scrollView != null) {
                    // The content top comes from recyclerView6, or from twoColumnsContainer when
                    // that container exists.
                    int top = cmsItemDetailFragment.recyclerView6.getTop();
                    View view2 = cmsItemDetailFragment.twoColumnsContainer;
                    if (view2 != null) {
                        top = view2.getTop();
                    }
                    // Example: a top of 400 and a loading bottom of 1500 give 1900. With a scroll
                    // view height of 1600 the overflow is 300, so a scrollY of 100 is raised to
                    // 300 to bring the loading view's bottom into sight, while a scrollY of 300 or
                    // more is left alone.
                    int bottom = top + cmsItemDetailFragment.loadingView.getBottom();
                    if (bottom > cmsItemDetailFragment.scrollView.getHeight()) {
                        int height2 = bottom - cmsItemDetailFragment.scrollView.getHeight();
                        // A forced scroll returns without updating the image translation in this
                        // pass.
                        if (cmsItemDetailFragment.scrollView.getScrollY() < height2) {
                            cmsItemDetailFragment.scrollView.scrollTo(0, height2);
                            return;
                        } else {
                            if (cmsItemDetailFragment.mainImageContainer != null) {
                                // Parallax: the main image moves by 0.8 of the scroll offset, so a
                                // scrollY of 500 shifts it down 400 pixels.
                                cmsItemDetailFragment.mainImageContainer.setTranslationY(cmsItemDetailFragment.scrollView.getScrollY() * 0.8f);
                            }
                            return;
                        }
                    }
                    // The loading view already fits inside the scroll view, so only the parallax
                    // shift applies.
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
                // The progress view is always hidden when present. The recycle view is shown only
                // when an errorView exists and is GONE, so a missing or visible error view leaves
                // it unchanged.
                View view4 = webViewCellViewHolder.progressView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                View view5 = webViewCellViewHolder.errorView;
                if (view5 == null || view5.getVisibility() != View.GONE) {
                    return;
                }
                View view6 = webViewCellViewHolder.recycle;
                if (view6 != null) {
                    view6.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 13 only (GuiaTvProgramsGridFragment.timeLabelUpdater, the hours bar's scroll listener).
     * The hours indicator moves by the opposite of the scroll delta so it stays on the same instant,
     * and scrollFraction tracks the new scroll X. The label shows the instant under the middle
     * indicator (scroll X plus half the indicator width, in ms from today's midnight), highlighted
     * when it falls in the current minute.
     */
    @Override
    public final void onScrollChanged(int l, int t) {
        GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = (GuiaTvProgramsGridFragment) this.target;
        // Example: a scrollFraction of 500 and a new scroll X of 620 move the indicator 120 pixels
        // left.
        guiaTvProgramsGridFragment.hoursIndicator.setX(guiaTvProgramsGridFragment.hoursIndicator.getX() + (guiaTvProgramsGridFragment.scrollFraction - l));
        guiaTvProgramsGridFragment.scrollFraction = l;
        // The indicator moves even when the label view is null; only the label update is skipped.
        if (guiaTvProgramsGridFragment.currentTimeText != null) {
            float availableWidth = (guiaTvProgramsGridFragment.durationBarSize + guiaTvProgramsGridFragment.hoursOffset) - guiaTvProgramsGridFragment.horizontalScrollView.getMeasuredWidth();
            // Example: a usable width of 9460, a scroll X of 1000 and an indicator 40 pixels wide
            // give about 36,533 ms per pixel times 1020, roughly 37,263,000 ms, which is about
            // 10:21 after the day start. The half width uses integer division.
            long timeMillis = (long) ((345600000.0f / availableWidth) * (l + guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2)) + GuiaTvProgramsGridFragment.getDayStartMillis();
            Calendar instance = Calendar.getInstance();
            // Truncated, not rounded, to the minute, so an instant at 10:21:59 still matches a
            // current time of 10:21:00.
            instance.set(13, 0);
            instance.set(14, 0);
            long now = instance.getTimeInMillis();
            instance.setTimeInMillis(timeMillis);
            instance.set(13, 0);
            instance.set(14, 0);
            guiaTvProgramsGridFragment.setTitleHighlighted(now == instance.getTimeInMillis());
            // Same label format as kind 13 in run().
            String valueOf = String.valueOf(instance.get(5));
            String upperCase = instance.getDisplayName(2, 2, Locale.getDefault()).toUpperCase();
            String valueOf2 = instance.get(11) >= 10 ? String.valueOf(instance.get(11)) : "0" + instance.get(11);
            String valueOf3 = instance.get(12) >= 10 ? String.valueOf(instance.get(12)) : "0" + instance.get(12);
            guiaTvProgramsGridFragment.currentTimeText.setText(valueOf + " de " + upperCase + " " + valueOf2 + ":" + valueOf3 + "h");
        }
    }
}
