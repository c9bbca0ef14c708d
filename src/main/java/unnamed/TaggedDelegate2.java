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
import com.ue.projects.framework.videos.dailymotion.DailymotionVideoActivity;

import java.text.DecimalFormat;
import java.util.Arrays;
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
 * meant for another kind throws a ClassCastException. The regex methods need a `Program` payload,
 * which the (byte, int) constructor builds for every kind except 5 and 6.
 */
public final class TaggedDelegate2 implements LoadListener, EventConsumer, ResultCallback11, TypefaceCallback, BannerEventListener, com.google.android.exoplayer2.source.SequenceableLoader, InsetsListener, LinkHandler, TaskCallback, Dispatcher, FinishCallback, ResultCallback8, PageListener {
    /**
     * Code point ranges are inclusive lo/hi pairs, and 1114111 is U+10FFFF, the highest code
     * point. Leaving out 10 splits the full range around '\n' into 0–9 and 11–U+10FFFF.
     */
    public static final int[] CODE_POINT_RANGES_NOT_NEWLINE = {0, 9, 11, 1114111};
    public static final int[] CODE_POINT_RANGES_ANY = {0, 1114111};
    public final int kind;
    public Object payload;

    public TaggedDelegate2(EntryMessage message) {
        this.kind = 2;
        EntryRecordBuilder builder = new EntryRecordBuilder();
        String key = message.key;
        if (key == null) {
            key = ((ByteString) (Object) key).toStringUtf8();
            message.key = key;
        }
        builder.setKey(key);
        String value = message.value;
        if (value == null) {
            value = ((ByteString) (Object) value).toStringUtf8();
            message.value = value;
        }
        builder.setValue(value);
        EntryType[] types = EntryType.values();
        builder.setDefaultType();
        builder.setSecondaryValue(message.getDetails().getSecondaryValue());
        Identity identity = message.identity;
        // A missing identity or options object falls back to its default instance instead of null.
        builder.setIdentityValue((identity == null ? Identity.defaultInstance : identity).getValue());
        EntryOptions options = message.options;
        builder.setOptions(options == null ? EntryOptions.defaultInstance : options);
        builder.setPrimaryValue(message.getDetails().getPrimaryValue());
        this.payload = builder.build();
    }

    private void ignoreError(RequestError error) {}

    public static TaggedDelegate2 create(Context context, int styleResId) {
        // A style resource of 0 is rejected before any attributes are read.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray array = context.obtainStyledAttributes(styleResId, com.gi.elmundo.main.R.styleable.MaterialCalendarItem);
        // The attribute indexes are left 0, right 1, top 2, bottom 3, which is not Rect's argument
        // order.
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
        // Recycled only after every value has been read, since the array must not be used
        // afterwards.
        array.recycle();
        return new TaggedDelegate2(primaryColors, secondaryColors, tertiaryColors, size, shapeModel, rect);
    }

    public IntPair2 emitCharOp(int arg) {
        IntPair2 intPair2 = allocNode(4);
        Program program = (Program) this.payload;
        int index = intPair2.first;
        program.nodes[index].arg = arg;
        // An open exit is encoded as index << 1, so index 6 gives 12. A low bit of 0 names the
        // `out` field and 1 names `arg`, as emitRepeatMark shows.
        intPair2.second = index << 1;
        return intPair2;
    }

    /**
     * Appends one instruction and returns (its index, 0), and callers set `second` themselves. The
     * array doubles when full: 10, then 20, then 40 slots.
     */
    public IntPair2 allocNode(int op) {
        Program program = (Program) this.payload;
        int size = program.size;
        Instruction[] nodes = program.nodes;
        if (size >= nodes.length) {
            nodes = Arrays.copyOf(nodes, nodes.length * 2);
            program.nodes = nodes;
        }
        int index = program.size;
        Instruction instruction = new Instruction();
        instruction.op = op;
        nodes[index] = instruction;
        program.size = index + 1;
        return new IntPair2(index, 0);
    }

