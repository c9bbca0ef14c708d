/*
 * Adapts the stream elements of a GroupedRows into a playable period. The constructor turns each
 * element's formats into a TrackSet, and selectTracks builds one ChunkStream per selected
 * renderer, each fed by a StreamChunkSource with a fresh DataSource. Loading queries go to
 * compositeLoader, which is rebuilt over samplePipelines whenever that array changes, while seeks
 * and buffer discards go to every pipeline directly. prepare must run before loading starts,
 * because onContinueLoadingRequested forwards to the callback that prepare stores.
 */
package unnamed;

import java.util.ArrayList;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class MediaPeriodWrapper implements PlaybackController, ContinueLoadingCallback {
    public final ErrorSource allocator;
    public MediaPeriodCallback callback;
    public final TransferListener transferListener;
    public final Allocator compositeSequenceableLoader;
    public TaggedDelegate2 compositeLoader;
    public final CookieManager2 sampleQueues;
    public final TrackGroupCollection trackGroups;
    public final LoadErrorPolicy drmSessionManager;
    public ChunkStream[] samplePipelines;
    public final EventDispatcher eventDispatcher;
    public final DrmEventDispatcher loadErrorHandler;
    public GroupedRows timeline;
    public final MultiTypeHandler2 dataSourceFactory;
    public final DrmSessionManager chunkSource;

    public MediaPeriodWrapper(GroupedRows groupedRows, MultiTypeHandler2 multiTypeHandler2, TransferListener transferListener, CookieManager2 cookieManager2, DrmSessionManager drmSessionManager, DrmEventDispatcher drmEventDispatcher, LoadErrorPolicy loadErrorPolicy, EventDispatcher eventDispatcher, ErrorSource errorSource, Allocator allocator) {
        this.timeline = groupedRows;
        this.dataSourceFactory = multiTypeHandler2;
        this.transferListener = transferListener;
        this.allocator = errorSource;
        this.chunkSource = drmSessionManager;
        this.loadErrorHandler = drmEventDispatcher;
        this.drmSessionManager = loadErrorPolicy;
        this.eventDispatcher = eventDispatcher;
        this.compositeSequenceableLoader = allocator;
        this.sampleQueues = cookieManager2;
        // One TrackSet is built per stream element, in element order.
        TrackSet[] trackSets = new TrackSet[groupedRows.streamElements.length];
        int i = 0;
        while (true) {
            StreamElement[] elements = groupedRows.streamElements;
            if (i >= elements.length) {
                break;
            }
            Format4[] formats = elements[i].formats;
            Format4[] exposedFormats = new Format4[formats.length];
            for (int i2 = 0; i2 < formats.length; i2++) {
                // Each exposed format takes the crypto type that drmSessionManager reports for
                // that format.
                exposedFormats[i2] = formats[i2].copyWithCryptoType(drmSessionManager.getCryptoType(formats[i2]));
            }
            // The group id is the element index as a string, for example "0" or "1".
            trackSets[i] = new TrackSet(Integer.toString(i), exposedFormats);
            i++;
        }
        this.trackGroups = new TrackGroupCollection(trackSets);
        // No pipelines exist until selectTracks runs, so the composite loader starts over an empty
        // array.
        ChunkStream[] streams = new ChunkStream[0];
        this.samplePipelines = streams;
        // getClass() only forces a NullPointerException when cookieManager2 is null; its result is
        // unused.
        cookieManager2.getClass();
        this.compositeLoader = new TaggedDelegate2(14, streams);
    }

    @Override
    public final boolean isLoading() {
        return this.compositeLoader.isLoading();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.compositeLoader.getNextLoadPositionUs();
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        // Requests from any pipeline are reported as coming from this period; callback stays null
        // until prepare runs.
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParams seekParams) {
        // Only the first pipeline whose trackType is 2 adjusts the position; if there is none, the
        // requested position is returned unchanged.
        for (ChunkStream stream : this.samplePipelines) {
            if (stream.trackType == 2) {
                return stream.chunkSource.getAdjustedSeekPositionUs(positionUs, seekParams);
            }
        }
        return positionUs;
    }

    @Override
    public final long seekToUs(long positionUs) {
        // Every pipeline seeks to the same position, and that position is returned as the one
        // reached.
        for (ChunkStream stream : this.samplePipelines) {
            stream.seekToUs(positionUs);
        }
        return positionUs;
    }

    @Override
    public final long readDiscontinuity() {
        // Unset time: there is no discontinuity to report.
        return -9223372036854775807L;
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Prepare errors are raised only by the ErrorSource held in allocator.
        this.allocator.maybeThrowError();
    }

    @Override
    public final void discardBuffer(long positionUs) {
        for (ChunkStream stream : this.samplePipelines) {
            stream.discardBuffer(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return this.compositeLoader.continueLoading(positionUs);
    }

    @Override
    public final TrackGroupCollection getTrackGroups() {
        return this.trackGroups;
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.compositeLoader.getBufferedPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.compositeLoader.reevaluateBuffer(positionUs);
    }

    @Override
    public final long selectTracks(PlaybackRenderer[] renderers, boolean[] retainFlags, ResultStream[] streams, boolean[] resetFlags, long positionUs) {
        ArrayList arrayList = new ArrayList();
        // streams, renderers, retainFlags and resetFlags are parallel arrays indexed by slot i;
        // streams and resetFlags are written back for the caller.
        for (int i = 0; i < renderers.length; i++) {
            ResultStream stream = streams[i];
            if (stream != null) {
                ChunkStream chunkStream = (ChunkStream) stream;
                PlaybackRenderer playbackRenderer = renderers[i];
                // A stream is dropped when its slot has no renderer or may not be retained;
                // otherwise it is kept and its chunk source gets the new renderer as
                // trackSelection, so it is not rebuilt.
                if (playbackRenderer == null || !retainFlags[i]) {
                    chunkStream.release(null);
                    streams[i] = null;
                } else {
                    StreamChunkSource streamSource = (StreamChunkSource) chunkStream.chunkSource;
                    streamSource.trackSelection = playbackRenderer;
                    arrayList.add(chunkStream);
                }
            }
            // Covers both slots that were empty and slots just cleared above, so a released stream
            // is replaced whenever its slot still has a renderer.
            if (streams[i] == null) {
                PlaybackRenderer playbackRenderer2 = renderers[i];
                if (playbackRenderer2 != null) {
                    // The group's index is used directly as the stream element index, relying on
                    // the constructor's one-group-per-element order.
                    int index = this.trackGroups.indexOf(playbackRenderer2.getTrackGroup());
                    GroupedRows rows = this.timeline;
                    // Each new stream gets its own DataSource, with the transfer listener attached
                    // only when one was given.
                    DataSource dataSource = ((DataSource.Factory) this.dataSourceFactory.factory).createDataSource();
                    TransferListener listener = this.transferListener;
                    if (listener != null) {
                        dataSource.addTransferListener(listener);
                    }
                    StreamChunkSource streamSource2 = new StreamChunkSource(this.allocator, rows, index, playbackRenderer2, dataSource);
                    int trackType = this.timeline.streamElements[index].type;
                    LoadErrorPolicy loadErrorPolicy = this.drmSessionManager;
                    EventDispatcher eventDispatcher = this.eventDispatcher;
                    Allocator allocator = this.compositeSequenceableLoader;
                    DrmSessionManager drmSessionManager = this.chunkSource;
                    DrmEventDispatcher drmEventDispatcher = this.loadErrorHandler;
                    ChunkStream newStream = new ChunkStream(trackType, null, null, streamSource2, this, allocator, positionUs, drmSessionManager, drmEventDispatcher, loadErrorPolicy, eventDispatcher);
                    arrayList.add(newStream);
                    streams[i] = newStream;
                    // Marks the slot as newly created so the caller treats it as reset.
                    resetFlags[i] = true;
                }
            }
        }
        // Only kept and new streams remain, so released ones no longer receive seeks, discards or
        // loads.
        this.samplePipelines = (ChunkStream[]) arrayList.toArray(new ChunkStream[arrayList.size()]);
        ChunkStream[] pipelines = this.samplePipelines;
        this.sampleQueues.getClass();
        this.compositeLoader = new TaggedDelegate2(14, pipelines);
        // Track selection never moves the position, so the input is returned as is.
        return positionUs;
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // Preparation completes at once, because the track groups already exist from the
        // constructor.
        this.callback = callback;
        callback.onPrepared(this);
    }
}
