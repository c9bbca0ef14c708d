/*
 * Static wrappers around newer Android platform calls for SDK extension checks, predictive back
 * events, accessibility node state, MediaStore file opening, notification text and activity
 * options. Only the extension check and the back event frame time test the running API level. The
 * accessibility, MediaStore, notification and activity wrappers call the platform methods
 * directly. Callers must make sure those methods exist on the device.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.FileNotFoundException;

public abstract class AndroidCompat {

	public static boolean isExtensionAtLeast17() {
		// SdkExtensions exists only from API 30 (R), so the SDK_INT test comes first and
		// short-circuits on older devices before the extension version for R is compared with 17.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 17;
	}

	/**
	 * Builds a {@link BackEventData} object from a {@link BackEvent}; the frame time
	 * is only read on API 36 and later.
	 *
	 * @param backEvent The predictive back gesture event object.
	 * @return A {@link BackEventData} object containing information about the back gesture.
	 */
	public static final BackEventData toBackEventData(
		BackEvent backEvent) {
		float touchX = backEvent.getTouchX();
		float touchY = backEvent.getTouchY();
		float progress = backEvent.getProgress();
		int swipeEdge = backEvent.getSwipeEdge();
		// Below API 36 the frame time is reported as 0, so a caller cannot tell an older release
		// from a real time of zero.
		long frameTimeMillis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA
				? backEvent.getFrameTimeMillis() : 0L;

		// The constructor takes progress first and then the touch coordinates, which differs from
		// the order in which the values were read above.
		return new BackEventData(
			progress,
			touchX,
			touchY,
			swipeEdge,
			frameTimeMillis);
	}

	public static int getCheckedState(
		AccessibilityNodeInfo obj) {
			// Passes on the platform's checked state as an int rather than a boolean.
			return obj.getChecked();
	}

	public static int getExpandedState(
		AccessibilityNodeInfo obj) {
		return obj.getExpandedState();
	}

	public static boolean isMediaStoreUri(Uri uri) {
		// A null URI gives false without being read, and because equals is used, scheme and
		// authority must match exactly in case.
		return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
	}

	public static AssetFileDescriptor openMediaAssetFile(Uri uri, ContentResolver cr) throws FileNotFoundException {
		// No cancellation signal is passed, so the open cannot be cancelled, and a failure to open
		// surfaces as FileNotFoundException.
		return MediaStore.openAssetFileDescriptor(cr, uri, "", null);
	}

	public static boolean isFieldRequired(
		AccessibilityNodeInfo obj) {

			return obj.isFieldRequired();
	}

	public static CharSequence getSupplementalDescription(
		AccessibilityNodeInfo obj) {

		return obj.getSupplementalDescription();
	}

	/**
	 * Calls {@link Notification.Builder#setShortCriticalText(CharSequence)}
	 * with {@code null}.
	 */
	public static void clearShortCriticalText(Notification.Builder builder) {
		builder.setShortCriticalText(null);
	}

	/**
	 * Calls {@link ActivityOptions#setAllowPassThroughOnTouchOutside(boolean)}.
	 */
	public static void setPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean allow) {
		activityOptions.setAllowPassThroughOnTouchOutside(allow);
	}
}
