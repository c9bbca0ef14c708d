/*
 * Gathers standalone static helpers for version flags, Compose size constraints, Json-only
 * serializer checks, density scaling, downsampled URL image loading, span detection and UTF-8
 * length and copying. The helpers share no mutable state and call none of the abstract methods,
 * which subclasses implement.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.system.Os;
import android.text.Spanned;
import android.webkit.URLUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.grpc.Status;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;


import org.chromium.net.ApiVersion;
import com.google.protobuf.InvalidProtocolBufferException;

public abstract class CronetCompatUtils {
   public static final EmptyMap defaultInstance = new EmptyMap();
   public static final ServiceFactory4 workQueue = new ServiceFactory4(2);
   public static final byte[] encodedHeader = new byte[]{-96, 0, 0, 3, 8};
   /**
    * Volatile, so a write on one thread is seen by readers on others.
    */
   public static volatile boolean themeInflationEnabled = true;

   /**
    * Parses the text before the first dot as the Cronet major version: below 59 gives 3, otherwise
    * 49. A non-numeric prefix throws NumberFormatException.
    */
   public static int getCronetFlags() {
      if (Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59) {
         return 3;
      }
      return 49;
   }

   /**
    * Widths are capped at 262142 unless the max is Integer.MAX_VALUE, which stays unbounded; the
    * max width, or the min if unbounded, picks the height cap. Example: max 20000 gives limit
    * 65534; a width below 8191 keeps 262142.
    */
   public static long computeWindowSize(int minWidth, int maxWidth, int minHeight, int maxHeight) {
      int limit = 262142;
      int clampedMinWidth = Math.min(minWidth, 262142);
      int unbounded = Integer.MAX_VALUE;
      int clampedMaxWidth;
      if (maxWidth == Integer.MAX_VALUE) {
         clampedMaxWidth = Integer.MAX_VALUE;
      } else {
         clampedMaxWidth = Math.min(maxWidth, 262142);
      }

      int widthValue;
      if (clampedMaxWidth == Integer.MAX_VALUE) {
         widthValue = clampedMinWidth;
      } else {
         widthValue = clampedMaxWidth;
      }

      if (widthValue >= 8191) {
         if (widthValue < 32767) {
            limit = 65534;
         } else if (widthValue < 65535) {
            limit = 32766;
         } else {
            if (widthValue >= 262143) {
               ConstraintsHelper.invalidSize(widthValue);
               throw new kotlin.KotlinNothingValueException();
            }

            limit = 8190;
         }
      }

      // An Integer.MAX_VALUE max height stays unbounded, but the min height is always capped.
      int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(limit, maxHeight) : unbounded;
      return androidx.compose.ui.unit.ConstraintsKt.Constraints(clampedMinWidth, clampedMaxWidth, Math.min(limit, minHeight), clampedMaxHeight);
   }

   /**
    * Returns normally only for a JsonEncoder; otherwise a message naming the actual Kotlin class
    * goes to ErrorLogger.throwIllegalState.
    */
   public static final void asJsonEncoder(kotlinx.serialization.encoding.Encoder encoder) {
      Object checked = encoder;
      if (!(checked instanceof kotlinx.serialization.json.JsonEncoder)) {
         checked = null;
      }

      if (checked == null) {
         StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
         Class type = encoder.getClass();
         ErrorLogger.throwIllegalState(builder.append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)));
      }
   }

   /**
    * Uses integer division: 480 dpi gives 3 × value and 240 dpi gives 1 × value. With no context
    * the factor is value / 160, so 50 becomes 0 and 186 stays 186.
    */
   public static int scaleByDensity(Context context, int value) {
      return (context != null ? context.getResources().getDisplayMetrics().densityDpi / 160 : value / 160) * value;
   }

   /**
    * Opens two connections: the first decodes only the bounds, the second decodes the pixels with
    * a power-of-two sample size. Type 0 targets scaleByDensity(50) square; any other type targets
    * 900 by scaleByDensity(186).
    */
   public static Bitmap loadScaledBitmap(Context context, int imageType, String url) throws IOException {
      if (url != null && URLUtil.isValidUrl(url)) {
         int maxWidth;
         if (imageType == 0) {
            maxWidth = scaleByDensity(context, 50);
         } else {
            maxWidth = 900;
         }
         int maxHeight;
         if (imageType == 0) {
            maxHeight = scaleByDensity(context, 50);
         } else {
            maxHeight = scaleByDensity(context, 186);
         }
         URL imageUrl = new URL(url);
         BitmapFactory.Options options = new BitmapFactory.Options();
         int sampleSize = 1;
         options.inJustDecodeBounds = true;
         try (InputStream boundsStream = ((URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection()))
               .getInputStream()) {
            BitmapFactory.decodeStream(boundsStream, null, options);
         }
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         // Doubles sampleSize while both halves still reach the targets. Example: 2000×1000 at 320
         // dpi, max 900×372: the halves are 1000×500, which pass at 1 and fail at 2, so sampleSize
         // is 2.
         if (outHeight > maxHeight || outWidth > maxWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            for (; halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth; sampleSize *= 2) {
            }
         }
         options.inSampleSize = sampleSize;
         // Must be reset, or the second decode would again return only bounds.
         options.inJustDecodeBounds = false;
         try (InputStream imageStream = ((URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection()))
               .getInputStream()) {
            return BitmapFactory.decodeStream(imageStream, null, options);
         }
      }
      // A null or invalid URL is reported here; null is returned only if Failures.illegalArgument
      // returns.
      Failures.illegalArgument("Image url [" + url + "] is null or not valid.");
      return null;
   }

   /**
    * Returns the decoder as a JsonProvider when it is one. Otherwise it reports the actual class
    * through ErrorLogger.throwIllegalState, and returns null if that call returns.
    */
   public static final JsonProvider asJsonDecoder(kotlinx.serialization.encoding.Decoder decoder) {
      JsonProvider jsonDecoder;
      if (decoder instanceof JsonProvider) {
         jsonDecoder = (JsonProvider) decoder;
      } else {
         jsonDecoder = null;
      }

      if (jsonDecoder != null) {
         return jsonDecoder;
      } else {
         StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
         Class type = decoder.getClass();
         ErrorLogger.throwIllegalState(builder.append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type)));
         return null;
      }
   }

   public static final boolean hasSpanOfType(Spanned spanned, Class type) {
      boolean found;
      // Starting at -1 lets a span at offset 0 count. The result equals the length only when no
      // span of the type begins or ends in range.
      if (spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length()) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Starts from one byte per char and skips the ASCII prefix. It then adds one byte per char up
    * to U+07FF, and passes the rest, from the first char at U+0800 or above, to
    * Utf8Lengths.countFrom.
    */
   public int utf8Length(String value) {
      int length = value.length();
      int index;
      for (index = 0; index < length && value.charAt(index) < '\u0080'; index++) {
      }

      int encodedLength = length;
      while (index < length) {
         char current = value.charAt(index);
         if (current < '\u0800') {
            // (127 - c) >>> 31 is 1 for c above 127, since >>> binds looser than -.
            encodedLength += 127 - current >>> 31;
            index++;
            continue;
         }
         try {
            encodedLength += Utf8Lengths.countFrom(index, value);
         } catch (UnpairedSurrogateException e) {
            return value.getBytes(StandardCharsets.UTF_8).length;
         }
         break;
      }

      // Adding 4294967296 (2^32) to the wrapped sum restores the real count for the message.
      if (encodedLength >= length) {
         return encodedLength;
      } else {
         // The length overflowed an int.
         Failures.fail(encodedLength + 4294967296L, "UTF-8 length does not fit in int: ");
         return 0;
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Copies all of value's UTF-8 bytes at offset and returns the index past them. If they don't
    * fit before limit, it throws and output is untouched.
    */
   public static int encodeString(int offset, int limit, String value, byte[] output) {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      if (bytes.length <= limit - offset) {
         System.arraycopy(bytes, 0, output, offset, bytes.length);
         return offset + bytes.length;
      } else {
         throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
      }
   }

   public abstract void bindListener(io.grpc.Metadata listener);

   public abstract String decryptPayload(int offset, int length, byte[] bytes) throws InvalidProtocolBufferException;

   public abstract int encodeUtf8(int offset, int limit, String value, byte[] output);

   public abstract void logEvent(int level, String message);

   public abstract void logEventWithArgs(int level, String format, Object... args);

   public abstract void onStatus(Status status);
}
