/*
 * Callback set for decoder and media events. Implementers must handle begin, progress, range,
 * video size and end. The message, error, value, count and request-started events are optional.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoSize;

public interface EventListener3 {
    /**
     * These defaults have empty bodies, so an implementer that skips them silently drops those
     * events.
     */
    default void onRequestStarted(Format format, DecoderReuseEvaluation evaluation) {};
    default void onMessage(String message) {};
    default void onError(Exception error) {};
    default void onValue(long limit, Object readValue) {};
    default void onCount(int value, long readPosition) {};

    void onBegin(DecoderCounters counters);

    void onProgress(int type, long remaining);

    void onRange(long expectedBytes, long measurementUnit, String httpContentType);

    void onState(VideoSize videoSize);

    void onEnd(DecoderCounters counters);
}
