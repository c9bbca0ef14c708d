/*
 * Static helpers gathered in one abstract base class, whose subclasses are picked by createForType
 * and implement findAll and parseFromJson. Most helpers stand alone: text cleanup, view fades,
 * bitmap work, TLV byte encoding, GL error checks and kotlinx serialization name lookups.
 * createTexture needs a current EGL context and runs checkGlError after each GL call.
 * getValueOrNull and compactEntries share the lock sentinel over an IntKeyedEntries store whose
 * keys are searched by binary search, so compaction keeps the keys in order.
 */
package unnamed;
import com.google.android.exoplayer2.util.GlUtil.GlException;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.collections.CollectionsKt;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.services.PhoneService;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public abstract class MiscUtils2 {
    public static final kotlinx.coroutines.internal.Symbol RESUME_TOKEN = new kotlinx.coroutines.internal.Symbol("RESUME_TOKEN");
    public static final UtilityHub NAMES_MAP_KEY = new UtilityHub(23);
    // Sentinel that marks removed slots in a SparseStore.
    public static final Object lock = new Object();

    public static boolean isPhoneServiceRunning(androidx.fragment.app.FragmentActivity fragmentActivity) {
        String className;
        // Integer.MAX_VALUE puts no cap on how many running services the system lists. The match
        // is by fully qualified class name, and the method returns on the first hit.
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) fragmentActivity.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        while (it.hasNext()) {
            className = it.next().service.getClassName();
            if (PhoneService.class.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static final void validateDescriptor(Json jsonCodec, Descriptor descriptor) {
        kotlin.jvm.internal.Intrinsics.areEqual(descriptor.getKind(), kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE);
    }

    public static String stripBlockquotesAndTags(String html) {
        String result = "";
        // The blockquote removal is non-greedy, and (?s) lets it span lines. The text is converted
        // from HTML before splitting on single spaces, so tags inside a word are already gone.
        for (String word : Arrays.asList(Html.fromHtml(html.replaceAll("(?s)<blockquote.*?</blockquote>", "")).toString().split(" "))) {
            // Any word that contains # or @ is dropped. Each kept word is passed, together with a
            // space and the result so far, to LogUtils.concat3.
            if (!word.matches(".*[#@].*")) {
                result = LogUtils.concat3(result, " ", word);
            }
        }
        return result;
    }

    /**
     * The result lies from 0 to i inclusive; i = 5 gives 0..5. An i of -1, or of Integer.MAX_VALUE
     * (where i + 1 overflows), makes nextInt throw IllegalArgumentException.
     */
    public static int randomUpTo(int i) {
        Random random = new Random();
        return random.nextInt(i + 1);
    }

    public static String formatNumbersInText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The matcher scans the original text, so replacements made inside the loop do not
            // change which numbers are found.
            Matcher matcher = Pattern.compile("-?\\d+").matcher(text);
            while (matcher.find()) {
                String group = matcher.group();
                try {
                    // replaceFirst changes the first occurrence still present in the current text.
                    // A digit run too long for a long throws NumberFormatException and is left as
                    // it stands.
                    text = text.replaceFirst(group, es.telvaro.uealtavoz.utils.NumberToText.convert(Long.valueOf(group)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static void saveRegistrationId(Context context, String registrationId) {
        SharedPreferences sharedPreferences;
        // A null context, or null preferences, returns without writing anything.
        if (context == null || (sharedPreferences = context.getSharedPreferences("elmundoPreferencesGCM", Context.MODE_PRIVATE)) == null) {
            return;
        }
        int appVersion = com.gi.elmundo.main.utils.Utils.getAppVersion(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("registration_id", registrationId);
        edit.putInt("appVersion", appVersion);
        // apply writes to disk in the background. The id and the app version are written together
        // in one edit.
        edit.apply();
    }

    public static void applyTextAppearance(Context context, TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText());
        // The span covers the whole current text. Calling this again adds another span on top of
        // the existing ones.
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, textView.getText().length(), 33);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    public static void animateVisibility(int visibility, int duration, View... views) {
        for (View view : views) {
            AlphaAnimation alphaAnimation = null;
            // Only two changes animate: to VISIBLE from GONE, and to GONE from VISIBLE. Any other
            // pair leaves the view as it is.
            if (visibility == View.VISIBLE && view.getVisibility() == View.GONE) {
                // The view leaves GONE before the fade-in starts; VisibilityAnimationListener2
                // receives the requested visibility.
                view.setVisibility(View.INVISIBLE);
                alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            } else if (visibility == View.GONE && view.getVisibility() == View.VISIBLE) {
                alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            }
            if (alphaAnimation != null) {
                // The duration is in milliseconds, and every animation waits an extra 200 ms
                // before it starts.
                alphaAnimation.setDuration(duration);
                alphaAnimation.setStartOffset(200L);
                alphaAnimation.setAnimationListener(new VisibilityAnimationListener2(view, visibility));
                view.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * Builds a type from the parameter's first upper bound with every type parameter of its owner
     * substituted (OUT variance). A null result falls back to the default bound. Owners that are
     * neither a classifier with type parameters nor a callable throw IllegalStateException
     * (kotlin-reflect's starProjectionType).
     */
    public static final KotlinType createStarProjection(TypeParameterDescriptor typeParameterInfo) {
        return StarProjectionImplKt.starProjectionType(typeParameterInfo);
    }

    public static String removeDiacritics(String text) {
        // NFD splits an accented letter into its base letter and a combining mark, and the regex
        // then removes the marks. For example, "canción" becomes "cancion".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static final String toStringSafe(kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DebugStringsKt.toDebugString(continuation);
    }

    public static byte[] expectTaggedBytes(int expectedTag, byte[] bytes) throws com.yubico.yubikit.core.application.BadResponseException {
        // Exactly one value must fill the whole array before the tag is compared; a wrong tag
        // throws with both tags in two-digit hex, e.g. "Expected tag: 04, got 1f" (yubikit Tlvs).
        return com.yubico.yubikit.core.util.Tlvs.unpackValue(expectedTag, bytes);
    }

    /**
     * Undoes zigzag encoding. Tracing i = 3: 3 >>> 1 = 1 and -(3 & 1) = -1, so 1 ^ -1 = -2.
     * Likewise 1 gives -1 and 2 gives 1.
     */
    public static int decodeZigZag(int i) {
        return (i >>> 1) ^ (-(i & 1));
    }

    public static final long packFloats(float x, float y) {
        // x's raw bits fill the high 32 bits and y's the low 32. The mask stops a negative y,
        // whose int bits have the sign bit set, from sign-extending into x's half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final androidx.compose.ui.graphics.AndroidPaint createPaintWrapper() {
        return new androidx.compose.ui.graphics.AndroidPaint(new Paint(7));
    }

    public static Bitmap desaturate(Bitmap bitmap, float saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        // The source bitmap is left untouched. A saturation of 0 draws grayscale and 1 keeps the
        // original colors.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    public static final int mapEnumToCode(ads_mobile_sdk.a83 value) {
        // The mapping depends on declaration order, so reordering the enum's constants changes the
        // codes. For example, ordinal 1 maps to 6.
        switch (value.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 8;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 10;
            case 9:
                return 9;
            default:
                // 0 is returned only if Assertions.unreachable returns normally.
                Assertions.unreachable();
                return 0;
        }
    }

    public static void checkArgument(boolean condition) throws Exception {
        if (!condition) {
            // A false condition throws a checked Exception, not an IllegalArgumentException, so
            // callers must catch or declare it.
            throw new Exception("IllegalArgumentException() - checkArgument condition is false, only true condition is allowed");
        }
    }

    /**
     * Passes when the argument count equals the parameter count; otherwise a message with both
     * counts goes to Failures.illegalArgument.
     */
    public static void checkArgumentCount(ReflectedCallable reflectedCallable, Object[] args) {
        if (reflectedCallable.getParameters().size() == args.length) {
            return;
        }
        StringBuilder message = new StringBuilder("Callable expects ").append(reflectedCallable.getParameters().size()).append(" arguments, but ");
        Failures.illegalArgument(StringBuilderHelper.appendAndBuild(args.length, " were provided.", message));
    }

    public static void checkGlError() throws GlException {
        StringBuilder sb = new StringBuilder();
        boolean hasError = false;
        // glGetError reports one queued error per call until it returns 0, so the loop drains them
        // all. Two errors produce "glError: A\nglError: B" in one GlException.
        while (true) {
            int glGetError = GLES20.glGetError();
            if (glGetError == 0) {
                break;
            }
            if (hasError) {
                sb.append('\n');
            }
            sb.append("glError: ");
            sb.append(GLU.gluErrorString(glGetError));
            hasError = true;
        }
        if (hasError) {
            throw new GlException(sb.toString());
        }
    }

    public static void checkCondition(String message, boolean condition) throws GlException {
        if (!condition) {
            throw new GlException(message);
        }
    }

    public static final Object getValueOrNull(IntKeyedEntries store, int key) {
        Object deleted = lock;
        // A negative index means the key is absent. The search only covers the first size keys.
        int index = androidx.collection.internal.ContainerHelpersKt.binarySearch(store.keys, store.size, key);
        if (index >= 0) {
            Object value = store.values[index];
            // A slot that holds the lock sentinel counts as removed, so its key returns null just
            // as an absent key does.
            if (value != deleted) {
                return value;
            }
        }
        return null;
    }

    public static final kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext copyWithContext(kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext manageSessionsPresenter, kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations annotations) {
        return kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.copyWithNewDefaultTypeQualifiers(manageSessionsPresenter, annotations);
    }

    public static int createTexture() throws GlException {
        // Without a current EGL context this throws GlException("No current context") before any
        // texture is generated.
        checkCondition("No current context", !EmptyPayload.isEqual(EGL14.eglGetCurrentContext(), EGL14.EGL_NO_CONTEXT));
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // Checking after every call ties a GL error to the step that caused it and stops the
        // remaining setup calls from running.
        checkGlError();
        int textureId = textures[0];
        GLES20.glBindTexture(36197, textureId);
        checkGlError();
        GLES20.glTexParameteri(36197, 10240, 9729);
        checkGlError();
        GLES20.glTexParameteri(36197, 10241, 9729);
        checkGlError();
        GLES20.glTexParameteri(36197, 10242, 33071);
        checkGlError();
        GLES20.glTexParameteri(36197, 10243, 33071);
        checkGlError();
        return textureId;
    }

    public static ArrayList parseList(byte[] bytes) {
        // The decoded TLVs are copied into a new ArrayList, so the caller can change the returned
        // list.
        return new ArrayList(com.yubico.yubikit.core.util.Tlvs.decodeList(bytes));
    }

    public static LinkedHashMap parseMap(byte[] bytes) {
        // LinkedHashMap keeps the order in which the tags were decoded.
        return new LinkedHashMap(com.yubico.yubikit.core.util.Tlvs.decodeMap(bytes));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // The drawable's own bitmap object is returned, not a copy.
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }
            // If either intrinsic size is 0 or negative, for example -1 for a drawable with no
            // fixed size, a 1x1 bitmap is used instead.
            Bitmap createBitmap = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // This overwrites the drawable's bounds, which stay set after the method returns.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return createBitmap;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each item must be a Tlv, or a ClassCastException is thrown. Their encodings are joined in
     * list order, and an empty list gives an empty array.
     */
    public static byte[] encodeList(List list) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (Object item : list) {
            byte[] encoded = ((com.yubico.yubikit.core.util.Tlv) item).getBytes();
            byteArrayOutputStream.write(encoded, 0, encoded.length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] encodeMap(LinkedHashMap linkedHashMap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Keys must be Integer tags and values must be byte arrays. Entries are written in the
            // map's iteration order.
            byte[] encoded = new com.yubico.yubikit.core.util.Tlv((Integer) entry.getKey(), (byte[]) entry.getValue()).getBytes();
            byteArrayOutputStream.write(encoded, 0, encoded.length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static final void compactEntries(IntKeyedEntries store) {
        int size = store.size;
        int[] keys = store.keys;
        Object[] values = store.values;
        Object deleted = lock;
        int target = 0;
        // Live entries shift left in place and keep their relative order, so the keys stay
        // searchable. For example, keys [1,2,5] with values [A,lock,B] become keys [1,5] with
        // values [A,B] and size 2, and the freed value slot is set to null.
        for (int source = 0; source < size; source++) {
            Object value = values[source];
            if (value != deleted) {
                if (source != target) {
                    keys[target] = keys[source];
                    values[target] = value;
                    values[source] = null;
                }
                target++;
            }
        }
        // The store is marked free of removed slots, and size now counts only live entries.
        store.garbage = false;
        store.size = target;
    }

    public static final String identityHex(Object obj) {
        // Uses the identity hash, so an overridden hashCode does not affect the result.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static MiscUtils2 createForType(int i) {
        int index = ErrorLogger2.toIndex(i);
        // This condition is true for every index except 1, so only index 1 gives
        // SecondaryDrawParser.
        if (index == 0 || index != 1) {
            return new LotteryDrawParser();
        }
        return new SecondaryDrawParser();
    }

    public static final int lookupIndex(SerialDescriptor descriptor, Json jsonCodec, String name) {
        int indexOf = descriptor.getElementIndex(name);
        // -3 is what getElementIndex returns for an unknown name. The alternative-names map is
        // consulted only in that case and only when the Json configuration enables alternative
        // names.
        if (indexOf != -3 || !jsonCodec.getConfiguration().getUseAlternativeNames()) {
            return indexOf;
        }
        // The names map is built once per descriptor and cached in the Json instance's schema cache.
        Map names = JsonNamesMapKt.deserializationNamesMap(jsonCodec, descriptor);
        Integer num = (Integer) names.get(name);
        // A name found in neither place keeps -3, which requireIndex turns into an exception.
        return num != null ? num.intValue() : -3;
    }

    public static final int requireIndex(SerialDescriptor descriptor, Json jsonCodec, String name, String suffix) {
        int lookupIndex = lookupIndex(descriptor, jsonCodec, name);
        if (lookupIndex != -3) {
            return lookupIndex;
        }
        // For example, descriptor "Foo" and name "bar" give "Foo does not contain element with
        // name 'bar'" followed by the suffix.
        throw new SerializationException(descriptor.getSerialName() + " does not contain element with name '" + name + '\'' + suffix);
    }

    public static final boolean hasMarkerAnnotation(Json jsonCodec, Descriptor descriptor) {
        // With ignoreUnknownKeys on, the result is true before any annotation is checked.
        // Otherwise one RuntimeTag annotation on the descriptor is enough.
        if (jsonCodec.getConfiguration().getIgnoreUnknownKeys()) {
            return true;
        }
        List<? extends Annotation> annotations = descriptor.getAnnotations();
        if (!annotations.isEmpty()) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof RuntimeTag) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Implemented by the concrete classes that createForType returns.
     */
    public abstract List findAll(String str);

    public abstract LoteriaGanador parseFromJson(JSONObject jSONObject);
}
