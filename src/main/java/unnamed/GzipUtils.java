/*
 * Decompresses a whole gzip byte array in memory and logs the input and output sizes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import com.google.android.exoplayer2.audio.Ac4Util;

public abstract class GzipUtils {
   public static final TraceLog logger;

   static {
      logger = LoggerFactory.getLogger(GzipUtils.class);
   }

   /**
    * Reads 512-byte chunks until the end of the stream. A null array throws NullPointerException,
    * and an empty or non-gzip array makes GZIPInputStream throw an IOException.
    */
   public static byte[] decompress(byte[] gzipData) throws IOException {
      Integer size = gzipData.length;
      Ac4Util.log(4, logger, "Decompressing {} bytes", size);
      byte[] buffer = new byte[512];

      // The try-with-resources block closes the gzip, input and output streams in reverse order,
      // even when reading fails.
      try (ByteArrayOutputStream out = new ByteArrayOutputStream();
           ByteArrayInputStream in = new ByteArrayInputStream(gzipData);
           GZIPInputStream gzip = new GZIPInputStream(in)) {
         int read;
         while((read = gzip.read(buffer, 0, 512)) != -1) {
            out.write(buffer, 0, read);
         }

         Ac4Util.log(4, logger, "Decompressed to {} bytes", out.size());
         return out.toByteArray();
      }
   }
}
