/*
 * Gathers unrelated callbacks behind one class that implements many interfaces, plus static
 * helpers. The helpers read a configured message string, read and write rows of the SQLite table
 * timingtable keyed by section, ad unit type and position, and parse a JSON object of colors. The
 * instance methods answer each interface on their own: they forward attestation messages, marshal
 * grpc Status values to and from ASCII digits, encode GIF data through Glide, and return fixed or
 * pass-through results. The only instance state is kind, which is set at construction and read
 * only by test.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import io.grpc.Status;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AttestationListener implements AttestationCallback, PreferenceSummaryProvider, ErrorMapper, StreamSeeker, Transformer4, Listener, com.bumptech.glide.load.ResourceEncoder, ValueFactory, ByteSource, Resolver2, IndexedValueSource, java.util.function.Predicate, Mapper3, io.grpc.Metadata.BinaryMarshaller {
    public static final int DEFAULT_CODE = 0;
    public static AttestationListener instance;
    /**
     * Shared instance with kind 29.
     */
    public static final AttestationListener defaultInstance = new AttestationListener(29);
    /**
     * Chooses the result of test. Kind 9 accepts any argument. Every other value, including 13
     * from the no-argument constructor, returns the Boolean argument itself, so a null argument
     * throws NullPointerException on unboxing.
     */
    public final int kind;

    public AttestationListener() {
        this.kind = 13;
        final String name = BuiltInsName.NAME;
        new ConcurrentHashMap(3, 1.0f, 2);
    }

    /**
     * Returns the saveTooLargeExc entry of the current edition's configuration. It returns an
     * empty string when the master data is not ready, when the edition or its configuration is
     * null, or when the key is absent or its value is null. The value is cast to String, so a
     * non-String entry throws ClassCastException.
     */
    public static String getSaveTooLargeMessage(final Context context) {
        if (MasterManager.isReady()) {
            MasterManager.loadFromPreferences(context);
            if (MasterManager.getCurrentEdition() != null) {
                MasterManager.loadFromPreferences(context);
                if (MasterManager.getCurrentEdition().getConfiguration() != null) {
                    MasterManager.loadFromPreferences(context);
                    final Map strings = MasterManager.getCurrentEdition().getConfiguration();
                    if (strings != null && strings.containsKey("saveTooLargeExc")) {
                        MasterManager.loadFromPreferences(context);
                        final Map strings2 = MasterManager.getCurrentEdition().getConfiguration();
                        String s;
                        if (strings2 != null) {
                            s = (String) strings2.get("saveTooLargeExc");
                        } else {
                            s = null;
                        }
                        if (s != null) {
                            return s;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns last_time from the first row that matches section, ad unit type and position, or 0
     * when no row matches. Every argument is bound as text through String.valueOf, so a position
     * of 3 is bound as "3" and a null section id as the text "null".
     */
    public static long queryLastTime(final FragmentActivity activity, final String sectionId, final String adUnitType, final int position) {
        final HolderObject holderObject = new HolderObject(activity, 3);
        holderObject.openDatabase();
        final String selection = "id_section=? AND ad_unit_type=? AND position=?";
        final String[] selectionArgs = {String.valueOf(sectionId), String.valueOf(adUnitType), String.valueOf(position)};
        final Cursor query = ((SQLiteDatabase) holderObject.secondary).query("timingtable", new String[]{"last_time"}, selection, selectionArgs, (String) null, (String) null, (String) null);
        long long1;
        if (query.getCount() > 0) {
            query.moveToFirst();
            long1 = query.getLong(0);
        } else {
            long1 = 0L;
        }
        query.close();
        return long1;
    }

    /**
     * Parses each key's string value with Color.parseColor. A null object only logs a warning. For
     * a value that is not a color, such as "blue-ish", parseColor throws; that entry is logged and
     * skipped, and the loop goes on to the next key.
     */
    public static void parseColorMap(final JSONObject jsonObject) {
        final HashMap hashMap = new HashMap();
        if (jsonObject == null) {
            Logger3.warn("i76", "color JSONObject is null returning empty map");
            return;
        }
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            try {
                hashMap.put(s, android.graphics.Color.parseColor(jsonObject.optString(s)));
            }
            catch (Exception ex) {
                Logger3.error("i76", ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Writes one timing row; a null context does nothing. Conflict algorithm 5 is
     * SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with an existing one on a unique or
     * primary key replaces it instead of failing. An SQLiteException is logged and swallowed, so
     * the caller gets no sign of a failed write.
     */
    public static void saveTiming(final Context context, final String sectionId, final String adUnitType, final int position, final long timeGap, final long lastTime) {
        if (context != null) {
            final HolderObject holderObject = new HolderObject(context, 3);
            holderObject.openDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("id_section", sectionId);
            contentValues.put("ad_unit_type", adUnitType);
            contentValues.put("position", position);
            contentValues.put("time_gap", timeGap);
            contentValues.put("last_time", lastTime);
            try {
                ((SQLiteDatabase) holderObject.secondary).insertWithOnConflict("timingtable", (String) null, contentValues, 5);
            }
            catch (SQLiteException ex) {
                Log.d("Database", "[Database][toggle_Fav]: SQLite Error");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Acts only on messages named attest. The keys mechanism, version and attestationArgs must all
     * be present, because a missing key throws JSONException, which is only logged. Version is put
     * into the map after the conversion, so it overrides any version inside attestationArgs: outer
     * "2" with inner "1" sends "2".
     */
    @Override
    public void onMessage(final String s, final JSONObject jsonObject) {
        if ("attest".equals(s)) {
            try {
                final String mechanism = jsonObject.getString("mechanism");
                final String version = jsonObject.getString("version");
                final HashMap args = BeltaraUtils.jsonToMap(jsonObject.getJSONObject("attestationArgs"));
                args.put("version", version);
                Lists2.requestAttestation(EmojiCompatInitializer.INSTANCE.context.getApplicationContext(), mechanism, new io.reactivex.internal.functions.d(args));
            }
            catch (Exception ex) {
                Log.e("OMIDLIB", "Error processing attestation request", ex);
            }
        }
    }

    /**
     * Wraps PreferencesProvider.forSize of twice n, so n = 3 asks for size 6. Above
     * Integer.MAX_VALUE / 2 the doubling overflows to a negative value.
     */
    @Override
    public SessionInfo2 resolve(final int n) {
        final MutableSessionInfo info = new MutableSessionInfo();
        info.setValue(PreferencesProvider.forSize(n * 2));
        return info;
    }

    @Override
    public TimedFrameSource timeout() {
        return new ConstantTimeSource(-9223372036854775807L);
    }

    /**
     * The methods seek, require, reset, clear and onItem do nothing, and read returns -1 without
     * touching the input.
     */
    @Override
    public void seek(final long n) {
    }

    // A stream that cannot be sought has no seek to start.
    @Override
    public void require(final long n) {
    }

    @Override
    public long read(final ExtractorInput extractorInput) {
        return -1L;
    }

    @Override
    public void reset() {
    }

    /**
     * The argument must be a Status, or the cast throws ClassCastException. Only the code is
     * written, not the description or cause, so parseBytes rebuilds the status for that code
     * alone. For example, NOT_FOUND with value 5 becomes the single byte '5'.
     */
    @Override
    public byte[] toBytes(final Object o) {
        final Status.Code code = ((Status) o).getCode();
        // Same bytes as grpc's private Code.valueAscii: the decimal code value in ASCII.
        return Integer.toString(code.value()).getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public void onItem(final int i, final Object o) {
    }

    /**
     * A bundle that holds the key google.messenger completes with a null result. Any other bundle,
     * including null, completes with itself. Both tasks are already complete when they are
     * returned.
     */
    @Override
    public com.google.android.gms.tasks.Task map(final Object o) {
        final Bundle bundle = (Bundle) o;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        return com.google.android.gms.tasks.Tasks.forResult(bundle);
    }

    /**
     * Never returns normally: ex is thrown again, unchanged and unwrapped, through sneakyThrow, so
     * no value is ever produced.
     */
    @Override
    public Object handleError(final IOWrapperException ex) {
        try {
            throw ex;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument must be a Glide Resource that holds a GifDrawable, or the cast throws. The
     * method returns true once the bytes are written and false on IOException. Level 5 is
     * Log.WARN, so the warning is logged only when that level is enabled for the GifEncoder tag.
     */
    @Override
    public boolean encode(final Object o, final File file, final Options options) {
        final com.bumptech.glide.load.resource.gif.GifDrawable data = (com.bumptech.glide.load.resource.gif.GifDrawable) ((Resource) o).get();
        try {
            // getBuffer is the decoder data's asReadOnlyBuffer, with its own position, so writing
            // does not move the decoder's buffer.
            com.bumptech.glide.util.ByteBufferUtil.toFile(data.getBuffer(), file);
            return true;
        }
        catch (IOException ex) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex);
            }
            return false;
        }
    }

    @Override
    public Object apply2(final io.netty.util.internal.ObjectPool.Handle scope2) {
        return new ScopeHolder(scope2);
    }

    @Override
    public boolean test(final Object o) {
        switch (this.kind) {
            case 9:
                return true;
            default:
                return ((Boolean)o).booleanValue();
        }
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(final Options options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    /**
     * Reverses toBytes and accepts one or two ASCII digits; the single byte '0' returns Status.OK
     * at once. With two digits the first gives the tens, so "14" becomes 10 + 4 = 14, which is
     * below the 17 grpc codes and yields UNAVAILABLE. Input such as "99", "7a", three bytes or an
     * empty array leaves the labeled block and returns UNKNOWN with a description like "Unknown
     * code 99".
     */
    @Override
    public Object parseBytes(final byte[] bytes) {
        int index = 0;
        if (bytes.length == 1 && bytes[0] == 48) {
            return Status.OK;
        }
        final int length = bytes.length;
        parse: {
            int tens;
            if (length != 1) {
                if (length != 2) {
                    break parse;
                }
                final byte first = bytes[0];
                if (first < 48 || first > 57) {
                    break parse;
                }
                tens = (first - 48) * 10;
                index = 1;
            }
            else {
                tens = 0;
            }
            final byte digit = bytes[index];
            if (digit >= 48 && digit <= 57) {
                final int code = digit - 48 + tens;
                // grpc's private STATUS_LIST holds one Status per Code value, in code order.
                if (code < Status.Code.values().length) {
                    return Status.fromCodeValue(code);
                }
            }
        }
        return Status.UNKNOWN.withDescription("Unknown code " + new String(bytes, StandardCharsets.US_ASCII));
    }

    @Override
    public void clear() {
    }

    public AttestationListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object valueAt(final int n) {
        final ads_mobile_sdk.n10 a = ads_mobile_sdk.n10.a(n);
        if (a == null) {
            return ads_mobile_sdk.n10.UNRECOGNIZED;
        }
        return a;
    }

    @Override
    public String getName() {
        return "omidJsAttestationListener";
    }

    /**
     * Shows the selected entry's text, or the not_set string when the entry is null or empty,
     * since TextUtils.isEmpty covers both cases. The preference must be a ListPreference, or the
     * cast throws.
     */
    @Override
    public CharSequence getSummary(final Preference preference) {
        final ListPreference listPreference = (ListPreference)preference;
        CharSequence string;
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            string = listPreference.getContext().getString(R.string.not_set);
        }
        else {
            string = listPreference.getEntry();
        }
        return string;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
