/*
 * Static helpers used across the program: building bundles, setting view backgrounds, inflating
 * layouts, building strings, putting pairs of entries into maps, releasing resources, listing name
 * resolver providers and turning small integer codes into names. The helpers keep no state and do
 * not call one another; each works only on its arguments. The describe methods map codes starting
 * at 1 to names and return the literal text "null" for any other code, including 0.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.conscrypt.OpenSSLProvider;

public abstract class CommonHelpers2 {
  /**
   * Reads one parcelable with the class loader of type, appends it to targetList and returns index
   * + step so a caller can advance a counter in the same expression; index 3 with step 1 returns
   * 4.
   */
  public static int readParcelableInto(Class type, Parcel parcel, ArrayList targetList, int index, int step) {
    Object item = parcel.readParcelable(type.getClassLoader());
    targetList.add(item);
    return index + step;
  }

  /**
   * Builds a two-entry argument bundle: value under keyA and flag under keyB.
   */
  public static Bundle menuArgs(String keyA, MenuItem2 value, String keyB, boolean flag) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(keyA, value);
    bundle.putBoolean(keyB, flag);
    return bundle;
  }

  /**
   * Sets the drawable resId, loaded through the fragment's context, as the background of view,
   * then looks up viewId inside target; view and target may be different views.
   */
  public static View applyBackgroundAndFindView(LotteryDetailFragment fragment, int resId, View view, View target, int viewId) {
    Drawable backgroundDrawable = fragment.getContext().getDrawable(resId);
    view.setBackground(backgroundDrawable);
    return target.findViewById(viewId);
  }

  /**
   * Same steps as the LotteryDetailFragment overload, for a LotteryFragment.
   */
  public static View applyBackgroundAndFindView(LotteryFragment fragment, int resId, View view, View target, int viewId) {
    Drawable backgroundDrawable = fragment.getContext().getDrawable(resId);
    view.setBackground(backgroundDrawable);
    return target.findViewById(viewId);
  }

  /**
   * Uses the inflater of layout's context; parent and attachToRoot are passed through unchanged.
   */
  public static View inflateLayout(LinearLayout layout, int layoutId, LinearLayout parent, boolean attachToRoot) {
    return LayoutInflater.from(layout.getContext()).inflate(layoutId, parent, attachToRoot);
  }

  /**
   * Returns the whole builder contents, not only the appended parts, and the builder keeps the
   * appended text.
   */
  public static String appendLongAndString(long number, String text, StringBuilder builder) {
    builder.append(number);
    builder.append(text);
    return builder.toString();
  }

  /**
   * As in appendLongAndString, the result is the full builder text after appending.
   */
  public static String appendStringAndChar(StringBuilder builder, String value, char separator) {
    builder.append(value);
    builder.append(separator);
    return builder.toString();
  }

  /**
   * Puts both pairs into the provider's map and returns a fresh, empty StringBuilder unrelated to
   * the entries.
   */
  public static StringBuilder putTwoEntries(OpenSSLProvider map, String key1, String value1, String key2, String value2) {
    map.put(key1, value1);
    map.put(key2, value2);
    return new StringBuilder();
  }

  /**
   * Logs only when code is 0; any other code is ignored.
   */
  public static void logIfErrorCode(int code, String message) {
    if (code == 0) {
      Logger7.log(message);
    }
  }

  /**
   * Values are boxed before storing; note the argument order interleaves values and keys.
   */
  public static void putIntEntries(int value1, HashMap map, String key1, int value2, String key2) {
    map.put(key1, Integer.valueOf(value1));
    map.put(key2, Integer.valueOf(value2));
  }

  public static void closeQuietly(AutoCloseable closeable) throws Exception {
    if (closeable instanceof AutoCloseable) {
      closeable.close();
    } else if (closeable instanceof ExecutorService) {
      ExecutorService executor = (ExecutorService) closeable;
      // The shared common pool is left running.
      if (executor != ForkJoinPool.commonPool()) {
        boolean interrupted = executor.isTerminated();
        if (!interrupted) {
          executor.shutdown();
          boolean restored = false;
          // Waits in one-day steps until termination; the first interrupt switches to shutdownNow,
          // later interrupts just keep waiting.
          while (!interrupted) {
            try {
              interrupted = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
              if (!restored) {
                executor.shutdownNow();
                restored = true;
              }
            }
          }

          // The interrupt swallowed while waiting is set again on the thread before returning.
          if (restored) {
            Thread.currentThread().interrupt();
          }
        }
      }
    } else if (closeable instanceof TypedArray) {
      ((TypedArray) closeable).recycle();
    } else if (closeable instanceof MediaMetadataRetriever) {
      ((MediaMetadataRetriever) closeable).release();
    } else if (closeable instanceof MediaDrm) {
      ((MediaDrm) closeable).release();
    } else {
      Log2.unsupported();
    }
  }

  public static void logWithTag(String message, String tag, String prefix) {
    // Logs at warning level with prefix as the tag and message followed by tag as the text.
    com.google.android.exoplayer2.util.Log.w(prefix, new StringBuilder(message).append(tag).toString());
  }

  /**
   * Stores the builder's full contents, after appending both values, under key.
   */
  public static void appendAndPut(StringBuilder builder, String value1, String value2, OpenSSLProvider map, String key) {
    builder.append(value1);
    builder.append(value2);
    map.put(key, builder.toString());
  }

  /**
   * Builds all six providers eagerly in this fixed order; a failure creating any one, such as the
   * grpclb class not being found, aborts the whole list.
   */
  public static Iterator createProviderIterator() {
    try {
      return Arrays.asList(new io.grpc.NameResolverProvider[] {
        new io.grpc.internal.DnsNameResolverProvider(),
        // package-private outer class in grpc-grpclb: built the way ServiceLoader builds it
        (io.grpc.NameResolverProvider) Class.forName("io.grpc.grpclb.SecretGrpclbNameResolverProvider$Provider").getDeclaredConstructor().newInstance(),
        new io.grpc.netty.shaded.io.grpc.netty.UdsNameResolverProvider(),
        new io.grpc.googleapis.GoogleCloudToProdExperimentalNameResolverProvider(),
        new io.grpc.googleapis.GoogleCloudToProdNameResolverProvider(),
        new io.grpc.xds.XdsNameResolverProvider()
      }).iterator();
    } catch (Throwable throwable) {
      // ServiceConfigurationError is the error type ServiceLoader itself reports, with the
      // original failure kept as cause.
      throw new ServiceConfigurationError(throwable.getMessage(), throwable);
    }
  }

  /**
   * Codes 1 to 4 are named; other values give the text "null", not a null reference.
   */
  public static String describeSelectionMode(int mode) {
    switch (mode) {
      case 1:
        return "FIRST";
      case 2:
        return "FIRST_OR_DEFAULT";
      case 3:
        return "LAST";
      case 4:
        return "SINGLE";
      default:
        return "null";
    }
  }

  public static String describeTransportMode(int mode) {
    switch (mode) {
      case 1:
        return "TLS";
      case 2:
        return "PLAINTEXT_UPGRADE";
      case 3:
        return "PLAINTEXT";
      default:
        return "null";
    }
  }

  /**
   * Codes 1 to 6 are named; others give the text "null".
   */
  public static String describeNetworkType(int type) {
    switch (type) {
      case 1:
        return "NOT_REQUIRED";
      case 2:
        return "CONNECTED";
      case 3:
        return "UNMETERED";
      case 4:
        return "NOT_ROAMING";
      case 5:
        return "METERED";
      case 6:
        return "TEMPORARILY_UNMETERED";
      default:
        return "null";
    }
  }

  public static String describeVersion(int version) {
    switch (version) {
      case 1:
        return "V1";
      case 2:
        return "V2";
      default:
        return "null";
    }
  }

  public static String describeConnectionType(int type) {
    switch (type) {
      case 1:
        return "TLS";
      case 2:
        return "PLAINTEXT";
      default:
        return "null";
    }
  }

  public static String describeDirection(int direction) {
    switch (direction) {
      case 1:
        return "INBOUND";
      case 2:
        return "OUTBOUND";
      default:
        return "null";
    }
  }
}
