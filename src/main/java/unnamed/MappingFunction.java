/*
 * Maps an input string through an apply method. When zdi.P accepts the input, the result is an
 * encoded SHA-256 digest of the file at the package resource path reached through the target. Any
 * other input is returned unchanged. If the file is missing, unreadable, or digesting fails, the
 * result is the empty string.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MappingFunction implements z16 {
    public final int kind;
    /**
     * Cast to ads_mobile_sdk.rk inside apply, so it must be of that type.
     */
    public final Object target;

    public MappingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            default:
                ads_mobile_sdk.rk rkVar = (ads_mobile_sdk.rk) target;
                String str = (String) obj;
                if (zdi.P(str)) {
                    String str2 = rkVar.a.getPackageResourcePath();
                    File file = new File(str2);
                    if (file.exists() && file.canRead()) {
                        try {
                            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                                // The file is read in 16 KB chunks, so the whole file is never
                                // held in memory at once.
                                byte[] bArr = new byte[16384];
                                MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
                                for (int read = fileInputStream.read(bArr); read != -1; read = fileInputStream.read(bArr)) {
                                    messageDigest.update(bArr, 0, read);
                                }
                                // The digest bytes are turned into a string with the default
                                // BinaryEncoding encoder.
                                return BinaryEncoding.DEFAULT.encoder().encode(messageDigest.digest());
                            }
                        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException unused) {
                        }
                    }
                    // Reached both when the file cannot be read and when a caught exception
                    // interrupts hashing.
                    return "";
                }
                return str;
        }
    }

}
