package unnamed;

/**
 * Holds the encoded bytes of the standard Base64 alphabet, in index order 0 to 63.
 */
public abstract class Base64Alphabet {
   public static final byte[] standardAlphabet;

   static {
      EncodedBytes alphabet = new EncodedBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
         .getBytes(Charsets.UTF_8));
      alphabet.text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
      standardAlphabet = alphabet.bytes;
      // URL-safe alphabet; the encoded bytes are not kept
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(Charsets.UTF_8);
   }
}
