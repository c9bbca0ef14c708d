package unnamed;

import kotlin.text.Charsets;

/**
 * Holds the encoded bytes of the standard Base64 alphabet, in index order 0 to 63.
 */
public abstract class Base64Alphabet {
   public static final byte[] standardAlphabet;

   static {
      // (okio's Base64 table: the UTF-8 bytes of the alphabet; okio's ByteString wrapper is internal.)
      standardAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
         .getBytes(Charsets.UTF_8);
      // URL-safe alphabet; the encoded bytes are not kept
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(Charsets.UTF_8);
   }
}
