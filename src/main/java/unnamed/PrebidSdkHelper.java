/*
 * Gathers small unrelated helpers behind one class whose kind field picks the behaviour: static
 * accessors for insets and NIO file constants, static methods that build and throw an exception, a
 * delimiter test, a Bundle decoder for several ExoPlayer types, and the Prebid SDK initialization
 * listener. onInitializationComplete forwards to onSdkInitialized, which logs success or failure
 * and, on success, compares two fixed versions to pick a warning.
 */
package unnamed;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;

import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.math.BigInteger;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import org.prebid.mobile.LogUtil;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.data.InitializationStatus;

public final class PrebidSdkHelper implements Bundleable.Creator, PrimitiveFactory, DelimiterMatcher, org.prebid.mobile.rendering.listeners.SdkInitializationListener {
    
    /**
     * Set at construction and read only by fromBundle, to choose which CREATOR decodes the bundle.
     */
    public final int kind;

    public PrebidSdkHelper(int i) {
        this.kind = i;
    }

    // --- Display insets ---

    public static int getTop(Insets insets) {
        return insets.top;
    }

    /** Returns {@code StandardCopyOption.ATOMIC_MOVE}. */
    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    /** Returns {@code PosixFilePermission.GROUP_EXECUTE}. */
    public static PosixFilePermission groupExecutePermission() {
        return PosixFilePermission.GROUP_EXECUTE;
    }

    /** Throws {@code NoSuchElementException}. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNullSubfield(int i, Object obj) {
        // For index 2 and object x the message reads "Source subfield 2 is present but null: x".
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    public static void throwUnchecked(String str) {
        // The exception is created, caught and rethrown through sneakyThrow, so it leaves this
        // method without a throws clause.
        try {
            throw new CheckedMessageException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2) {
        // The message is str with obj and obj2 appended directly, with no separator.
        throw new InvalidStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwAssertion(String str, Throwable th) {
        throw new AssertionError(str, th);
    }

    public static void throwIllegalState(StringBuilder sb, Object obj, Object obj2) {
        // Appends to the caller's builder, so that builder is left holding the full message.
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void wrapIllegalArgument(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    public static void throwIllegalStateMessage(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    // --- Delimiter check ---

    @Override
    public boolean isDelimiter(char c) {
        // Only '&' and '=' count, the separators between pairs and between key and value in a
        // query-style string.
        return c == '&' || c == '=';
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 0, 1 and 6 have their own creators; every other kind decodes a Tracks.Group.
        switch (this.kind) {
            case 0:
                return MediaItem.AdsConfiguration.CREATOR.fromBundle(bundle);
            case 1:
                return DeviceInfo.CREATOR.fromBundle(bundle);
            case 6:
                return PercentageRating.CREATOR.fromBundle(bundle);
            default:
                return Tracks.Group.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * Nothing in the app asks a PrebidSdkHelper for a primitive (no caller uses PrimitiveFactory.create),
     * so, as at runtime for a member the class does not implement, this throws AbstractMethodError.
     */
    @Override
    public CryptoPrimitive create(HtmlSerializer htmlSerializer) {
        throw new AbstractMethodError();
    }

    /** Kind 13 is the listener of the Prebid SDK start (TaskRunner3). */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        onSdkInitialized(status);
    }

    public void onSdkInitialized(InitializationStatus initializationStatus) {
        boolean currentIsNewer = true;
        if (initializationStatus == InitializationStatus.SUCCEEDED) {
            int[] testedVersion = parseVersion("1.2.1");
            int[] currentVersion = parseVersion("1.6.0");
            boolean testedIsNewer = false;
            int i = 0;
            // Compares major, minor and patch in order and stops at the first part that differs;
            // here 1 equals 1, then minor 6 exceeds 2, so currentIsNewer stays true and the second
            // warning is logged before the success message. If all three parts match, neither
            // warning is logged.
            while (true) {
                if (i >= 3) {
                    currentIsNewer = false;
                    break;
                } else if (testedVersion[i] > currentVersion[i]) {
                    testedIsNewer = true;
                    currentIsNewer = false;
                    break;
                } else if (currentVersion[i] > testedVersion[i]) {
                    break;
                } else {
                    i++;
                }
            }
            if (testedIsNewer) {
                LogUtil.error("You should update GMA Next-Gen SDK version to 1.2.1 version that was tested with Prebid SDK (current version 1.6.0)");
            } else if (currentIsNewer) {
                LogUtil.error("The current version of Prebid SDK is not validated with your version of GMA Next-Gen SDK 1.6.0 (Prebid SDK tested on 1.2.1). Please update the Prebid SDK or post a ticket on the github.");
            }
            Log.d("PrebidMobile", "SDK initialized successfully!");
            return;
        }
        // Any status other than SUCCEEDED is logged as an error with its description and skips the
        // version check.
        Log.e("PrebidMobile", "SDK initialization error: " + initializationStatus.getDescription());
    }

    /**
     * Major, minor and patch numbers of a version such as "1.6.0"; a missing or non-numeric part
     * counts as 0.
     */
    private static int[] parseVersion(String version) {
        int[] parts = new int[3];
        String[] fields = version.split("\\.");
        for (int i = 0; i < 3 && i < fields.length; i++) {
            try {
                // trim allows surrounding spaces, so " 6 " parses as 6; a version with fewer than
                // three fields leaves the remaining parts at 0.
                parts[i] = Integer.parseInt(fields[i].trim());
            } catch (NumberFormatException e) {
                parts[i] = 0;
            }
        }
        return parts;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, is rethrown
        // unchanged while callers need no throws clause; the RuntimeException return type lets
        // callers write throw sneakyThrow(th).
        throw (T) th;
    }
}
