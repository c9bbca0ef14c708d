/*
 * Decides whether a hardware bitmap may be used for a given size. Any dimension under 75 pixels
 * says no. Otherwise the answer is a cached flag, true at start, that is refreshed from the count
 * of this process's open file descriptors.
 */
package unnamed;

import java.io.File;

public final class FileDescriptorLimitCheck extends HardwareBitmapPolicy {
    public static final FileDescriptorLimitCheck INSTANCE = new FileDescriptorLimitCheck();
    public static final File FD_DIRECTORY = new File("/proc/self/fd");
    public static volatile int checkCount;
    public static volatile boolean underFdLimit;

    static {
        underFdLimit = true;
    }

    @Override
    public final boolean allowsHardware(ImageSize size) {
        boolean bl;
        if (size instanceof PixelDimensions && (((PixelDimensions) size).width < 75 || ((PixelDimensions) size).height < 75)) {
            return false;
        }
        FileDescriptorLimitCheck fileDescriptorLimitCheck = this;
        synchronized (fileDescriptorLimitCheck) {
            // Open file descriptors are recounted only every 50 calls.
            if (checkCount++ >= 50) {
                checkCount = 0;
                File file = FD_DIRECTORY;
                String[] stringArray = file.list();
                if (stringArray == null) {
                    stringArray = new String[]{};
                }
                // The limit is 0x2ee, which is 750 entries in /proc/self/fd. An unreadable
                // directory counts as zero, so it leaves hardware allowed.
                underFdLimit = (long) stringArray.length < 0x2ee;
            }
            bl = underFdLimit;
        }
        return bl;
    }
}
