package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * AES-GCM cipher for one derived 16-byte key (grpc-alts AesGcmAeadCrypter): GassConnectionClient
 * builds a new one each time the key id of the frames changes, and MediaEventDispatcher initialises
 * its cipher with keyBytes and the frame's nonce. Conscrypt's provider is used when the app has it.
 */
public final class DerivedKeyCipher {
    public static final Provider provider = loadConscrypt();

    public final byte[] keyBytes;
    public final Cipher cipher;

    public DerivedKeyCipher(byte[] keyBytes) throws NoSuchAlgorithmException, NoSuchPaddingException {
        com.google.common.base.Preconditions.checkArgument(keyBytes.length == 16);
        this.keyBytes = keyBytes;
        this.cipher = provider != null ? Cipher.getInstance("AES/GCM/NoPadding", provider) : Cipher.getInstance("AES/GCM/NoPadding");
    }

    /**
     * Null when Conscrypt is missing, cannot be loaded or has no AES-GCM; the platform provider is
     * then used.
     */
    private static Provider loadConscrypt() {
        if (!io.grpc.internal.ConscryptLoader.isPresent()) {
            return null;
        }
        try {
            Provider conscrypt = io.grpc.internal.ConscryptLoader.newProvider();
            Cipher.getInstance("AES/GCM/NoPadding", conscrypt);
            return conscrypt;
        } catch (Throwable e) {
            return null;
        }
    }
}
