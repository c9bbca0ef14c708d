/*
 * Wraps another Cronet upload data provider and forwards length, read, rewind and close to it
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/** An {@link UploadDataProvider} that delegates all calls to another instance. */
public final class DelegatingUploadDataProvider extends UploadDataProvider {

  public final UploadDataProvider delegate;

  public DelegatingUploadDataProvider(UploadDataProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public long getLength() throws IOException {
    return delegate.getLength();
  }

  @Override
  public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
    try {
      delegate.read(uploadDataSink, byteBuffer);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void rewind(UploadDataSink uploadDataSink) throws IOException {
    delegate.rewind(uploadDataSink);
  }

  @Override
  public void close() throws IOException {
    delegate.close();
  }

  /**
   * Rethrows any Throwable without wrapping: the cast to T is erased at runtime, so checked
   * exceptions from the delegate's read pass through a method that declares none. The return type
   * only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
