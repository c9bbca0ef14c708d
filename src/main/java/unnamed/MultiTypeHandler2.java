package unnamed;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. kind selects the behaviour where several share a
 * method, and each method casts target to the type it expects. A kind/target mismatch throws
 * ClassCastException at the cast.
 */
public class MultiTypeHandler2 implements com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener, LoginListener, LoadListener,
        ImageCallback, ErrorListener, ItemFilter, PageListener, LoaderCallback, StringCallback, RefreshListener,
        EngineFactory, BannerEventListener, ConnectionsResponseJSONInterface, ResultCallback12 {

    public static MultiTypeHandler2 instance;
    public static MultiTypeHandler2 fallbackInstance;
    public static final ConfigFlags DEFAULT_CONFIG = new ConfigFlags(0, false, false, 0, 0);
    public final int kind;
    public Object target;

    public MultiTypeHandler2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                Runtime.getRuntime().availableProcessors();
                // The pool has one thread per available processor.
                this.target = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                break;
            case 24:
                boolean condition = Build.VERSION.SDK_INT >= 28; // 28 = P
                // API level 28 and above gets PlatformImplP; older devices get the compat
                // implementation.
                this.target = condition ? new PlatformImplP() : new PlatformImplCompat(11);
                break;
            default:
                // Every other kind gets an ordered node set; addNode, removeNode and toString
                // (kind 10) rely on this.
                this.target = new SortedNodeSet(NodeComparator.INSTANCE);
                break;
        }
    }

    /**
     * target stays null. getInstance uses this constructor, so target-casting methods must not be
     * called on that instance.
     */
    public MultiTypeHandler2(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHandler2(Context context) {
        this.kind = 20;
        ContextService service = new ContextService(context);
        this.target = service;
    }

    public MultiTypeHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Throws as soon as the list has any element; an empty list passes.
     */
    public static void assertEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw HashUtils.unexpected(iterator);
        }
    }

    @Override
    public void refreshRecycler() {
        CmsListFragment fragment = (CmsListFragment) target;
        HuecoAdapter adapter = fragment.adapter;
        // No adapter yet means there is nothing to refresh; ads are refreshed only once the
        // adapter exists.
        if (adapter != null) {
            RecyclerView recyclerView = fragment.recyclerView;
            AdManager.getInstance();
            adapter.refreshAds(recyclerView, AdConfig.refreshInterval());
        }
    }

    /**
     * Kind 25 (a banner of CmsListFragment): once the banner has loaded, or has failed and is
     * hidden, the list's ads are checked again.
     */
    @Override
    public void onAdLoaded() {
        refreshRecycler();
    }

    @Override
    public void onAdFailed(int errorCode) {
        refreshRecycler();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MultiTypeHandler2 getInstance() {
        MultiTypeHandler2 current = MultiTypeHandler2.instance;
        if (current == null) {
            current = new MultiTypeHandler2(0, false);
            MultiTypeHandler2.instance = current;
        }
        return current;
    }

    private void clearListeners() {
    }

    private void releaseCallback(com.android.volley.VolleyError error) {
    }

    private void releaseResources() {
    }

    /**
     * Parses SVG-like path data into path nodes, collecting the numeric arguments in the float[] held by
     * {@code handler.target}. Returns null on an unknown command.
     */
    public static ArrayList parsePathData(MultiTypeHandler2 handler, String pathData) {
        // The result list is filled in command order; null is returned instead of a partial list
        // as soon as an unknown command letter is met.
        ArrayList arrayList = new ArrayList<>();
        int length = pathData.length();
        int nextStart;
        // Leading characters at or below code 32 (space and control characters) are skipped, so
        // the first command may follow indentation or a newline.
        for (nextStart = 0; nextStart < length && StringUtils3.compare(pathData.charAt(nextStart), 32) <= 0; nextStart++) {
        }
        // Trailing whitespace is trimmed the same way; length becomes the exclusive end for all
        // later scanning, while fullLength below still guards charAt against the real string end.
        for (; length > nextStart && StringUtils3.compare(pathData.charAt(length - 1), 32) <= 0; length--) {
        }
        int count = 0;
        while (nextStart < length) {
            int position;
            char command;
            // skip to the next command letter; 'e' belongs to exponents
            while (true) {
                position = nextStart + 1;
                command = pathData.charAt(nextStart);
                // OR-ing 0x20 folds ASCII upper case onto lower case, so the product test accepts
                // exactly 'a'..'z' in either case. 'e' is excluded so an exponent such as "1e5" is
                // never taken as a command.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // No command letter before the end: command becomes '\0', the argument and switch
                // steps are skipped and the outer loop ends.
                if (position >= length) {
                    command = '\0';
                    break;
                }
                nextStart = position;
            }
            if (command != '\0') {
                // 'z'/'Z' take no arguments, so argument reading is skipped and count keeps its
                // old value; the close case below never reads it.
                if ((command | 0x20) != 122) {
                    count = 0;
                    while (true) {
                        // Whitespace before every number is skipped here; commas after a number
                        // are skipped further down. Together these accept "1,2", "1 2" and "1, 2".
                        if (position < length && StringUtils3.compare(pathData.charAt(position), 32) <= 0) {
                            position++;
                            continue;
                        }
                        float[] powersOfTen = ComparatorFactory.POWERS_OF_TEN;
                        int argIndex = count;
                        // high 32 bits: end index, low 32 bits: float bits (NaN when no number was read)
                        long parsed;
                        parse: {
                            if (position == length) {
                                int nanBits = Float.floatToRawIntBits(Float.NaN);
                                parsed = nanBits & 0xffffffffL | (long) position << 32;
                                break parse;
                            }
                            char current = pathData.charAt(position);
                            boolean negative = current == '-';
                            int start;
                            if (negative) {
                                start = position + 1;
                                if (start == length) {
                                    parsed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                    break parse;
                                }
                                current = pathData.charAt(start);
                                // Casting (c - 48) to char makes characters below '0' wrap to
                                // large values, so "< '\n'" holds only for '0'..'9'. A '-' not
                                // followed by a digit or '.' ends the argument list with NaN.
                                if ((char) (current - 48) >= '\n' && current != '.') {
                                    parsed = (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                    break parse;
                                }
                            } else {
                                start = position;
                            }
                            int fullLength = pathData.length();
                            long signBits = 0L;
                            int end = start;
                            long mantissa = 0L;
                            // Integer digits accumulate in mantissa. digitCount counts them so an
                            // empty number such as "-." can be detected later.
                            while (end != length) {
                                int digit = current - 48;
                                if ((char) digit >= '\n') {
                                    break;
                                }
                                mantissa = mantissa * 10L + digit;
                                if (++end < fullLength) {
                                    current = pathData.charAt(end);
                                    continue;
                                }
                                current = '\0';
                            }
                            int digitCount = end - start;
                            int fractionEnd;
                            int fractionStart;
                            int exponent;
                            if (end != length && current == '.') {
                                fractionStart = end + 1;
                                // consume four fraction digits at a time while possible
                                for (fractionEnd = fractionStart; length - fractionEnd >= 4; fractionEnd += 4) {
                                    long chunk = pathData.charAt(fractionEnd) | (long) pathData.charAt(fractionEnd + 1) << 16
                                            | (long) pathData.charAt(fractionEnd + 2) << 32
                                            | (long) pathData.charAt(fractionEnd + 3) << 48;
                                    long offset = chunk - 13511005043687472L;
                                    int fourDigits;
                                    if (((chunk + 19703549022044230L | offset) & ~0x7f007f007f007fL) != 0L) {
                                        fourDigits = -1;
                                    } else {
                                        fourDigits = (int) (offset * 281475406208040961L >>> 48);
                                    }
                                    if (fourDigits < 0) {
                                        break;
                                    }
                                    mantissa = mantissa * 10000L + fourDigits;
                                }
                                char next = 0;
                                boolean hasNext;
                                if (fractionEnd < fullLength) {
                                    next = pathData.charAt(fractionEnd);
                                    hasNext = true;
                                } else {
                                    hasNext = false;
                                }
                                while (true) {
                                    if (hasNext) {
                                        if (fractionEnd != length) {
                                            int digit = next - 48;
                                            if ((char) digit < '\n') {
                                                mantissa = mantissa * 10L + digit;
                                                if (++fractionEnd < fullLength) {
                                                    next = pathData.charAt(fractionEnd);
                                                    hasNext = true;
                                                    continue;
                                                }
                                                hasNext = false;
                                                continue;
                                            }
                                        }
                                        // exponent is minus the number of fraction digits, and
                                        // digitCount gains the same number. Example: "12.345"
                                        // gives mantissa 12345, exponent -3, digitCount 5.
                                        exponent = fractionStart - fractionEnd;
                                        digitCount -= exponent;
                                        current = next;
                                        break;
                                    }
                                    next = '\0';
                                    hasNext = true;
                                }
                            } else {
                                fractionStart = end;
                                fractionEnd = fractionStart;
                                exponent = 0;
                            }
                            // No digit on either side of the point: the number is empty, NaN is
                            // returned and position moves to fractionEnd.
                            if (digitCount != 0) {
                                int numberEnd;
                                int explicitExponent;
                                // 'e' or 'E' starts an explicit exponent with an optional '+' or
                                // '-'. It is added to the fraction-derived exponent, so "1.5e2"
                                // gives mantissa 15, exponent 1.
                                if ((current | 0x20) == 101) {
                                    numberEnd = fractionEnd + 1;
                                    char expChar;
                                    if (numberEnd < fullLength) {
                                        expChar = pathData.charAt(numberEnd);
                                    } else {
                                        expChar = '\0';
                                    }
                                    boolean negativeExponent = expChar == '-';
                                    if (negativeExponent || expChar == '+') {
                                        numberEnd = fractionEnd + 2;
                                    }
                                    int expDigit = pathData.charAt(numberEnd);
                                    explicitExponent = 0;
                                    while (numberEnd != length) {
                                        expDigit -= 48;
                                        if ((char) expDigit >= '\n') {
                                            break;
                                        }
                                        // Accumulation stops past 1024 so the int cannot overflow
                                        // on long exponent strings. Such values fall outside every
                                        // fast range and go to Float.parseFloat.
                                        if (explicitExponent < 1024) {
                                            explicitExponent = explicitExponent * 10 + expDigit;
                                        }
                                        expDigit = ++numberEnd < fullLength ? (int) pathData.charAt(numberEnd) : 0;
                                    }
                                    if (negativeExponent) {
                                        explicitExponent = -explicitExponent;
                                    }
                                    exponent += explicitExponent;
                                } else {
                                    numberEnd = fractionEnd;
                                    explicitExponent = 0;
                                }
                                boolean truncated;
                                // More than 19 digits may have overflowed the long mantissa.
                                // Leading zeros and the point are discounted first, so "0.000…"
                                // does not count its zeros.
                                if (digitCount > 19) {
                                    char leading = pathData.charAt(start);
                                    int leadingIndex = start;
                                    while (numberEnd != length && (leading == '0' || leading == '.')) {
                                        if (leading == '0') {
                                            digitCount--;
                                        }
                                        leadingIndex++;
                                        if (leadingIndex < fullLength) {
                                            leading = pathData.charAt(leadingIndex);
                                        } else {
                                            leading = '\0';
                                        }
                                    }
                                    if (digitCount > 19) {
                                        // too many digits: re-read only as many as fit
                                        char digitChar = pathData.charAt(start);
                                        mantissa = 0L;
                                        // XOR with the sign bit turns Long.compare into an
                                        // unsigned compare. The bound equals Long.MIN_VALUE +
                                        // 10^18, so digits are read only while mantissa is below
                                        // 10^18 unsigned. The exponent then becomes the count of
                                        // skipped integer digits plus the explicit exponent.
                                        while (start != end
                                                && Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) < 0) {
                                            mantissa = mantissa * 10L + (digitChar - 48);
                                            digitChar = ++start < fullLength ? pathData.charAt(start) : '\0';
                                        }
                                        if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                            exponent = end - start + explicitExponent;
                                        } else {
                                            // All integer digits fitted, so reading continues into
                                            // the fraction. The exponent is minus the fraction
                                            // digits actually consumed.
                                            char fractionChar = pathData.charAt(fractionStart);
                                            int fractionIndex = fractionStart;
                                            while (fractionIndex != fractionEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                    -8223372036854775808L) < 0) {
                                                mantissa = mantissa * 10L + (fractionChar - 48);
                                                fractionIndex++;
                                                fractionChar = fractionIndex < fullLength ? pathData.charAt(fractionIndex) : '\0';
                                            }
                                            exponent = fractionStart - fractionIndex + explicitExponent;
                                        }
                                        // truncated keeps the result off the exact path below,
                                        // because the dropped digits make the mantissa inexact.
                                        truncated = true;
                                    } else {
                                        truncated = false;
                                    }
                                } else {
                                    truncated = false;
                                }
                                long endBits;
                                int floatBits;
                                // Exact path: the bound is Long.MIN_VALUE + 2^24, so the mantissa
                                // is at most 2^24 and converts to float exactly, and one multiply
                                // or divide by an exact power of ten gives the result. powersOfTen
                                // must hold at least 11 entries (indices 0..10). Example: "1.5"
                                // gives 15 / 10 = 1.5.
                                if (-10 <= exponent && exponent < 11 && !truncated
                                        && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                    float value = mantissa;
                                    float result;
                                    if (exponent < 0) {
                                        result = value / powersOfTen[-exponent];
                                    } else {
                                        result = value * powersOfTen[exponent];
                                    }
                                    if (negative) {
                                        result = -result;
                                    }
                                    endBits = (long) numberEnd << 32;
                                    floatBits = Float.floatToRawIntBits(result);
                                } else if (mantissa == 0L) {
                                    endBits = (long) numberEnd << 32;
                                    floatBits = Float.floatToRawIntBits(negative ? -0.0F : 0.0F);
                                } else if (-126 <= exponent && exponent < 128) {
                                    // fast path: multiply by the table entry and round to a double
                                    long power = ComparatorFactory.MANTISSA_TABLE[exponent + 325];
                                    int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                    // The mantissa is shifted left until its top bit is set.
                                    // leadingZeros is later folded into the binary exponent.
                                    long normalized = mantissa << leadingZeros;
                                    long normalizedLow = normalized & 0xffffffffL;
                                    long normalizedHigh = normalized >>> 32;
                                    long powerLow = power & 0xffffffffL;
                                    long powerHigh = power >>> 32;
                                    long crossTerm = powerHigh * normalizedLow;
                                    // This is the high 64 bits of the unsigned 128-bit product of
                                    // normalized and power, built from 32-bit halves so no partial
                                    // product overflows.
                                    long product = normalizedHigh * powerHigh
                                            + (normalizedHigh * powerLow + (normalizedLow * powerLow >>> 32) + (crossTerm & 0xffffffffL) >>> 32)
                                            + (crossTerm >>> 32);
                                    int upperBit = (int) (product >>> 63);
                                    // The shift is 9 or 10 bits depending on the product's top
                                    // bit, keeping one bit beyond double precision for rounding.
                                    // binaryShift records which shift was used.
                                    long shifted = product >>> upperBit + 9;
                                    int binaryShift = leadingZeros + (upperBit ^ 1);
                                    long lowBits = product & 0x1ffL;
                                    // Low bits that are all ones, or all zero at an exact halfway
                                    // point, mean the truncated product cannot decide the
                                    // rounding, so Float.parseFloat on the original text decides
                                    // instead.
                                    if (lowBits != 511L && (lowBits != 0L || (3L & shifted) != 1L)) {
                                        long rounded = shifted + 1L >>> 1;
                                        // Rounding carried up to 2^53: the significand restarts at
                                        // 2^52 and the binary exponent moves up by one.
                                        if (rounded >= 9007199254740992L) {
                                            binaryShift--;
                                            rounded = 4503599627370496L;
                                        }
                                        // The implicit leading bit is cleared so only the 52
                                        // stored significand bits remain.
                                        long significand = rounded & ~0x10000000000000L;
                                        long biasedExponent = (exponent * 217706L >> 16) + 1087L - binaryShift;
                                        // Only biased exponents 1..2046 (normal doubles) are
                                        // assembled by hand. Subnormal or overflowing results use
                                        // Float.parseFloat.
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            long doubleBits = significand | biasedExponent << 52;
                                            if (negative) {
                                                signBits = Long.MIN_VALUE;
                                            }
                                            // The value is built as a double and then narrowed to
                                            // float.
                                            float result = (float) Double.longBitsToDouble(doubleBits | signBits);
                                            endBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(result);
                                        } else {
                                            // The substring starts at position, so it includes any
                                            // '-' sign and Float.parseFloat returns the signed
                                            // value.
                                            float parseFloat = Float.parseFloat(pathData.substring(position, numberEnd));
                                            endBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(parseFloat);
                                        }
                                    } else {
                                        float parseFloat = Float.parseFloat(pathData.substring(position, numberEnd));
                                        endBits = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(parseFloat);
                                    }
                                } else {
                                    float parseFloat = Float.parseFloat(pathData.substring(position, numberEnd));
                                    endBits = (long) numberEnd << 32;
                                    floatBits = Float.floatToRawIntBits(parseFloat);
                                }
                                parsed = endBits | floatBits & 0xffffffffL;
                            } else {
                                parsed = (long) fractionEnd << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                            }
                        }
                        position = (int) (parsed >>> 32);
                        float value = Float.intBitsToFloat((int) (parsed & 0xffffffffL));
                        // A NaN value means no number was read; it is not stored and ends this
                        // command's argument list.
                        if (!Float.isNaN(value)) {
                            float[] floatArray = (float[]) handler.target;
                            count = argIndex + 1;
                            floatArray[argIndex] = value;
                            // The array in handler.target doubles as soon as it is full, so the
                            // next write always fits. Example: 8 slots become 16 after the 8th
                            // value. handler.target must start as a float[] of length at least 1.
                            if (count >= floatArray.length) {
                                System.arraycopy(floatArray, 0, handler.target = new float[count * 2], 0, floatArray.length);
                            }
                        } else {
                            count = argIndex;
                        }
                        for (; position < length && pathData.charAt(position) == ','; position++) {
                        }
                        if (position >= length || Float.isNaN(value)) {
                            break;
                        }
                    }
                }
                // args is re-read from handler.target because growth above may have replaced the
                // array.
                nextStart = position;
                float[] args = (float[]) handler.target;
                int index = 2;
                switch (command) {
                    case 'A': {
                        // Arguments are consumed in groups of the command's arity; a trailing
                        // incomplete group is dropped. Example: 'A' with 9 numbers makes one arc
                        // and ignores 2. Non-zero flag values count as true.
                        int last = count - 7;
                        for (int i = 0; i <= last; i += 7) {
                            arrayList.add(new ArcTo(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                    Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                        }
                        continue;
                    }
                    case 'C': {
                        int last = count - 6;
                        for (int i = 0; i <= last; i += 6) {
                            arrayList.add(new CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                        }
                        continue;
                    }
                    case 'H': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new HorizontalTo(args[i]));
                        }
                        continue;
                    }
                    case 'L': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new LineTo(args[i], args[i + 1]));
                        }
                        continue;
                    }
                    case 'M': {
                        int last = count - 2;
                        // The first coordinate pair becomes a move; each further pair becomes a
                        // line, as path syntax requires for a repeated M.
                        if (last >= 0) {
                            arrayList.add(new MoveTo(args[0], args[1]));
                            for (; index <= last; index += 2) {
                                arrayList.add(new LineTo(args[index], args[index + 1]));
                            }
                        }
                        continue;
                    }
                    case 'Q': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        continue;
                    }
                    case 'S': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        continue;
                    }
                    case 'T': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new ReflectiveQuadTo(args[i], args[i + 1]));
                        }
                        continue;
                    }
                    case 'V': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new VerticalTo(args[i]));
                        }
                        continue;
                    }
                    case 'Z':
                    case 'z': {
                        arrayList.add(ModeDefault.DEFAULT_MODE);
                        continue;
                    }
                    case 'a': {
                        int last = count - 7;
                        for (int i = 0; i <= last; i += 7) {
                            arrayList.add(new RelativeArcTo(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                    Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                        }
                        continue;
                    }
                    case 'c': {
                        int last = count - 6;
                        for (int i = 0; i <= last; i += 6) {
                            arrayList.add(new RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                        }
                        continue;
                    }
                    case 'h': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new RelativeHorizontalTo(args[i]));
                        }
                        continue;
                    }
                    case 'l': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new RelativeLineTo(args[i], args[i + 1]));
                        }
                        continue;
                    }
                    case 'm': {
                        int last = count - 2;
                        // Same rule as 'M', producing relative nodes.
                        if (last >= 0) {
                            arrayList.add(new RelativeMoveTo(args[0], args[1]));
                            for (; index <= last; index += 2) {
                                arrayList.add(new RelativeLineTo(args[index], args[index + 1]));
                            }
                        }
                        continue;
                    }
                    case 'q': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        continue;
                    }
                    case 's': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        continue;
                    }
                    case 't': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new RelativeReflectiveQuadTo(args[i], args[i + 1]));
                        }
                        continue;
                    }
                    case 'v': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new RelativeVerticalTo(args[i]));
                        }
                        continue;
                    }
                    default:
                        Failures.illegalArgument(ConcatHelper.concat("Unknown command for: ", command));
                        return null;
                }
            }
            // This is reached only when no command letter was found, and position is then at or
            // past length, so the outer loop ends.
            nextStart = position;
        }
        return arrayList;
    }

    public void combineTables() {
        MergedPeriod period = (MergedPeriod) target;
        // Every prepared child calls this once. Only the call that brings pendingCount down to 0
        // builds the merged group list; earlier calls return at once.
        if (--period.pendingCount > 0) {
            return;
        }

        int total = 0;
        for (ChildPeriod child : period.children) {
            child.checkPrepared();
            total += child.groups.length;
        }

        // Groups keep child order, then group order within each child. onPrepared runs only after
        // period.groups is assigned.
        TrackGroupItem[] items = new TrackGroupItem[total];

        int index = 0;
        for (ChildPeriod child : period.children) {
            child.checkPrepared();
            int groupCount = child.groups.length;

            for (int i = 0; i < groupCount; ++i) {
                child.checkPrepared();
                items[index] = child.groups.get(i);
                ++index;
            }
        }

        period.groups = new TrackGroupList(items);
        period.callback.onPrepared(period);
    }

    public boolean removeNode(TreeNode node) {
        // The node must be attached before it enters or leaves the set.
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        SortedNodeSet nodes = (SortedNodeSet) this.target;
        return nodes.remove(node);
    }

    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node");
        }
        SortedNodeSet nodes = (SortedNodeSet) this.target;
        nodes.add(node);
    }

    @Override
    public void unregisterFrom(LoadablePeriod loadable) {
        ChildPeriod child = (ChildPeriod) loadable;
        MergedPeriod period = (MergedPeriod) target;
        // The callback receives the merged period, not the child that reported.
        period.callback.unregisterFrom(period);
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 6:
                ((ItemViewHolder) target).imageView.setVisibility(4);
                break;
            case 7:
                CotosFichaPerfilFragment profileFragment = (CotosFichaPerfilFragment) target;
                profileFragment.getProfileImage().setVisibility(4);
                SpanishTextUtils.loadImageWithDefault(profileFragment.getContext(),
                        "http://static.newsapp.example/assets/multimedia/imagenes/especiales/2020/losmasricos/fotos-ricos/desconocido_pre_female.jpg",
                        profileFragment.getProfileImage(),
                        null, new ServiceConfig3(7, profileFragment));
                break;
            case 8:
                LiveMatchDetailFragment matchFragment = (LiveMatchDetailFragment) target;
                // The context is null once the fragment is detached, so the default badge is set
                // only while attached and the badge view exists.
                if (matchFragment.visitorBadge != null && matchFragment.getContext() != null) {
                    matchFragment.visitorBadge.setImageDrawable(matchFragment.getContext().getDrawable(R.drawable.ic_esc_default));
                }
                break;
            case 12:
                LiveDetailFragment2 detailFragment = (LiveDetailFragment2) target;
                if (detailFragment.awayShield != null && detailFragment.getContext() != null) {
                    detailFragment.awayShield.setImageDrawable(detailFragment.getContext().getDrawable(R.drawable.ic_esc_default));
                }
                break;
            default:
                ((ResultCallback12) target).onCancel();
        }
    }

    @Override
    public void onDragStateChanged(int state) {
        BarCallback callback = ((TransientBar) target).managerCallback;
        // State 0 pauses the bar's timeout, 1 and 2 restore it, and any other state is ignored.
        if (state != 0) {
            if (state != 1 && state != 2) {
                return;
            }
            BarManager.getInstance().restoreTimeout(callback);
            return;
        }
        BarManager.getInstance().pauseTimeout(callback);
    }

    @Override
    public void onLoginUsuario() {
        Log.d("ElMundoApplication", "onLoginUsuario: OK");
        UserSession.refresh(((ElMundoApplication) target).getApplicationContext());
    }

    @Override
    public void onLogoutUsuario(String message) {
        AnalyticsTracker.trackEvent("logout", "login", null, null, message, null);
        LogUtils.debugConcat("onLogoutUsuario: OKnil: ", message, "ElMundoApplication");
        UserSession.refresh(((ElMundoApplication) target).getApplicationContext());
    }

    @Override
    public void onSuccess(String isFav) {
        switch (kind) {
            case 5:
                CommentThread qe;
                // An empty body or malformed JSON gives a null thread, and showComments receives
                // null. Non-object entries in "items" or "references" are skipped.
                if (!TextUtils.isEmpty(isFav)) {
                    new ArrayList<>();
                    try {
                        qe = new CommentThread();
                        JSONObject jsonObject = new JSONObject(isFav);

                        String commentId = AppUtils2.optStringOrEmpty("commentId", jsonObject);
                        boolean commentable = jsonObject.optBoolean("commentable", false);
                        int total = jsonObject.optInt("total", 0);
                        JSONArray items = jsonObject.optJSONArray("items");

                        ArrayList arrayComments = new ArrayList();
                        if (items != null) {
                            for (int numItems = 0; numItems < items.length(); numItems++) {
                                JSONObject item = items.optJSONObject(numItems);
                                if (item != null) {
                                    String id = AppUtils2.optStringOrEmpty("id", item);
                                    int order = item.optInt("order", 0);
                                    String user = AppUtils2.optStringOrEmpty("user", item);
                                    String avatar = AppUtils2.optStringOrEmpty("avatar", item);
                                    String body = AppUtils2.optStringOrEmpty("body", item);
                                    String date = AppUtils2.optStringOrEmpty("date", item);
                                    String time = AppUtils2.optStringOrEmpty("time", item);
                                    JSONArray references = item.optJSONArray("references");
                                    ArrayList arrayRefs = new ArrayList();
                                    if (references != null) {
                                        for (int i = 0; i < references.length(); i++) {
                                            JSONObject ref = references.optJSONObject(i);
                                            if (ref != null) {
                                                String refOrder = AppUtils2.optStringOrEmpty("order", ref);
                                                String refBody = AppUtils2.optStringOrEmpty("body", ref);
                                                Reference2 rd = new Reference2();
                                                rd.setOrder(refOrder);
                                                rd.setBody(refBody);
                                                arrayRefs.add(rd);
                                            }
                                        }
                                    }
                                    Comment pe = new Comment();
                                    pe.setId(id);
                                    pe.setOrder(order);
                                    pe.setUser(user);
                                    pe.setAvatar(avatar);
                                    pe.setBody(body);
                                    pe.setDate(date);
                                    pe.setTime(time);
                                    pe.setReferences(arrayRefs);

                                    arrayComments.add(pe);
                                }
                            }
                        }
                        qe.setCommentId(commentId);
                        qe.setCommentable(commentable);
                        qe.setTotal(total);
                        qe.setComments(arrayComments);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        qe = null;
                    }
                } else {
                    qe = null;
                }

                CommentsFragment commentsFragment = (CommentsFragment) target;
                // loading is cleared on every response, but comments are shown only while the
                // fragment is added.
                commentsFragment.loading = false;
                if (commentsFragment.isAdded()) {
                    commentsFragment.showComments(qe);
                }
                break;
            case 21:
                CmsItemDetailFragment2 detailFragment = (CmsItemDetailFragment2) target;
                NoticiaActionListener listener = detailFragment.detailListener;
                if (listener != null) {
                    listener.onCategoryChosen(detailFragment.cmsItem, isFav);
                }
                break;
            default:
                (((GradoRankingFragment) target).rankingTask = new RankingHelper(new TaggedHandler(0, this))).execute(new String[]{isFav});
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 10:
                return ((SortedNodeSet) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure2(com.android.volley.VolleyError error) {
        switch (kind) {
            // Kind 21 ignores failures, and kind 26 reports -1 to the registration callback.
            case 5:
                ((CommentsFragment) target).loading = false;
                return;
            case 21:
                break;
            case 26:
                ((RegistrationCallback) target).onResult(-1);
                break;
            default:
                GradoRankingFragment rankingFragment = (GradoRankingFragment) target;
                String tag = GradoRankingFragment.TAG;
                CommonUtils.showError(rankingFragment.getContext(), rankingFragment.errorLayout, rankingFragment.listView, rankingFragment.progressView);
                return;
        }
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onPositionScrolled(int position, float offset) {
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void onError(String error) {
        RegistroActivity activity = (RegistroActivity) target;
        activity.hideLoading();
        ApiUrlProvider.showGenericError(activity);
    }

    /**
     * Answer of a json POST sent through HttpRequester.post.
     */
    @Override
    public void onSuccess(JSONObject response) {
        onResponse(response);
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 26:
                int result;
                String msg;
                // Action codes map to results: "OK" is 0, unknown app version is -4, unknown token
                // is -3, and anything else is -5 after logging "mensaje".
                switch (response.optString("codigoAccion")) {
                    case "OK":
                        result = 0;
                        break;
                    case "ERROR_VERSION_APLICACION_INEXISTENTE":
                        result = -4;
                        break;
                    case "ERROR_TOKEN_INEXISTENTE":
                        result = -3;
                        break;
                    default:
                        String bodyResponse = response.optString("mensaje", "");
                        msg = "PS_GCM: ".concat(bodyResponse);
                        boolean isLoggable = (!TextUtils.isEmpty("NEWS") && !TextUtils.isEmpty(msg));
                        if (isLoggable)
                            Log.e("NEWS", msg);
                        result = -5;
                        break;
                }
                RegistrationCallback callback = (RegistrationCallback) target;
                callback.onResult(result);
                break;
            default:
                RegistroActivity activity = (RegistroActivity) target;
                activity.hideLoading();
                String jsonBody = response.toString();
                ApiResponse etf1 = ResponseParser.parse(jsonBody);
                // An unparseable body shows the generic error. Only status "OK" moves on to the
                // confirmation fragment.
                if (etf1 == null) {
                    activity.showError(ApiUrlProvider.buildNoConnectionResponse(activity));
                    return;
                }

                if ("OK".equals(etf1.status)) {
                    String tag = "FragmentRegConfirm";
                    activity.showFragment(new RegisterConfirmationFragment(), tag);
                    return;
                }
                activity.showError(etf1);
        }
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 6:
                ((ItemViewHolder) target).imageView.setVisibility(0);
                break;
            case 7:
                CotosFichaPerfilFragment profileFragment = (CotosFichaPerfilFragment) target;
                profileFragment.getProfileImage().setVisibility(0);
                break;
            case 8:
            case 12:
                break;
            default:
                ((ResultCallback12) target).onSuccess();
        }
    }

    @Override
    public void onDismiss(View view) {
        // 8 is View.GONE, applied only while the view still has a parent. The dismiss event is
        // dispatched either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }

        ((TransientBar) target).dispatchDismiss(0);
    }

    @Override
    public boolean accepts(NewsItem data) {
        ForYouFragment fragment = (ForYouFragment) target;
        AppDataManager openedManager = fragment.getDataManager();
        boolean home = false;
        // The data manager is opened around toggleFavorite and closed after it. Each step re-reads
        // it from the fragment and skips open/close when it is null.
        if (openedManager != null) {
            openedManager.open();
        }

        Context context = fragment.getContext();
        AppDataManager targetManager = fragment.getDataManager();
        int code = AppDataManager.toggleFavorite(context, targetManager, data, null);

        AppDataManager closingManager = fragment.getDataManager();
        if (closingManager != null) {
            closingManager.close();
        }

        String id;
        if (data != null) {
            id = data.getId();
        } else {
            id = null;
        }

        // Code 1 means the item was added: its id joins the cached favorites, and for any other
        // code it is removed. Null data or a null id leaves the cache untouched.
        if (id != null) {
            ArrayList knownFavorites = fragment.favorites;
            if (code == 1) {
                knownFavorites.add(id);
            } else {
                knownFavorites.remove(id);
            }
        }

        // Tracking and the rating prompt run only on add. The return value is true exactly when
        // code is 1.
        if (code == 1) {
            AnalyticsTracker.trackAddWishlist(fragment.getContext(), "mimundo",
                    data != null ? data.getId() : null,
                    data != null ? data.getTitulo() : null,
                    data != null ? data.getLink() : null);
            RatingHelper.registerAction(fragment.requireActivity());
        }

        if (code == 1) {
            home = true;
        }

        return home;
    }

    @Override
    public Object createEngine(String algorithm) {
        EngineSpec spec = (EngineSpec) target;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList<>();
        // Only the named providers installed on the device are tried, in array order; the first
        // that yields an instance wins.
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception firstError = null;
        for (Provider provider : (ArrayList<Provider>) providers) {
            try {
                return spec.getInstance(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // When no named provider succeeds or none is installed, the spec is asked with a null
        // provider.
        return spec.getInstance(algorithm, null);
    }
}
