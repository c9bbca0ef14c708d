/*
 * Bundles small adapters for several libraries in one class, with a kind code that only toString
 * and evaluate consult. It covers a Glide loader factory and a GIF-to-bytes transform, a Netty
 * message size estimate, a Tink Mac lookup, logging under the FirebaseCrashlytics tag, a stats
 * source that reports nothing, and static helpers that build qualified names and constructor
 * descriptors. The shared static instances are created once per kind and hold only that final
 * code, so they can be reused from any caller.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import javax.crypto.Mac;

public class LogAndFactory implements com.bumptech.glide.load.model.ModelLoaderFactory,
        com.google.crypto.tink.subtle.EngineWrapper, Transformer2, io.netty.channel.MessageSizeEstimator.Handle,
        TaskStatsSource {
    public static final LogAndFactory KIND_1 = new LogAndFactory(1);
    public static final LogAndFactory KIND_2 = new LogAndFactory(2);
    public static final LogAndFactory KIND_3 = new LogAndFactory(3);
    public static final LogAndFactory KIND_4 = new LogAndFactory(4);
    public static final LogAndFactory KIND_6 = new LogAndFactory(6);
    public static final LogAndFactory KIND_26 = new LogAndFactory(26);
    public static final LogAndFactory KIND_27 = new LogAndFactory(27);
    public static final LogAndFactory KIND_28 = new LogAndFactory(28);
    public static final LogAndFactory KIND_29 = new LogAndFactory(29);
    public final int kind;

    public LogAndFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Prefixes each name with the prefix and a dot, keeping first-seen order and dropping
     * duplicates: prefix java/util/List with size, get, size gives java/util/List.size and
     * java/util/List.get. No names gives an empty set.
     */
    public static LinkedHashSet qualifiedNames(String prefix, String... names) {
        LinkedHashSet set = new LinkedHashSet();
        String[] array = names;
        int length = names.length;

        for(int i = 0; i < length; ++i) {
            String name = array[i];
            set.add(prefix + '.' + name);
        }

        return set;
    }

    public static String[] constructorSignatures(String... params) {

        ArrayList signatures = new ArrayList(params.length);
        for (String param : params) {
            signatures.add("<init>(" + param + ")V");
        }

        return (String[]) signatures.toArray(new String[0]);
    }
    /**
     * Levels 4 and up (INFO, WARN, ERROR, ASSERT) always pass; VERBOSE and DEBUG pass only when
     * the FirebaseCrashlytics tag is enabled through Log.isLoggable.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public static LinkedHashSet javaUtilNames(String className, String... members) {
        // The prefix is java/util/ plus the class name, so ArrayList with add gives
        // java/util/ArrayList.add.
        return qualifiedNames("java/util/" + className, Arrays.copyOf(members, members.length));
    }
    public static LinkedHashSet javaLangNames(String className, String... members) {
        return qualifiedNames("java/lang/" + className, Arrays.copyOf(members, members.length));
    }
    /**
     * Throws any Throwable, checked ones included, without declaring it: the cast to the type
     * parameter is unchecked and erased, so Java accepts it. The RuntimeException return type only
     * lets callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
            throws T {
        throw (T) t;
    }
    public void logVerbose(String msg) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, (Throwable)null);
        }
    }


    public void onDiscard(Object obj) {
    }
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory topicSubscriber) {
        // Delegates to Glide's ByteArrayLoader.ByteBufferFactory, which serves byte-array models
        // as ByteBuffer data.
        return new com.bumptech.glide.load.model.ByteArrayLoader.ByteBufferFactory().build(topicSubscriber);
    }

    @Override
    public void teardown() {
        // Nothing to release, as in Glide's own factories.
    }
    public void logWarning(String msg, Exception ex) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, ex);
        }
    }

    public static void loadImageWithPlaceholder(Context context, String url, final android.widget.ImageView imageView, int placeHolderId, final ResultCallback12 callback) {
        // Both image loaders go through SpanishTextUtils.loadImageWithDefault. This one passes a
        // placeholder resource while loadImage passes null, and each wraps the callback in a
        // different handler kind.
        SpanishTextUtils.loadImageWithDefault(context, url, imageView, placeHolderId, new MultiTypeHandler2(14, callback));
    }

    public static void loadImage(Context context, String url, android.widget.ImageView imageView, ResultCallback12 callback) {
        SpanishTextUtils.loadImageWithDefault(context, url, imageView, null, new ServiceConfig3(16, callback));
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }
    @Override
    public List getThreads() {
        return null;
    }
    @Override
    public List getTasks() {
        return null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource transform(com.bumptech.glide.load.engine.Resource obj, com.bumptech.glide.load.Options options) {
        // The resource must hold a GifDrawable; its GIF data buffer is copied into a byte array,
        // so the result does not depend on the drawable's buffer.
        ByteBuffer buffer = ((com.bumptech.glide.load.resource.gif.GifDrawable) obj.get()).getBuffer();

        return new com.bumptech.glide.load.resource.bytes.BytesResource(com.bumptech.glide.util.ByteBufferUtil.toBytes(buffer));
    }

    @Override
    public int size(Object obj) {
        // Counts readable bytes for ByteBuf and ByteBufHolder messages; any other object, null
        // included, is estimated at 8 bytes.
        if (obj instanceof io.netty.buffer.ByteBuf) {
            return ((io.netty.buffer.ByteBuf) obj).readableBytes();
        }
        return obj instanceof io.netty.buffer.ByteBufHolder ? ((io.netty.buffer.ByteBufHolder) obj).content().readableBytes() : 8;
    }

    public boolean evaluate(final Object element) {
        // Kind 19 treats the element as a Boolean and returns its negation. Every other kind
        // expects a TrackedQuery and returns its active flag, throwing ClassCastException for
        // anything else.
        switch (this.kind) {
            case 19:
                return !((Boolean) element).booleanValue();
            default:
                return ((TrackedQuery) element).active;
        }
    }


    public MessagePool createHandler(Looper looper, Handler.Callback callback) {
        // Each call makes a new Handler on the given looper with the callback and wraps it.
        return new MessagePool(new Handler(looper, callback));
    }
    @Override
    public Object getInstance(String algorithm, Provider provider) {
        try {
            // A null provider uses the default provider search; otherwise the algorithm is taken
            // from that provider only. Failures such as NoSuchAlgorithmException escape unchecked
            // through rethrowUnchecked.
            return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public void logDebug(String msg) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, (Throwable)null);
        }
    }

    @Override
    public String toString() {
        // Kinds 8 and 20 have fixed names; every other kind falls back to Object's class name and
        // hash.
        switch (this.kind) {
            case 8:
                return "Arrangement#End";
            case 20:
                return "NOOP_HANDLE";
            default:
                return super.toString();
        }
    }

}
