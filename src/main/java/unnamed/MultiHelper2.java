/*
 * Groups small, unrelated callbacks in one class. Static helpers build and throw exceptions, and
 * sneakyThrow lets checked ones such as IOException and ProtocolException escape without a throws
 * clause. The class also carries one-method implementations for Rx consumers and actions,
 * media-codec ranking, bundle restoring, icon updates and installer lookup. Only fromBundle reads
 * the mode field set by the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;

import com.google.common.primitives.Ints;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.cyvinex.s2s.s2sagent.S2SAgent;
import com.cyvinex.s2s.s2sagent.StreamPositionCallback;
import com.gi.elmundo.main.R;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class MultiHelper2 implements io.reactivex.functions.Function , DimensionFilter, Bundleable.Creator, IconStateBinder, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, io.reactivex.functions.Consumer, io.reactivex.functions.Action, ItemIdProvider {
   public final int mode;

   public static LogSessionId emptyLogSessionId() {
      return LogSessionId.LOG_SESSION_ID_NONE;
   }

   public static WindowInsets consumedInsets() {
      return WindowInsets.CONSUMED;
   }

   public static void throwLengthMismatch(int actualLength, long contentLength) {
      try {
         // The message shows the declared length and then the counted length. For example,
         // contentLength 100 and actualLength 80 give "Content-Length (100) and stream length (80)
         // disagree".
         throw new IOException("Content-Length (" + contentLength + ") and stream length (" + actualLength + ") disagree");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwIllegalState(Object component1, Object component2, Object component3, Throwable cause) {
      // The leading empty string makes this string concatenation, so the three parts are joined by
      // their toString forms, and a null part prints as "null".
      String message = "" + component1 + component2 + component3;
      throw new IllegalStateException(message, cause);
   }

   public static void throwIllegalArgument(Object value, String prefix) {
      throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
   }

   public static void throwFileNotFound(String path) {
      try {
         throw new FileNotFoundException(path);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwFloatArgument(String message, float value) {
      throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
   }

   public static void throwInvalidChar(String prefix, int charCode, int index, Object key) {
      // Prints the character itself and then its numeric code. For example, code 65 at index 3 in
      // key "xy" appends A, then "' with value 65 at index 3 in 'xy'".
      throw new IllegalArgumentException(new StringBuilder(prefix).append((char)charCode).append((Object)"' with value ").append(charCode).append((Object)" at index ").append(index).append((Object)" in '").append(key).append((Object)"'").toString());
   }

   /**
    * Unlike the other helpers, this one declares its checked GeneralSecurityException, so callers
    * must catch it or declare it.
    */
   public static void throwSecurity(String message, Object algorithm, Object version) throws GeneralSecurityException {
      throw new GeneralSecurityException(new StringBuilder(message).append(algorithm).append(version).toString());
   }

   public static void throwIllegalArgumentWithFour(String message, Object algorithm, Object version, Object third, Object fourth) {
      throw new IllegalArgumentException(new StringBuilder(message).append(algorithm).append(version).append(third).append(fourth).toString());
   }

    public static void throwProtocol(String message) {
        try {
            throw new ProtocolException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwUnchecked(String message) {
        try {
            // Routed through sneakyThrow like the other throw helpers, so callers need no throws
            // clause whether or not ProtocolIoException is checked.
            throw new ProtocolIoException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

   @Override
public boolean canHandle(int type1, int type2, int side1, int side2, int side3) {
      // Always returns false, whatever the five arguments are.
      return false;
   }

   @Override
   public void accept(Object value) {
      Boolean react = (Boolean)value;
      // The Boolean is only logged; nothing else depends on it.
      LocaleUtils.logDebug("App foreground rate limited ? : " + react);
   }

   @Override
   public Object apply(Object value) {
      Throwable throwable = (Throwable)value;
      // Discards the throwable and maps every error to an empty Maybe, so the chain completes
      // without a value instead of failing.
      return io.reactivex.Maybe.empty();
   }

   @Override
public int getItemId(Object format) {
      String name = ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo)format).name;
      // Ranks decoders. Names starting with OMX.google or c2.android score 1. The MTK raw audio
      // decoder scores -1 below SDK 26. Everything else scores 0. For example,
      // "c2.android.aac.decoder" gives 1.
      if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
         return BuildInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
      } else {
         return 1;
      }
   }
   @Override
public Bundleable fromBundle(Bundle bundle) {
      // Mode 12 restores a MediaItem, mode 5 a HeartRating, and any other mode a
      // TrackSelectionOverride.
      switch (this.mode) {
         case 12:
            return MediaItem.CREATOR.fromBundle(bundle);
         case 5:
            return HeartRating.CREATOR.fromBundle(bundle);
         default:
            return TrackSelectionOverride.CREATOR.fromBundle(bundle);
      }
   }

   @Override
public void applyIconState(ImageView container, int buttonState) {
      // Only state 2 sets the drawable; any other state, or a null view, leaves the image as it
      // is.
      if (container != null && buttonState == 2) {
         container.setImageResource(R.drawable.ic_esc_default);
      }
   }

   @Override
public String extract(Context context) {
      // getInstallerPackageName returns null when the platform has no installer recorded for the
      // package, which the branch below handles.
      String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      if (installerPackageName != null) {
         // Spaces and slashes become underscores, for example "a b/c" becomes "a_b_c"; a null
         // installer yields an empty string.
         return installerPackageName.replace(' ', '_').replace('/', '_');
      } else {
         return "";
      }
   }



   @Override
public void run() {
      LocaleUtils.logInfo("Wrote to cache");
   }

   public MultiHelper2(int ordinal) {
      this.mode = ordinal;
   }


   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
      // compiler sees the path end.
      throw (T) thrown;
   }
}
