/*
 * Independent static helpers: TextView line height and baseline padding from font metrics,
 * fixed-width BigInteger encoding and bounded BigDecimal parsing, guarded logging, AC-3 and E-AC-3
 * sync-frame header parsing, Kotlin qualified-name and property-reference helpers, and checked
 * MutableSharedFlow creation. The class keeps no state, and its int tables are only read.
 * parseAc3Format reads those tables and calls getAc3FrameSize, parseBigDecimal calls
 * checkNumberLength first, and createSharedFlowFromFlags turns a bit mask into createSharedFlow
 * arguments.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import arrow.core.None;

import android.content.Context;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.UserManager;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;

public abstract class MediaUtils {
    /**
     * parseAc3Format reads this as blocks per frame for a 2-bit code; six blocks give 6 * 256 =
     * 1536 samples.
     */
    public static final int[] CHANNEL_COUNTS_EAC3 = {1, 2, 3, 6};
    /**
     * Indexed by sample rate code 0 to 2; code 3 selects EAC3_SAMPLE_RATES for E-AC-3 and is
     * treated as reserved for AC-3.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] EAC3_SAMPLE_RATES = {24000, 22050, 16000};
    /**
     * Indexed by the 3-bit audio mode, plus one for a set LFE bit: mode 7 with LFE gives 5 + 1 =
     * 6.
     */
    public static final int[] AC3_CHANNELS_BY_MODE = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * kbit/s values indexed by frameSizeCode / 2; the AC-3 bitrate multiplies them by 1000, and
     * getAc3FrameSize reuses them at 48000 and 32000 Hz.
     */
    public static final int[] AC3_BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Used only at 44100 Hz, where getAc3FrameSize adds the code's low bit and doubles the sum.
     */
    public static final int[] AC3_FRAME_SIZE_WORDS = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public static void setLineHeight(TextView textView, int lineHeight) {
        LocaleUtils.requireNonNegative(lineHeight);
        // getFontMetricsInt(null) returns the recommended line spacing; the difference becomes
        // extra spacing, so metrics 20 and lineHeight 24 add 4 px, and a smaller lineHeight gives
        // negative extra spacing.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (lineHeight != fontMetricsInt) {
            textView.setLineSpacing(lineHeight - fontMetricsInt, 1.0f);
        }
    }

    public static byte[] toFixedByteArray(int length, BigInteger bigInteger) {
        // toByteArray is minimal big-endian two's complement, so a positive value with its top bit
        // set carries a leading zero byte.
        byte[] byteArray = bigInteger.toByteArray();
        if (byteArray.length == length) {
            return byteArray;
        }
        // Shorter arrays are right-aligned in zeros: value 1 with length 2 gives {0, 1}.
        if (byteArray.length < length) {
            byte[] padded = new byte[length];
            System.arraycopy(byteArray, 0, padded, length - byteArray.length, byteArray.length);
            return padded;
        } else if (byteArray.length == length + 1 && byteArray[0] == 0) {
            return Arrays.copyOfRange(byteArray, 1, byteArray.length);
        } else {
            Failures.illegalArgument(StringBuilderHelper.surrounded(length, "value is too large to be represented in ", " bytes"));
            return null;
        }
    }

    public static final boolean isEmptyValue(androidx.compose.runtime.State state) {
        return state.getValue() == null;
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static void logDebug(String str, String str2) {
        // TextUtils.isEmpty counts null as empty, so a null or empty tag or message logs nothing;
        // logVerbose uses the same guard.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        Log.d(str, str2);
    }

    public static void logVerbose(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        Log.v(str, str2);
    }

    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        // Scale is widened to long because Math.abs(Integer.MIN_VALUE) overflows an int;
        // "1E+10000" has scale -10000 and is rejected.
        if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }

    public static final void putHashedElement(Object[] objArr, long j, Object obj) {
        // The mask keeps the low bits of j, so only a power-of-two length reaches every slot;
        // length 8 and j = 13 write slot 5, overwriting any earlier element.
        objArr[((int) j) & (objArr.length - 1)] = obj;
    }

    public static void setFirstBaselineTopPadding(TextView textView, int height) {
        LocaleUtils.requireNonNegative(height);
        // API 28 and later use the platform setter; older versions approximate it with top
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setFirstBaselineToTopHeight(height);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // ascent, or top when font padding is included, is negative: ascent -18 and height 24 give
        // top padding 24 - 18 = 6, and a height not above 18 changes nothing.
        int top = fontMetricsInt.ascent;
        if (textView.getIncludeFontPadding()) {
            top = fontMetricsInt.top;
        }
        if (height > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), height + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static void setLastBaselineBottomPadding(TextView textView, int height) {
        LocaleUtils.requireNonNegative(height);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // descent, or bottom when font padding is included, is positive: height 12 and descent 5
        // give bottom padding 7; smaller heights leave padding alone.
        int bottom = fontMetricsInt.descent;
        if (textView.getIncludeFontPadding()) {
            bottom = fontMetricsInt.bottom;
        }
        if (height > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - bottom);
        }
    }

    public String primaryText() {
        return null;
    }

    public String secondaryText() {
        return null;
    }

    /**
     * Parses one sync-frame header from the reader's position into mime type, channels, sample
     * rate, frame bytes, samples per frame and bitrate; every skip mirrors a field, so dropping or
     * reordering one misaligns all later reads.
     */
    public static Ac3Format parseAc3Format(com.google.android.exoplayer2.util.ParsableBitArray reader) {
        // Peeks the 5-bit field after bit 40 and rewinds, so each branch parses from the frame
        // start; values above 10 take the E-AC-3 layout.
        int startPosition = reader.getPosition();
        reader.skipBits(40);
        int isEac3 = reader.readBits(5) > 10 ? 1 : 0;
        reader.setPosition(startPosition);
        int streamType = -1;
        int frameSize;
        int sampleCount;
        int channelCount;
        String mimeType;
        int sampleRate;
        int bitrate;
        if (isEac3 != 0) {
            reader.skipBits(16);
            // Codes 0 to 2 keep their value; code 3 leaves -1, which no later stream-type check
            // matches.
            int streamTypeCode = reader.readBits(2);
            if (streamTypeCode != 0) {
                if (streamTypeCode != 1) {
                    if (streamTypeCode == 2) {
                        streamType = 2;
                    }
                } else {
                    streamType = 1;
                }
            } else {
                streamType = 0;
            }
            reader.skipBits(3);
            // The 11-bit field counts two-byte units minus one: 767 gives (767 + 1) * 2 = 1536
            // bytes, at most 4096.
            frameSize = (reader.readBits(11) + 1) * 2;
            int sampleRateCode = reader.readBits(2);
            int blocksCode;
            int blocksPerFrame;
            // Code 3 uses the reduced rates with six blocks, recorded as blocksCode 3 for the
            // checks further down.
            if (sampleRateCode == 3) {
                sampleRate = EAC3_SAMPLE_RATES[reader.readBits(2)];
                blocksCode = 3;
                blocksPerFrame = 6;
            } else {
                blocksCode = reader.readBits(2);
                blocksPerFrame = CHANNEL_COUNTS_EAC3[blocksCode];
                sampleRate = SAMPLE_RATES[sampleRateCode];
            }
            sampleCount = blocksPerFrame * 256;
            // Bits per second, frameSize * 8 over blocksPerFrame * 256 / sampleRate seconds: 1536
            // bytes at 48000 Hz in 6 blocks give 384000, and 4096 * 48000 still fits an int.
            bitrate = frameSize * sampleRate / (blocksPerFrame * 32);
            int audioMode = reader.readBits(3);
            int lfeOn = reader.readBit() ? 1 : 0;
            channelCount = AC3_CHANNELS_BY_MODE[audioMode] + lfeOn;
            reader.skipBits(10);
            if (reader.readBit()) {
                reader.skipBits(8);
            }
            if (audioMode == 0) {
                reader.skipBits(5);
                if (reader.readBit()) {
                    reader.skipBits(8);
                }
            }
            if (streamType == 1 && reader.readBit()) {
                reader.skipBits(16);
            }
            if (reader.readBit()) {
                if (audioMode > 2) {
                    reader.skipBits(2);
                }
                if ((audioMode & 1) != 0 && audioMode > 2) {
                    reader.skipBits(6);
                }
                if ((audioMode & 4) != 0) {
                    reader.skipBits(6);
                }
                if (lfeOn != 0 && reader.readBit()) {
                    reader.skipBits(5);
                }
                if (streamType == 0) {
                    if (reader.readBit()) {
                        reader.skipBits(6);
                    }
                    if (audioMode == 0 && reader.readBit()) {
                        reader.skipBits(6);
                    }
                    if (reader.readBit()) {
                        reader.skipBits(6);
                    }
                    int mixType = reader.readBits(2);
                    if (mixType == 1) {
                        reader.skipBits(5);
                    } else if (mixType == 2) {
                        reader.skipBits(12);
                    } else if (mixType == 3) {
                        int mixDataLength = reader.readBits(5);
                        if (reader.readBit()) {
                            reader.skipBits(5);
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                reader.skipBits(4);
                            }
                            if (reader.readBit()) {
                                if (reader.readBit()) {
                                    reader.skipBits(4);
                                }
                                if (reader.readBit()) {
                                    reader.skipBits(4);
                                }
                            }
                        }
                        if (reader.readBit()) {
                            reader.skipBits(5);
                            if (reader.readBit()) {
                                reader.skipBits(7);
                                if (reader.readBit()) {
                                    reader.skipBits(8);
                                }
                            }
                        }
                        // The mix data is length + 2 bytes, so length 3 skips 40 bits, then the
                        // reader realigns to a byte boundary.
                        reader.skipBits((mixDataLength + 2) * 8);
                        reader.byteAlign();
                    }
                    if (audioMode < 2) {
                        if (reader.readBit()) {
                            reader.skipBits(14);
                        }
                        if (audioMode == 0 && reader.readBit()) {
                            reader.skipBits(14);
                        }
                    }
                    if (reader.readBit()) {
                        // blocksCode 0 means a single block with one field; otherwise each block
                        // has its own presence bit.
                        if (blocksCode == 0) {
                            reader.skipBits(5);
                        } else {
                            for (int block = 0; block < blocksPerFrame; block++) {
                                if (reader.readBit()) {
                                    reader.skipBits(5);
                                }
                            }
                        }
                    }
                }
            }
            if (reader.readBit()) {
                reader.skipBits(5);
                if (audioMode == 2) {
                    reader.skipBits(4);
                }
                if (audioMode >= 6) {
                    reader.skipBits(2);
                }
                if (reader.readBit()) {
                    reader.skipBits(8);
                }
                if (audioMode == 0 && reader.readBit()) {
                    reader.skipBits(8);
                }
                if (sampleRateCode < 3) {
                    reader.skipBit();
                }
            }
            if (streamType == 0 && blocksCode != 3) {
                reader.skipBit();
            }
            // With blocksCode 3 the 6 bits always follow; otherwise a flag bit decides, and
            // short-circuiting reads it only then.
            if (streamType == 2 && (blocksCode == 3 || reader.readBit())) {
                reader.skipBits(6);
            }
            // Short-circuit reads: a clear flag consumes one bit, and only a 6-bit 1 followed by
            // an 8-bit 1 marks the JOC variant.
            mimeType = reader.readBit() && reader.readBits(6) == 1 && reader.readBits(8) == 1 ? "audio/eac3-joc" : "audio/eac3";
        } else {
            reader.skipBits(32);
            int sampleRateCode = reader.readBits(2);
            // Code 3 has no SAMPLE_RATES entry, so mimeType is null.
            mimeType = sampleRateCode == 3 ? null : "audio/ac3";
            int frameSizeCode = reader.readBits(6);
            int bitrateIndex = frameSizeCode / 2;
            // frameSizeCode 28 gives index 14 and 384 * 1000 = 384000 bits per second.
            bitrate = AC3_BITRATES[bitrateIndex] * 1000;
            frameSize = getAc3FrameSize(sampleRateCode, frameSizeCode);
            reader.skipBits(8);
            int audioMode = reader.readBits(3);
            // Modes 0 and 1 skip nothing; the others skip one or two 2-bit fields before the LFE
            // bit.
            if ((audioMode & 1) != 0 && audioMode != 1) {
                reader.skipBits(2);
            }
            if ((audioMode & 4) != 0) {
                reader.skipBits(2);
            }
            if (audioMode == 2) {
                reader.skipBits(2);
            }
            // A reserved sample rate code yields -1 here.
            sampleRate = sampleRateCode < 3 ? SAMPLE_RATES[sampleRateCode] : streamType;
            int lfeOn = reader.readBit() ? 1 : 0;
            channelCount = AC3_CHANNELS_BY_MODE[audioMode] + lfeOn;
            sampleCount = 1536;
        }
        return new Ac3Format(mimeType, channelCount, sampleRate, frameSize, sampleCount, bitrate);
    }

    /**
     * Returns frame bytes, or -1 when a code is outside its table: at 44100 Hz code 29 gives (835
     * + 1) * 2 = 1672, at 48000 Hz index 14 gives 384 * 4 = 1536, at 32000 Hz 384 * 6 = 2304.
     */
    public static int getAc3FrameSize(int sampleRateCode, int frameSizeCode) {
        int index = frameSizeCode / 2;
        if (sampleRateCode >= 0) {
            int[] sampleRates = SAMPLE_RATES;
            if (sampleRateCode < sampleRates.length && frameSizeCode >= 0) {
                int[] frameSizes = AC3_FRAME_SIZE_WORDS;
                if (index < frameSizes.length) {
                    int sampleRate = sampleRates[sampleRateCode];
                    if (sampleRate == 44100) {
                        return (frameSizes[index] + (frameSizeCode % 2)) * 2;
                    }
                    int bitrate = AC3_BITRATES[index];
                    return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
                }
            }
        }
        return -1;
    }

    public static void checkComponentReturn(Object obj) {
        if (obj == null) {
            MultiTypeAdapter.throwNullPointer("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesReturn(Object obj) {
        if (obj == null) {
            MultiTypeAdapter.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkNumberLength(String str) {
        if (str.length() <= 10000) {
            return;
        }
        // The string is longer than 10000 characters here, so the 30-character substring cannot
        // fail.
        throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
    }

    public static final FqName stripPrefix(FqName name, FqName prefix) {
        // Unless name equals prefix or prefix is root, name comes back unchanged when it does not
        // continue prefix with a dot, so "a.bc" is not under "a.b".
        if (!name.equals(prefix) && !prefix.isRoot()) {
            String nameText = name.asString();
            String prefixText = prefix.asString();
            if (!kotlin.text.StringsKt.startsWith(nameText, prefixText, false) || nameText.charAt(prefixText.length()) != '.') {
                return name;
            }
        }
        if (!prefix.isRoot()) {
            // Equal names become ROOT, otherwise prefix and dot are cut: "a.b.c" under "a.b" gives
            // "c"; a root prefix returns name as is.
            return name.equals(prefix) ? FqName.ROOT : new FqName(name.asString().substring(prefix.asString().length() + 1));
        }
        return name;
    }

    public static kotlin.reflect.KProperty1 createDescriptor(Class cls, String str, String str2) {
        // The arguments are owner class, property name, JVM signature and flags 0.
        kotlin.jvm.internal.PropertyReference1Impl info = new kotlin.jvm.internal.PropertyReference1Impl(cls, str, str2, 0);
        return kotlin.jvm.internal.Reflection.property1(info);
    }

    public static final String toTitleCaseString(char c) {
        String valueOf = String.valueOf(c);
        valueOf.getClass();
        Locale locale = Locale.ROOT;
        String upperCase = valueOf.toUpperCase(locale);
        // A one-character upper case uses Character.toTitleCase; a longer one such as "SS" for 'ß'
        // keeps its first character and lowercases the rest to "Ss", except char 329, which is
        // returned fully upper case.
        if (upperCase.length() <= 1) {
            return String.valueOf(Character.toTitleCase(c));
        }
        boolean lowerRest = false;
        if (c != 329) {
            lowerRest = true;
        }
        if (!lowerRest) {
            return upperCase;
        }
        String substring = upperCase.substring(1);
        return upperCase.charAt(0) + substring.toLowerCase(locale);
    }

    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView textView) {
        // Wraps only on API 26 and 27. Null or already wrapped callbacks pass through, so wrappers
        // never nest (androidx.core TextViewCompat does exactly this).
        return androidx.core.widget.TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return androidx.core.widget.TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Reports the first reason in order: detached, GONE (8), INVISIBLE (4), other non-VISIBLE,
     * zero alpha; returns null when none applies, and detached wins over gone.
     */
    public static String describeViewVisibility(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    public static final kotlinx.coroutines.flow.MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, int onBufferOverflow) {
        if (replay >= 0) {
            if (extraBufferCapacity >= 0) {
                // Checks run in order: negative replay, negative extra capacity, then a non-first
                // strategy with no buffer, so (0, 0, 2) fails; onBufferOverflow is a 1-based index
                // into BufferOverflow.values().
                if (replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == 1) {
                    int bufferCapacity = replay + extraBufferCapacity;
                    if (bufferCapacity < 0) {
                        bufferCapacity = Integer.MAX_VALUE;
                    }
                    return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow.values()[onBufferOverflow - 1]);
                }
                Failures.illegalArgument("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ".concat(kotlinx.coroutines.channels.BufferOverflow.values()[onBufferOverflow - 1].name()));
                return null;
            }
            Failures.illegalArgument(StringBuilderHelper.prefixed(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
            return null;
        }
        Failures.illegalArgument(StringBuilderHelper.prefixed(replay, "replay cannot be negative, but was "));
        return null;
    }

    public static kotlinx.coroutines.flow.MutableSharedFlow createSharedFlowFromFlags(int flags) {
        // Bit 1 sets replay 0 instead of 1, and bit 2 sets extra capacity 0 instead of 16: flags 0
        // gives (1, 16, 2), which passes, and flags 3 gives (0, 0, 2), which is rejected.
        return createSharedFlow((flags & 1) != 0 ? 0 : 1, (flags & 2) == 0 ? 16 : 0, 2);
    }
}
