/*
 * Routes callbacks of several unrelated kinds through one object: the int kind picks the branch in
 * onFailure2 and onSuccess, and payload holds the object that branch acts on, as set by the
 * constructors. The media-loading methods treat payload as an array of SequenceableLoader and
 * merge the sources, taking the smallest position, and continueLoading repeats rounds until no
 * source advances. shouldRetry and computeRetryDelay work out the next retry step from a
 * TimedAttemptSettings and the RetrySettings it carries. create builds a styled instance from a
 * theme style resource. Each constructor fixes kind and most also fix payload's type, so a method
 * only works on an instance built for its role.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.api.gax.retrying.RetrySettings;
import org.threeten.bp.Duration;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.google.protobuf.ByteString;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance plays one of several callback roles, chosen by `kind`, and `payload` holds the
 * object that role works on. Methods cast `payload` to the type they need, so calling a method
 * meant for another kind throws a ClassCastException.
 */
public final class TaggedDelegate2 implements LoadListener, EventConsumer, BannerEventListener, com.google.android.exoplayer2.source.SequenceableLoader, ResultCallback8 {
    /**
     * Picks the branch in onFailure2 and onSuccess; the values set here are 1, 4, 5, 6, 7, 8, 19,
     * 22, 24 and 26, and a kind with no case of its own goes to the default branch.
     */
    public final int kind;
    /**
     * Each method casts this to the type it needs, so its runtime type must match what kind
     * implies; the byte-marker constructor leaves it null for every kind but 5.
     */
    public Object payload;

    private void ignoreError(com.android.volley.VolleyError error) {}

