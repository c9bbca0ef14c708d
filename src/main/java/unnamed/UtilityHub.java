/*
 * Gathers unrelated helpers and callback implementations on one class. These cover a duration
 * codec between nanosecond longs and short unit-suffixed strings, JavaScript calls into a
 * WebView's omidBridge object, image data URL decoding, KeyFactory lookup, writing a ByteBuffer to
 * a file, and choosing a metadata decoder by MIME type. The lifecycle, menu, completion and bitmap
 * callbacks are empty, and the extractor-output methods throw UnsupportedOperationException, so an
 * instance can fill those listener slots without side effects. The only instance state is the type
 * code, which affects nothing but toString. The static fields hold shared alignment values and
 * pre-built instances.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;
import com.google.android.exoplayer2.metadata.icy.IcyDecoder;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder;
import com.bumptech.glide.manager.LifecycleListener;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class UtilityHub implements CompletionListener, com.bumptech.glide.load.Encoder, BitmapCallback, Transformer4, Sink3, Codec2, com.google.crypto.tink.subtle.EngineWrapper, androidx.appcompat.view.menu.MenuPresenter.Callback, com.google.android.exoplayer2.extractor.ExtractorOutput, LifecycleListener, ContextKey, java.io.Closeable {
    /**
     * In these constants the first value is horizontal, -1 for LEFT and 1 for RIGHT. The second
     * value is vertical, 1 for TOP and -1 for BOTTOM, and 0 is the center on either axis.
     */
    public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment BOTTOM_LEFT = new BiasAlignment(-1.0f, -1.0f);
    public static final BiasAlignment BOTTOM_RIGHT = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment CENTER = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment CENTER_LEFT = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment CENTER_RIGHT = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment TOP_LEFT = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment TOP_RIGHT = new BiasAlignment(1.0f, 1.0f);
    /**
     * The pre-built instances differ only in their type code.
     */
    public static final UtilityHub KIND_EIGHT = new UtilityHub(8);
    public static final UtilityHub KIND_FOUR = new UtilityHub(4);
    public static final UtilityHub KIND_SEVEN = new UtilityHub(7);
    public static final UtilityHub KIND_SIX = new UtilityHub(6);
    public static final UtilityHub KIND_THREE = new UtilityHub(3);
    public static final UtilityHub KIND_TWO = new UtilityHub(2);
    public static final Alignment1DFraction NEGATIVE_ONE_FRACTION = new Alignment1DFraction(-1.0f);
    public static final VerticalBias NEGATIVE_ONE = new VerticalBias(-1.0f);
    public static final Alignment1DFraction POSITIVE_ONE_FRACTION = new Alignment1DFraction(1.0f);
    public static final VerticalBias POSITIVE_ONE = new VerticalBias(1.0f);
    public static final Alignment1DFraction ZERO_FRACTION = new Alignment1DFraction(0.0f);
    public static final VerticalBias ZERO = new VerticalBias(0.0f);
    public static volatile UtilityHub instance;
    public static final MultiTypeAdapter TEN = new MultiTypeAdapter(10);
    public final int type;

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked after erasure, so the original throwable propagates
        // unchanged. The declared return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    @Override // unnamed.EntryFactory
    public final Object apply2(io.netty.util.internal.ObjectPool.Handle scope2) {
        return new RecyclableEntry(scope2);
    }

    /**
     * The lifecycle, menu, completion and close callbacks here do nothing.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuHandle, boolean z) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void close() {
    }

    @Override // unnamed.CompletionListener
    public final void onComplete() {
    }

    /**
     * This object accepts no tracks: track, seekMap and endTracks all throw
     * UnsupportedOperationException.
     */
    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    public void injectOmidCall(WebView webView, String str, Object... objArr) {
        // A null WebView makes the call a no-op.
        if (webView != null) {
            // Builds if(window.omidBridge!==undefined){omidBridge.NAME(ARGS)}, so the call is
            // skipped in pages without the bridge. Example: name start with arguments "x", 5 and
            // null gives omidBridge.start("x",5,null).
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){");
            sb.append("omidBridge");
            sb.append(".");
            sb.append(str);
            sb.append("(");
            if (objArr.length > 0) {
                for (Object obj : objArr) {
                    if (obj == null) {
                        sb.append("null");
                    } else if (obj instanceof String) {
                        String obj2 = obj.toString();
                        // Strings beginning with { are inserted raw as object literals; other
                        // strings go inside double quotes unchanged.
                        if (!obj2.startsWith("{")) {
                            sb.append('\"');
                            sb.append(obj2);
                            sb.append('\"');
                        } else {
                            sb.append(obj2);
                        }
                    } else {
                        sb.append(obj);
                    }
                    sb.append(",");
                }
                // Drops the comma appended after the last argument. With no arguments nothing was
                // appended, which is why the length is checked first.
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            String script = sb.toString();
            // The WebView's own handler is used when the view is attached; otherwise the main
            // looper's handler is used.
            Handler handler = webView.getHandler();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The script must run on that handler's thread, so calls from any other thread are
            // posted instead of run inline.
            if (Looper.myLooper() != handler.getLooper()) {
                handler.post(() -> executeJavascript(webView, script));
            } else {
                executeJavascript(webView, script);
            }
        }
    }

    @Override
    public final com.google.android.exoplayer2.extractor.TrackOutput track(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String encode(Object obj) {
        // Clamps the value to at least 1, so zero and negative values encode as 1n.
        long longValue = ((Long) obj).longValue();
        long max = Math.max(1L, longValue);
        // Units follow decode: n, u, m, S, M and H, from nanoseconds up to hours. Each tier keeps
        // the number below 100000000, which is eight digits, and decode's nine-character limit
        // accepts that plus the unit letter. Division truncates: 250000000 ns gives quotient
        // 250000 with unit u, and 1500000001 ns gives 1500000 with u.
        if (max < 100000000) {
            return max + "n";
        } else if (max < 100000000000L) {
            StringBuilder sb = new StringBuilder();
            return CommonHelpers2.appendLongAndString(max / 1000, "u", sb);
        } else if (max < 100000000000000L) {
            StringBuilder sb2 = new StringBuilder();
            return CommonHelpers2.appendLongAndString(max / 1000000, "m", sb2);
        } else if (max < 100000000000000000L) {
            StringBuilder sb3 = new StringBuilder();
            return CommonHelpers2.appendLongAndString(max / 1000000000, "S", sb3);
        } else if (max < 6000000000000000000L) {
            StringBuilder sb4 = new StringBuilder();
            return CommonHelpers2.appendLongAndString(max / 60000000000L, "M", sb4);
        } else {
            StringBuilder sb5 = new StringBuilder();
            return CommonHelpers2.appendLongAndString(max / 3600000000000L, "H", sb5);
        }
    }

    public static void executeJavascript(WebView webView, String str) {
        // Null or empty scripts are ignored.
        if (webView != null && !TextUtils.isEmpty(str)) {
            try {
                try {
                    webView.evaluateJavascript(str, null);
                } catch (IllegalStateException unused) {
                    webView.loadUrl("javascript: ".concat(str));
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public static ByteArrayInputStream decodeDataUrl(String str) {
        // Accepts only data:image URLs whose header before the first comma ends in ;base64; any
        // other input is logged and yields null. Example: data:image/png;base64,AAAA passes AAAA
        // to Base64.decode, which throws IllegalArgumentException on malformed base64.
        if (str.startsWith("data:image")) {
            int indexOf = str.indexOf(44);
            if (indexOf != -1) {
                String substring = str.substring(0, indexOf);
                if (substring.endsWith(";base64")) {
                    String substring2 = str.substring(indexOf + 1);
                    return new ByteArrayInputStream(Base64.decode(substring2, 0));
                }
                Logger7.log("Not a base64 image data URL.");
                return null;
            }
            Logger7.log("Missing comma in data URL.");
            return null;
        }
        Logger7.log("Not a valid image data URL.");
        return null;
    }

    @Override
    public final Object decode(String str) {
        // Accepts digits followed by one unit letter, at most nine characters in all, which is the
        // inverse of encode. Example: 250000u becomes MICROSECONDS.toNanos(250000) = 250000000.
        Decryptor.check("empty timeout", str.length() > 0);
        Decryptor.check("bad timeout format", str.length() <= 9);
        // Long.parseLong throws NumberFormatException when the part before the unit is empty or
        // not a number, as with a lone unit letter.
        long parseLong = Long.parseLong(str.substring(0, str.length() - 1));
        char charAt = str.charAt(str.length() - 1);
        if (charAt == 'H') {
            return TimeUnit.HOURS.toNanos(parseLong);
        }
        if (charAt == 'M') {
            return TimeUnit.MINUTES.toNanos(parseLong);
        }
        if (charAt == 'S') {
            return TimeUnit.SECONDS.toNanos(parseLong);
        }
        if (charAt == 'u') {
            return TimeUnit.MICROSECONDS.toNanos(parseLong);
        }
        if (charAt == 'm') {
            return TimeUnit.MILLISECONDS.toNanos(parseLong);
        }
        if (charAt != 'n') {
            Failures.illegalArgument(ConcatHelper.concat("Invalid timeout unit: ", charAt));
            return null;
        }
        return Long.valueOf(parseLong);
    }

    @Override
    public final Object getInstance(String str, Provider provider) {
        try {
            // A null provider selects the default provider lookup.
            if (provider == null) {
                return KeyFactory.getInstance(str);
            } else {
                return KeyFactory.getInstance(str, provider);
            }
        } catch (Throwable th) {
            // Lookup failures such as NoSuchAlgorithmException propagate as the original checked
            // exception, without wrapping.
            throw rethrow(th);
        }
    }

    @Override // com.bumptech.glide.load.Encoder
    public final boolean encode(Object obj, File file, com.bumptech.glide.load.Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Returns true once the buffer is written. An IOException returns false and is logged only
        // when the ByteBufferEncoder tag allows debug level 3.
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (!Log.isLoggable("ByteBufferEncoder", 3)) {
                return false;
            }
            Log.d("ByteBufferEncoder", "Failed to write data", e);
            return false;
        }
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menuHandle) {
        // Returning false reports the submenu as not handled.
        return false;
    }

    @Override // unnamed.Sink3
    public final int handle(io.grpc.internal.ReadableBuffer context22, int i, Object obj, int i2) {
        Void v = (Void) obj;
        // Consumes i bytes without reading them; the cast to Void admits only null.
        context22.skipBytes(i);
        return 0;
    }

    @Override
    public final void seekMap(com.google.android.exoplayer2.extractor.SeekMap frameGenerator) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.BitmapCallback
    public final void onBitmapLoaded(BitmapTarget target, Bitmap bitmap) {
    }

    @Override // unnamed.BitmapCallback
    public final void onCleared() {
        // The empty target keeps nothing, so there is nothing to release.
    }

    @Override
    public final String toString() {
        // Only type 14 has its own name; every other type uses Object's default form.
        switch (this.type) {
            case 14:
                return "Empty";
            default:
                return super.toString();
        }
    }

    public final MetadataDecoder createDecoder(Format format) {
        char c;
        String str = format.sampleMimeType;
        if (str != null) {
            // The switch on hashCode picks a candidate and equals confirms it, so a colliding
            // string still ends up with the 65535 no-match value.
            switch (str.hashCode()) {
                case -1248341703:
                    if (str.equals("application/id3")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case 1154383568:
                    if (str.equals("application/x-emsg")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 1652648887:
                    if (str.equals("application/x-scte35")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 1668750253:
                    if (str.equals("application/x-icy")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 1903231877:
                    if (str.equals("application/vnd.dvb.ait")) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            if (c == 0) {
                return new Id3Decoder(null);
            }
            if (c == 1) {
                return new EventMessageDecoder();
            }
            if (c == 2) {
                return new SpliceInfoDecoder();
            }
            if (c == 3) {
                return new IcyDecoder();
            }
            if (c == 4) {
                return new AppInfoTableDecoder();
            }
        }
        // A null or unsupported MIME type is logged and yields null.
        Logger7.log(ConcatHelper.concat("Attempted to create decoder for unsupported MIME type: ", str));
        return null;
    }

    public final boolean isMetadataMimeType(Format format) {
        String str = format.sampleMimeType;
        // These five types match the decoders that createDecoder can build, so both lists must
        // change together.
        if ("application/id3".equals(str) || "application/x-emsg".equals(str) || "application/x-scte35".equals(str) || "application/x-icy".equals(str) || "application/vnd.dvb.ait".equals(str)) {
            return true;
        }
        return false;
    }

    public UtilityHub(int i) {
        this.type = i;
    }
}
