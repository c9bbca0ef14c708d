package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.gi.elmundo.main.R;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves many interfaces; mode selects the branch in onApplyWindowInsets, apply,
 * serializeKey and parseKey, and every other method ignores it.
 */
public final class SwitchAdapter implements com.google.android.exoplayer2.util.ListenerSet.Event, Bundleable.Creator, io.reactivex.functions.Function, IconStateBinder, io.reactivex.functions.Action, OnApplyWindowInsetsListener, ExtensionLoader {
    public final int mode;
    public SwitchAdapter(int mode) {
        this.mode = mode;
    }

    public static void throwConcurrentModification() { throw new ConcurrentModificationException(); }

    /**
     * The message is str followed directly by i with no separator, e.g. ("size ", 5) gives "size
     * 5".
     */
    public static void throwIllegalArgument(int i, String str) {
        String stringBuilder = new StringBuilder(str).append(i).toString();
        throw new IllegalArgumentException(stringBuilder);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Mode 24 pads the view by the insets; no other mode is built as an insets listener, so they share it.
        switch (this.mode) {
            case 24:
            default:
                Insets insets = windowInsetsCompat.getInsets(655);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED stops these insets from being passed on to child views, so
                // they are not applied twice.
                return WindowInsetsCompat.CONSUMED;
        }
    }

    @Override
    public void invoke(Object target) {
        // ExoPlayer analytics event (mode 18): the AnalyticsListener callback is an empty default,
        // so only the listener's type check remains.
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) target).getClass();
    }

    @Override
    public void run() {
        // Debug log of the in-app messaging impression store, shown only when its tag is loggable.
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", "Impression store write success");
        }
    }

    /**
     * The three arguments are appended with no separators between them.
     */
    public static void throwIllegalStateWithDetails(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).toString());
    }

    public static void throwAssertionError() { throw new AssertionError(); }

    /**
     * Returns null when the library reports it is unavailable; if the classes are absent,
     * ClassNotFoundException propagates to the caller.
     */
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> flacLibraryClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        boolean isFlacLibraryAvailable = Boolean.TRUE.equals(flacLibraryClass.getMethod("isAvailable").invoke(null));
        if (isFlacLibraryAvailable) {
            // The extractor must be a subclass of Extractor and must have a constructor taking a
            // single int.
            return (Constructor) Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(new Class[]{Integer.TYPE});
        }
        return null;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            default:
                SessionEventData event = (SessionEventData) obj;
                String json = SessionEventCodec.ENCODER.encode(event);
                // Throws NullPointerException on a null event, after it has already been encoded.
                event.getClass();
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                return json.getBytes(kotlin.text.Charsets.UTF_8);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Keys are the base-36 strings of 1 to 4 (ad groups, resume position, content duration,
        // removed ad group count); the library's own creator reads them.
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }

    @Override
    public void applyIconState(ImageView imageView, int state) {
        // Only state 2 changes the image. Other states and a null view leave it unchanged.
        if (imageView != null && state == 2) {
            imageView.setImageResource(R.drawable.ic_esc_default);
        }
    }

    // The second argument is not stored.
    public SwitchAdapter(int mode, Object argument) {
        this.mode = mode;
    }
}
