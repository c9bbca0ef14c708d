/*
 * Combines an okio Sink with a WritableByteChannel and adds writers for raw bytes, byte ranges,
 * integers, UTF-8 text, code points and decimal or hex longs. Every write method except writeAll
 * returns the sink itself, so calls can be chained. buffer() returns an okio.Buffer and
 * outputStream() an OutputStream.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import okio.Sink;

public interface BufferedByteSink extends Sink, WritableByteChannel {
    BufferedByteSink emit();

    long writeAll(Source2 source2);

    BufferedByteSink writeUtf8(String str);

    BufferedByteSink writeDecimalLong(long j);

    okio.Buffer buffer();

    BufferedByteSink writeUtf8Range(int i, int i2, String str);

    /**
     * Overridden with no throws clause, so calls made through this interface need not handle a
     * checked exception.
     */
    @Override
    void flush();

    BufferedByteSink writeHexLong(long v);

    BufferedByteSink writeBytesRange(int i, int i2, byte[] bArr);

    BufferedByteSink writeCodePoint(int i);

    BufferedByteSink writeByteString(BufferSource byteString);

    OutputStream outputStream();

    BufferedByteSink write(byte[] bArr);

    BufferedByteSink writeByte(int i);

    BufferedByteSink writeInt(int i);

    BufferedByteSink writeShort(int i);
}
