/*
 * Receives the checksum list reported for a package and passes one checksum to the callback as a
 * hex string. The callback gets null when the list is null, when no entry has type 8, or when
 * anything throws while the entries are read.
 */
package unnamed;

import android.content.pm.ApkChecksum;

import java.util.List;

public final class ChecksumListener implements android.content.pm.PackageManager.OnChecksumsReadyListener {
    public final ChecksumResult callback;

    public ChecksumListener(ChecksumResult callback) {
        this.callback = callback;
    }

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List list) {
        if (list == null) {
            this.callback.complete(null);
            return;
        }
        try {
            int size = list.size();
            int index = 0;
            while (index < size) {
                ApkChecksum checksum = ChecksumCompat.toApkChecksum(list.get(index));
                index++;
                // Only the first entry of type 8 is used; returning here stops the scan, so later
                // matches are ignored.
                if (checksum.getType() == 8) {
                    byte[] value = checksum.getValue();
                    int length = value.length;
                    // Two hex characters per byte
                    char[] cArr = new char[length + length];
                    for (int i = 0; i < value.length; i++) {
                        byte b = value[i];
                        char[] hexDigits = Assertions2.HEX_DIGITS;
                        // Worked example: byte 0xA5 is -91 as a Java byte; masking with 0xff gives
                        // 165, and shifting right by four gives 10 for the high digit. For the low
                        // digit, b & 0xf gives 5.
                        char high = hexDigits[(b & 0xff) >>> 4];
                        int position = i + i;
                        cArr[position] = high;
                        cArr[position + 1] = hexDigits[b & 0xf];
                    }
                    this.callback.complete(new String(cArr));
                    return;
                }
            }
            // Reached when no entry matches, including an empty list.
            this.callback.complete(null);
        } catch (Throwable unused) {
            // A failure while converting or reading an entry also yields null instead of
            // propagating.
            this.callback.complete(null);
        }
    }
}
