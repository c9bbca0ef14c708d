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
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

import org.chromium.net.ApiVersion;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Static helpers plus abstract hooks for UTF-8 encoding, payload decryption, logging and status
 * reporting.
 */
public abstract class CronetCompatUtils implements ListSource2 {
   public static final EmptyMap defaultInstance = new EmptyMap();
   public static final ServiceFactory4 workQueue = new ServiceFactory4(2);
   public static final byte[] encodedHeader = new byte[]{-96, 0, 0, 3, 8};
   /**
    * Cleared once themed drawable loading hits NoClassDefFoundError, so later calls skip it for
    * the process. It is volatile so other threads see the change.
    */
   public static volatile boolean themeInflationEnabled = true;
   /**
    * Extra brands accepted by isFragmentedMp4. Its linear scan stops at index 29, so that bound
    * must track this array's length.
    */
   public static final int[] knownBoxTypes = new int[]{
      1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
      1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
      862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
      1297305174, 1684175153, 1769172332, 1885955686
   };

   /**
    * Turns the elapsed ticks (time - start), counted at timescale, into a value scaled by
    * 1,000,000 over timescale and adds base. A time before start gives a negative offset.
    */
   public static long offsetScaled(int timescale, long base, long time, long start) {
      return base + ScaleMath.scale(time - start, 1000000L, timescale);
   }

   /**
    * Only the part before the first dot is parsed. Majors below 59 get flags 3, all others 49, and
    * a non-numeric major throws NumberFormatException.
    */
   public static int getCronetFlags() {
      if (Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59) {
         return 3;
      }
      return 49;
   }

   /**
    * A null value is a silent no-op. Only non-null values reach StateChecks.report.
    */
   public static void reportIfNonNull(Object value) {
      if (value == null) {
         return;
      }
      StateChecks.report();
   }

