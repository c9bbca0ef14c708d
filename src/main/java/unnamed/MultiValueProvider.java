/*
 * Returns one value per kind code: the data partition's total size in bytes, a fixed log message,
 * null, or default settings. Codes 0, 4, 9, 11 and any other code without a case throw an
 * IllegalStateException.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import androidx.work.Worker;


public final class MultiValueProvider implements ResultSupplier {
    public final int kind;

    /**
     * The worker is not stored, and kind is fixed at 11, which has no case, so invoke always
     * throws for instances built this way.
     */
    public MultiValueProvider(Worker delegate) {
        this.kind = 11;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // total size of the data partition in bytes
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockCount = statFs.getBlockCountLong();
                // With 4096-byte blocks and 1,000,000 blocks this yields 4,096,000,000;
                // multiplying as long keeps the product from overflowing an int.
                return statFs.getBlockSizeLong() * blockCount;
            }
            case 2:
                return "Error successfully added to database";
            case 3:
                return "USER: new user";
            case 5:
                return "Error posting legacy state";
            case 6:
                return null;
            case 7:
                return "Exception while processing events";
            case 8:
                return "SESSION: Refresh session id - user change";
            case 10:
                return DefaultSettings.DEFAULT_SETTINGS;
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    public MultiValueProvider(int kind) {
        this.kind = kind;
    }
}
