/*
 * Writer that buffers characters and sends each finished line to the Android debug log under the
 * tag FragmentManager. A newline ends the current line and is not logged itself. Both flush and
 * close emit any partial line still buffered.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentLogWriter extends Writer {
    public final StringBuilder buf = new StringBuilder(128);

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] buffer, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buffer[offset + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buf.append(c);
            }
        }
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buf;
        if (sb.length() > 0) {
            Log.d("FragmentManager", sb.toString());
            // Clearing the builder after logging lets the next line start empty in the same reused
            // buffer.
            sb.delete(0, sb.length());
        }
    }
}
