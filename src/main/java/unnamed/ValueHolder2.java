/*
 * One class carrying many unrelated behaviours, each reached through a different interface it
 * implements. kind is stored per instance, and in this class only toString reads it, printing
 * NULL_VALUE for 18. The class offers static helpers that read lists, numbers and booleans, and a
 * Glide factory that loads strings as asset file descriptors through Uri. It also copies byte
 * ranges, creates and shuts down cached thread pools, and produces ByteChunkState objects.
 */
package unnamed;

import android.webkit.WebMessage;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueHolder2 implements ValueSlot, Transformer4, com.bumptech.glide.load.model.ModelLoaderFactory, ByteReader {
    /**
     * These constants differ only in kind. Since only toString reads kind, they behave alike apart
     * from identity comparisons.
     */
    public static final ValueHolder2 FEATURE_FLAG = new ValueHolder2(21);
    public static final ValueHolder2 ENABLED_BY_DEFAULT_FLAG = new ValueHolder2(22);
    public static final ValueHolder2 DISABLED_BY_DEFAULT_FLAG = new ValueHolder2(23);
    public static final ValueHolder2 CAMPAIGN_TRIGGERING_PARAMS = new ValueHolder2(24);
    public static final ValueHolder2 UPLOAD_URL = new ValueHolder2(25);
    public static final ValueHolder2 SHORT_INTERVAL = new ValueHolder2(26);
    public static final ValueHolder2 HOURLY_INTERVAL = new ValueHolder2(27);
    public static final ValueHolder2 FEATURE_FLAG_ALT = new ValueHolder2(28);
    /** The NULL_VALUE sentinel (kind 18, see toString) that SharedCacheHolder reads. */
    public static final ValueHolder2 DEFAULT = new ValueHolder2(18);
    public final int kind;

    /**
     * The adapter argument is ignored, and instances made this way get kind 19.
     */
    public ValueHolder2(ViewHolderAdapter viewHolderAdapter) {
        this.kind = 19;
    }

    /**
     * Returns null when value is not a List or when index falls outside 0..size-1. getOrNull also
     * returns null for negative indices.
     */
    public static Object elementAt(int index, Object value) {
        List list;
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        if (list != null) {
            return kotlin.collections.CollectionsKt.getOrNull(list, index);
        }
        return null;
    }

    /**
     * Null rather than 0 marks a value that is not a list, so callers can tell an empty list (0)
     * from a missing one.
     */
    public static Integer sizeOf(Object value) {
        List list;
        if (value instanceof List) {
            list = (List) value;
        } else {
            list = null;
        }
        if (list != null) {
            return list.size();
        }
        return null;
    }

    /**
     * Booleans map to 1.0 and 0.0. Any other type gives null; for example, the string "3" gives
     * null, not 3.0.
     */
    public static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1.0 : 0.0;
        }
        return null;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        // Delegates to the loader the registry holds for Uri to AssetFileDescriptor. StringLoader
        // first converts the string model to a Uri.
        return new com.bumptech.glide.load.model.StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }

    @Override
    public byte[] readBytes(int offset, int length, byte[] data) {
        // Copies length bytes starting at offset into a new array. A span past the end of data
        // makes System.arraycopy throw IndexOutOfBoundsException, and a negative length throws
        // NegativeArraySizeException.
        byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        return copy;
    }

    public final Object apply(Object obj) {
        // Expects an ItemList3; any other argument throws ClassCastException.
        return ((ItemList3) obj).items;
    }

    @Override
    public final Object apply2(io.netty.util.internal.ObjectPool.Handle scope2) {
        return new ByteChunkState(scope2);
    }

    @Override
    public Object getValue() {
        // Each call creates a new cached pool. GrpcUtil's factory is asked for daemon threads, so
        // idle pools do not keep the JVM alive.
        return Executors.newCachedThreadPool(io.grpc.internal.GrpcUtil.getThreadFactory("", true));
    }

    /**
     * shutdown lets submitted tasks finish but refuses new ones. The object must be an
     * ExecutorService, such as one returned by getValue, or the cast fails.
     */
    @Override
    public void setValue(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    public final void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    public final void reset() {
    }

    @Override
    public String toString() {
        // Only kind 18 has its own name. Every other kind falls back to Object's
        // class-name-and-hash form.
        switch (this.kind) {
            case 18:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    public ValueHolder2(int kind) {
        this.kind = kind;
    }

}
