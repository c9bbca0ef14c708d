/*
 * Converts between bytes and standard Base64 text with '=' padding, using two lookup tables that
 * the static initializer builds once. encode turns each group of 3 input bytes into 4 alphabet
 * characters and pads the last group. decode checks the length, strips trailing '=' signs and
 * reverses the mapping through the inverse table. On malformed input, decode logs through Logger7
 * and returns null rather than throwing.
 */
package unnamed;

public abstract class Base64Codec {
    /**
     * The index is the 6-bit value and the entry is its character: 0-25 are the uppercase letters,
     * 26-51 lowercase, 52-61 digits, 62 is '+' and 63 is '/'.
     */
    public static final char[] ENCODE_TABLE = new char[64];
    /**
     * Indexed by character code below 128, it holds that character's 6-bit value, or -1 for any
     * character outside the alphabet, '=' included.
     */
    public static final byte[] DECODE_TABLE = new byte[128];

    static {
        int idx = 0;

        for (char ch = 65; ch <= 90; ++ch) {
            ENCODE_TABLE[idx++] = ch;
        }

        char toAdd;
        for (toAdd = 97; toAdd <= 122; toAdd = (char) (toAdd + 1)) {
            ENCODE_TABLE[idx++] = toAdd;
        }

        for (toAdd = 48; toAdd <= 57; toAdd = (char) (toAdd + 1)) {
            ENCODE_TABLE[idx++] = toAdd;
        }

        ENCODE_TABLE[idx++] = '+';
        ENCODE_TABLE[idx] = '/';

        // Pre-filling with -1 is what lets decode detect unknown characters; the next loop then
        // overwrites only the 64 alphabet entries.
        for (idx = 0; idx < DECODE_TABLE.length; ++idx) {
            DECODE_TABLE[idx] = -1;
        }

        for (idx = 0; idx < 64; ++idx) {
            DECODE_TABLE[ENCODE_TABLE[idx]] = (byte) idx;
        }

    }

    public static byte[] decode(String str) {
        char[] carray = str.toCharArray();
        int lengthOfArray = carray.length;
        if (lengthOfArray % 4 != 0) {
            Logger7.log("Length of Base64 encoded input string is not a multiple of 4.");
            return null;
        } else {
            // Every trailing '=' is dropped, so "TQ==" counts as 2 characters and yields 2*3/4 = 1
            // byte; an empty string yields an empty array.
            while (lengthOfArray > 0 && carray[lengthOfArray - 1] == '=') {
                --lengthOfArray;
            }

            int lengthOfArrayOutput = lengthOfArray * 3 / 4;
            byte[] arrayOutput = new byte[lengthOfArrayOutput];
            int inputPointer = 0;
            int outputPointer = 0;

            while (inputPointer < lengthOfArray) {
                char b1 = carray[inputPointer++];
                char b2 = carray[inputPointer++];
                // A missing third or fourth character defaults to 'A', which decodes to 0 and adds
                // no bits; the output-length checks below then drop the bytes those positions
                // would produce.
                char b3 = 'A';
                char b4 = 'A';
                if (inputPointer < lengthOfArray) {
                    b3 = carray[inputPointer++];
                }

                if (inputPointer < lengthOfArray) {
                    b4 = carray[inputPointer++];
                }

                // Characters above 127 are rejected before indexing, because DECODE_TABLE has only
                // 128 entries.
                if (b1 <= 127 && b2 <= 127 && b3 <= 127 && b4 <= 127) {
                    int b1_1 = DECODE_TABLE[b1];
                    int b2_1 = DECODE_TABLE[b2];
                    int b3_1 = DECODE_TABLE[b3];
                    int b4_1 = DECODE_TABLE[b4];
                    if (b1_1 >= 0 && b2_1 >= 0 && b3_1 >= 0 && b4_1 >= 0) {
                        arrayOutput[outputPointer++] = (byte) (b1_1 << 2 | b2_1 >>> 4);
                        if (outputPointer < lengthOfArrayOutput) {
                            arrayOutput[outputPointer++] = (byte) ((b2_1 & 15) << 4 | b3_1 >>> 2);
                        }

                        if (outputPointer < lengthOfArrayOutput) {
                            arrayOutput[outputPointer++] = (byte) ((b3_1 & 3) << 6 | b4_1);
                        }
                    } else {
                        Logger7.log("Illegal character in Base64 encoded data.");
                        return null;
                    }
                } else {
                    Logger7.log("Illegal character in Base64 encoded data.");
                    return null;
                }
            }

            return arrayOutput;
        }
    }

    public static char[] encode(byte[] arrayInput) {
        int inputLength = arrayInput.length;
        // Counts the real, non-padding characters: 1 input byte gives (4+2)/3 = 2, so slots 2 and
        // 3 get '='; 2 bytes give 3, so only slot 3 is padded. The array itself is rounded up to a
        // multiple of 4.
        int arrayOutputLength = (inputLength * 4 + 2) / 3;
        char[] arrayOutput = new char[(inputLength + 2) / 3 * 4];
        int inputPointer = 0;

        for (int outputPointer = 0; inputPointer < inputLength; outputPointer += 4) {
            int i0 = arrayInput[inputPointer++] & 255;
            int i1 = 0;
            int i2 = 0;
            if (inputPointer < inputLength) {
                i1 = arrayInput[inputPointer++] & 255;
            }

            if (inputPointer < inputLength) {
                i2 = arrayInput[inputPointer++] & 255;
            }

            // Splits the 24 bits into four 6-bit indexes, with missing input bytes counting as
            // zero.
            int o0 = i0 >>> 2;
            int o1 = (i0 & 3) << 4 | i1 >>> 4;
            int o2 = (i1 & 15) << 2 | i2 >>> 6;
            int o3 = i2 & 63;
            arrayOutput[outputPointer] = ENCODE_TABLE[o0];
            arrayOutput[outputPointer + 1] = ENCODE_TABLE[o1];
            arrayOutput[outputPointer + 2] = outputPointer + 2 < arrayOutputLength ? ENCODE_TABLE[o2] : '=';
            arrayOutput[outputPointer + 3] = outputPointer + 3 < arrayOutputLength ? ENCODE_TABLE[o3] : '=';
        }

        return arrayOutput;
    }
}
