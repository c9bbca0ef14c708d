package unnamed;

public abstract class MessageReleaser {
    public static final InternalLogger2 LOG = ClientFactoryBase.getLogger(MessageReleaser.class.getName());

    public static void release2(Object obj) {
        if (obj instanceof Releasable) {
            ((Releasable) obj).release();
        }
    }

    public static void releaseQuietly(Object obj) {
        try {
            release2(obj);
        } catch (Throwable th) {
            LOG.warn("Failed to release a message: {}", obj, th);
        }
    }

    static {
        String[] methods = {"touch"};
        LeakDetector.addExclusions(MessageReleaser.class, methods);
    }
}
