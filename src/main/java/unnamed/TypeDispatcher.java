/*
 * Collects unrelated helpers in one class: static accessors and a setter for Android platform
 * members, helpers that always throw with a built message, and a JSON reader that builds a
 * BinaryImageInfo. It also holds no-op or fixed implementations of several callback interfaces.
 * The kind given at construction is read only by construct.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.ColorSpace;
import android.util.Base64;
import android.util.JsonReader;
import android.view.WindowManager;

import com.google.protobuf.ByteString;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.util.concurrent.ConcurrentHashMap;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TypeDispatcher
        implements ObjectConstructor, ObjectFactory,
        JsonValueReader, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, KeySerializer {

    public final int kind;

    public TypeDispatcher(int value) {
        this.kind = value;
    }

    /**
     * The second argument is ignored; only kind is kept.
     */
    public TypeDispatcher(int kind, Object obj) {
        this(kind);
    }

    /**
     * signingInfo is a PackageInfo field present from Android API 28.
     */
    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    /**
     * Bitmap.Config.HARDWARE is present from Android API 26.
     */
    public static Bitmap.Config hardwareBitmapConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * ColorSpace is present from Android API 26.
     */
    public static ColorSpace.Named srgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    /**
     * layoutInDisplayCutoutMode is a field present from Android API 28.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * The message is value's toString followed by other; a null value throws NullPointerException
     * instead.
     */
    public static void throwClassCast(Object value, Object other) {
        throw new ClassCastException("" + value.toString() + other);
    }

    /**
     * The message is the given text followed by value, so (5, "bad: ") gives "bad: 5"; note the
     * argument order.
     */
    public static void throwAssertion(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new AssertionError(text);
    }

    /**
     * sneakyThrow throws the ParseFailure itself, so the outer throw never runs. It only lets the
     * method end on a throw without a throws clause for that exception.
     */
    public static void throwFormatError(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw sneakyThrow(new ParseFailure(text));
    }

    /**
     * Wraps any throwable, checked or not, in UncheckedWrapperException.
     */
    public static void throwWrapped(Throwable e) {
        throw new UncheckedWrapperException(e);
    }

    /**
     * BlendMode is present from Android API 29.
     */
    public static BlendMode srcInBlendMode() {
        return BlendMode.SRC_IN;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        String nameDataFile = null;
        String uuid = null;
        jsonReader.beginObject();
        // Bit 1 marks that baseAddress was read and bit 2 marks size; both bits must be set,
        // making 3, before the record is built.
        byte setFields = 0;
        long size = 0;
        long baseAddress = 0;
        while (jsonReader.hasNext()) {
            String propertyName = jsonReader.nextName();
            // A key seen twice keeps its last value, and unknown keys are skipped with skipValue
            // so the reader stays in step.
            switch (propertyName) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    setFields = (byte) (setFields | 1);
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    setFields = (byte) (setFields | 2);
                    break;
                case "name":
                    nameDataFile = jsonReader.nextString();
                    if (nameDataFile == null) {
                        Failures.throwNullPointer("Null name");
                        return null;
                    }
                    break;
                case "uuid":
                    // uuid is optional. Flag 2 is Base64.NO_WRAP, and the decoded bytes become a
                    // UTF-8 string; invalid base64 makes decode throw IllegalArgumentException.
                    byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(decoded, Utf8.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject consumes the closing brace before any check, so the reader is past this object
        // even when null is returned.
        jsonReader.endObject();
        // For input with only name and size, setFields is 2, the builder holds " baseAddress" for
        // the logged message, and null is returned.
        if (setFields != 3 || nameDataFile == null) {
            StringBuilder sb = new StringBuilder();
            if ((setFields & 1) == 0) {
                sb.append(" baseAddress");
            }
            if ((setFields & 2) == 0) {
                sb.append(" size");
            }
            if (nameDataFile == null) {
                sb.append(" name");
            }
            Logger7.error(EnumUtils.concat("Missing required properties:", sb));
            return null;
        }
        return new BinaryImageInfo(baseAddress, size, nameDataFile, uuid);
    }

    @Override
    public final Object construct() {
        // Every kind gets a fresh ConcurrentHashMap.
        switch (this.kind) {
            default:
                return new ConcurrentHashMap();
        }
    }

    @Override
    public final void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet flags) {
        // Nothing to do once the listeners have been notified.
    }

    @Override
    public final void invoke(Object obj) {
        // Every kind leaves the track scope untouched.
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
