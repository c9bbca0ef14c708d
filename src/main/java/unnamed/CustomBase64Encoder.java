/*
 * Base64 encoder over a caller-supplied 64-character alphabet with '=' padding. It writes full
 * 3-byte groups itself and passes a 1- or 2-byte tail to encodeRemainder.
 */
package unnamed;

import java.io.IOException;

public final class CustomBase64Encoder extends BaseEncoding {
   public CustomBase64Encoder(String name, String alphabetChars) {
      super(new CustomAlphabet(name, alphabetChars.toCharArray()), '=');
      // Any other alphabet length is logged and then ends in a NullPointerException from throw
      // null.
      if (alphabetChars.length() != 64) {
         Log2.logError();
         throw null;
      }
   }

   @Override
   public final void encodeTo(StringBuilder builder, byte[] bytes, int length) throws IOException {
      // Requires length to lie between 0 and bytes.length.
      AudioFrameUtils.checkFromToIndex(0, length, bytes.length);
      int index = 0;

      // encode full 3-byte groups as 4 characters each
      for(int remaining = length; remaining >= 3; remaining -= 3) {
         // Packs three bytes big-endian into 24 bits and splits them into four 6-bit indexes. For
         // example, bytes 0x4D 0x61 0x6E give 0x4D616E and the indexes 19, 22, 5 and 46.
         int chunk = (bytes[index] & 255) << 16 | (bytes[index + 1] & 255) << 8 | bytes[index + 2] & 255;
         char[] alphabetChars = this.alphabet.chars;
         char[] char2num = this.alphabet.chars;
         builder.append(alphabetChars[chunk >>> 18]);
         builder.append(char2num[chunk >>> 12 & 63]);
         builder.append(char2num[chunk >>> 6 & 63]);
         builder.append(char2num[chunk & 63]);
         index += 3;
      }

      // For length 5, one group covers bytes 0 to 2, index ends at 3, and the last 2 bytes go to
      // encodeRemainder.
      if (index < length) {
         this.encodeRemainder(builder, bytes, index, length - index);
      }

   }
}
