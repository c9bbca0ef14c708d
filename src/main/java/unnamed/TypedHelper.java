/*
 * Groups unrelated helpers in one class whose int kind picks behaviour per instance. Static
 * methods allocate objects without constructors, keep strings in capped shared preferences, build
 * URL query strings and compute tab indicator rectangles, which setIndicatorBounds blends between
 * two tabs. Instance methods map small indices to enum constants, sum numbers as doubles from 0.0,
 * create and shut down a scheduled executor, and point media readers at an AssetFileDescriptor
 * range.
 */
package unnamed;

import com.dailymotion.player.android.sdk.ads.utils.JsonUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class TypedHelper implements ValueSlot, TimedEventSink, ItemComparator, FunctionScope, MediaSource, IndexedValueSource {
    public static final TypedHelper typeC = new TypedHelper(26);

    public static final TypedHelper typeD = new TypedHelper(27);
    public static TypedHelper instance = null;

    public static final TypedHelper typeE = new TypedHelper(28);
    /**
     * Chooses valueAt's mapping: 20 picks the two-constant set, and any other kind, including 26
     * to 29 of the shared instances, picks the six-constant set.
     */
    public final int kind;

    public static final TypedHelper typeF = new TypedHelper(29);


    public TypedHelper(int kind) {
        this.kind = kind;
    }

    // Creates an instance without running a constructor, first via Unsafe, then via ObjectStreamClass.
    public static Object allocateInstance(Class clazz) throws Exception {
        Object t = null;
        try {
            // Unsafe is reached through its private theUnsafe field. checkInstantiable runs before
            // each attempt so that abstract types and interfaces are not allocated.
            Class<?> internalUnsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafeField = internalUnsafeClass.getDeclaredField("theUnsafe");
            theUnsafeField.setAccessible(true);
            Object unsafe = theUnsafeField.get(null);
            Method allocateInstanceMethod = internalUnsafeClass.getMethod("allocateInstance", Class.class);
            checkInstantiable(clazz);
            t = allocateInstanceMethod.invoke(unsafe, clazz);
        } catch (Exception e) {
            Logger4.warn("", "Failed to allocate by using allocateInstance");
        }
        if (t == null) {
            try {
                Class<?> objectStreamClassClass = ObjectStreamClass.class;
                Object[] args = new Object[2];
                args[0] = clazz;
                Class<?>[] getConstructorIdArgsClasses = {Class.class};
                Method getConstructorIdMethod = objectStreamClassClass.getDeclaredMethod("getConstructorId", getConstructorIdArgsClasses);
                getConstructorIdMethod.setAccessible(true);
                // The constructor id is taken for Object.class, so newInstance builds clazz while
                // running only Object's constructor.
                int id = ((Integer) getConstructorIdMethod.invoke(null, Object.class));
                args[1] = id;
                Class[] getNewInstanceArgsClasses = {Class.class, Integer.TYPE};
                Method getNewInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", getNewInstanceArgsClasses);
                getNewInstanceMethod.setAccessible(true);
                checkInstantiable(clazz);
                t = getNewInstanceMethod.invoke(null, args);
            } catch (Exception e2) {
                Logger4.warn("", "Failed to allocate by using newInstance of ObjectStreamClass");
            }
        }

        if (t != null) {
            return t;
        }
        // When both attempts yield nothing, the caller gets a checked Exception naming the class.
        throw new Exception(ConcatHelper.concat("Cannot allocate ", clazz));
    }

    public static void saveWithEviction(Context buildContext, String value) {
        SharedPreferences sharedPreferences;
        if (buildContext == null) {
            return;
        }
        // Each value is stored under itself as its key, so saving the same string twice keeps one
        // entry.
        sharedPreferences = buildContext.getSharedPreferences("notificacioneselmundosharedpreferences", Context.MODE_PRIVATE);
        String oldestKey = null;
        try {
            Map<String, ?> allPreferences = sharedPreferences.getAll();
            // The size is read before the put, so a store holding 20 entries grows to 21, and one
            // holding 21 gains a key and loses one, staying at 21.
            if (allPreferences != null && allPreferences.size() > 20) {
                oldestKey = allPreferences.keySet().iterator().next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(value, value);
        if (oldestKey != null) {
            editor.remove(oldestKey);
        }
        // apply commits the put and any removal together in memory and writes them to disk
        // asynchronously.
        editor.apply();
    }

    // Builds "key=value&..." from the attributes, followed by the URL-encoded name (and type).
    public static String buildQuery(ConfigEntry2 config) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> entries = config.attributes;
        Map<String, String> map = entries;
        String str = config.type;

        String encodedKey = "";
        String encodedValue = encodedKey;
        for (Object entry : map.entrySet()) {
            Map.Entry<String, String> entry2 = (Map.Entry<String, String>) entry;
            String key = entry2.getKey();
            String value = entry2.getValue();
            // Entries with a null key are skipped, and a null value is written as an empty string.
            if (key == null) continue;

            if (value == null) {
                value = "";
            }
            // Keys are appended unchanged and only values are URL-encoded, so a value of x y
            // becomes x+y.
            StringJoiner2.appendAll(sb, "&", key, "=");
            encodedValue = "";
            try {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append(encodedValue);
        }


        String name = config.name;
        // A non-null type is joined to the name with " | " before encoding.
        if (str != null) {
            name = LogUtils.concat3(name, " | ", str);
        }
        sb.append(encodedKey);
        try {
            encodedKey = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.append(encodedKey);
        // Each pair starts with "&", so a leading "&" is dropped: "&a=1&b=2" becomes "a=1&b=2".
        return sb.length() > 0 && sb.charAt(0) == '&' ? sb.substring(1) : sb.toString();
    }

    /**
     * Interfaces also carry the abstract modifier, so they are tested first to get the more
     * specific message. Concrete classes return silently.
     */
    public static void checkInstantiable(Class<?> clazz) {
        int modifiers = clazz.getModifiers();
        if (!Modifier.isInterface(modifiers)) {
            if (!Modifier.isAbstract(modifiers)) {
                return;
            }
            Failures.rethrow(new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName()));
            return;
        }
        Failures.rethrow(new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName()));
    }

    /**
     * A null view gives an empty RectF.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        int paddingRight;
        int paddingLeft;
        if (view == null) {
            return new RectF();
        }
        // Only a TabView whose indicator is not full width is sized to its content; otherwise the
        // view's own edges are used.
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof TabLayout.TabView)) {
            TabLayout.TabView bridging = (TabLayout.TabView) view;
            int contentWidth = contentExtent(bridging, true);
            int contentHeight = contentExtent(bridging, false);
            // The content width is raised to at least 24dp, so at density 2 a 30 px label gets a
            // 48 px indicator.
            int minIndicatorWidth = (int) BaseModel.dpToPx(bridging.getContext(), 24);
            if (contentWidth < minIndicatorWidth) {
                contentWidth = minIndicatorWidth;
            }
            // Centres use integer division: a tab from 100 to 300 centres at 200, so a 48 px width
            // spans 176 to 224.
            int halfViewWidth = (bridging.getRight() + bridging.getLeft()) / 2;
            int i = (bridging.getTop() + bridging.getBottom()) / 2;
            int i2 = contentWidth / 2;
            int x1 = halfViewWidth - i2;
            int y1 = i - (contentHeight / 2);
            paddingRight = i + (contentHeight / 2);
            paddingLeft = halfViewWidth + i2;
            return new RectF((float) x1, (float) y1, (float) paddingLeft, (float) paddingRight);
        }
        paddingLeft = view.getLeft();
        paddingRight = view.getRight();

        return new RectF((float) paddingLeft, (float) view.getTop(), (float) paddingRight, (float) view.getBottom());
    }
    // TabView's own getContentWidth()/getContentHeight() are package-private in material: the same
    // span, from the first to the last edge of its visible children (text, icon, custom view).
    public static int contentExtent(TabLayout.TabView tabView, boolean horizontal) {
        boolean initialized = false;
        int start = 0;
        int end = 0;
        for (int index = 0; index < tabView.getChildCount(); index++) {
            View child = tabView.getChildAt(index);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int childStart = horizontal ? child.getLeft() : child.getTop();
            int childEnd = horizontal ? child.getRight() : child.getBottom();
            // The first visible child sets start and end, and later ones widen the span through
            // min and max. With no visible child the extent is 0.
            start = initialized ? Math.min(start, childStart) : childStart;
            end = initialized ? Math.max(end, childEnd) : childEnd;
            initialized = true;
        }
        return end - start;
    }

    @Override
    public Object identity() {
        return 0.0;
    }

    public void setIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // f moves left and right from the first view's bounds at 0 to the second's at 1, and the
        // drawable keeps its top and bottom. For example, lefts of 100 and 300 at f = 0.25 give
        // 150.
        RectF startIndicator = getIndicatorBounds(tabLayout, view);
        RectF endIndicator = getIndicatorBounds(tabLayout, view2);
        drawable.setBounds(com.google.android.material.animation.AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, f), drawable.getBounds().top, com.google.android.material.animation.AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, f), drawable.getBounds().bottom);
    }

    @Override
    public Object valueAt(int i) {
        // An index outside the kind's range returns that kind's index-0 constant instead of null.
        int tag = this.kind;
        Enum result;
        switch (tag) {
            case 20:
                result = ads_mobile_sdk.cu.UNKNOWN;
                if (i == 0) {
                    result = result;
                } else if (i == 1) {
                    result = ads_mobile_sdk.cu.COLLECTED_BIDDING_SIGNAL;
                } else {
                    result = null;
                }

                if (result != null) {
                    return result;
                } else {
                    return ads_mobile_sdk.cu.UNKNOWN;
                }

            default:
                result = ads_mobile_sdk.y80.UNSPECIFIED;
                if (i == 0) {
                    result = result;
                } else if (i == 1) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT_BASE;
                } else if (i == 2) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT;
                } else if (i == 3) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_CT_ACCOUNT_INFO;
                } else if (i == 4) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS_BASE;
                } else if (i == 5) {
                    result = ads_mobile_sdk.y80.TAILORED_WARNING_SUSPICIOUS;
                } else {
                    result = null;
                }

                if (result != null) {
                    return result;
                } else {
                    return ads_mobile_sdk.y80.UNSPECIFIED;
                }

        }

    }

    @Override
    public boolean compare(Provider2 first, Provider2 second) {
        // The result follows Provider2's own equals.
        return first.equals(second);
    }

    public void close() {
    }

    @Override
    public Object getValue() {
        // Builds a one-thread scheduled executor whose threads come from gRPC's thread factory as
        // daemons.
        ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(1, io.grpc.internal.GrpcUtil.getThreadFactory("", true));
        try {
            Class<?> executorClass = scheduledService.getClass();
            Class[] paramTypes = {Boolean.TYPE};
            // setRemoveOnCancelPolicy(true) drops cancelled tasks from the queue. It is called by
            // reflection, so an executor without the method is accepted unchanged.
            Method setRemoveOnCancelMethod = executorClass.getMethod("setRemoveOnCancelPolicy", paramTypes);
            Object[] paramInstances = new Object[]{Boolean.TRUE};
            setRemoveOnCancelMethod.invoke(scheduledService, paramInstances);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException thr) {
            // Runtime exceptions propagate, while other failures from the call go to
            // ErrorReporter3 and make getValue return null.
            throw thr;
        } catch (Exception exc) {
            ErrorReporter3.handle(exc);
            return null;
        }
        // The unconfigurable wrapper hides the pool's setters from callers.
        return Executors.unconfigurableScheduledExecutorService(scheduledService);
    }

    @Override
    public Object combine(Object acc, Object element) {
        // Any Number type is accepted; both are widened to double, so combine(1.5, 2) gives 3.5.
        return Double.valueOf(((Number) element).doubleValue() + ((Number) acc).doubleValue());
    }

    /**
     * Shuts down the given executor: it accepts no new tasks, but ones already submitted are not
     * interrupted.
     */
    @Override
    public void setValue(Object value) {
        ((ScheduledExecutorService) value).shutdown();
    }

    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "";
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void extractFrom(MediaExtractor param, Object path) throws IOException {
        // The start offset and length confine reading to the asset's own byte range within the
        // descriptor's file.
        AssetFileDescriptor fd = (AssetFileDescriptor) path;
        param.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    public boolean isReady(Object scheduledFuture) {
        // The argument must be a ChannelProvider; anything else throws ClassCastException.
        return ((ChannelProvider) scheduledFuture).isAvailable();
    }

    /**
     * Reports the provider's priority as the length.
     */
    public int getLength(Object scheduledFuture) {
        return ((ChannelProvider) scheduledFuture).priority();
    }

    @Override
    public void logEvent(long saltId, String value) {
    }

    @Override
    public void retrieveFrom(MediaMetadataRetriever metadataRetriever, Object param2) {
        // Uses the same offset and length handling as extractFrom, this time for metadata
        // retrieval.
        AssetFileDescriptor fd = (AssetFileDescriptor) param2;
        metadataRetriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    @Override
    public void flush() {
    }
}