    @Override
    public ViewInsets applyWindowInsets(View view, ViewInsets insets) {
        ViewInsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
        // Equal insets are ignored, so a repeated dispatch causes no new layout pass.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean z;
            if (insets.getSystemWindowInsetTop() > 0) {
                z = true;
            } else {
                z = false;
            }
            coordinatorLayout.mDrawStatusBarBackground = z;
            // Drawing is switched off only when there is neither a status bar backdrop nor a
            // background to draw.
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                // Walks the children that fit system windows until the insets are consumed.
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public IntPair2 emitEmpty() {
        IntPair2 intPair2 = allocNode(7);
        intPair2.second = intPair2.first << 1;
        return intPair2;
    }

    public void applyPlaybackPosition(boolean useExpanded) {
        DailymotionVideoActivity dailymotionVideoActivity = (DailymotionVideoActivity) this.payload;
        PlayerSettings settings = dailymotionVideoActivity.playerSettings;
        if (useExpanded) {
            int position = settings.expandedPosition;
            dailymotionVideoActivity.seekTo(dailymotionVideoActivity.videoPlayer, position);
            return;
        }
        int position = settings.collapsedPosition;
        dailymotionVideoActivity.seekTo(dailymotionVideoActivity.videoPlayer, position);
    }

    public void onTimeSyncInitialized() {
        StreamingMediaSource source = (StreamingMediaSource) this.payload;
        long offset;
        // The flag and the offset are read under one lock so they match each other.
        synchronized (TimeSyncState.lock) {
            // -9223372036854775807L marks an unset time.
            offset = TimeSyncState.initialized ? TimeSyncState.elapsedRealtimeOffsetMs : -9223372036854775807L;
        }
        source.elapsedRealtimeOffsetMs = offset;
        source.processManifest(true);
    }

    public IntPair2 emitRanges(int flags, int[] ranges) {
        IntPair2 allocNode = allocNode(8);
        Program program = (Program) this.payload;
        int index = allocNode.first;
        Instruction instruction = program.nodes[index];
        instruction.runes = ranges;
        // Case folding is kept only for a one-rune array whose simple fold differs from the rune.
        // Anything else matches exactly.
        int foldCase = flags & 1;
        if (ranges.length != 1 || UnicodeFolding.simpleFold(ranges[0]) == ranges[0]) {
            foldCase = 0;
        }
        instruction.arg = foldCase;
        allocNode.second = index << 1;
        // Specialized ops: a single rune, any rune, and any rune but newline.
        if ((foldCase & 1) == 0 && ranges.length == 1 || ranges.length == 2 && ranges[0] == ranges[1]) {
            instruction.op = 9;
            return allocNode;
        }
        // Only the exact arrays of CODE_POINT_RANGES_ANY and CODE_POINT_RANGES_NOT_NEWLINE get ops
        // 10 and 11. The same set split into other pairs stays op 8.
        if (ranges.length == 2 && ranges[0] == 0 && ranges[1] == 1114111) {
            instruction.op = 10;
            return allocNode;
        }
        if (ranges.length == 4 && ranges[0] == 0 && ranges[1] == 9 && ranges[2] == 11 && ranges[3] == 1114111) {
            instruction.op = 11;
        }
        return allocNode;
    }

    /**
     * Retries only while both limits hold. The projected time (time since the first attempt plus
     * the next randomized delay) must stay within the total timeout, and attemptCount must stay
     * below maxAttempts. A limit of 0 or less is not enforced, but if both are exactly 0 no retry
     * is allowed. With a 10 s timeout, 9.5 s elapsed and a 0.6 s delay, the projection is 10.1 s,
     * so there is no retry.
     */
    public boolean shouldRetry(TimedAttemptSettings attempt) {
        RetrySettings retryParams = attempt.globalSettings;
        int maxAttempts = retryParams.getMaxAttempts();
        Duration totalTimeout = retryParams.getTotalTimeout();
        long totalTimeoutNanos = totalTimeout.toNanos(); // threeten toNanos: checked seconds * 1e9 + nanos
        if (totalTimeoutNanos != 0L || maxAttempts != 0) {
            long elapsed = System.nanoTime() - attempt.firstAttemptStartTimeNanos;
            Duration randomDelay = attempt.randomizedRetryDelay;
            long projected = randomDelay.toNanos() + elapsed;
            if ((totalTimeoutNanos <= 0L || projected <= totalTimeoutNanos) && (maxAttempts <= 0 || attempt.attemptCount < maxAttempts)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Emits a two-way branch whose filled field enters the fragment. Non-greedy fills `arg` and
     * leaves `out` open; greedy fills `out` and leaves `arg` open.
     */
    public IntPair2 emitRepeatMark(IntPair2 intPair2, boolean nonGreedy) {
        IntPair2 allocNode = allocNode(1);
        Program program = (Program) this.payload;
        int index = allocNode.first;
        Instruction instruction = program.nodes[index];
        if (nonGreedy) {
            instruction.arg = intPair2.first;
            allocNode.second = index << 1;
        } else {
            instruction.out = intPair2.first;
            allocNode.second = index << 1 | 1;
        }
        // The body's open exits all lead back to this branch, which forms the loop.
        program.updateChain(intPair2.second, index);
        return allocNode;
    }

    @Override
    public boolean isLoading() {
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            if (source.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Long.MIN_VALUE means a source has no timestamp, and such sources are skipped. If all are
     * skipped, or the array is empty, MIN_VALUE is returned.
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

    @Override
    public void onEventReceived(SportEvent2 event) {
        ((EventDetailView) payload).showEvent((DetailedSportEvent) event);
    }

    @Override
    public void onPostExecute(Object result) {
        LiveEventDetailFragment liveEventDetailFragment = (LiveEventDetailFragment) ((AdCallback2) this.payload).fragment;
        // Nothing happens once the fragment is detached. A null result or a missing presenter
        // shows the error dialog instead.
        if (liveEventDetailFragment.isAdded()) {
            if (result != null) {
                EventDetailPresenter presenter = liveEventDetailFragment.presenter;
                if (presenter != null) {
                    presenter.updateEvent((SportEvent2) result);
                    liveEventDetailFragment.refreshUi();
                    return;
                }
            }
            CommonUtils.showErrorDialog(liveEventDetailFragment.getContext(), liveEventDetailFragment.errorTitle, liveEventDetailFragment.errorMessage);
        }
    }

    @Override
    public void onErrorResponse(RequestError error) {
        switch (this.kind) {
            // Kind 1 ignores errors.
            case 1:
                break;
            case 7:
                {
                    CMSSingleDetailActivity activity = (CMSSingleDetailActivity) this.payload;
                    ResponseData response = error.response;
                    // A 404, or no response at all, shows the not-found view (VISIBLE is 0) and
                    // hides the loading view (GONE is 8). Any other status shows the general
                    // error.
                    if (response != null && response.statusCode != 404) {
                        int displayMode = CMSSingleDetailActivity.DISPLAY_MODE;
                        activity.showError();
                        break;
                    }
                    View notFoundView = activity.errorView;
                    if (notFoundView != null) {
                        notFoundView.setVisibility(0);
                    }
                    View loadingView = activity.progressView;
                    if (loadingView != null) {
                        loadingView.setVisibility(8);
                    }
                    break;
                }
            case 10:
                ((EventForecastFragment) this.payload).onLoadFailed();
                return;
            case 22:
                {
                    ResultCallback8 resultCallback8 = (ResultCallback8) this.payload;
                    ResponseData response = error.response;
                    if (response != null) {
                        byte[] data = response.data;
                        if (data != null) {
                            // The body is decoded with the platform default charset. Without a
                            // body the error message is used, and without a message "unknown".
                            resultCallback8.onError(new String(data));
                            return;
                        }
                    }
                    resultCallback8.onError(error.getMessage() != null ? error.getMessage() : "unknown");
                    return;
                }
            default:
                ((LotteryFragment) this.payload).onLoadFailed();
                return;
        }
    }

    /**
     * Runs rounds until no source moves. Each round advances the sources at the current earliest
     * timestamp plus any at or before position. Returns true if any source advanced in any round.
     */
    @Override
    public boolean continueLoading(long position) {
        boolean advanced = false;
        boolean roundAdvanced;
        do {
            long earliest = getNextLoadPositionUs();
            if (earliest == Long.MIN_VALUE) {
                return advanced;
            }
            com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
            roundAdvanced = false;
            for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
                long timestamp = source.getNextLoadPositionUs();
                if (timestamp == earliest || (timestamp != Long.MIN_VALUE && timestamp <= position)) {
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
        com.google.android.exoplayer2.source.SequenceableLoader[] sources = (com.google.android.exoplayer2.source.SequenceableLoader[]) this.payload;
        for (com.google.android.exoplayer2.source.SequenceableLoader source : sources) {
            source.reevaluateBuffer(position);
        }
    }

    @Override
    public Object doInBackground(String... params) {
        HashMap headers = RequestUtils.buildHeaders(((LiveEventDetailFragment) ((AdCallback2) payload).fragment).getContext());
        ResponseParser parser;
        switch (ParserWhenMappings.$EnumSwitchMapping$0[EnumOrdinals.ordinal(2)]) {
            case 1:
                parser = new FeedParser();
                break;
            default:
                parser = new StandardParser();
                break;
        }
        // Only params[0] is parsed. Calling with no params throws ArrayIndexOutOfBoundsException.
        return parser.parse(params[0], headers);
    }

    @Override
    public void onError(String str) {
        CommunicationsFragment communicationsFragment = (CommunicationsFragment) this.payload;
        communicationsFragment.hideLoading();
        RegistroUtils.showError(communicationsFragment.getContext());
    }

    @Override
    public void onFinish() {
        Presenter presenter = ((DisplayTimer) payload).presenter;
        InAppMessageModel message = presenter.inAppMessage;
        // An impression is reported only when a message is set and callbacks are present.
        if (message != null && presenter.callbacks != null) {
            AppUtils.logDebug("Impression timer onFinish for: ".concat(message.campaignMetadata.campaignId));
            ((DisplayCallbacks) presenter.callbacks).impressionDetected();
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (this.kind) {
            case 1:
                {
                    AlbumDetailFragment2 albumDetailFragment2 = (AlbumDetailFragment2) this.payload;
                    albumDetailFragment2.pictureCreator.createPicture((MediaItem3) albumDetailFragment2.mediaItem, str);
                    return;
                }
            case 7:
                {
                    CMSSingleDetailActivity activity = (CMSSingleDetailActivity) this.payload;
                    activity.contentUrl = str;
                    (activity.loadTask = new DetailLoadTask(activity)).start(new String[]{str});
                    return;
                }
            case 10:
                {
                    BackgroundRunner runner = (BackgroundRunner) BackgroundRunner.instance.getValue();
                    MultiTypeHandler3 handler = new MultiTypeHandler3(7, str, (EventForecastFragment) this.payload, false);
                    // Pending handler messages are cleared, and the executor and handler are both
                    // replaced before the task is queued.
                    runner.handler.removeCallbacksAndMessages(null);
                    runner.executor = Executors.newSingleThreadExecutor();
                    runner.handler = new Handler(Looper.getMainLooper());
                    Executor executor = runner.executor;
                    if (executor != null) {
                        executor.execute(new TaskRunnable(19, runner, handler));
                    }
                    return;
                }
            case 22:
                ((ResultCallback8) this.payload).onSuccess(str);
                return;
            case 26:
                {
                    CommunicationsFragment communicationsFragment = (CommunicationsFragment) this.payload;
                    communicationsFragment.hideLoading();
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
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.payload;
        if (companyDetailFragment.isPaywalled) {
            companyDetailFragment.reloadContent();
        }
    }

    /**
     * Records a capture boundary and raises depth to the highest arg plus one, so arg 5 makes
     * depth at least 6.
     */
    public IntPair2 emitRangeEnd(int arg) {
        IntPair2 intPair2 = allocNode(3);
        int index = intPair2.first;
        intPair2.second = index << 1;
        Program program = (Program) this.payload;
        program.nodes[index].arg = arg;
        int depth = program.depth;
        int next = arg + 1;
        if (depth < next) {
            program.depth = next;
        }
        return intPair2;
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        TextViewHolder2 textViewHolder2 = (TextViewHolder2) this.payload;
        // The text is refreshed only when applyTypeface returns true.
        if (textViewHolder2.applyTypeface(typeface)) {
            textViewHolder2.refreshText(false);
        }
    }

    /**
     * Points the first fragment's open exits at the second's start. If either starts at 0 the
     * sequence can never match, so (0, 0) is returned.
     */
    public IntPair2 concatNodes(IntPair2 intPair2, IntPair2 intPair22) {
        int first = intPair2.first;
        if (first != 0) {
            int next = intPair22.first;
            if (next != 0) {
                ((Program) payload).updateChain(intPair2.second, next);
                return new IntPair2(first, intPair22.second);
            }
        }
        return new IntPair2(0, 0);
    }

    @Override
    public void launchViewIntent(Activity activity, Uri uri) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) ((ScopedEnvironment) payload).url)));
    }

    /**
     * Compiles a parsed node into a fragment. `first` is the fragment's start instruction and
     * `second` is its list of exits still to be patched. A start of 0 means the fragment can never
     * match.
     */
    public IntPair2 compileNode(RegexNode node) {
        Program program = (Program) this.payload;
        int op = EnumOrdinals.ordinal(node.op);
        IntPair2 result = null;
        switch (op) {
            case 0:
                return new IntPair2(0, 0);
            case 1:
                return emitEmpty();
            case 2:
                {
                    // A literal becomes one single-rune instruction per rune, chained in order. An
                    // empty literal matches the empty string.
                    int[] runes = node.runes;
                    if (runes.length == 0) {
                        return emitEmpty();
                    }
                    int length = runes.length;
                    for (int i = 0; i < length; i++) {
                        int[] single = {runes[i]};
                        IntPair2 literal = emitRanges(node.flags, single);
                        if (result == null) {
                            result = literal;
                        } else {
                            result = concatNodes(result, literal);
                        }
                    }
                    return result;
                }
            case 3:
                {
                    int[] runes = node.runes;
                    return emitRanges(node.flags, runes);
                }
            case 4:
                return emitRanges(0, TaggedDelegate2.CODE_POINT_RANGES_NOT_NEWLINE);
            case 5:
                return emitRanges(0, TaggedDelegate2.CODE_POINT_RANGES_ANY);
            case 6:
                return emitCharOp(1);
            case 7:
                return emitCharOp(2);
            case 8:
                return emitCharOp(4);
            case 9:
                return emitCharOp(8);
            case 10:
                return emitCharOp(16);
            case 11:
                return emitCharOp(32);
            case 12:
                {
                    // Group cap uses args cap*2 and cap*2+1 for its open and close marks, so group
                    // 3 uses 6 and 7.
                    IntPair2 open = emitRangeEnd(node.cap << 1);
                    IntPair2 body = compileNode(node.subs[0]);
                    IntPair2 close = emitRangeEnd(node.cap << 1 | 1);
                    return concatNodes(concatNodes(open, body), close);
                }
            case 13:
                // Star puts the branch first, so the body can be skipped entirely.
                return emitRepeatMark(compileNode(node.subs[0]), (node.flags & 0x20) != 0);
            case 14:
                {
                    IntPair2 body = compileNode(node.subs[0]);
                    boolean nonGreedy = (node.flags & 0x20) != 0;
                    // Plus enters at the body itself, so the body runs at least once before the
                    // branch can loop back.
                    return new IntPair2(body.first, emitRepeatMark(body, nonGreedy).second);
                }
            case 15:
                {
                    IntPair2 body = compileNode(node.subs[0]);
                    boolean nonGreedy = (node.flags & 0x20) != 0;
                    IntPair2 alternative = allocNode(1);
                    int index = alternative.first;
                    Instruction instruction = program.nodes[index];
                    int out;
                    if (nonGreedy) {
                        instruction.arg = body.first;
                        out = index << 1;
                        alternative.second = out;
                    } else {
                        instruction.out = body.first;
                        out = index << 1 | 1;
                        alternative.second = out;
                    }
                    // The branch's own open exit and the body's exits are merged, so both paths
                    // leave together.
                    alternative.second = program.attach(out, body.second);
                    return alternative;
                }
            case 17:
                {
                    // If any sub can never match, concatNodes makes the whole concatenation fail.
                    RegexNode[] subs = node.subs;
                    if (subs.length == 0) {
                        return emitEmpty();
                    }
                    int length = subs.length;
                    for (int i = 0; i < length; i++) {
                        IntPair2 next = compileNode(subs[i]);
                        if (result != null) {
                            next = concatNodes(result, next);
                        }
                        result = next;
                    }
                    return result;
                }
            case 18:
                {
                    RegexNode[] subs = node.subs;
                    if (subs.length == 0) {
                        return emitEmpty();
                    }
                    int length = subs.length;
                    // Subs that can never match are dropped, and a failing result so far is
                    // replaced by the next sub. Every other pair is joined by a new branch whose
                    // two paths are the result so far and this sub.
                    for (int i = 0; i < length; i++) {
                        IntPair2 next = compileNode(subs[i]);
                        if (result != null) {
                            int first = result.first;
                            if (first != 0) {
                                if (next.first == 0) {
                                    continue;
                                }
                                IntPair2 alternative = allocNode(1);
                                int index = alternative.first;
                                Instruction instruction = program.nodes[index];
                                instruction.out = first;
                                instruction.arg = next.first;
                                alternative.second = program.attach(result.second, next.second);
                                result = alternative;
                                continue;
                            }
                        }
                        result = next;
                    }
                    return result;
                }
            default:
                IllegalStates.fail("regexp: unhandled case in compile");
                return null;
        }
    }

    @Override
    public void onAdLoaded() {
        CompanyDetailFragment companyDetailFragment = (CompanyDetailFragment) this.payload;
        if (companyDetailFragment.isPaywalled) {
            companyDetailFragment.reloadContent();
        }
    }

    /**
     * The first retry waits initialRetryDelay. Later ones multiply the previous delay and cap it
     * at maxRetryDelay, so 200 ms × 1.5 gives 300 ms.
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
        // With jitter, the wait is drawn uniformly from [0, delay). The delay > 0 test keeps
        // nextLong from receiving 0, which it rejects.
        Duration randomDelay = Duration.ofMillis(delay > 0L && ((RetrySettings) this.payload).isJittered() ? ThreadLocalRandom.current().nextLong(delay) : delay);
        // The RPC timeout grows the same way. With a nonzero total timeout it is also held to what
        // is left of that budget after the time already spent and the coming wait.
        long timeout = Math.min((long) (retryParams.getRpcTimeoutMultiplier() * attempt.rpcTimeout.toMillis()), retryParams.getMaxRpcTimeout().toMillis());
        if (!totalTimeout.isZero()) {
            timeout = Math.min(timeout, totalTimeout.minus(Duration.ofNanos(System.nanoTime()).minus(Duration.ofNanos(startNanos))).minus(randomDelay).toMillis());
        }
        RetrySettings globalSettings = attempt.globalSettings;
        if (globalSettings != null) {
            // Both counters go up by one, and the first attempt's start time carries over so the
            // total budget keeps counting from it.
            attemptCount++;
            return new TimedAttemptSettings(globalSettings, Duration.ofMillis(delay), Duration.ofMillis(timeout), randomDelay,
                    attemptCount, attempt.overallAttemptCount + 1, startNanos);
        }
        // The AutoValue builder's null check.
        throw new NullPointerException("Null globalSettings");
    }

    public TaggedDelegate2(int decimals) {
        kind = 19;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        // With decimals 2 the pattern is "###,###,###,##0.00". With 0 or less no decimal point is
        // added.
        payload = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    public TaggedDelegate2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedDelegate2(boolean z) {
        kind = 4;
        payload = new AtomicBoolean(z);
    }

    public TaggedDelegate2(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = new CopyOnWriteArrayList<>();
                return;
            case 6:
                return;
            default:
                {
                    // Index 0 is taken at once by an op-5 instruction, so every later fragment
                    // starts above 0. That lets a start of 0 mean "no match", which concatNodes
                    // and alternation rely on.
                    Program program = new Program();
                    program.nodes = new Instruction[10];
                    program.size = 0;
                    // Depth starts at 2, as though args 0 and 1 were already in use. emitRangeEnd
                    // only ever raises it.
                    program.depth = 2;
                    this.payload = program;
                    allocNode(5);
                    return;
                }
        }
    }

    public TaggedDelegate2(RetrySettings retryParams, ClockSource clockSource) {
        kind = 24;
        this.payload = retryParams;
    }

    public TaggedDelegate2(ColorStateList primaryColors, ColorStateList secondaryColors, ColorStateList tertiaryColors, int size, com.google.android.material.shape.ShapeAppearanceModel shapeModel, Rect rect) {
        kind = 8;
        // Negative insets on any side are rejected.
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom);
        this.payload = shapeModel;
    }

    public TaggedDelegate2(TextView textView) {
        kind = 23;
        payload = new TextViewHelper(textView);
    }
}
