/*
 * Decodes an image stream into a ContentItem3 through the platform ImageDecoder. handles rejects
 * inputs the options or header check rule out. decode reads the whole stream into one ByteBuffer,
 * optionally lets transformer adjust options, and passes the buffer to bitmapDecoder. With pooling
 * on, the read goes through 16 KiB arrays borrowed from arrayPool. Every borrowed array is
 * returned whether the copy succeeds or fails.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class StreamImageDecoder implements ResourceDecoder {
    public final boolean skipBitmapCheck;
    public final ArrayList parsers;
    public final boolean useHeapBuffer;
    public final ArrayPool arrayPool;
    public final boolean usePool;
    public final MultiTypeHandler3 transformer;
    public final BitmapDecoder bitmapDecoder;

    public StreamImageDecoder(ArrayList parsers, boolean useHeapBuffer, ArrayPool arrayPool, boolean usePool, boolean transformBuffers, boolean skipBitmapCheck) {
        this.skipBitmapCheck = skipBitmapCheck;
        this.parsers = parsers;
        this.useHeapBuffer = useHeapBuffer;
        this.arrayPool = arrayPool;
        this.usePool = usePool;
        // Built only when buffer transforms are enabled; decode checks for null before using it.
        this.transformer = transformBuffers ? new MultiTypeHandler3(15, parsers, arrayPool, false) : null;
        this.bitmapDecoder = new BitmapDecoder(transformBuffers);
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // With skipBitmapCheck set, any options EventFactory.appliesTo accepts are refused.
        if (this.skipBitmapCheck && EventFactory.appliesTo(options)) {
            return false;
        }
        if (this.usePool) {
            ArrayPool arrayPool = this.arrayPool;
            if (arrayPool == null) {
                return false;
            }
            // The header parsers inspect the stream using pooled buffers; an UNKNOWN type means
            // this decoder declines the input.
            ImageHeaderParser$ImageType imageType = ColorResolver.getImageType(this.parsers, inputStream, arrayPool);
            if (imageType == ImageHeaderParser$ImageType.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ContentItem3 decode(Object obj, int width, int height, Options options) throws IOException {
        ByteBuffer rewind;
        InputStream inputStream = (InputStream) obj;
        Options options2 = options;
        boolean usePool = this.usePool;
        boolean useHeapBuffer = this.useHeapBuffer;
        // Without pooling, or with no pool, the stream is read in one call into a heap or direct
        // buffer.
        if (!usePool || this.arrayPool == null) {
            rewind = ByteBufferUtil.fromStream(inputStream, useHeapBuffer);
        } else {
            ArrayList arrayList = new ArrayList();
            rewind = null;
            int totalLength = 0;
            boolean transferred = false;
            byte[] bArr = null;
            Throwable failure = null;
            // Reads the stream into pooled 16 KiB chunks, then copies them into one buffer.
            while (true) {
                byte[] chunk;
                int filled;
                try {
                    chunk = (byte[]) this.arrayPool.get(16384, byte[].class);
                    filled = 0;
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                try {
                    // Fills the chunk until it holds 16384 bytes or the stream ends, because one
                    // read may return fewer bytes.
                    while (filled < 16384) {
                        int read = inputStream.read(chunk, filled, 16384 - filled);
                        if (read == -1) {
                            break;
                        } else {
                            filled += read;
                        }
                    }
                    // A full chunk loops for another. A partly filled chunk ends the read and
                    // falls through to assembly. An empty chunk goes back to the pool first.
                    if (filled != 0) {
                        arrayList.add(chunk);
                        totalLength += filled;
                        if (filled >= 16384) {
                            continue;
                        }
                    } else {
                        this.arrayPool.put(chunk);
                    }
                } catch (Throwable th) {
                    failure = th;
                    // Remembered so the failed chunk, not yet in arrayList, is still returned
                    // below.
                    bArr = chunk;
                    break;
                }
                try {
                    // The destination is sized to the exact total, heap or direct by
                    // useHeapBuffer.
                    rewind = useHeapBuffer ? ByteBuffer.allocate(totalLength) : ByteBuffer.allocateDirect(totalLength);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        byte[] bArr2 = (byte[]) it2.next();
                        // Only the last chunk is partial. For 20000 bytes, the first copy takes
                        // 16384 and leaves 3616, then the second copy takes 3616.
                        int min = Math.min(totalLength, 16384);
                        rewind.put(bArr2, 0, min);
                        totalLength -= min;
                        this.arrayPool.put(bArr2);
                    }
                    arrayList.clear();
                    // Set before the rewind, because every chunk has already gone back to the
                    // pool.
                    transferred = true;
                    rewind = ByteBufferUtil.rewind(rewind);
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // After a failure before the transfer ends, the failed chunk and all collected chunks
            // are returned to the pool.
            if (!transferred) {
                if (bArr != null) {
                    this.arrayPool.put(bArr);
                }
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    this.arrayPool.put((byte[]) it3.next());
                }
            }
            // The first failure seen is rethrown unchanged once cleanup is done.
            if (failure != null) {
                throw sneakyThrow(failure);
            }
        }
        if (this.transformer != null) {
            options2 = this.transformer.transformBuffer(rewind, options2);
        }
        // The buffer is rewound so the decoder source reads from the first byte.
        ImageDecoder.Source createSource = ImageDecoder.createSource(rewind);
        return this.bitmapDecoder.decode(createSource, width, height, options2);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
