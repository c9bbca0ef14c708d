/*
 * Decodes GIFs that arrive as input streams. It reads the whole stream into a byte array and
 * passes it, wrapped as a ByteBuffer, to the delegate decoder. Before that, handles screens the
 * input by the animation option and the header type.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ResourceDecoder
{
    public final ArrayList decoders;
    public final ResourceDecoder decoder;
    public final ArrayPool arrayPool;
    
    public GifStreamDecoder(final ArrayList decoders, final ResourceDecoder decoder, final ArrayPool arrayPool) {
        this.decoders = decoders;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }
    
    @Override
    public final Resource decode(final Object o, final int n, final int n2, final Options options) throws IOException {
        final InputStream inputStream = (InputStream)o;
        int read = 16384;
        // Reads in 16 KiB chunks until read returns -1, so memory use grows with the size of the
        // full stream.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] byteArray;
        try {
            final byte[] array = new byte[16384];
            while ((read = inputStream.read(array)) != -1) {
                byteArrayOutputStream.write(array, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        }
        catch (IOException ex) {
            // Level 5 is Log.WARN. A read failure is logged at that level and becomes a null
            // result rather than an exception.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", (Throwable)ex);
            }
            byteArray = null;
        }
        if (byteArray == null) {
            return null;
        }
        // ByteBuffer.wrap shares the array without copying it, and the delegate gets the same
        // target size and options.
        return this.decoder.decode(ByteBuffer.wrap(byteArray), n, n2, options);
    }
    
    @Override
    public final boolean handles(final Object o, final Options options) throws IOException {
        // Returns true only when animation is not disabled and the header parsers report GIF. When
        // animation is disabled, the header is never read.
        if (!(boolean)options.get(GifOptions.DISABLE_ANIMATION)) {
            final InputStream inputStream = (InputStream)o;
            if (ImageHeaderParserUtils.getType(this.decoders, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }
}
