/*
 * Contract for a writer that supplies an Encoder, takes a snapshot, reports to a listener, flushes
 * and releases.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface ResourceWriter {

    public abstract Encoder createEncoder();

    Object snapshot();

    public abstract void setListener(ResourceWriterListener listener);

    public abstract void flush();

    public abstract void release();

}