   /**
    * Both heights are clamped to 262142, and the width cap then shrinks as the chosen height
    * grows. Integer.MAX_VALUE means unbounded and is never clamped.
    */
   public static long computeInitialWindow(int minWidth, int maxWidth, int minHeight, int maxHeight) {
      int limit = 262142;
      int clampedMinHeight = Math.min(minHeight, 262142);
      int unbounded = Integer.MAX_VALUE;
      int clampedMaxHeight;
      if (maxHeight == Integer.MAX_VALUE) {
         clampedMaxHeight = Integer.MAX_VALUE;
      } else {
         clampedMaxHeight = Math.min(maxHeight, 262142);
      }

      // The max height decides the tier unless it is unbounded, in which case the min height does.
      int heightValue;
      if (clampedMaxHeight == Integer.MAX_VALUE) {
         heightValue = clampedMinHeight;
      } else {
         heightValue = clampedMaxHeight;
      }

      // Tiers by height: below 8191 the width cap is 262142, below 32767 it is 65534, below 65535
      // it is 32766, otherwise 8190. For example, a height of 40000 caps widths at 32766.
      if (heightValue >= 8191) {
         if (heightValue < 32767) {
            limit = 65534;
         } else if (heightValue < 65535) {
            limit = 32766;
         } else {
            if (heightValue >= 262143) {
               ConstraintsHelper.invalidSize(heightValue);
               throw new kotlin.KotlinNothingValueException();
            }

            limit = 8190;
         }
      }

      int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(limit, maxWidth) : unbounded;
      return ConstraintsHelper.pack(Math.min(limit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
   }

   /**
    * Same tiering as computeInitialWindow with the axes swapped: the width picks the cap applied
    * to both heights.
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

      int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(limit, maxHeight) : unbounded;
      return ConstraintsHelper.pack(clampedMinWidth, clampedMaxWidth, Math.min(limit, minHeight), clampedMaxHeight);
   }

   public static final void asJsonEncoder(ValueEncoder encoder) {
      ValueEncoder checked = encoder;
      if (!(checked instanceof ValueEncoder)) {
         checked = null;
      }

      if (checked == null) {
         StringBuilder builder = new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
         Class type = encoder.getClass();
         SerializationErrors.fail(ClassNameFormatter.append(TypeNames.DEFAULT, type, builder));
      }
   }

   /**
    * A null session is reported as "Inconsistent composition" and then KotlinNothingValueException is
    * thrown. Otherwise the session is returned unchanged.
    */
   public static final Session requireComposition(Session session) {
      if (session == null) {
         session = null;
      }

      if (session == null) {
         CompositionErrors.report("Inconsistent composition");
         throw new kotlin.KotlinNothingValueException();
      } else {
         return session;
      }
   }

   /**
    * Mask bit 1 swaps state for NOT_STARTED and bit 2 swaps message for "". With mask 3 both are
    * replaced.
    */
   public static ads_mobile_sdk.we newRequestInfo(RequestState state, String message, int mask) {
      RequestState resolvedState = state;
      if ((mask & 1) != 0) {
         resolvedState = RequestState.NOT_STARTED;
      }

      String resolvedMessage = message;
      if ((mask & 2) != 0) {
         resolvedMessage = "";
      }

      return new ads_mobile_sdk.we(resolvedState, resolvedMessage, 0);
   }

   /**
    * The factor uses integer division by 160, so 480 dpi gives 3 × value and 240 dpi gives 1 ×
    * value, not 1.5. With a null context the factor is value / 160, so value 50 yields 0.
    */
   public static int scaleByDensity(Context context, int value) {
      return (context != null ? context.getResources().getDisplayMetrics().densityDpi / 160 : value / 160) * value;
   }

   /**
    * A new PrimaryBackend is returned only while PrimaryBackend.instance is null. Otherwise the
    * result is FallbackBackend(2).
    */
   public static Backend createBackend() {
      if (PrimaryBackend.instance == null) {
         return new PrimaryBackend();
      }
      return new FallbackBackend(2);
   }

   // Prefers the Conscrypt AES-CMAC implementation when the provider is available.
   public static ListSource2 createMac(MacKey key) {
      KeyDataHolder keyData = key.keyData;
      // The fallback is built before any provider lookup so that every GeneralSecurityException
      // path can return it.
      DefaultMac fallback = new DefaultMac(((SecretBytes) keyData.value).toByteArray());
      try {
         Provider provider = ConscryptSupport.getProvider();
         if (provider == null) {
            throw new GeneralSecurityException("Conscrypt not available");
         }
         // This only probes that the provider offers AESCMAC and discards the result.
         // NoSuchAlgorithmException is a GeneralSecurityException, so a missing algorithm falls
         // back.
         Mac.getInstance("AESCMAC", provider);
         ConscryptMac conscryptMac = new ConscryptMac(((SecretBytes) keyData.value).toByteArray(), provider);
         return new MacPair(20, fallback, conscryptMac, false);
      } catch (GeneralSecurityException e) {
         return fallback;
      }
   }

   // Sniffs the leading boxes of an MP4 stream for a compatible brand and fragment boxes.
   public static boolean isFragmentedMp4(ExtractorInput2 input, boolean fragmented, boolean acceptHeic) {
      long length = input.getLength();
      // Set to -1 for lengths below -1, 0 when the length is unknown (-1), and 1 when it is known.
      int lengthKnown = length < -1L ? -1 : length == -1L ? 0 : 1;
      // The scan is capped at 4096 bytes, or at the whole input when its known length is smaller.
      int bytesToSearch = (int) (lengthKnown != 0 && length <= 4096L ? length : 4096L);
      BoxReader buffer = new BoxReader(64);
      int bytesSearched = 0;
      int foundGoodBrand = 0;
      boolean isFragmented;
      while (true) {
         if (bytesSearched < bytesToSearch) {
            buffer.reset(8);
            if (input.peekFully(buffer.data, 0, 8, true)) {
               long boxSize = buffer.readUnsignedInt();
               int boxType = buffer.readInt();
               int headerSize;
               // A size of 1 means a 64-bit size follows the type, which makes the header 16
               // bytes.
               if (boxSize == 1L) {
                  input.peek(8, 8, buffer.data);
                  buffer.setLimit(16);
                  boxSize = buffer.readUnsignedLong();
                  headerSize = 16;
               } else {
                  // A size of 0 means the box runs to end of input. This is resolvable only with a
                  // known length; the peek position is already past the 8-byte header, hence the
                  // +8.
                  if (boxSize == 0L) {
                     long inputLength = input.getLength();
                     if (inputLength != -1L) {
                        boxSize = inputLength - input.getPeekPosition() + 8L;
                     }
                  }
                  headerSize = 8;
               }
               long header = headerSize;
               // A box smaller than its own header is malformed, so the input is rejected.
               if (boxSize < header) {
                  return false;
               }
               bytesSearched += headerSize;
               // This container grows the window by its full size so its children are scanned
               // next. Its body is not skipped, and the window is clamped to a known length.
               if (boxType == 1836019574) {
                  bytesToSearch += (int) boxSize;
                  if (lengthKnown != 0 && bytesToSearch > length) {
                     bytesToSearch = (int) length;
                  }
                  continue;
               }
               // Either of these box types proves the stream is fragmented, so scanning stops
               // here.
               if (boxType == 1836019558 || boxType == 1836475768) {
                  isFragmented = true;
                  break;
               }
               // Only boxes lying wholly inside the window are consumed. Otherwise the scan ends
               // with isFragmented false.
               if (bytesSearched + boxSize - header < bytesToSearch) {
                  int bodySize = (int) (boxSize - header);
                  bytesSearched += bodySize;
                  if (boxType == 1718909296) {
                     // The body must hold at least a major brand and the minor version, 8 bytes
                     // together.
                     if (bodySize < 8) {
                        return false;
                     }
                     buffer.reset(bodySize);
                     input.peek(0, bodySize, buffer.data);
                     int brandCount = bodySize / 4;
                     brandLoop: for (int index = 0; index < brandCount; index++) {
                        if (index != 1) {
                           int brand = buffer.readInt();
                           // A brand matches if its upper three bytes equal the fixed value, if it
                           // is the extra brand while acceptHeic is set, or if it appears in
                           // knownBoxTypes. A non-matching brand has already been read, so the
                           // loop moves on.
                           if (brand >>> 8 != 3368816 && (brand != 1751476579 || !acceptHeic)) {
                              int candidate = 0;
                              while (true) {
                                 if (candidate >= 29) {
                                    continue brandLoop;
                                 }
                                 if (knownBoxTypes[candidate] == brand) {
                                    break;
                                 }
                                 candidate++;
                              }
                           }
                           // The first matching brand ends the brand scan.
                           foundGoodBrand = 1;
                           break;
                        }
                        // The second word of the body is the minor version, not a brand.
                        buffer.skipBytes(4);
                     }
                     if (foundGoodBrand == 0) {
                        return false;
                     }
                  } else if (bodySize != 0) {
                     input.advancePeekPosition(bodySize);
                  }
                  continue;
               }
            }
         }
         isFragmented = false;
         break;
      }
      // True only when a good brand was seen and the fragmentation found equals the caller's
      // expectation.
      return foundGoodBrand != 0 && fragmented == isFragmented;
   }

   public static Drawable getDrawableCompat(Context context, Context targetContext, int resId, Resources.Theme theme) {
      try {
         if (themeInflationEnabled) {
            return getThemedDrawable(targetContext, resId, theme);
         }
      } catch (NoClassDefFoundError e) {
         // This disables the themed path for every later call, not just this one.
         themeInflationEnabled = false;
      } catch (IllegalStateException e) {
         // This is rethrown for the caller's own package. For another package it falls back to an
         // unthemed lookup, and NotFoundException drops to the plain Resources call below.
         if (context.getPackageName().equals(targetContext.getPackageName())) {
            throw e;
         }
         return targetContext.getDrawable(resId);
      } catch (Resources.NotFoundException e) {
      }

      // A null theme resolves against targetContext's own theme.
      Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
      Resources resources = targetContext.getResources();
      ThreadLocal cache = ResourceCache.threadValue;
      return resources.getDrawable(resId, resolvedTheme);
   }

   /**
    * Opens the URL twice: the first pass decodes bounds only, the second decodes with a
    * power-of-two sample size. Type 0 is bounded to 50×50 density-scaled; others to width 900 and
    * height 186 density-scaled.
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
         BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection()))
               .getInputStream(), null, options);
         int outHeight = options.outHeight;
         int outWidth = options.outWidth;
         if (outHeight > maxHeight || outWidth > maxWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // Doubles the sample while both halved sides still reach the bounds. For 4000×3000
            // against 900×558 (186 at 480 dpi), sizes 1 and 2 pass and the loop stops at 4,
            // decoding about 1000×750.
            for (; halfHeight / sampleSize >= maxHeight && halfWidth / sampleSize >= maxWidth; sampleSize *= 2) {
            }
         }
         options.inSampleSize = sampleSize;
         options.inJustDecodeBounds = false;
         return BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection()))
               .getInputStream(), null, options);
      }
      // A null or invalid URL is reported here; null is returned only if Failures.illegalArgument
      // returns.
      Failures.illegalArgument("Image url [" + url + "] is null or not valid.");
      return null;
   }

   /**
    * Returns the decoder itself when it is a JsonProvider. Otherwise it fails with the decoder's
    * runtime class name.
    */
   public static final JsonProvider asJsonDecoder(ValueDecoder decoder) {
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
         SerializationErrors.fail(ClassNameFormatter.append(TypeNames.DEFAULT, type, builder));
         return null;
      }
   }

   /**
    * nextSpanTransition returns the limit when no span of the type exists. Any smaller value means
    * at least one span is present.
    */
   public static final boolean hasSpanOfType(Spanned spanned, Class type) {
      boolean found;
      if (spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length()) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   /**
    * Returns the same values as Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC. Bold means a weight
    * at or above boldThreshold; italic means style 1.
    */
   public static final int compareEnumLevel(TextWeight fontWeight, int style) {
      TextWeight threshold = TextWeight.boldThreshold;
      boolean isBold;
      if (StringUtils3.compare(fontWeight.weight, threshold.weight) >= 0) {
         isBold = true;
      } else {
         isBold = false;
      }

      boolean isItalic = false;
      if (style == 1) {
         isItalic = true;
      }

      if (isItalic && isBold) {
         return 3;
      } else if (isBold) {
         return 1;
      } else if (isItalic) {
         return 2;
      } else {
         return 0;
      }
   }

   public static final void rethrowWithStackTrace(ProcessAwareInit init, Throwable error) {
      try {
         ThreadRecords records = ((ProcessAwareInitImpl) init).processState;
         Thread thread = Thread.currentThread();
         long id = thread.getId();
         SequencedTask record = records.current;
         SequencedTask previous = records.previous;
         // Records are matched on startTime equal to the thread id, checking current before
         // previous. A new record becomes current and pushes the old current into previous.
         if (record == null || record.startTime != id) {
            if (previous != null && previous.startTime == id) {
               record = previous;
            } else {
               record = records.createRecord(id, Os.gettid(), thread.getName());
               records.previous = records.current;
               records.current = record;
            }
         }

         TaskHandle task = record.task;
         for (StackTraceElement element : error.getStackTrace()) {
            element.getClassName();
            element.getMethodName();
            element.getFileName();
            element.getLineNumber();
         }

         // The error is rethrown unchanged, and sneakyThrow lets checked throwables leave without
         // a throws clause.
         throw error;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * A non-null theme wraps the context with that theme and its resources' configuration. A null
    * theme uses the context as is.
    */
   public static Drawable getThemedDrawable(Context context, int resId, Resources.Theme theme) {
      Context themedContext = context;
      if (theme != null) {
         ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
         wrapper.theme = theme;
         wrapper.applyConfiguration(theme.getResources().getConfiguration());
         themedContext = wrapper;
      }

      return AppCompatResources.getDrawable(themedContext, resId);
   }

   /**
    * The ASCII prefix counts one byte per char.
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
            // For a char below U+0800, (127 - c) >>> 31 adds 1 when c > 127. For example, U+00E9
            // counts as 2 bytes.
            encodedLength += 127 - current >>> 31;
            index++;
            continue;
         }
         try {
            // From the first char at or above U+0800, the rest of the string is counted by
            // Utf8Lengths and the loop stops.
            encodedLength += Utf8Lengths.countFrom(index, value);
         } catch (UnpairedSurrogateException e) {
            // An unpaired surrogate makes the result the length of the JDK's own UTF-8 encoding.
            return value.getBytes(StandardCharsets.UTF_8).length;
         }
         break;
      }

      // A total below the char count can only come from int wraparound. The reported value adds
      // 2^32 back.
      if (encodedLength >= length) {
         return encodedLength;
      } else {
         // The length overflowed an int.
         Failures.fail(encodedLength + 4294967296L, "UTF-8 length does not fit in int: ");
         return 0;
      }
   }

   /**
    * The cast to T is erased at runtime, so any Throwable, checked or not, propagates. The return
    * type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns the index just past the written bytes. For example, offset 4 and a 3-byte string
    * return 7.
    */
   public static int encodeString(int offset, int limit, String value, byte[] output) {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      if (bytes.length - offset <= limit) {
         System.arraycopy(bytes, 0, output, offset, bytes.length);
         return offset + bytes.length;
      } else {
         throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
      }
   }

   public abstract void bindListener(Disposable listener);

   public abstract String decryptPayload(int offset, int length, byte[] bytes) throws InvalidProtocolBufferException;

   public abstract int encodeUtf8(int offset, int limit, String value, byte[] output);

   public abstract void logEvent(int level, String message);

   public abstract void logEventWithArgs(int level, String format, Object... args);

   public abstract void onStatus(Status status);
}
