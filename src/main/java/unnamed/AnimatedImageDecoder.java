package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public final class AnimatedImageDecoder implements ResourceDecoder {
   public final AnimatedDecoder decoder;

   @Override
   public final Value3 decode(Object source, int width, int height, Options options) throws IOException {
      return AnimatedDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.toByteBuffer((InputStream)source, false)), width, height, options);
   }

   @Override
   public final boolean handles(Object source, Options options) throws IOException {
      InputStream stream = (InputStream)source;
      AnimatedDecoder decoder = this.decoder;
      ImageHeaderParser.ImageType type = ColorResolver.parseType(decoder.parser, stream, decoder.arrayPool);
      // Animated WebP is accepted at any API level, but animated AVIF only from API 31.
      return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
              || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
   }

   public AnimatedImageDecoder(AnimatedDecoder decoder) {
      this.decoder = decoder;
   }
}
