/*
 * Collects unrelated small callbacks and static helpers in one class, one interface method per
 * role. The static methods cast, set a decode color space or throw with a concatenated message.
 * Two Rx callbacks handle errors: one logs a fixed message and one turns any error into an empty
 * completion. Other methods rank media codecs, toggle an icon's visibility, fetch APS external
 * user IDs and convert sRGB values to linear.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.Log;
import android.view.autofill.AutofillValue;
import android.widget.ImageView;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.ApsExternalUserIdPayload;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiPurposeHelper implements ItemIdProvider,
        androidx.compose.ui.graphics.colorspace.DoubleFunction, IconStateBinder, io.reactivex.functions.Consumer,
        ApsExternalUserIdPayload.ExternalIdsSource, io.reactivex.functions.Function,
        com.google.android.exoplayer2.util.ListenerSet.Event {

    /**
     * Set once in the constructor and read only by invoke(Object).
     */
    public final int kind;

    public MultiPurposeHelper(int kind) {
        super();
        this.kind = kind;
    }

    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The message is msg followed directly by obj's string form, with no separator.
     */
    public static void throwAssertion(Object obj, String msg) {
        throw new AssertionError(new StringBuilder(msg).append(obj).toString());
    }

    /**
     * The message joins message, arg1 and arg2 with no separators between them.
     */
    public static void throwIllegalState(String message, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).toString());
    }

    @Override
    public void accept(Object obj) {
        // Only a fixed message is logged under the tag FIAM.Headless; the throwable itself is not
        // passed to Log.e.
        Throwable t = (Throwable) obj;
        Log.e("FIAM.Headless", "Impression store write failure");
    }

    @Override
    public Object apply(Object obj) {
        // Any error maps to a Completable that completes at once, so the error stops here and is
        // not passed downstream.
        Throwable t = (Throwable) obj;
        return io.reactivex.Completable.complete();
    }

    // Platform software codecs rank first; on old releases the raw MTK decoder is ranked last
    @Override
    public int getItemId(Object obj) {
        // Worked cases: "c2.android.aac.decoder" gives 1, "OMX.MTK.AUDIO.DECODER.RAW" gives -1
        // when sdkInt is 25 but 0 when it is 26, and any other vendor name gives 0.
        String name = ((com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj).name;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (EmptyPayload.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public void applyIconState(ImageView view, int state) {
        if (view != null) {
            int visibility;
            // State 2 hides the view with View.GONE (8); every other state shows it with
            // View.VISIBLE (0). A null view is ignored.
            if (state == 2) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            view.setVisibility(visibility);
        }
    }

    @Override
    public List get() {
        return AdRegistration.getApsExternalUserIdList();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 13: {
                com.google.android.exoplayer2.analytics.AnalyticsListener target = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                return;
            }
            default: {
                com.google.android.exoplayer2.analytics.AnalyticsListener target = (com.google.android.exoplayer2.analytics.AnalyticsListener) obj;
                return;
            }
        }
    }

    // sRGB transfer curve to linear, applied to the magnitude with the sign kept
    @Override
    public double invoke(double value) {
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }

        // Below 0.04045 the value is divided by 12.92; above, it is ((v + 0.055) / 1.055) raised
        // to 2.4. For example, -0.5 gives magnitude 0.5, then 0.555 / 1.055 ≈ 0.526, and 0.526^2.4
        // ≈ 0.214, so the result is -0.214.
        return Math.copySign(magnitude >= 0.04045
                ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, value);
    }

}
