/*
 * Collects unrelated static helpers and one abstract hook. The reflection group converts Kotlin
 * KType values into java.lang.reflect.Type. resolveJavaType handles the classifier and arrays,
 * buildParameterizedType splits arguments between a class and its enclosing classes, and
 * toJavaTypeProjection maps each argument's variance to a wildcard or a plain type, each calling
 * the others recursively. Other helpers build bitmaps, turn error objects into text, hash and sign
 * bytes, read the saved language and night mode, pull text from an XML parser, convert field-mask
 * paths and write tag-prefixed debug or verbose logs. The only fields are constants, so no mutable
 * state is shared.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.google.protobuf.Internal;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.Composer;
import androidx.core.os.LocaleListCompat;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.google.android.gms.common.Feature;
import com.google.common.base.CaseFormat;
import kotlinx.coroutines.internal.Symbol;
import com.google.common.base.Joiner;
import com.google.common.io.BaseEncoding;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KTypeProjection;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class SdkUtils2 implements Sized {
    public static final int ZERO = 0;
    public static final int[] OFFSET_TABLE = new int[]{0, 0, 0, 0, 0, 4096, 9216, 21504, 35840, 44032, 53248, 63488,
            74752, 87040, 93696, 100864, 104704, 106752, 108928, 113536, 115968, 118528, 119872, 121280, 122016};
    public static final int[] SIZE_BITS_TABLE = new int[]{0, 0, 0, 0, 10, 10, 11, 11, 10, 10, 10, 10, 10, 9, 9, 8, 7,
            7, 8, 7, 7, 6, 6, 5, 5};
    public static final Symbol NULL_SYMBOL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_SYMBOL = new Symbol("DONE");
    public static final IntBox ZERO_BOX = new IntBox(0);
    public static final Feature ADS_ID_FEATURE = new Feature("ADS_ID", -1, 2L);
    public static final Feature SIGNALS_REQUEST_FEATURE =
            new Feature("MAKE_REQUEST_WITH_SIGNALS", -1, 1L);
    public static final Feature[] FEATURES = new Feature[]{ADS_ID_FEATURE, SIGNALS_REQUEST_FEATURE};

    /**
     * The pixel format is converted to a Bitmap.Config up front and used by both branches. API 26
     * and later also pass the default color space.
     */
    public static AndroidImageBitmap createBitmap(int width, int height, int pixelFormat) {
        Bitmap.Config bitmapConfig = PlatformHelper.toBitmapConfig(pixelFormat);
        Bitmap bitmapStrict;
        // The true argument on this branch asks for an alpha channel, matching setHasAlpha(true)
        // on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ColorSpace colorSpaceType = ColorSpace.get(ColorSpace.Named.SRGB);
            bitmapStrict = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig, true, colorSpaceType);
        } else {
            bitmapStrict = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
            bitmapStrict.setHasAlpha(true);
        }

        return new AndroidImageBitmap(bitmapStrict);
    }

    public static String describeError(ads_mobile_sdk.i11 error) {
        String message;
        // a() equal to 1 is checked before any type test, so even an s11 with that value reports
        // only the generic internal error text.
        if (error.a() == 1 || (error instanceof ads_mobile_sdk.t11)) {
            return "Internal error.";
        }
        if (error instanceof ads_mobile_sdk.s11) {
            ads_mobile_sdk.s11 httpError = (ads_mobile_sdk.s11) error;
            return "WebView HTTP error " + httpError.c + ": " + httpError.d + " on url: " + httpError.e;
        }
        if (error instanceof ads_mobile_sdk.u11) {
            return "The system WebView required for this operation was terminated.";
        }
        if (error instanceof ads_mobile_sdk.m11) {
            return ((ads_mobile_sdk.m11) error).c;
        }
        // j11 prefers its e text and falls back to c.toString() when e is null.
        if (error instanceof ads_mobile_sdk.j11) {
            ads_mobile_sdk.j11 detailedError = (ads_mobile_sdk.j11) error;
            String description = detailedError.e;
            return description == null ? detailedError.c.toString() : description;
        }
        if (error instanceof ads_mobile_sdk.l11) {
            return ((ads_mobile_sdk.l11) error).c.toString();
        }
        // Each remaining type yields a single value. A type not listed here reaches
        // Assertions.fail and yields null.
        if (error instanceof ads_mobile_sdk.k11) {
            message = error.toString();
        } else if (error instanceof ads_mobile_sdk.p11) {
            message = ((ads_mobile_sdk.p11) error).c;
        } else if (error instanceof ads_mobile_sdk.n11) {
            message = ((ads_mobile_sdk.n11) error).c;
        } else if (error instanceof ads_mobile_sdk.r11) {
            message = ((ads_mobile_sdk.r11) error).c;
        } else {
            if (!(error instanceof ads_mobile_sdk.o11)) {
                Assertions.fail();
                return null;
            }
            message = ((ads_mobile_sdk.o11) error).c;
        }
        return message;
    }

    public static final Type resolveJavaType(KType kType, boolean usePrimitive) {
        Class primitiveClass;
        Type genericArrayType;
        // Type parameters become TypeParameterImpl. A classifier that is neither a type parameter
        // nor a KClass is rejected with failWith and null.
        KClassifier classifier = kType.getClassifier();
        if (classifier instanceof KTypeParameter) {
            return new TypeParameterImpl((KTypeParameter) classifier);
        }
        if (!(classifier instanceof KClass)) {
            Assertions.failWith(kType, "Unsupported type classifier: ");
            return null;
        }
        KClass kClass = (KClass) classifier;
        // usePrimitive picks the primitive class where one exists: Int gives int with true and
        // java.lang.Integer with false. Non-primitive types give the same class either way.
        if (usePrimitive) {
            primitiveClass = JvmClassMappingKt.getJavaClass(kClass);
        } else {
            primitiveClass = JvmClassMappingKt.getJavaObjectType(kClass);
        }
        List arguments = kType.getArguments();
        // A type without arguments needs nothing more than its class.
        if (arguments.isEmpty()) {
            return primitiveClass;
        }
        if (!primitiveClass.isArray()) {
            return buildParameterizedType(arguments, primitiveClass);
        }
        // Primitive arrays such as IntArray (int[]) have no element type to resolve, so the class
        // is returned as is.
        if (primitiveClass.getComponentType().isPrimitive()) {
            return primitiveClass;
        }
        KTypeProjection kTypeProjection = (KTypeProjection) CollectionsKt.firstOrNull(arguments);
        if (kTypeProjection == null) {
            Failures.fail(kType, "kotlin.Array must have exactly one type argument: ");
            return null;
        }
        // A null variance marks a star projection and becomes 0. Otherwise the enum ordinal is
        // shifted up by one, so 0 stays reserved for the star.
        int variance = kTypeProjection.getVariance() == null ? 0 : kTypeProjection.getVariance().ordinal() + 1;
        KType type = kTypeProjection.getType();
        // Variance 0 maps to -1 and, like mapped kind 1, keeps the raw array class. Kinds 2 and 3
        // resolve the element type.
        switch (variance == 0 ? -1 : VarianceMappings.$EnumSwitchMapping$0[ErrorLogger2.classify(variance)]) {
            case -1:
            case 1:
                genericArrayType = primitiveClass;
                break;
            case 0:
            default:
                Assertions.fail();
                return null;
            case 2:
            case 3:
                // The element is resolved with usePrimitive false, like type arguments in
                // toJavaTypeProjection.
                Type javaType = resolveJavaType(type, false);
                // An element that resolves to a plain Class, such as String, already matches the
                // array class. A parameterized element such as List<String> needs a
                // ParameterizedArrayType.
                if (javaType instanceof Class) {
                    genericArrayType = primitiveClass;
                } else {
                    genericArrayType = new ParameterizedArrayType(javaType);
                }
                break;
        }
        return genericArrayType;
    }

    public static MemberScope createCompositeDescriptor(Collection collection, String str) {
        // The types' member scopes, chained under the label str; two or more are intersected.
        return TypeIntersectionScope.Companion.create(str, (Collection<KotlinType>) collection);
    }

    public static final ParameterizedTypeImpl buildParameterizedType(List list, Class cls) {
        // Kotlin lists an inner class's own arguments first and its outer class's arguments after
        // them. The three cases below split the list accordingly.
        final Class parentClass = cls.getDeclaringClass();
        // A top-level class takes every argument as its own and has no owner type.
        if (parentClass == null) {
            ArrayList argumentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                argumentTypes.add(toJavaTypeProjection((KTypeProjection) iterator.next()));
            }
            return new ParameterizedTypeImpl(
                    cls,
                    null,
                    argumentTypes
            );
        }

        // A static nested class also takes every argument as its own; its owner is recorded as the
        // raw declaring class.
        if (Modifier.isStatic(cls.getModifiers())) {
            ArrayList argumentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                argumentTypes.add(toJavaTypeProjection((KTypeProjection) iterator.next()));
            }
            return new ParameterizedTypeImpl(
                    cls,
                    parentClass,
                    argumentTypes
            );
        }

        // For an inner class such as Outer<A>.Inner<B>, the list is [B, A]. Inner declares 1
        // parameter, so [B] stays here and [A] builds the owner, recursing further out for deeper
        // nesting.
        int typeParametersCount = cls.getTypeParameters().length;

        ParameterizedTypeImpl parentParamType =
                buildParameterizedType(list.subList(typeParametersCount, list.size()), parentClass);

        Iterable ownArguments = list.subList(0, typeParametersCount);
        ArrayList argumentTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ownArguments, 10));
        for (KTypeProjection projection : (Iterable<KTypeProjection>) ownArguments) {
            argumentTypes.add(toJavaTypeProjection(projection));
        }

        return new ParameterizedTypeImpl(cls, parentParamType, argumentTypes);
    }

    public static String sha256Hex(byte[] data) {
        String hash;
        try {
            // SHA-256 yields 32 bytes, so the result is 64 lowercase hex characters. A missing
            // algorithm is logged and gives null.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            BaseEncoding hexEncoding = BaseEncoding.base16();
            hash = hexEncoding.lowerCase().encode(messageDigest.digest(data));
        } catch (NoSuchAlgorithmException e) {
            Logs.error("Failed to compute SHA-256 hash.", e);
            hash = null;
        }
        return hash;
    }

    public static final Type toJavaTypeProjection(KTypeProjection kTypeProjection) {
        int variance = kTypeProjection.getVariance() == null ? 0 : kTypeProjection.getVariance().ordinal() + 1;
        // Same variance encoding as resolveJavaType: a star projection is 0 and becomes an
        // unbounded wildcard.
        if (variance == 0) {
            return WildcardTypeImpl.UNBOUNDED;
        }
        KType type = kTypeProjection.getType();
        // Kinds 1 and 3 wrap the resolved type in a WildcardTypeImpl, in its second and first
        // argument respectively, while kind 2 uses it bare; any other kind fails and gives null.
        // Arguments resolve with usePrimitive false because Java type arguments cannot be
        // primitives.
        int kind = VarianceMappings.$EnumSwitchMapping$0[ErrorLogger2.classify(variance)];
        if (kind == 1) {
            return new WildcardTypeImpl(null, resolveJavaType(type, false));
        }
        if (kind == 2) {
            return resolveJavaType(type, false);
        }
        if (kind == 3) {
            return new WildcardTypeImpl(resolveJavaType(type, false), null);
        }
        Assertions.fail();
        return null;
    }

    public static final String getSavedLanguage(Context context) {
        // The default locale's language, for example "es", is the fallback when nothing is stored
        // under the LanguageHelper key.
        String language = Locale.getDefault().getLanguage();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = sharedPreferences.getString("LanguageHelper", language);
        // A null from preferences is turned into an empty string so callers never see null.
        return string == null ? "" : string;
    }

    public static final boolean isNightMode(Composer composer) {
        // 48 is the Configuration night-mode mask and 32 its night-yes value, so only an explicit
        // night setting returns true. The configuration is read from the composition local.
        return (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == 32;
    }

    public static String readText(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int next;
        try {
            // nextToken is tried first, and next is the fallback for parsers that throw
            // UnsupportedOperationException. The same pattern repeats for every advance below.
            next = xmlPullParser.nextToken();
        } catch (UnsupportedOperationException tokenUnsupported) {
            try {
                next = xmlPullParser.next();
            } catch (UnsupportedOperationException nextUnsupported) {
                xmlPullParser.next();
                return null;
            }
        }
        try {
            // Skips tokens until the first text, CDATA, entity reference or end tag.
            while (next != 5 && next != 3 && next != 4 && next != 6) {
                try {
                    next = xmlPullParser.nextToken();
                } catch (UnsupportedOperationException ignored) {
                    next = xmlPullParser.next();
                }
            }
            // From the first text-like token, each token's text is appended until an END_TAG (3).
            // For <a> hi </a> the result is "hi", and an element with no content gives an empty
            // string.
            StringBuilder sb = new StringBuilder();
            while (next != 3) {
                sb.append(xmlPullParser.getText());
                try {
                    next = xmlPullParser.nextToken();
                } catch (UnsupportedOperationException ignored) {
                    next = xmlPullParser.next();
                }
            }
            return sb.toString().trim();
        } catch (UnsupportedOperationException ignored) {
            xmlPullParser.next();
            return null;
        }
    }

    public static void setAppLocale(String languageTags) {
        AppLocales appLocales = AppLocales.fromLanguageTags(languageTags);
        // AppCompatDelegate hands the list to the system on API 33 and later; below 33 it skips an
        // unchanged value, otherwise stores and applies it under its lock.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(appLocales.locales.localeList.toLanguageTags()));
    }

    public static byte[] hmacSha256(byte[] key, byte[] message) {
        try {
            // Returns the 32-byte HMAC-SHA256 of message under key. A missing algorithm is logged
            // and gives null, while a rejected key is rethrown as SigningException.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (NoSuchAlgorithmException e) {
            Logs.error("HmacSHA256 must be supported by the JVM.", e);
            return null;
        } catch (InvalidKeyException e) {
            throw new SigningException("Invalid key used when calculating the AWS V4 Signature", e);
        }
    }

    public static String convertFieldPaths(com.google.protobuf.FieldMask request) {
        int fieldCount = request.getPathsCount();
        // Presized to the path count. Empty paths are skipped, so the list may end up shorter.
        ArrayList<String> processedPaths = new ArrayList<>(fieldCount);
        for (String path : request.getPathsList()) {
            if (path.isEmpty()) {
                continue;
            }
            CaseFormat source = CaseFormat.LOWER_CAMEL;
            source.getClass();

            CaseFormat target = CaseFormat.LOWER_UNDERSCORE;
            if (source == target) {
                processedPaths.add(path);
            } else {
                // Each path turns from lowerCamel into lower_underscore and the results are
                // comma-joined: [displayName, "", id] gives display_name,id.
                processedPaths.add(source.to(target, path));
            }
        }
        return Joiner.on(",").join(processedPaths);
    }

    /**
     * A non-array type uses getName. An array uses the last class of the component sequence plus
     * "[]" repeated once per sequence element after the first. An empty sequence logs a warning
     * and returns null.
     */
    public static final String getTypeName(Type type) {
        String str;
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class cls = (Class) type;
        if (!cls.isArray()) {
            return cls.getName();
        }
        // For String[][] the sequence is String[][], String[], String. The last element is String
        // and the count of 3 adds "[]" twice, giving java.lang.String[][].
        Sequence components = SequencesKt.generateSequence((Class) type, (Function1<Class, Class>) Class::getComponentType);
        Iterator it = components.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            while (it.hasNext()) {
                next = it.next();
            }
            str = ((Class) next).getName() + StringsKt.repeat("[]", SequencesKt.count(components) - 1);
        } else {
            Log2.warn("Sequence is empty.");
            str = null;
        }
        return str;
    }

    public static void logDebug(String str, String str2, Object... objArr) {
        // Level 3 is Log.DEBUG. The check uses the bare tag, while the message is written under
        // the tag prefixed with cn_.
        if (Log.isLoggable(str, 3)) {
            Throwable th = null;
            // A trailing Throwable is passed to Log.d as the exception rather than only as text.
            if (objArr.length != 0) {
                Object obj = objArr[objArr.length - 1];
                if (obj instanceof Throwable) {
                    th = (Throwable) obj;
                }
            }
            // Formatting runs when there are arguments other than a lone Throwable. ("n=%d", 5) is
            // formatted, ("failed", e) is not, and ("n=%d", 5, e) is formatted with e left over as
            // an unused argument.
            if ((th == null && objArr.length > 0) || objArr.length > 1) {
                str2 = String.format(Locale.US, str2, objArr);
            }
            String str3 = "cn_" + str;
            if (th != null) {
                Log.d(str3, str2, th);
            } else {
                Log.d(str3, str2);
            }
        }
    }

    public static void logVerbose(String str, String str2, Object... objArr) {
        // Same argument handling as logDebug, gated on Log.VERBOSE (2) and written with Log.v.
        if (Log.isLoggable(str, 2)) {
            Throwable th = null;
            if (objArr.length != 0) {
                Object obj = objArr[objArr.length - 1];
                if (obj instanceof Throwable) {
                    th = (Throwable) obj;
                }
            }
            if ((th == null && objArr.length > 0) || objArr.length > 1) {
                str2 = String.format(Locale.US, str2, objArr);
            }
            String str3 = "cn_".concat(str);
            if (th != null) {
                Log.v(str3, str2, th);
            } else {
                Log.v(str3, str2);
            }
        }
    }

    public static void requireNonNegative(long value, String message) {
        // Zero counts as valid. Only a negative value passes message to Logger7.log, and nothing
        // is thrown here.
        if (value >= 0L) {
            return;
        }
        Logger7.log(message);
    }
	
	  public static boolean isInRange(final double n, final int n2, final int n3) {
        // Half-open range: the lower bound is included and the upper bound excluded, so
        // isInRange(5.0, 0, 5) is false.
        return n >= n2 && n < n3;
    }
	 
	public Double getRatio() {
		// A count of 0 or less returns null without dividing. A positive count on a class other
		// than CounterMetric or GaugeMetric reaches Assertions.fail.
		if (this.getCount() > 0L) {
			if (this instanceof CounterMetric || this instanceof GaugeMetric) {
				return (double) RangesKt.coerceIn(0L, new kotlin.ranges.LongRange(0L, this.getCount())) / this.getCount();
			}
			Assertions.fail();
		}
		return null;
	}
	
	/**
	 * Supplies the denominator and the positivity check for getRatio.
	 */
	public abstract long getCount();
}
