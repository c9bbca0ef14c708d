/*
 * Callback shared by the two Cronet bidirectional streams of one AdaptiveTrafficRequest,
 * presenting them to the request's listener as a single stream. Every callback first passes the
 * stream to verifyStream. The first stream to report onStreamReady is stored in active and bound
 * to the request; after that, header, trailer, read, write and success events are forwarded only
 * for that stream. Cancel, fail and success record a terminal state per stream, in requestStatus
 * for primaryStream and in contextStatus for the other stream. When an end is reported, the
 * listener is notified, states is released through the dispatcher, and the request is removed from
 * the registry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

public class CronetStreamCallback extends BidirectionalStream.Callback {

    /**
     * Request whose active, finished and states fields are read and updated by the events of both
     * streams.
     */
    public final AdaptiveTrafficRequest request;

    public CronetStreamCallback(AdaptiveTrafficRequest request) {
        this.request = request;
    }


    @Override
    public final void onCanceled(BidirectionalStream stream, UrlResponseInfo info) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        // The per-stream state is set before the reporting check, so it is recorded even when the
        // cancel itself is not reported.
        if (stream == adaptiveTrafficRequest.primaryStream) {
            ((AtomicReference) adaptiveTrafficRequest.states.requestStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_CANCELLED);
        } else {
            ((AtomicReference) adaptiveTrafficRequest.states.contextStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_CANCELLED);
        }
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Reported for the active stream, or once the other stream has already ended.
        if (activeStream.get() != stream && !adaptiveTrafficRequest.finished.getAndSet(true)) {
            return;
        }
        // Tracing the check: the active stream always reaches this point. Otherwise, the first
        // non-active end only sets finished and returns, and a later one is reported. For example,
        // when no stream ever became active, the first of two failures is swallowed and the second
        // reaches the listener.
        adaptiveTrafficRequest.listener.onCanceled(adaptiveTrafficRequest, info);
        adaptiveTrafficRequest.dispatcher.release(adaptiveTrafficRequest.states);
        // The listener is notified and states is released before the request is removed; if the
        // request was already removed, only a warning is logged.
        boolean removed = adaptiveTrafficRequest.registry.activeRequests.remove(adaptiveTrafficRequest);
        if (!removed) {
            DebugLogger.warn("Stream is not registered as active.");
        }
    }

    @Override
    public final void onFailed(BidirectionalStream stream, UrlResponseInfo urlResponseInfo, CronetException ex) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        // Same bookkeeping as onCanceled, but with the failed state, and the exception is passed
        // to the listener.
        if (stream == adaptiveTrafficRequest.primaryStream) {
            ((AtomicReference) adaptiveTrafficRequest.states.requestStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_FAILED);
        } else {
            ((AtomicReference) adaptiveTrafficRequest.states.contextStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_FAILED);
        }
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Reported for the active stream, or once the other stream has already ended.
        if (activeStream.get() != stream && !adaptiveTrafficRequest.finished.getAndSet(true)) {
            return;
        }
        adaptiveTrafficRequest.listener.onFailed(adaptiveTrafficRequest, urlResponseInfo, ex);
        adaptiveTrafficRequest.dispatcher.release(adaptiveTrafficRequest.states);
        boolean removed = adaptiveTrafficRequest.registry.activeRequests.remove(adaptiveTrafficRequest);
        if (!removed) {
            DebugLogger.warn("Stream is not registered as active.");
        }
    }

    @Override
    public final void onReadCompleted(BidirectionalStream stream, UrlResponseInfo info, ByteBuffer byteBuffer, boolean endOfStream) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Data from the stream that lost the race, or from any stream before one is active, is
        // dropped.
        if (activeStream.get() != stream) {
            return;
        }
        adaptiveTrafficRequest.listener.onReadCompleted(adaptiveTrafficRequest, info, byteBuffer, endOfStream);
    }

    @Override
    public void onResponseHeadersReceived(BidirectionalStream stream, UrlResponseInfo info) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        if (activeStream.get() != stream) {
            return;
        }
        adaptiveTrafficRequest.listener.onResponseHeadersReceived(adaptiveTrafficRequest, info);
    }

    @Override
    public final void onResponseTrailersReceived(BidirectionalStream stream, UrlResponseInfo info, UrlResponseInfo.HeaderBlock trailers) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        if (activeStream.get() != stream) {
            return;
        }
        adaptiveTrafficRequest.listener.onResponseTrailersReceived(adaptiveTrafficRequest, info, trailers);
    }

    @Override
    public void onStreamReady(BidirectionalStream stream) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Only the first stream to become ready is taken as the active one.
        while (!activeStream.compareAndSet(null, stream)) {
            // compareAndSet fails only when active is already set, so a later stream returns here
            // without being bound; the loop repeats only if active reads null again.
            if (activeStream.get() != null) {
                return;
            }
        }
        // Only the winning stream is bound, and it is bound before the listener is notified.
        AdaptiveTrafficRequest.bindStream(adaptiveTrafficRequest, stream);
        adaptiveTrafficRequest.listener.onStreamReady(adaptiveTrafficRequest);
    }

    @Override
    public final void onSucceeded(BidirectionalStream stream, UrlResponseInfo info) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        // Unlike cancel and fail, success is reported only for the active stream and never touches
        // finished.
        if (stream != adaptiveTrafficRequest.primaryStream) {
            ((AtomicReference) adaptiveTrafficRequest.states.contextStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_SUCCEEDED);
        } else {
            ((AtomicReference) adaptiveTrafficRequest.states.requestStatus).set(RequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_SUCCEEDED);
        }
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Success on a non-active stream only updates that stream's state.
        if (activeStream.get() != stream) {
            return;
        }
        adaptiveTrafficRequest.listener.onSucceeded(adaptiveTrafficRequest, info);
        adaptiveTrafficRequest.dispatcher.release(adaptiveTrafficRequest.states);
        boolean removed = adaptiveTrafficRequest.registry.activeRequests.remove(adaptiveTrafficRequest);
        if (!removed) {
            DebugLogger.warn("Stream is not registered as active.");
        }
    }

    @Override
    public void onWriteCompleted(BidirectionalStream stream, UrlResponseInfo info, ByteBuffer byteBuffer, boolean endOfStream) {
        AdaptiveTrafficRequest adaptiveTrafficRequest = this.request;
        AdaptiveTrafficRequest.verifyStream(adaptiveTrafficRequest, stream);
        AtomicReference activeStream = adaptiveTrafficRequest.active;
        // Writes on the non-active stream are not reported.
        if (activeStream.get() != stream) {
            return;
        }
        adaptiveTrafficRequest.listener.onWriteCompleted(adaptiveTrafficRequest, info, byteBuffer, endOfStream);
    }
}
