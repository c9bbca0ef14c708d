/*
 * A single holder class whose behaviour depends on the kind chosen by its constructor, with the
 * three untyped fields holding different objects in each mode. One mode wraps a MediaCodec as an
 * ExoPlayer codec adapter, another serves WebVTT cues by time, another pools objects through a
 * pool and a factory, and another sniffs a stream to pick and initialise an extractor. Other modes
 * answer network or ad callbacks by opening detail screens or reloading a list feed, and one
 * tracks whether a Compose state changed. Each method casts the fields to the types its mode
 * stored, so a method is only valid on an instance built by the matching constructor.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.ads.AdsManager;
import tv.melsadex.sdk.internal.ConfigStore;
import com.gi.elmundo.main.utils.Utils;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MediaHolder implements androidx.core.util.Pools.Pool, TimedSampleSource, com.google.android.exoplayer2.mediacodec.MediaCodecAdapter, RequestCallback, ConnectionCallback, LoadListener {
    public static MediaHolder instance;
    /**
     * Loader.DONT_RETRY ends a failed load without retrying, while DONT_RETRY_FATAL below also
     * makes the failure fatal for the loader.
     */
    public static final Loader.LoadErrorAction ALT_SEEK = Loader.DONT_RETRY;
    public static final Loader.LoadErrorAction DEFAULT_SEEK = Loader.DONT_RETRY_FATAL;

    /**
     * Fixed at construction; onSuccess and toString switch on it, and the other methods assume the
     * fields were filled by the constructor for their mode.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the subtitle mode. For entries spanning 0 to 2000 and 1000 to 3000, secondary becomes
     * {0, 2000, 1000, 3000} and tertiary becomes {0, 1000, 2000, 3000}.
     */
    public MediaHolder(ArrayList list) {
        kind = 17;
        primary = Collections.unmodifiableList(new ArrayList<>(list));
        this.secondary = new long[list.size() * 2];
        // start and end time of each entry, stored pairwise
        for (int i = 0; i < list.size(); i++) {
            com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) list.get(i);
            int timeIndex = i * 2;
            long[] times = (long[]) this.secondary;
            times[timeIndex] = entry.startTimeUs;
            times[timeIndex + 1] = entry.endTimeUs;
        }
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        // tertiary refers to the same array that is sorted next, so it ends up holding the sorted
        // copy while secondary keeps the per-entry order that getCuesAt depends on.
        tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * The source's secondary and primary are swapped on the way in, and tertiary is carried over
     * unchanged.
     */
    public MediaHolder(MultiRoleHolder sn) {
        this.kind = 1;
        this.primary = sn.secondary;
        this.secondary = sn.primary;
        this.tertiary = sn.tertiary;
    }

    public MediaHolder(androidx.compose.runtime.State source, MediaHolder parent) {
        this.kind = 14;
        this.primary = source;
        this.secondary = parent;
        // Snapshot of the state value at construction; isChanged compares the live value against
        // it by reference.
        this.tertiary = source.getValue();
    }

    public MediaHolder(ExtractorsFactory factory) {
        this.kind = 4;
        this.primary = factory;
    }

    public MediaHolder(AdManager adsManager, MediaHolder loader, AdSlotConfig slotConfig, androidx.fragment.app.FragmentActivity activity) {
        this.kind = 16;
        primary = loader;
        secondary = slotConfig;
        tertiary = activity;
    }

    public void onAdFailed(int aderror, AdSlotConfig slotConfig) {
        MediaUtils.logDebug("UE", "native Ad fail " + aderror);
        // Failed slots are queued on the list adapter's pendingPositions, and nothing is queued if
        // the adapter is null.
        HuecoAdapter adapter = ((CmsListFragment) tertiary).adapter;

        if (adapter != null) {
            adapter.pendingPositions.add(slotConfig);
        }
    }

    /**
     * Sets only the kind, leaving the three object fields null.
     */
    public MediaHolder(int state) {
        kind = state;
    }

    public MediaHolder(MediaCodec codec) {
        this.kind = 12;
        this.primary = codec;
        // Per-index buffer getters only exist from API 21, so older devices cache the full buffer
        // arrays here, and the getters below index into them.
        if (BuildInfo.sdkInt < 21) {
            this.secondary = codec.getInputBuffers();
            this.tertiary = codec.getOutputBuffers();
        }
    }

    public MediaHolder(int state, Object first, Object second, Object third) {
        this.kind = state;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Argument order differs from the four-argument constructor: obj goes to tertiary while first
     * and second fill primary and secondary.
     */
    public MediaHolder(Object obj, Object first, Object second, int state, boolean ignored) {
        this.kind = state;
        this.tertiary = obj;
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public Object acquire() {
        // The wrapped pool in tertiary is tried first, and only when it is empty does the factory
        // in primary create a new object. Level 2 is Log.VERBOSE.
        Object object = ((androidx.core.util.Pools.Pool) tertiary).acquire();
        if (object == null) {
            object = ((com.bumptech.glide.util.pool.FactoryPools.Factory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + object.getClass());
            }
        }
        // Clearing the recycled flag marks a pooled object as live again; release sets it back to
        // true.
        if (object instanceof PayloadProvider) {
            ((PayloadProvider) object).getPayload().recycled = false;
        }
        return object;
    }

    @Override
    public void onFailure2(VolleyError callback) {
        // secondary holds the URL and tertiary the detail fragment; nothing is opened once the
        // fragment has no activity. Detail-pattern URLs open in the app, and other URLs go to
        // Utils.openURL.
        String url = (String) secondary;
        CmsItemDetailFragment2 fragment2 = (CmsItemDetailFragment2) tertiary;
        if (fragment2.getActivity() != null) {
            if (Utils.isCMSDetailPattern(url)) {
                CmsItemDetailFragment2.openSingleDetail(fragment2.getActivity(), url);
            } else {
                Utils.openURL(fragment2.getActivity(), url, fragment2.getView());
            }
        }
    }

    @Override
    public void onSuccess(String json) {
        switch (kind) {
            case 10:
                CmsItemDetailFragment2 fragment2 = (CmsItemDetailFragment2) tertiary;
                if (fragment2.getActivity() != null) {
                    Intent intent = new Intent(fragment2.getActivity(), CMSSingleDetailActivity.class);
                    intent.putExtra("arg_url_cms_item", (String) primary);
                    intent.putExtra("arg_from", "from_tag");
                    // Request code 3 identifies this launch when the result comes back to the
                    // activity.
                    fragment2.getActivity().startActivityForResult(intent, 3, null);
                }
                return;

            default:
                // tertiary is a ResourceHolder whose tertiary is the list fragment; the response
                // JSON is handed to loadFeed together with this holder's secondary and the
                // loader's secondary.
                ResourceHolder loader = (ResourceHolder) tertiary;
                ((CmsListFragment2) loader.tertiary).loadFeed((String) secondary, (String) loader.secondary, json);
        }
    }

    @Override
    public void onError(String message) {
        MediaUtils.logDebug("UECMSListFragment", "onError request urlTypesBlocks: " + primary);
        ResourceHolder loader = (ResourceHolder) tertiary;
        ((CmsListFragment2) loader.tertiary).loadFeed((String) secondary, (String) loader.secondary, null);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // From API 21 the codec is asked directly; below that the array cached by the constructor
        // is used.
        return BuildInfo.sdkInt >= 21 ? ((MediaCodec) primary).getInputBuffer(index) : ((ByteBuffer[]) this.secondary)[index];
    }

    @Override
    public void setOnFrameRenderedListener(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.OnFrameRenderedListener callback, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener((codec, presentationTimeUs, nanoTime) -> callback.onFrameRendered(this, presentationTimeUs, nanoTime), handler);
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, com.google.android.exoplayer2.decoder.CryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(index, offset, info.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public void release() {
        // The cached buffer arrays are dropped before the codec is released, so the pre-API-21
        // getters cannot be used after release.
        this.secondary = null;
        this.tertiary = null;
        ((MediaCodec) this.primary).release();
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 makes the call return at once, with a negative value such as
        // INFO_TRY_AGAIN_LATER (-1) when no input buffer is free.
        return ((MediaCodec) primary).dequeueInputBuffer(0);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) this.primary).setParameters(params);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return BuildInfo.sdkInt >= 21 ? ((MediaCodec) primary).getOutputBuffer(index) : ((ByteBuffer[]) this.tertiary)[index];
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) primary).getOutputFormat();
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo info) {
        MediaCodec codec = (MediaCodec) this.primary;
        int index = 0;

        // -3 means the output buffers changed; keep dequeuing until a real result arrives
        while (true) {
            index = codec.dequeueOutputBuffer(info, 0);
            if (index != -3) {
                break;
            }

            // Below API 21, the cached output array is refreshed so that getOutputBuffer indexes
            // the new buffer set.
            if (BuildInfo.sdkInt < 21) {
                this.tertiary = codec.getOutputBuffers();
            }
        }

        return index;
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        ((MediaCodec) this.primary).releaseOutputBuffer(index, render);
    }

    @Override
    public boolean needsReconfiguration() {
        // A synchronous codec is reused as it is.
        return false;
    }

    @Override
    public android.os.PersistableBundle getMetrics() {
        return ((MediaCodec) this.primary).getMetrics();
    }

    @Override
    public int getSampleCount() {
        // Counts the sorted boundary array, so the count is twice the number of entries, one
        // sample per start or end time.
        return ((long[]) this.tertiary).length;
    }

    @Override
    public long getTimeUsAt(int index) {
        long[] times = (long[]) this.tertiary;
        // Out-of-range indexes throw IllegalArgumentException instead of reading past the array.
        com.google.android.exoplayer2.util.Assertions.checkArgument(index >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public int indexOfTimeUs(long timeUs) {
        long[] times = (long[]) this.tertiary;
        // Finds the first boundary strictly after timeUs. With {0, 1000, 2000, 3000}, 1000 gives
        // index 2, and 3000 gives 4, which is past the end, so -1 signals that no later change
        // exists.
        int index = Util.binarySearchCeil(times, timeUs, false, false);
        return index < times.length ? index : -1;
    }

    @Override
    public List getCuesAt(long timeUs) {
        List entries = (List) this.primary;
        ArrayList cues = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        int i = 0;
        for (int index = 0; index < entries.size(); index++) {
            long[] times = (long[]) this.secondary;
            int timeIndex = index * 2;
            // An entry is active when start <= timeUs < end, so a cue ending exactly at timeUs is
            // excluded.
            if (times[timeIndex] <= timeUs) {
                timeIndex++;
                if (timeUs < times[timeIndex]) {
                    com.google.android.exoplayer2.text.webvtt.WebvttCueInfo entry = (com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) entries.get(index);
                    com.google.android.exoplayer2.text.Cue cue = entry.cue;
                    // -3.4028235E38F is -Float.MAX_VALUE, the value Cue uses for an unset
                    // dimension, so such cues have no explicit line and are collected for
                    // automatic placement.
                    if (cue.line == -3.4028235E38F) {
                        unpositioned.add(entry);
                    } else {
                        cues.add(cue);
                    }
                }
            }
        }
        // cues without a line get stacked from the bottom in sorted order
        Collections.sort(unpositioned, (a, b) -> Long.compare(((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) a).startTimeUs, ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) b).startTimeUs));
        // Positioned cues are already in the result, and the auto-placed ones are appended after
        // them.
        for (; i < unpositioned.size(); i++) {
            com.google.android.exoplayer2.text.Cue cue = ((com.google.android.exoplayer2.text.webvtt.WebvttCueInfo) unpositioned.get(i)).cue;
            CharSequence text = cue.text;
            Bitmap bitmap = cue.bitmap;
            Layout.Alignment textAlignment = cue.textAlignment;
            Layout.Alignment multiRowAlignment = cue.multiRowAlignment;
            int lineAnchor = cue.lineAnchor;
            float position = cue.position;
            int positionAnchor = cue.positionAnchor;
            int textSizeType = cue.textSizeType;
            float textSize = cue.textSize;
            float size = cue.size;
            float bitmapHeight = cue.bitmapHeight;
            boolean windowColorSet = cue.windowColorSet;
            int windowColor = cue.windowColor;
            int verticalType = cue.verticalType;
            float shearDegrees = cue.shearDegrees;
            // Line type 1 is a line number, and negative numbers count up from the bottom, so the
            // earliest-starting cue gets line -1 (bottom row), the next -2, and so on.
            cues.add(cue.buildUpon().setLine(-1 - i, 1).build());
        }
        return cues;
    }

    @Override
    public boolean release(Object instance) {
        // The Resetter in secondary runs before the object goes back to the wrapped pool, and the
        // pool's answer tells whether it was accepted.
        if (instance instanceof PayloadProvider) {
            ((PayloadProvider) instance).getPayload().recycled = true;
        }

        ((com.bumptech.glide.util.pool.FactoryPools.Resetter) secondary).reset(instance);
        return ((androidx.core.util.Pools.Pool) tertiary).release(instance);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 19: {
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.primary);
                builder.append('{');
                // secondary acts as a head node that is not printed, and printing starts at its
                // next node. Values "a" and int[]{1, 2} give name{a, [1, 2]}.
                ListNode node = ((ListNode) secondary).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // wrapping lets deepToString print the array, then the outer brackets are cut off
                        String text = Arrays.deepToString(new Object[]{value});
                        // For int[]{1, 2}, deepToString of the wrapper gives "[[1, 2]]", and
                        // cutting one character from each end leaves "[1, 2]".
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = node.next;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public boolean isChanged() {
        // The comparison is by reference, so an equal but new value still counts as a change.
        if (((androidx.compose.runtime.State) primary).getValue() == tertiary) {
            MediaHolder parent = (MediaHolder) this.secondary;
            // When this state is unchanged, the answer comes from the parent chain, and a null
            // parent ends it with false.
            if (parent == null || !parent.isChanged()) {
                return false;
            }
        }
        return true;
    }

    public void sniffAndInitExtractor(DataReader dataSource, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        // A new input over the data source is built on every call and kept in tertiary, even when
        // the extractor was already chosen.
        DefaultExtractorInput extractorInput = new DefaultExtractorInput(dataSource, position, length);
        this.tertiary = extractorInput;
        // An extractor is chosen and initialised only once; later calls just replace the input.
        if (this.secondary != null) {
            return;
        }
        ExtractorsFactory factory = (ExtractorsFactory) this.primary;
        Extractor[] extractorArr = null;
        // The factory is locked while it creates extractors for this URI and headers.
        synchronized (factory) {
            extractorArr = factory.createExtractors(uri, responseHeaders);
        }
        // A single candidate is used without sniffing.
        if (extractorArr.length == 1) {
            this.secondary = extractorArr[0];
        } else {
            int length2 = extractorArr.length;
            for (int i5 = 0;
                 i5 < length2;
                 i5++) {
                Extractor extractor2 = extractorArr[i5];
                try {
                    if (extractor2.sniff(extractorInput)) {
                        // the first extractor that recognizes the stream is used
                        this.secondary = extractor2;
                        break;
                    }
                }
                catch (EOFException e) {
                    // not enough data for this extractor, try the next one
                }
                finally {
                    // Runs on every candidate, including the one that matched and broke out. A
                    // failed sniff must only peek and not advance the input, and resetting the
                    // peek position lets the next candidate, or the chosen extractor, start at the
                    // given position.
                    Assertions.checkState(
                            this.secondary != null || extractorInput.getPosition() == position);
                    extractorInput.resetPeekPosition();
                }
            }
            Extractor selected = (Extractor) this.secondary;
            // When no candidate matched, the exception message lists every candidate's simple
            // class name separated by commas.
            if (selected == null) {
                StringBuilder message = new StringBuilder();
                message.append("None of the available extractors (");
                int sdkInt = Util.SDK_INT;
                StringBuilder names = new StringBuilder();
                for (int index = 0; index < extractorArr.length; index++) {
                    names.append(extractorArr[index].getClass().getSimpleName());
                    if (index < extractorArr.length - 1) {
                        names.append(", ");
                    }
                }
                message.append(names.toString());
                message.append(") could read the stream.");
                throw new UnrecognizedInputFormatException(message.toString(), uri);
            }
        }
        ((Extractor) this.secondary).init(output);
    }

}
