/*
 * Groups unrelated static helpers: argument and state checks that throw with formatted messages, a
 * reflective static-method call, media-format setters that skip unset values, parsing of a
 * container directory from an XML pull parser, and name mapping for priority codes. It also holds
 * constant tables of camera attribute keys, plus an abstract accepts/getValue pair with a no-op
 * onValue hook for subclasses. None of the static methods read the class's fields.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.Check;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import com.google.android.exoplayer2.ParserException;
import com.google.common.collect.ImmutableList;

import kotlin.collections.EmptyList;
import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;


import com.gi.elmundo.main.R;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class AppUtils3 {
    public static final int defaultInt;


    public static final AvailableProcessorsSetting processorCountHolder;

    /**
     * Attribute names, each given with both the Camera: and the GCamera: prefix.
     */
    public static final String[] motionPhotoKeys;

    public static final String[] motionPhotoTimestampKeys;

    public static final String[] microVideoOffsetKeys;

    static {
        defaultInt = 0;
        processorCountHolder = new AvailableProcessorsSetting();
        motionPhotoKeys = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
        motionPhotoTimestampKeys = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
        microVideoOffsetKeys = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
    }

    /**
     * Always throws IllegalArgumentException. The first switch picks the parameter name and the
     * second picks the method name, e.g. i=5 gives 'subtype' of assertSubtype, while i=0 falls to
     * both defaults, 'a' of assertEqualTypes.
     */
    public static void reportNullArgument(int i) {
        Object[] args = new Object[3];
        switch (i) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns null when the check accepts the descriptor and the check's description otherwise, so
     * a non-null result is the failure reason.
     */
    public static String getDescriptionUnlessAllowed(Check itemFormatter, FunctionDescriptor otherDescriptor) {
        if (itemFormatter.check(otherDescriptor)) {
            return null;
        }
        return itemFormatter.getDescription();
    }

    /**
     * Parameter types come from each argument's declared type, not the runtime class of its value,
     * so they must match the method's signature exactly. getDeclaredMethod looks only in cls
     * itself, and the null receiver limits this to static methods.
     */
    public static Object invokeStatic(Class cls, String str, TypedArgument... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] clsArr = new Class[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            TypedArgument argument = args[i];
            clsArr[i] = argument.type;
            values[i] = args[i].value;
        }
        return cls.getDeclaredMethod(str, clsArr).invoke(null, values);
    }

    /**
     * Despite the name, returns true only when the unwrapped type is an error type, or a flexible
     * type whose delegate is an error type.
     */
    public static final boolean isNonNullableType(KotlinType type) {
        UnwrappedType bounds = type.unwrap();
        return (bounds instanceof ErrorType) || ((bounds instanceof FlexibleType) && (((FlexibleType) bounds).getDelegate() instanceof ErrorType));
    }

    /**
     * A value of -1 marks it as unset and leaves the key out of the format.
     */
    public static void setIntegerIfValid(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    /**
     * The cast binds before the shift, so the AND result is truncated to int and then
     * arithmetic-shifted, e.g. 14 & 11 = 10, which gives 5.
     */
    public static int bitwiseAndHalved(long j, long j2) {
        return (int) (j & j2) >> 1;
    }

    public static RatingFooterViewHolder createRatingFooter(ViewGroup parent) {
        Context context = parent.getContext();
        return new RatingFooterViewHolder(context, Inflate.inflate(parent.getContext(), R.layout.rating_footer, parent));
    }

    /**
     * Advances before each test, so the event the parser is on at entry is skipped, and the loop
     * ends at the str:Directory end tag. Each str:Item start tag reads str2-prefixed attributes. A
     * missing Mime or Semantic discards everything gathered and returns an empty list. Length and
     * Padding default to 0, and a non-numeric value throws NumberFormatException. Semantic is
     * checked but not stored.
     */
    public static ImmutableList parseContainerItems(XmlPullParser xmlPullParser, String str, String str2) throws IOException, XmlPullParserException {
        ImmutableList.Builder arrayBuilderBuilder = ImmutableList.builder();
        String str3 = str + ":Item";
        String str4 = str + ":Directory";
        do {
            xmlPullParser.next();
            if (com.google.android.exoplayer2.util.XmlPullParserUtil.isStartTag(xmlPullParser, str3)) {
                String str5 = str2 + ":Mime";
                String str6 = str2 + ":Semantic";
                String str7 = str2 + ":Length";
                String str8 = str2 + ":Padding";
                String typeValue = com.google.android.exoplayer2.util.XmlPullParserUtil.getAttributeValue(xmlPullParser, str5);
                String typeValue2 = com.google.android.exoplayer2.util.XmlPullParserUtil.getAttributeValue(xmlPullParser, str6);
                String typeValue3 = com.google.android.exoplayer2.util.XmlPullParserUtil.getAttributeValue(xmlPullParser, str7);
                String typeValue4 = com.google.android.exoplayer2.util.XmlPullParserUtil.getAttributeValue(xmlPullParser, str8);
                if (typeValue == null || typeValue2 == null) {
                    return ImmutableList.of();
                }
                arrayBuilderBuilder.add(new ContainerItem(typeValue, typeValue3 != null ? Long.parseLong(typeValue3) : 0L, typeValue4 != null ? Long.parseLong(typeValue4) : 0L));
            }
        } while (!com.google.android.exoplayer2.util.XmlPullParserUtil.isEndTag(xmlPullParser, str4));
        return arrayBuilderBuilder.build();
    }

    /**
     * Keys are csd-0, csd-1 and so on in list order, and every element must be a byte[] or the
     * cast fails.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int i = 0; i < list.size(); i++) {
            mediaFormat.setByteBuffer(StringBuilderHelper.appendIndex(i, "csd-"), ByteBuffer.wrap((byte[]) list.get(i)));
        }
    }

    /**
     * Only 100, 102, 104 and 105 pass; any other value throws with that value in the message.
     */
    public static void validatePriority(int i) {
        boolean z = i == 100 || i == 102 || i == 104 || i == 105;
        Object[] objArr = {Integer.valueOf(i)};
        if (z) {
            return;
        }
        throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", objArr));
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithArgs(boolean z, String str, Object obj) {
        if (!z) {
            throw new IllegalStateException(CommonUtils.format(str, obj));
        }
    }

    /**
     * Takes the message first and the condition second, unlike the checkState helpers, and throws
     * the media library's malformed-container parser exception.
     */
    public static void checkArgument(String errorMessage, boolean condition) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(errorMessage, null);
        }
    }

    /**
     * Maps the same four codes that validatePriority accepts. Any other value goes to
     * Log2.unreachable and yields null if that call returns.
     */
    public static String priorityToName(int priority) {
        if (priority == 100) {
            return "HIGH_ACCURACY";
        }
        if (priority == 102) {
            return "BALANCED_POWER_ACCURACY";
        }
        if (priority == 104) {
            return "LOW_POWER";
        }
        if (priority != 105) {
            Log2.unreachable();
            return null;
        }
        return "PASSIVE";
    }

    /**
     * The default hook does nothing, and subclasses may override it.
     */
    public void onValue(Object value) {
    }

    public abstract boolean accepts(Object arg);

    public abstract Object getValue();
}