    /**
     * Reads the style's attributes by index: four offsets, taken in the order 0, 2, 1, 3 as left,
     * top, right, bottom, plus three color lists, a pixel size and a shape model built from two
     * resource ids. A style id of 0 is rejected with IllegalArgumentException before any lookup.
     * The TypedArray is recycled before the constructor runs, so every read from it must come
     * before that call.
     */
    public static TaggedDelegate2 create(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray array = context.obtainStyledAttributes(styleResId, com.gi.elmundo.main.R.styleable.MaterialCalendarItem);
        int left = array.getDimensionPixelOffset(0, 0);
        int top = array.getDimensionPixelOffset(2, 0);
        int right = array.getDimensionPixelOffset(1, 0);
        int bottom = array.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        ColorStateList primaryColors = com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 4);
        ColorStateList secondaryColors = com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 9);
        ColorStateList tertiaryColors = com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 7);
        int size = array.getDimensionPixelSize(8, 0);
        com.google.android.material.shape.ShapeAppearanceModel shapeModel = com.google.android.material.shape.ShapeAppearanceModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).build();
        array.recycle();
        return new TaggedDelegate2(primaryColors, secondaryColors, tertiaryColors, size, shapeModel, rect);
    }

    /**
     * Returns false when both the total timeout and the max attempt count are zero. Otherwise
     * every limit that is positive must hold, and a non-positive one is skipped: the time since
     * the first attempt plus the next randomized wait must not exceed the total timeout, and
     * attemptCount must stay below maxAttempts. Example: a 10 s total, 7 s elapsed and a 2 s wait
     * make 9 s, so it retries; a 4 s wait makes 11 s, so it stops.
     */
    public boolean shouldRetry(TimedAttemptSettings attempt) {
        RetrySettings retryParams = attempt.globalSettings;
        int maxAttempts = retryParams.getMaxAttempts();
        Duration totalTimeout = retryParams.getTotalTimeout();
        long totalTimeoutNanos = totalTimeout.toNanos(); // threeten toNanos: checked seconds * 1e9 + nanos
        if (totalTimeoutNanos != 0L || maxAttempts != 0) {
            // A nanoTime difference is only meaningful against another nanoTime reading, so
            // firstAttemptStartTimeNanos must come from System.nanoTime.
            long elapsed = System.nanoTime() - attempt.firstAttemptStartTimeNanos;
            Duration randomDelay = attempt.randomizedRetryDelay;
            long projected = randomDelay.toNanos() + elapsed;
            if ((totalTimeoutNanos <= 0L || projected <= totalTimeoutNanos) && (maxAttempts <= 0 || attempt.attemptCount < maxAttempts)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoading() {
        // True as soon as one source is loading; an empty array gives false.
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            if (source.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sources that report Long.MIN_VALUE (end of source) are left out of the minimum. If every
     * source is left out, or the array is empty, min stays Long.MAX_VALUE and Long.MIN_VALUE is
     * returned instead. Example: 500, MIN_VALUE and 300 give 300.
     */
    @Override
    public long getNextLoadPositionUs() {
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        long min = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            long timestamp = source.getNextLoadPositionUs();
            if (timestamp != Long.MIN_VALUE) {
                min = Math.min(min, timestamp);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    /**
     * Kind 1 ignores the error. Kind 22 passes the response body on as text, falling back to the
     * error message and then to "unknown", so onError is never handed null. Every kind other than
     * 1, 7 and 22 calls showError on a LotteryFragment payload.
     */
    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        switch (this.kind) {
            case 1:
                break;
            case 7:
                {
                    CMSSingleDetailActivity activity = (CMSSingleDetailActivity) this.payload;
                    com.android.volley.NetworkResponse response = error.networkResponse;
                    // A 404, or no response at all, shows the not-found view and
                    // hides the loading view (GONE). Any other status shows the general
                    // error.
                    if (response != null && response.statusCode != 404) {
                        int displayMode = CMSSingleDetailActivity.NO_FLAGS;
                        activity.showError();
                        break;
                    }
                    // Both views are null-checked, so this path leaves alone any view the activity
                    // has not set.
                    View notFoundView = activity.errorView;
                    if (notFoundView != null) {
                        notFoundView.setVisibility(View.VISIBLE);
                    }
                    View loadingView = activity.progressView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    break;
                }
            case 22:
                {
                    ResultCallback8 resultCallback8 = (ResultCallback8) this.payload;
                    com.android.volley.NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] data = response.data;
                        if (data != null) {
                            // No charset is passed, so the body is decoded with the platform
                            // default charset.
                            resultCallback8.onError(new String(data));
                            return;
                        }
                    }
                    resultCallback8.onError(error.getMessage() != null ? error.getMessage() : "unknown");
                    return;
                }
            default:
                ((LotteryFragment) this.payload).showError();
                return;
        }
    }

    @Override
    public boolean continueLoading(long position) {
        boolean advanced = false;
        boolean roundAdvanced;
        do {
            // Recomputed each round, because the loads in the previous round move the sources'
            // positions.
            long earliest = getNextLoadPositionUs();
            if (earliest == Long.MIN_VALUE) {
                return advanced;
            }
            com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
            roundAdvanced = false;
            for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
                long timestamp = source.getNextLoadPositionUs();
                if (timestamp == earliest || (timestamp != Long.MIN_VALUE && timestamp <= position)) {
                    // The |= still calls every eligible source after one has advanced, where a
                    // short-circuit || would skip the rest.
                    roundAdvanced |= source.continueLoading(position);
                }
            }
            advanced |= roundAdvanced;
        } while (roundAdvanced);
        return advanced;
    }

    /**
     * Follows the same rule as getNextLoadPositionUs.
     */
    @Override
    public long getBufferedPositionUs() {
        // Example: buffered positions 800, MIN_VALUE and 600 give 600.
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        long min = Long.MAX_VALUE;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            long timestamp = source.getBufferedPositionUs();
            if (timestamp != Long.MIN_VALUE) {
                min = Math.min(min, timestamp);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public void reevaluateBuffer(long position) {
        // Passes the same position to every source in array order and combines no result.
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            source.reevaluateBuffer(position);
        }
    }

    @Override
    public void onError(String str) {
        // Unlike onFailure2 and onSuccess this does not check kind, so the payload must be a
        // CommunicationsFragment. The message text is not shown; a generic error appears once the
        // dialog is dismissed.
        CommunicationsFragment communicationsFragment = (CommunicationsFragment) this.payload;
        communicationsFragment.dismissDialog();
        com.ue.projects.framework.ueregistro.utils.UtilUERegistro.showGenericError(communicationsFragment.getContext());
    }

    @Override
    public void onSuccess(String str) {
        // Kind 7 stores the string as the content URL and starts a MultiParseTask on it, keeping
        // the task in activeCleanup. Kind 26 dismisses the dialog and pops the back stack only
        // while the fragment has an activity. Any other kind starts a MultiPurposeTask for a
        // LotteryFragment payload.
        switch (this.kind) {
            case 1:
                {
                    AlbumDetailFragment2 albumDetailFragment2 = (AlbumDetailFragment2) this.payload;
                    // The host is both the SnackBarListener and the PagerHost that saves the favourite
                    // (AlbumDetailFragment's onAlbumFavClick twin).
                    ((PagerHost) albumDetailFragment2.listener3).onAlbumAction(albumDetailFragment2.cmsItem, str);
                    return;
                }
            case 7:
                {
                    CMSSingleDetailActivity activity = (CMSSingleDetailActivity) this.payload;
                    // Set before the task starts, so the activity holds the same URL that the
                    // running task was given.
                    activity.contentUrl = str;
                    (activity.activeCleanup = new MultiParseTask(activity)).start(new String[]{str});
                    return;
                }
            case 22:
                ((ResultCallback8) this.payload).onSuccess(str);
                return;
            case 26:
                {
                    CommunicationsFragment communicationsFragment = (CommunicationsFragment) this.payload;
                    communicationsFragment.dismissDialog();
                    FragmentActivity activity = communicationsFragment.getActivity();
                    if (activity != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.popBackStack();
                        }
                    }
                    return;
                }
            default:
                {
                    LotteryFragment lotteryFragment = (LotteryFragment) this.payload;
                    new MultiPurposeTask(lotteryFragment).start(new String[]{str});
                    return;
                }
        }
    }

    @Override
    public void onAdFailed(int position) {
        // Failure and success are handled alike: the ad views are hidden only on a paywalled page,
        // and the failed position is not read.
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.payload;
        if (companyDetailFragment.isPaywalled) {
            companyDetailFragment.hideAdViews();
        }
    }

    @Override
    public void onAdLoaded() {
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.payload;
        if (companyDetailFragment.isPaywalled) {
            companyDetailFragment.hideAdViews();
        }
    }

    /**
     * The first attempt (count 0) uses the initial delay. Each later attempt multiplies the
     * previous delay and caps it at the max delay: 200 ms times 1.5 is 300 ms, which becomes 250
     * ms if that is the max. With jitter on, the actual wait is a random value in [0, delay). The
     * RPC timeout grows by its own multiplier and cap. Both attempt counts rise by one, and the
     * start time is carried over unchanged.
     */
    public TimedAttemptSettings computeRetryDelay(TimedAttemptSettings attempt) {
        RetrySettings retryParams = attempt.globalSettings;
        long startNanos = attempt.firstAttemptStartTimeNanos;
        Duration initialDelay = retryParams.getInitialRetryDelay();
        Duration totalTimeout = retryParams.getTotalTimeout();
        long delay = initialDelay.toMillis();
        int attemptCount = attempt.attemptCount;
        if (attemptCount > 0) {
            delay = Math.min((long) (retryParams.getRetryDelayMultiplier() * attempt.retryDelay.toMillis()), retryParams.getMaxRetryDelay().toMillis());
        }
        // nextLong needs a positive bound, hence the delay > 0 test; the jitter flag comes from
        // the payload's RetrySettings, not from the attempt's.
        Duration randomDelay = Duration.ofMillis(delay > 0L && ((RetrySettings) this.payload).isJittered() ? ThreadLocalRandom.current().nextLong(delay) : delay);
        long timeout = Math.min((long) (retryParams.getRpcTimeoutMultiplier() * attempt.rpcTimeout.toMillis()), retryParams.getMaxRpcTimeout().toMillis());
        if (!totalTimeout.isZero()) {
            // A nonzero total timeout also caps the RPC timeout at the budget left, which is the
            // total minus the elapsed time minus the chosen wait. Example: 10 s total, 6 s elapsed
            // and a 1 s wait leave at most 3000 ms.
            timeout = Math.min(timeout, totalTimeout.minus(Duration.ofNanos(System.nanoTime()).minus(Duration.ofNanos(startNanos))).minus(randomDelay).toMillis());
        }
        RetrySettings globalSettings = attempt.globalSettings;
        if (globalSettings != null) {
            attemptCount++;
            // The stored delay is the one without jitter, so the next call multiplies that value
            // rather than the random wait.
            return new TimedAttemptSettings(globalSettings, Duration.ofMillis(delay), Duration.ofMillis(timeout), randomDelay,
                    attemptCount, attempt.overallAttemptCount + 1, startNanos);
        }
        // The AutoValue builder's null check.
        throw new NullPointerException("Null globalSettings");
    }

    /**
     * Builds a grouping number format with the given count of fraction digits: 2 gives the pattern
     * "###,###,###,##0.00", and 0 or less gives "###,###,###,##0" with no decimal point.
     */
    public TaggedDelegate2(int decimals) {
        kind = 19;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        payload = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    /**
     * Used for the callback kinds; the caller must pass a payload whose type matches the methods
     * that kind drives.
     */
    public TaggedDelegate2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedDelegate2(boolean z) {
        // Kind 4 holds a flag that can be changed in place.
        kind = 4;
        payload = new AtomicBoolean(z);
    }

    public TaggedDelegate2(byte marker, int kind) {
        this.kind = kind;
        // Kind 5 starts with an empty CopyOnWriteArrayList; kind 6, and any other kind, leaves
        // payload null.
        switch (kind) {
            case 5:
                this.payload = new CopyOnWriteArrayList<>();
                return;
            case 6:
                return;
        }
    }

    public TaggedDelegate2(RetrySettings retryParams, ClockSource clockSource) {
        // Kind 24 keeps the RetrySettings from which computeRetryDelay reads its jitter flag.
        kind = 24;
        this.payload = retryParams;
    }

    public TaggedDelegate2(ColorStateList primaryColors, ColorStateList secondaryColors, ColorStateList tertiaryColors, int size, com.google.android.material.shape.ShapeAppearanceModel shapeModel, Rect rect) {
        kind = 8;
        // A negative inset on any side throws IllegalArgumentException before the shape model is
        // stored.
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom);
        this.payload = shapeModel;
    }
}
