/*
 * Gathers unrelated callbacks and helpers in one class: the int mode, fixed at construction, picks
 * what accept and invoke do, while the other interface methods ignore it. read turns a JSON object
 * with name, importance and frames into a ThreadSnapshot, fromBundle rebuilds an ExoPlayer Format,
 * construct hands out fresh sets and evaluate filters ID3 frame ids. The static throw helpers each
 * build a message and throw at once, so none of them returns normally despite the void return
 * type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.JsonReader;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.Format;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class HardwareBitmapHelper implements ObjectFactory, JsonValueReader, AudienceNetworkAds.InitListener, Transformer, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, KeySerializer, io.reactivex.functions.Consumer, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Read only by accept and invoke; it is final, so each instance keeps one behaviour for its
     * whole life.
     */
    public final int mode;

    public HardwareBitmapHelper(ElMundoApplication elMundoApplication) {
        // 16 matches no case in accept or invoke, so such an instance takes the default branch of
        // both; the application argument is not stored.
        mode = 16;
    }

    /**
     * RGBA_F16 and ColorSpace.Named exist only from Android API 26, so callers of these two
     * getters must run on that level or later.
     */
    public static Bitmap.Config getF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static ColorSpace.Named getDisplayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static void throwLengthTooLarge(int length) {
        // Always throws; a length of 70000 gives the message "Length too large: 70000".
        throw new IllegalArgumentException("Length too large: " + length);
    }

    public static void throwWithMessage(Object obj, String s) {
        // sneakyThrow never returns, so the outer throw only tells the compiler this path ends.
        // The message is s followed by obj, e.g. "Bad value: " and 5 give "Bad value: 5".
        throw sneakyThrow(new FailureException(new StringBuilder(s).append(obj).toString()));
    }

    public static void throwInvalidKey(String msg) {
        // Lets the checked InvalidKeyException escape although this method declares no throws
        // clause, so callers are not forced to catch it.
        throw sneakyThrow(new InvalidKeyException(msg));
    }

    public static void throwIllegalArgument(String s, Object o, Object o2) {
        // The parts are joined with no separators, so "Size ", 3 and "px" give "Size 3px".
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o2).toString());
    }

    public static void throwIllegalArgumentDetailed(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwFormatted(String format, Object[] args) {
        // A pattern that does not fit args makes String.format throw IllegalFormatException before
        // this IllegalArgumentException is built.
        throw new IllegalArgumentException(String.format(format, args));
    }

    // Accepts the COMM and MLLT frame ids; with major version 2 only the first three characters are compared.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Each id is a character code, e.g. 67,79,77,77 spells COMM and 77,76,76,84 spells MLLT.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public void accept(Object data) {
        // Mode 23 ignores data; every other mode casts data to Throwable, so a non-Throwable value
        // there throws ClassCastException.
        switch (this.mode) {
            case 23:
                LocaleUtils.logDebug("Fetched from cache");
                break;
            default:
                LocaleUtils.logError("Impressions store read fail: " + ((Throwable) data).getMessage());
        }
    }

    @Override
    public Object read(JsonReader r) throws IOException {
        List parsedFrames;
        r.beginObject();
        // Bit 1 records that importance was seen, since i stays 0 whether the key is absent or
        // really holds 0.
        byte presentFlags = 0;
        int i = 0;
        String str = null;
        List arrayList = null;
        while (r.hasNext()) {
            String nextName = r.nextName();
            nextName.getClass();
            // Unknown keys are skipped; a repeated key overwrites the earlier value, so the last
            // occurrence wins.
            switch (nextName) {
                case "name":
                    str = r.nextString();
                    if (str == null) {
                        MultiTypeAdapter.throwNullPointer("Null name");
                        return null;
                    }
                    break;
                case "importance":
                    presentFlags = (byte) (presentFlags | ((byte) 1));
                    i = r.nextInt();
                    break;
                case "frames":
                    parsedFrames = JsonArrays.readList(r, new ProtoAdapter(14));
                    arrayList = parsedFrames;
                    if (parsedFrames == null) {
                        MultiTypeAdapter.throwNullPointer("Null frames");
                        return null;
                    }
                    break;
                default:
                    r.skipValue();
            }
        }
        r.endObject();
        // All three keys are required; a complete object yields ThreadSnapshot(importance, name,
        // frames).
        if (presentFlags == 1 && str != null && arrayList != null) {
            return new ThreadSnapshot(i, str, arrayList);
        }
        // Each missing key is added with a leading space, e.g. an object with only name produces "
        // importance frames" after the prefix.
        StringBuilder stringBuilder = new StringBuilder();
        if (str == null) {
            stringBuilder.append(" name");
        }
        if ((presentFlags & 1) == 0) {
            stringBuilder.append(" importance");
        }
        if (arrayList == null) {
            stringBuilder.append(" frames");
        }
        SwitchAdapter.throwIllegalState(EnumUtils.concat("Missing required properties:", stringBuilder));
        return null;
    }

    /**
     * Format's Bundleable creator: rebuilds a Format from a Bundle (absent keys fall back to
     * Format's defaults) through the library's Format.CREATOR.
     */
    @Override
    public Format fromBundle(Bundle data) {
        return Format.CREATOR.fromBundle(data);
    }

    @Override
    public Object construct() {
        // Each call returns a new empty LinkedHashSet, so callers share no state and iteration
        // keeps insertion order.
        return new LinkedHashSet();
    }

    @Override
    public void invoke(Object listener) {
        // Modes 12 to 14 only cast the listener and call getClass, which throws for null or a
        // wrong type and otherwise does nothing; every other mode calls onSeekProcessed.
        switch (this.mode) {
            case 12:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).getClass();
                break;
            case 13:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).getClass();
                break;
            case 14:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).getClass();
                break;
            default:
                ((PlaybackListener) listener).onSeekProcessed();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        boolean debugMode = ElMundoApplication.debugMode;
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        // Ignores the task and always returns -1, boxed as an Integer.
        return -1;
    }

    public HardwareBitmapHelper(int mode) {
        this.mode = mode;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
