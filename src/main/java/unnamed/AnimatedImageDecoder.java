/*
 * Decodes animated WebP from an InputStream, and animated AVIF too on API level S or newer, by
 * handing the work to Glide's stream-based animated image decoder. handles() reads the image
 * header with the parser list and array pool to decide, and decode() passes everything to the
 * delegate built in the constructor.
 */
package unnamed;

import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AnimatedImageDecoder implements ResourceDecoder {
   public final List parsers;
   public final ArrayPool arrayPool;
   public final ResourceDecoder decoder;

   @Override
   public final Resource decode(Object source, int width, int height, Options options) throws IOException {
      // Width, height and options go to the delegate unchanged, and this method adds no type check
      // of its own.
      return this.decoder.decode(source, width, height, options);
   }

   @Override
   public final boolean handles(Object source, Options options) throws IOException {
      InputStream stream = (InputStream)source;
      // The header is read through the parser list with buffers borrowed from arrayPool. A header
      // that no parser recognises gives a type equal to neither constant below, so handles returns
      // false.
      ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool);
      // Animated AVIF is accepted only when SDK_INT is at least S, so on older devices such input
      // is turned down here.
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
              || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
   }

   public AnimatedImageDecoder(List parsers, ArrayPool arrayPool) {
      this.parsers = parsers;
      this.arrayPool = arrayPool;
      // Glide's stream decoder buffers the stream and decodes it through ImageDecoder.
      this.decoder = com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder.streamDecoder(parsers, arrayPool);
   }
}
