package unnamed;

public abstract class MessageReleaser {
    public static final io.netty.util.internal.logging.InternalLogger LOG = io.netty.util.internal.logging.InternalLoggerFactory.getInstance(MessageReleaser.class.getName());

    public static void release2(Object obj) {
        if (obj instanceof io.netty.util.ReferenceCounted) {
            ((io.netty.util.ReferenceCounted) obj).release();
        }
    }

    public static void releaseQuietly(Object obj) {
        try {
            release2(obj);
        } catch (Throwable th) {
            LOG.warn("Failed to release a message: {}", obj, th);
        }
    }

    /**
     * Records hint on a reference-counted message for leak reports; any other object is returned
     * as is. The static block below excludes this method from leak-report stack traces, so it
     * must exist.
     */
    public static Object touch(Object obj, Object hint) {
        if (obj instanceof io.netty.util.ReferenceCounted) {
            return ((io.netty.util.ReferenceCounted) obj).touch(hint);
        }
        return obj;
    }

    static {
        String[] methods = {"touch"};
        io.netty.util.ResourceLeakDetector.addExclusions(MessageReleaser.class, methods);
    }
}
