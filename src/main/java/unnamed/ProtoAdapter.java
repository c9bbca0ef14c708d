/*
 * Gathers small Android, JSON, protobuf and reactive helpers in one adapter class. Static helpers
 * append their arguments in order into an exception message and throw, so a caller fails in one
 * call. Instance methods implement the listed callback interfaces: logging an event string,
 * reading a JSON value, toggling image visibility, reporting the target SDK version and handling
 * player listener events. Only invoke reads the variant field.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.JsonReader;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.ImageView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.text.ParseException;

import javax.crypto.spec.SecretKeySpec;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One adapter serves many interfaces; the variant field picks the behaviour in create and
 * invoke, and any value not listed falls to the default branch.
 */
public final class ProtoAdapter implements VisibilityBinder, JsonValueReader, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, io.reactivex.functions.Consumer, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Picks the branch taken in invoke; set once in the constructor and final afterwards.
     */
    public final int variant;

    public ProtoAdapter(final int variant) {
        this.variant = variant;
    }

    public static int getColorMode(final Configuration configuration) {
        return configuration.colorMode;
    }

    public static Class getAutofillManagerClass() {
        return AutofillManager.class;
    }

    public static void throwError(final String s) {
        // Routes the checked InvalidProtocolBufferException through rethrowUnchecked so this
        // method needs no throws clause; the same exception object reaches the caller.
        try {
            throw new InvalidProtocolBufferException(s);
        }
        catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void throwIllegalState(final String s, final Object obj, final Object o) {
        // The message is the arguments joined with no separator; for example ("x=", 1, "!") gives
        // "x=1!".
        throw new IllegalStateException(new StringBuilder(s).append(obj).append(o).toString());
    }

    public static void throwIllegalArgument(final String s, final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        // Joins the four trailing arguments onto s in the same way as throwIllegalState.
        throw new IllegalArgumentException(new StringBuilder(s).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwWithBuilder(final StringBuilder sb, final Object obj, final Object obj2) throws InvalidProtocolBufferException {
        // Appends to the caller's own builder, so its contents are changed before the exception is
        // thrown.
        sb.append(obj);
        sb.append(obj2);
        throw new InvalidProtocolBufferException(sb.toString());
    }

    public static void throwParseException(final String s) throws ParseException {
        // The error offset is always 0, whatever the input.
        throw new ParseException(s, 0);
    }

    @Override
    public void accept(final Object o) {
        // A non-String argument fails the cast with ClassCastException; a null argument logs
        // "Event Triggered: null".
        LocaleUtils.log("Event Triggered: " + (String)o);
    }

    @Override
    public Object read(final JsonReader jsonReader) throws IOException {
        return JsonValueParsers.readValue(jsonReader);
    }

    @Override
    public void setVisibilityForState(final ImageView imageView, final int n) {
        if (imageView != null) {
            // State 2 hides the view (GONE); every other state shows it (VISIBLE). A null
            // view is ignored.
            imageView.setVisibility((n != 2) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String extract(final Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            // For example, a target SDK of 33 yields "33"; a missing ApplicationInfo yields an
            // empty string.
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    @Override
    public void invoke(final Object o) {
        final int variant = this.variant;
        // Cases 16, 17, 18 and default only cast the argument and call getClass, so a non-listener
        // throws ClassCastException and null throws NullPointerException; variant 5 throws
        // ClassCastException for any argument.
        switch (variant) {
            default: {
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)o).getClass();
                return;
            }
            case 18: {
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)o).getClass();
                return;
            }
            case 17: {
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)o).getClass();
                return;
            }
            case 16: {
                ((com.google.android.exoplayer2.analytics.AnalyticsListener)o).getClass();
                return;
            }
            case 5: {
                throw new ClassCastException();
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
}
