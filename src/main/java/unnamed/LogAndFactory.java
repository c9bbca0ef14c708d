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

/**
 * One class serving many interfaces. Only methods that switch on kind behave differently per
 * instance. toString and evaluate also handle kinds 8, 19 and 20, which have no constant here.
 */
public class LogAndFactory implements Sink2, com.bumptech.glide.load.model.ModelLoaderFactory,
        Cacheable2, Reader2, Parser2, Transformer2, io.netty.channel.MessageSizeEstimator.Handle,
        Listener, Scope2, TaskStatsSource, FlagProvider {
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
     * Keeps insertion order and drops duplicates, e.g. prefix "a" with names "b", "c", "b" gives
     * [a.b, a.c].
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

    /**
     * Builds JVM constructor descriptors, e.g. "I" becomes "<init>(I)V". No params gives an empty
     * array.
     */
    public static String[] constructorSignatures(String... params) {

        ArrayList signatures = new ArrayList(params.length);
        for (String param : params) {
            signatures.add("<init>(" + param + ")V");
        }

        return (String[]) signatures.toArray(new String[0]);
    }
    /**
     * Level 4 (Log.INFO) and above always logs. Lower levels log only when the tag is enabled
     * through Log.isLoggable.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * For example, class "List" with member "size" gives "java/util/List.size".
     */
    public static LinkedHashSet javaUtilNames(String className, String... members) {
        return qualifiedNames("java/util/" + className, Arrays.copyOf(members, members.length));
    }
    public static LinkedHashSet javaLangNames(String className, String... members) {
        return qualifiedNames("java/lang/" + className, Arrays.copyOf(members, members.length));
    }
    /**
     * The cast to T is erased, so any Throwable, checked ones included, is rethrown unchanged
     * without a throws clause. The return type only lets callers write "throw".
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


    @Override
    public void onDiscard(Object obj) {
    }
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory topicSubscriber) {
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
        SpanishTextUtils.loadImageWithDefault(context, url, (ImageView) imageView, placeHolderId, new MultiTypeHandler2(14, callback));
    }

    public static void loadImage(Context context, String url, android.widget.ImageView imageView, ResultCallback12 callback) {
        SpanishTextUtils.loadImageWithDefault(context, url, (ImageView) imageView, null, new ServiceConfig3(16, callback));
    }

    /**
     * Stores one field of any wire type into obj1, keyed by its tag. The low 3 bits are the wire
     * type and the rest is the field number, e.g. tag 26 is field 3, wire type 2.
     */
    public static boolean parseFieldInto(int depth, Object obj1, TagReader tagReader) throws IOException {
        StreamReader streamReader = tagReader.stream;
        int tag = tagReader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;

        switch (wireType) {
            case 0:
                tagReader.setLastTag(0);
                long varint = streamReader.readVarint64();
                UnknownFieldSet2 unknownFieldSet = (UnknownFieldSet2) obj1;
                unknownFieldSet.storeField((fieldNumber << 3) | 0, Long.valueOf(varint));
                return true;
            case 1:
                tagReader.setLastTag(1);
                long fixed64 = streamReader.readFixed64();
                UnknownFieldSet2 unknownFieldSet2 = (UnknownFieldSet2) obj1;
                unknownFieldSet2.storeField((fieldNumber << 3) | 1, Long.valueOf(fixed64));
                return true;
            case 2:
                ByteBlob value = tagReader.readBytes();
                UnknownFieldSet2 unknownFieldSet3 = (UnknownFieldSet2) obj1;
                unknownFieldSet3.storeField((fieldNumber << 3) | 2, value);
                return true;
            case 3:
                UnknownFieldSet2 unknownFieldSet4 = UnknownFieldSet2.newInstance();
                int unknownTag = fieldNumber << 3;
                int inc = depth + 1;
                // Groups recurse, so nesting is capped at 100 levels to bound the stack.
                if (inc < 100) {
                    while (tagReader.nextTag() != Integer.MAX_VALUE && parseFieldInto(inc, unknownFieldSet4, tagReader)) {

                    }
                    // A group must close with the end-group tag of its own field, e.g. field 3
                    // opens with 27 and must end with 28.
                    if ((unknownTag | 4) == tagReader.tag) {
                        // The nested set is frozen before being stored in its parent.
                        if (unknownFieldSet4.mutable) {
                            unknownFieldSet4.mutable = false;
                        }
                        UnknownFieldSet2 unknownFieldSet5 = (UnknownFieldSet2) obj1;
                        unknownFieldSet5.storeField(unknownTag | 3, unknownFieldSet4);
                        return true;
                    }
                    ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.");
                } else {
                    ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                break;
            case 4:
                // An end-group tag returns false to stop the enclosing group's loop. At depth 0 no
                // group is open, so it is an error.
                if (depth != 0) {
                    return false;
                }
                ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.");
                break;
            case 5:
                tagReader.setLastTag(5);
                int fixed32 = streamReader.readFixed32();
                UnknownFieldSet2 unknownFieldSet6 = (UnknownFieldSet2) obj1;
                unknownFieldSet6.storeField((fieldNumber << 3) | 5, Integer.valueOf(fixed32));
                return true;
            default:
                Unsupported.throwUnsupported();
                break;
        }

        return false;
    }

    // Swaps the shared empty set for a fresh one before handing it out.
    public static final UnknownFieldSet2 getMutableUnknownFields(Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        UnknownFieldSet2 unknownFields = liteMessage.unknownFields;
        if (unknownFields == UnknownFieldSet2.EMPTY) {
            unknownFields = UnknownFieldSet2.newInstance();
            liteMessage.unknownFields = unknownFields;
        }
        return unknownFields;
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

    /**
     * Runs the init check first, then reads the flag for this kind. Kind 26 is a boolean
     * defaulting to true, 27 defaults to 10, 28 to 1000, and every other kind to -1.
     */
    @Override
    public Object getFlag() {
        switch (this.kind) {
            case 26: {
                FlagInit.initialized.get();
                boolean enabled = (Boolean) FlagRegistry.defaults.getBoolean("45770415", true, 18).get();
                return new Boolean(enabled);
            }
            case 27: {
                List flags = EmptyFlagList.flags;
                FlagSupplier.initialized.get();
                // The Long is narrowed to int, so values outside the int range wrap.
                return (int) ((Long) ConfigHolder5.DEFAULT.getLong(79, "measurement.upload.max_realtime_events_per_day", 10L).get())
                        .longValue();
            }
            case 28: {
                List flags = EmptyFlagList.flags;
                FlagSupplier.initialized.get();
                return (Long) ConfigHolder5.DEFAULT.getLong(9, "measurement.upload.debug_upload_interval", 1000L).get();
            }
            default: {
                List flags = EmptyFlagList.flags;
                CachedFlagInit.initialized.get();
                return (Long) CachedFlagRegistry.defaults.getLong(1, "measurement.test.cached_long_flag", -1L).get();
            }
        }
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public Value3 transform(Value3 obj, ResultSerializer options) {
        // The read-only view shares the pool's bytes but has its own position and limit, and
        // cannot write to the pool.
        ByteBuffer buffer = ((BufferHolder) obj.get()).state.loader.bufferPool.buffer.asReadOnlyBuffer();

        return new ByteBufferValue(BufferUtils.wrap(buffer));
    }

    @Override
    public int size(Object obj) {
        // Buffers report their readable bytes. Any other object counts as 8.
        if (obj instanceof io.netty.buffer.ByteBuf) {
            return ((io.netty.buffer.ByteBuf) obj).readableBytes();
        }
        return obj instanceof io.netty.buffer.ByteBufHolder ? ((io.netty.buffer.ByteBufHolder) obj).content().readableBytes() : 8;
    }

    @Override
    public boolean evaluate(final Object element) {
        switch (this.kind) {
            case 19:
                // Kind 19 negates a Boolean. Every other kind reads active from a TrackedQuery.
                return !((Boolean) element).booleanValue();
            default:
                return ((TrackedQuery) element).active;
        }
    }

    @Override
    public int writeTo(Context22 writer, int kind, Object obj, int i3) throws IOException {
        writer.writeFields((OutputStream) obj, kind);
        return 0;
    }


    public MessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new MessagePool(new Handler(looper, callback));
    }
    @Override
    public Object getMac(String algorithm, Provider provider) {
        try {
            // A null provider uses the default provider lookup. NoSuchAlgorithmException escapes
            // unchecked through rethrowUnchecked.
            return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void computeArrangement(final LayoutScope scope, int totalSize, int[] sizes, final TextDirection textDirection, int[] outPosition) {
        int consumedSize = 0;
        if (textDirection == TextDirection.Ltr) {
            int sum = 0;
            int[] sizeArray = sizes;
            int l = sizes.length;
            for (int i = 0; i < l; i++) {
                sum += sizeArray[i];
            }
            int current = 0;
            int mSize = sizes.length;
            int position = 0;
            int mPosition = totalSize - sum;
            while (position < mSize) {
                int childSize = sizeArray[position];
                mPosition += childSize;
                outPosition[current] = mPosition - childSize;
                position++;
                current++;
            }
            return;
        }

        totalSize = sizes.length - 1;
        while (-1 < totalSize) {
            int childSize2 = sizes[totalSize];
            outPosition[totalSize] = consumedSize;
            consumedSize += childSize2;
            totalSize--;
        }
    }
    public void logDebug(String msg) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, (Throwable)null);
        }
    }

    @Override
    public String toString() {
        // Labels kinds 8 and 20. Any other kind uses Object's default.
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
