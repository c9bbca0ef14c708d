/*
 * Encodes and decodes base64 over a 64-character alphabet, using '=' as padding when built from
 * strings. Full groups are handled inline, with three bytes becoming four characters and four
 * characters becoming three bytes. On encode, a shorter tail goes to encodeChunk. On decode, a
 * tail passes through the same loop and yields fewer output bytes.
 */
package unnamed;

import java.io.IOException;

public final class StandardBase64Codec extends BaseCodec {
    public StandardBase64Codec(String str, String str2) {
        this(new Alphabet(str, str2.toCharArray()), '=');
    }

    /**
     * Returns the number of bytes written, and bArr must be large enough to hold them. The loop
     * always reads two characters per group, so it relies on validLengths to reject a lone
     * trailing character. For example, 6 characters left after padding is stripped give 3 bytes
     * plus 1 byte from the 2-character tail, 4 in all.
     */
    @Override
    public final int decodeTo(byte[] bArr, CharSequence charSequence) throws CodecException {
        CharSequence h = stripPadding(charSequence);
        if (this.alphabet.validLengths[h.length() % this.alphabet.charsPerChunk]) {
            int i = 0;
            int i2 = 0;
            while (i < h.length()) {
                int i3 = i + 1;
                int i4 = i3 + 1;
                // The first two characters fill bits 23 to 12, and the first output byte is the
                // top 8 of those 24 bits.
                int bits = (this.alphabet.decode(h.charAt(i3)) << 12) | (this.alphabet.decode(h.charAt(i)) << 18);
                int i5 = i2 + 1;
                bArr[i2] = (byte) (bits >>> 16);
                if (i4 < h.length()) {
                    int i6 = i4 + 1;
                    bits |= this.alphabet.decode(h.charAt(i4)) << 6;
                    int i7 = i5 + 1;
                    bArr[i5] = (byte) ((bits >>> 8) & 255);
                    if (i6 < h.length()) {
                        i4 = i6 + 1;
                        bits |= this.alphabet.decode(h.charAt(i6));
                        i5 = i7 + 1;
                        bArr[i7] = (byte) (bits & 255);
                    } else {
                        i4 = i6;
                        i5 = i7;
                    }
                }
                i = i4;
                i2 = i5;
            }
            return i2;
        }
        throw new CodecException("Invalid input length " + h.length());
    }

    /**
     * Encodes only the first i bytes of bArr.
     */
    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        Decryptor.checkRange(0, i, bArr.length);
        int i2 = 0;
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            // Bytes 0x4D 0x61 0x6E pack to 010011 010110 000101 101110, so the alphabet indices
            // are 19, 22, 5 and 46.
            int i3 = (bArr[i2] & 255) << 16;
            int i4 = i2 + 2;
            int i5 = ((bArr[i2 + 1] & 255) << 8) | i3;
            i2 += 3;
            int i6 = i5 | (bArr[i4] & 255);
            Alphabet table = this.alphabet;
            char[] cArr = table.chars;
            char[] cArr2 = table.chars;
            sb.append(cArr[i6 >>> 18]);
            sb.append(cArr2[(i6 >>> 12) & 63]);
            sb.append(cArr2[(i6 >>> 6) & 63]);
            sb.append(cArr2[i6 & 63]);
        }
        if (i2 < i) {
            encodeChunk(sb, bArr, i2, i - i2);
        }
    }

    @Override
    public final BaseCodec withConfig(Alphabet alphabet, Character ch) {
        return new StandardBase64Codec(alphabet, ch);
    }

    /**
     * Used by withConfig; checkArgument rejects any alphabet that does not have exactly 64
     * characters.
     */
    public StandardBase64Codec(Alphabet alphabet, Character ch) {
        super(alphabet, ch);
        Decryptor.checkArgument(alphabet.chars.length == 64);
    }
}
