/*
 * Static helpers gathered on one abstract class: index-range checks that build
 * IndexOutOfBoundsException messages, and a frame-header validator for ExoPlayer byte arrays. The
 * validator reads a 32-bit header, checks each field against FlacStreamMetadata, calls
 * frameSizeFor to read any extra size bytes, then reads rate bytes and verifies a trailing CRC-8,
 * all in stream order on one shared reader position. Other helpers cover app-op permission checks,
 * themed resource lookups, date reformatting with a saved language, layout size constraints,
 * annotation lookup and an attestation URL handler. Instances carry only kind, which switches
 * toString and hashCode.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwnerKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.gi.elmundo.main.R;

import java.io.Closeable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public abstract class AudioFrameUtils {
	
	public static final int[] BITRATES = new int[]{ 64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896,
	      1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680 };
	
	
	/**
	 * Has sixteen entries, so any 4-bit index from 0 to 15 is in range.
	 */
	public static final int[] CHANNEL_COUNTS = { 1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8 };
	
	/**
	 * Sixteen entries; -1 marks indexes with no rate, so a caller must reject -1 before using the
	 * value.
	 */
	public static final int[] SAMPLE_RATES = { -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000,
	      24000, 48000, -1, -1 };
	
	/**
	 * Zero-length, so it can be shared and handed out without a copy.
	 */
	public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
	
	/**
	 * Picks the behaviour of toString and hashCode; only 14 changes them, every other value falls
	 * back to Object.
	 */
	public final int kind;
	
	public static final ObjectFactory3 LOCK = new ObjectFactory3(2);
	
	public static final int NO_FLAGS = 0;
	
	public AudioFrameUtils(final int kind) {
		this.kind = kind;
	}
	
	public static void checkFromToIndex(final int fromIndex, final int toIndex, final int size) {
		// Throws only when fromIndex < 0, toIndex < fromIndex or toIndex > size. The message names
		// the start index if it lies outside 0..size, else the end index if it lies outside
		// 0..size, else the ordering. Example: from 2, to 1, size 5 gives "end index (1) must not
		// be less than start index (2)". With a negative size, outOfBoundsMessage logs and returns
		// null, so the exception then has a null message.
		if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
			throw new IndexOutOfBoundsException(fromIndex < 0 || fromIndex > size ? outOfBoundsMessage(fromIndex, size,
			      "start index") : toIndex < 0 || toIndex > size ? outOfBoundsMessage(toIndex, size, "end index") : BaseModel.format(
			      "end index (%s) must not be less than start index (%s)", toIndex, fromIndex));
		}
	}
	
	public static void checkIndex(final int index, final int size) {
		// Valid range is 0 <= index < size. Example: index 5, size 3 throws "index (5) must be
		// less than size (3)"; index -1 throws the negative message.
		if (index >= 0 && index < size) {
			return;
		}
		final String message;
		if (index >= 0) {
			// A non-negative index with a negative size is only logged and the method returns
			// normally without throwing.
			if (size < 0) {
				Logger7.log(StringBuilderHelper.withPrefix(size, "negative size: "));
				return;
			}
			message = BaseModel.format("%s (%s) must be less than size (%s)", "index", index, size);
		} else {
			message = BaseModel.format("%s (%s) must not be negative", "index", index);
		}
		throw new IndexOutOfBoundsException(message);
	}
	
	public static String outOfBoundsMessage(final int index, final int size, final String desc) {
		// A negative index is reported first, whatever the size.
		if (index < 0) {
			return BaseModel.format("%s (%s) must not be negative", desc, index);
		}
		if (size >= 0) {
			return BaseModel.format("%s (%s) must not be greater than size (%s)", desc, index, size);
		}
		Logger7.log(StringBuilderHelper.withPrefix(size, "negative size: "));
		return null;
	}
	
	public static void handleOmidUrl(final Uri uri) {
		try {
			// getQueryParameter returns the first value when a key repeats, so duplicates keep
			// their first value here and in the map below.
			final String method = uri.getQueryParameter("method");
			if (TextUtils.isEmpty(method)) {
				uri.toString();
			} else {
				int c = -1;
				// Dispatches on the string hash, then equals() guards against another string
				// sharing that hash; only "attest" sets c, any other method does nothing.
				switch (method.hashCode()) {
					case -1407254715:
						if (method.equals("attest")) {
							c = 0;
						}
					default:
						break;
				}
				switch (c) {
					case 0:
						final HashMap params = new HashMap();
						// Copies every query parameter, including "method" and "mechanism", so the
						// callback receives the full request.
						for (final String key : uri.getQueryParameterNames()) {
							final String value = uri.getQueryParameter(key);
							params.put(key, value);
						}
						try {
							final String mechanism = (String) params.get("mechanism");
							// Uses the application context of the shared EmojiCompatInitializer
							// instance; a failure here is logged and ends the switch rather than
							// reaching the outer catch.
							OmidAttestation.requestAttestation(EmojiCompatInitializer.INSTANCE.context.getApplicationContext(),
							      mechanism, new OmidAttestationCallback(params));
							break;
						} catch (Exception e2) {
							Log.e("OMIDLIB", "Error processing attestation request in OmidNativeUrlHandler", e2);
							break;
						}
					default:
						break;
				}
			}
		} catch (Exception e) {
			// Any other exception, such as a Uri without a query, is logged with the full URL and
			// swallowed.
			Log.e("OMIDLIB", "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]", e);
		}
	}
	
	// Checks a frame header against the stream config and verifies its trailing checksum byte.
	public static boolean readFrameHeader(final com.google.android.exoplayer2.util.ParsableByteArray reader, final com.google.android.exoplayer2.extractor.FlacStreamMetadata config, final int syncWord,
	      final com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder holder) {
		// start is kept so the CRC-8 can cover every header byte from here to just before the
		// checksum byte. The top 16 bits of the first int must equal syncWord; its low bit then
		// chooses how sampleNumber is derived. On false the reader is not rewound, so the caller
		// must reset its position.
		int start = reader.getPosition();
		final long frameInfo = reader.readUnsignedInt();
		final long syncHeader = frameInfo >>> 16;
		if (syncHeader == syncWord) {
			final boolean hasCrc = (syncHeader & 1L) == 1L;
			final int bitRateIndex = (int) (frameInfo >> 12 & 0xFL);
			final int samplingRateIndex = (int) (frameInfo >> 8 & 0xFL);
			final int mpegVersionId = (int) (frameInfo >> 4 & 0xFL);
			final int layer = (int) (frameInfo >> 1 & 7L);
			final boolean hasPadding = (frameInfo & 1L) == 1L;
			// A channel field of 0..7 must equal channels - 1; 8..10 require exactly two channels;
			// anything above 10 fails. The 3-bit field must be 0 or match bitsPerSampleLookupKey,
			// and the last bit must be clear.
			if ((mpegVersionId <= 7 ? mpegVersionId == config.channels - 1 : mpegVersionId <= 10 && config.channels == 2)
			      && (layer == 0 || layer == config.bitsPerSampleLookupKey) && !hasPadding) {
				final long size;
				try {
					size = reader.readUtf8EncodedLong();
				} catch (NumberFormatException e) {
					return false;
				}
				// When the sync low bit is set the decoded number is used as is; otherwise it is
				// multiplied by maxBlockSizeSamples.
				holder.sampleNumber = hasCrc ? size : size * config.maxBlockSizeSamples;
				// Must run before the rate bytes are read, because index 6 or 7 consumes one or
				// two bytes that sit earlier in the stream.
				final int frameSize = frameSizeFor(bitRateIndex, reader);
				if (frameSize != -1 && frameSize <= config.maxBlockSizeSamples) {
					final int refBitrate = config.sampleRate;
					// Index 0 accepts the stream rate; 1..11 must match sampleRateLookupKey; 12
					// reads one byte times 1000, so 48 gives 48000; 13 reads a short as is; 14
					// reads a short times 10; 15 fails.
					if (samplingRateIndex != 0) {
						if (samplingRateIndex <= 11) {
							if (samplingRateIndex != config.sampleRateLookupKey) {
								return false;
							}
						} else if (samplingRateIndex == 12) {
							if (reader.readUnsignedByte() * 1000 != refBitrate) {
								return false;
							}
						} else {
							if (samplingRateIndex > 14) {
								return false;
							}
							final int rate = reader.readUnsignedShort();
							if ((samplingRateIndex == 14 ? rate * 10 : rate) != refBitrate) {
								return false;
							}
						}
					}
					final int expect = reader.readUnsignedByte();
					final int end = reader.getPosition();
					final byte[] data = reader.getData();
					final int last = end - 1;
					int checksum = 0;
					// Folds crc8 one byte at a time over data[start, end - 1), leaving out the
					// checksum byte just read.
					for (; start < last; start++) {
						checksum = com.google.android.exoplayer2.util.Util.crc8(data, start, start + 1, checksum);
					}
					if (expect == checksum) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public static int checkSelfPermission(final Context context, final String permission) {
		final int myPid = android.os.Process.myPid();
		final int myUid = android.os.Process.myUid();
		String packageName = context.getPackageName();
		// Returns -1 when the permission itself is denied, -2 when it is granted but its app op is
		// not allowed (mode != 0), and 0 otherwise, including permissions that map to no app op.
		if (context.checkPermission(permission, myPid, myUid) != -1) {
			final String op = AppOpsManager.permissionToOp(permission);
			if (op != null) {
				if (packageName == null) {
					// Without a package name, the first package registered for this uid is used; a
					// uid with none counts as denied.
					final String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
					if (packagesForUid == null || packagesForUid.length <= 0) {
						return -1;
					}
					packageName = packagesForUid[0];
				}
				final int currentUid = android.os.Process.myUid();
				final String currentPackageName = context.getPackageName();
				int mode;
				if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
					// On Q and later the op is checked for the Binder calling uid first, and only
					// if that is allowed, again for this uid under the op package name. A missing
					// AppOpsManager gives mode 1, so the result is -2.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						final AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
						final int callingUid = Binder.getCallingUid();
						final int ignored = 1;
						if (appOps == null) {
							mode = 1;
						} else {
							mode = appOps.checkOpNoThrow(op, callingUid, packageName);
						}
						if (mode == 0) {
							final String opPackageName = context.getOpPackageName();
							mode = appOps != null ? appOps.checkOpNoThrow(op, myUid, opPackageName) : ignored;
						}
					} else {
						// Before Q, or when the package differs, noteProxyOpNoThrow records the op
						// as well as checking it.
						mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
					}
				} else {
					mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
				}
				if (mode != 0) {
					return -2;
				}
			}
			return 0;
		}
		return -1;
	}
	
	public static final void closeSuppressed(final Closeable closeable, final Throwable cause) {
		try {
			if (closeable != null) {
				// With no pending cause, a close failure propagates; with one, it is attached as
				// suppressed and swallowed, so the original exception stays primary.
				if (cause == null) {
					closeable.close();
				} else {
					try {
						closeable.close();
					} catch (Throwable exception) {
						kotlin.ExceptionsKt.addSuppressed(cause, exception);
					}
				}
			}
		} catch (Throwable thrown) {
			// Rethrows unchanged, checked exceptions included, without wrapping them.
			throw sneakyThrow(thrown);
		}
	}
	
	public static int resolveAttrOrDefault(final Context context, final int attr, final int otherwise) {
		final TypedValue value = new TypedValue();
		context.getTheme().resolveAttribute(attr, value, true);
		// Returns the attribute id itself, not the resolved resource id, whenever the theme
		// resolves it to a resource.
		return value.resourceId != 0 ? attr : otherwise;
	}
	
	public static String formatLocalizedDate(final Context context, final String dateString, final TimeZone timezone) {
		// The input is returned unchanged for a null context, an unrecognised pattern, a parse
		// failure or a null parse result.
		String result = dateString;
		if (context != null) {
			final String str = SdkUtils2.getSavedLanguage(context);
			DateFormat dateFormat = null;
			DateFormat parser = null;
			// Stores the saved language under the key "LanguageHelper" on every call, written
			// asynchronously by apply().
			final SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit();
			editor.putString("LanguageHelper", str);
			editor.apply();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// Only "en" keeps English; any other saved language is set as "es".
				if (str.equals("en")) {
					SdkUtils2.setAppLocale(str);
				} else {
					SdkUtils2.setAppLocale("es");
				}
			} else {
				final Locale locale = str.toLowerCase(Locale.getDefault()).equals("en") ? Locale.forLanguageTag("en") : Locale
				      .forLanguageTag("es");
				final Configuration configuration = new Configuration(context.getResources().getConfiguration());
				configuration.setLocale(locale);
				if (context instanceof ContextWrapper) {
					new ContextWrapper(((ContextWrapper) context).createConfigurationContext(configuration));
				} else {
					context.createConfigurationContext(configuration).getClass();
				}
			}
			final Locale locale2 = new Locale(SdkUtils2.getSavedLanguage(context));
			// Patterns are tried in order with find(), so a year-first match wins, then day-first
			// with a year. A day/month form with no year leaves dateFormat null and the input is
			// returned unchanged; anything else falls back to year-first.
			if (Pattern.compile(
			      String.format("%s/%s/%s %s:%s", "[0-9]{4}", "(0[1-9]|1[012])", "(0[1-9]|1[0-9]|2[0-9]|3[01])",
			            "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])")).matcher(String.valueOf(dateString)).find()) {
				dateFormat = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", locale2);
			} else if (Pattern.compile(
			      String.format("%s/%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "[0-9]{4}",
			            "(0[0-9]|1[0-9]|2[0-3])", "([0-5][0-9])")).matcher(String.valueOf(dateString)).find()) {
				dateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", locale2);
			} else if (Pattern.compile(
			      String.format("%s/%s %s:%s", "(0[1-9]|1[0-9]|2[0-9]|3[01])", "(0[1-9]|1[012])", "(0[0-9]|1[0-9]|2[0-3])",
			            "([0-5][0-9])")).matcher(String.valueOf(dateString)).find()) {
				dateFormat = null;
			} else {
				dateFormat = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", locale2);
			}
			if (dateFormat != null) {
				// Parses in the caller's time zone and formats in the device default zone as "dd
				// MMM - HH:mm" in the saved language.
				dateFormat.setTimeZone(timezone);
				try {
					final Date dateToParse = dateFormat.parse(String.valueOf(dateString));
					parser = new java.text.SimpleDateFormat("dd MMM - HH:mm", locale2);
					parser.setTimeZone(TimeZone.getDefault());
					if (dateToParse != null) {
						result = parser.format(dateToParse);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	public static final long resolveDimension(final long constraints, final boolean hasFixedSize, final int l,
	      final float dimension) {
		// The upper bound is the constraint limit only when a fixed size is requested or l is 2
		// and the constraints are explicit; otherwise Integer.MAX_VALUE.
		final int size = (hasFixedSize || l == 2) && SizeConstraints.hasExplicit(constraints) ? SizeConstraints
		      .getLimit(constraints) : Integer.MAX_VALUE;
		// When min equals the bound, it is used directly; otherwise the pixel value of dimension
		// is clamped into min..bound, and coerceIn throws IllegalArgumentException if min exceeds
		// the bound.
		final int maxPx = SizeConstraints.getMin(constraints) != size ? kotlin.ranges.RangesKt.coerceIn(
		      FocusFinder.toPixels(dimension), SizeConstraints.getMin(constraints), size) : size;
		return CronetCompatUtils.computeWindowSize(0, maxPx, 0, SizeConstraints.getMax(constraints));
	}
	
	public static final ReflectJavaAnnotation findAnnotation(final Annotation[] annotations, final FqName fqName) {
		return ReflectJavaAnnotationOwnerKt.findAnnotation(annotations, fqName);
	}
	
	public static final List wrapAnnotations(final Annotation[] annotations) {
		return ReflectJavaAnnotationOwnerKt.getAnnotations(annotations);
	}
	
	public static boolean isNullOrEmpty(final String reference) {
		return reference == null || reference.isEmpty();
	}
	
	public static TypedArray obtainAttributes(final Resources res, final Resources.Theme theme, final AttributeSet set,
	      final int[] attrs) {
		// Without a theme, attributes come from Resources unstyled; with one, they are resolved
		// with no default style attribute or resource. The caller must recycle the returned
		// TypedArray.
		return (theme == null) ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
	}
	
	public static boolean hasAttribute(final XmlPullParser parser, final String attrName) {
		// Looks only in the Android resource namespace; an attribute with the same name in another
		// namespace counts as absent.
		return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
	}
	
	public static int frameSizeFor(final int index, final com.google.android.exoplayer2.util.ParsableByteArray source) {
		// Index 0 returns -1. Indexes 2..5 give 576, 1152, 2304, 4608; 8..15 give 256 up to 32768.
		// Index 6 reads one byte plus 1 (1..256) and 7 reads a short plus 1 (1..65536), both
		// advancing source.
		switch (index) {
			case 1:
				return 192;
			case 2:
			case 3:
			case 4:
			case 5:
				return 576 << index - 2;
			case 6:
				return source.readUnsignedByte() + 1;
			case 7:
				return source.readUnsignedShort() + 1;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				return 256 << index - 8;
			default:
				return -1;
		}
	}
	
	@Override
	public int hashCode() {
		// For kind 14 the hash comes from toString, so every instance of one class with that kind
		// hashes equally.
		switch (kind) {
			case 14:
				return toString().hashCode();
			default:
				return super.hashCode();
		}
	}
	
	@Override
	public String toString() {
		switch (kind) {
			// Kind 14 gives the Kotlin simple class name instead of the identity string.
			case 14: {
				final Class cls = getClass();
				return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls).getSimpleName();
			}
			default:
				return super.toString();
		}
	}
	
	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is erased, so the throwable leaves as is; the RuntimeException return type
		// lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
