/*
 * Base sink that passes close, flush, timeout and write unchanged to a wrapped sink, so subclasses
 * override only the calls they change.
 */
package unnamed;

import okio.Timeout;

import java.io.IOException;
import com.google.common.io.ByteSink;

public abstract class DelegatingSink2 implements ByteSink {
    /**
     * Fixed at construction; both accessors return this same object.
     */
    private final ByteSink delegate;

    public DelegatingSink2(ByteSink sink) {
        this.delegate = sink;
    }

    @DeprecatedMember
    public final ByteSink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    public final ByteSink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints the runtime subclass name with the delegate in parentheses, e.g. MySink(inner)
        // for a subclass named MySink.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public void write(okio.Buffer buffer, long byteCount) throws IOException {
        this.delegate.write(buffer, byteCount);
    }
}
