/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, puts the IV in front
 * of the ciphertext, and Base64-encodes the result with no line breaks. Both methods share one
 * Cipher that getCipher creates on first use. Each init and doFinal pair therefore runs under
 * cryptLock, so another thread cannot reinitialise the cipher between the two calls. Every crypto
 * failure becomes a MessageException4, and in decrypt so do bad Base64 and input that is too
 * short.
 */
package unnamed;

import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtil {
   public static final Charset CHARSET = StandardCharsets.UTF_8;
   /**
    * Shared by all callers. Its state is valid only between an init and the matching doFinal.
    */
   public static Cipher cipher = null;
   public static final Object cryptLock = new Object();
   /**
    * Guards only the first-use creation in getCipher. cryptLock is held separately around each
    * full use of the cipher.
    */
   public static final Object cipherLock = new Object();

   // Encrypts with a random IV and returns Base64 of IV followed by ciphertext.
   public static String encrypt(byte[] key, byte[] plainText) throws MessageException4 {
      int keyLength = key.length;

      try {
         SecretKeySpec spec = new SecretKeySpec(key, "AES");
         byte[] cipherText;
         byte[] iv;
         synchronized(cryptLock) {
            // Mode 1 is ENCRYPT_MODE. With no IV given, the provider picks a fresh random IV,
            // which getIV reads back under the same lock. A key that is not 16, 24 or 32 bytes
            // fails with InvalidKeyException.
            getCipher().init(1, spec, (SecureRandom)null);
            cipherText = getCipher().doFinal(plainText);
            iv = getCipher().getIV();
         }

         // For a 20-byte plaintext, PKCS5 padding gives 32 ciphertext bytes. Adding the 16-byte IV
         // makes 48 bytes, which Base64 turns into 64 characters.
         int total = cipherText.length + iv.length;
         ByteBuffer buffer = ByteBuffer.allocate(total);
         buffer.put(iv).put(cipherText);
         ((Buffer)buffer).flip();
         byte[] output = new byte[total];
         buffer.get(output);
         // Flag 2 is Base64.NO_WRAP, the same flag decrypt decodes with.
         return Base64.encodeToString(output, 2);
      } catch (NoSuchAlgorithmException e) {
         throw new MessageException4(e);
      } catch (InvalidKeyException e) {
         throw new MessageException4(e);
      } catch (IllegalBlockSizeException e) {
         throw new MessageException4(e);
      } catch (NoSuchPaddingException e) {
         throw new MessageException4(e);
      } catch (BadPaddingException e) {
         throw new MessageException4(e);
      }
   }

   // Expects Base64 of a 16-byte IV followed by the ciphertext.
   public static byte[] decrypt(String encoded, byte[] key) throws MessageException4 {
      int keyLength = key.length;

      try {
         byte[] decoded = Base64.decode(encoded, 2);
         // Decoding can return an empty array for non-empty bad input. That case is turned into an
         // IllegalArgumentException, which the catch below wraps the same way as the decoder's own
         // errors.
         if(decoded.length == 0 && encoded.length() > 0) {
            String message = "Unable to decode ".concat(encoded);
            throw new IllegalArgumentException(message);
         }

         int length = decoded.length;
         // Exactly 16 bytes would be an IV with no ciphertext, so the input must be longer.
         if(length <= 16) {
            throw new MessageException4();
         }

         ByteBuffer buffer = ByteBuffer.allocate(length);
         buffer.put(decoded);
         ((Buffer)buffer).flip();
         byte[] iv = new byte[16];
         length -= 16;
         byte[] cipherText = new byte[length];
         buffer.get(iv);
         buffer.get(cipherText);
         SecretKeySpec spec = new SecretKeySpec(key, "AES");
         byte[] plainText;
         synchronized(cryptLock) {
            // Mode 2 is DECRYPT_MODE. A wrong key or damaged data usually shows up as
            // BadPaddingException from doFinal.
            getCipher().init(2, spec, new IvParameterSpec(iv));
            plainText = getCipher().doFinal(cipherText);
         }

         return plainText;
      } catch (NoSuchAlgorithmException e) {
         throw new MessageException4(e);
      } catch (InvalidKeyException e) {
         throw new MessageException4(e);
      } catch (IllegalBlockSizeException e) {
         throw new MessageException4(e);
      } catch (NoSuchPaddingException e) {
         throw new MessageException4(e);
      } catch (BadPaddingException e) {
         throw new MessageException4(e);
      } catch (InvalidAlgorithmParameterException e) {
         throw new MessageException4(e);
      } catch (IllegalArgumentException e) {
         throw new MessageException4(e);
      }
   }

   public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
      synchronized(cipherLock) {
         Cipher instance = cipher;
         if(instance == null) {
            instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher = instance;
         }

         return instance;
      }
   }
}
