/*
 * Adds no members; it only extends the ExoPlayer DataSink contract.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSink;

public interface BaseSink extends DataSink {
}
