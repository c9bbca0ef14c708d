/*
 * Wraps a SourceInputStream so that close first reads and discards any remaining bytes, then
 * closes the wrapped stream, and only does this once.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class DrainOnCloseInputStream extends FilterInputStream {
    public boolean closed;

    public DrainOnCloseInputStream(SourceInputStream source) {
        super(source);
        closed = false;
    }

    @Override
    public final void close() throws IOException {
        // A second close, or a null wrapped stream, does nothing.
        if(closed||in==null)return;
        try{
            int state = StreamUtils.state;
            byte[] bytes = new byte[8192];
            // Drain the remaining bytes before closing
            try {
                while (read(bytes) != -1L) {}
            } finally {
                // The wrapped stream is closed even if draining throws.
                in.close();
            }
        }finally{
            // closed is set even when draining or closing fails, so a failed close is not
            // repeated.
            closed = true;
        }
    }
}
