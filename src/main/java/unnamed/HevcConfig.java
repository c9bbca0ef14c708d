/*
 * Parses an HEVC decoder configuration record from a BoxReader into decoder init data and stream
 * properties. Two passes run over the NAL unit arrays. The first only sums sizes so that one
 * buffer can be allocated. The second rewinds and copies each NAL unit behind a four-byte start
 * code, and it parses the first unit of type 33 for frame size, sub-layer count, aspect ratio and
 * codec string. Reading past the data raises ArrayIndexOutOfBoundsException, which is turned into
 * a ParserException.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final int maxSubLayers;
    public final float pixelAspectRatio;
    public final String codecs;

    public HevcConfig(List nalUnits, int nalLengthSize, int width, int height, int maxSubLayers, float pixelAspectRatio, String codecs) {

        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.maxSubLayers = maxSubLayers;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    public static HevcConfig parse(BoxReader reader)
            throws ParserException {

        try {

            String codecString;
            int nalLengthSizeMinus1;

            reader.skipBytes(21);

            // Only the low two bits hold the NAL length size minus one. For example, a byte of
            // 0xFF gives 3, which is stored as a size of 4.
            nalLengthSizeMinus1 =
                    reader.readUnsignedByte() & 3;

            int numArrays =
                    reader.readUnsignedByte();

            int i, j;
            int totalLength = 0;
            // The start of the arrays is kept so the second pass can rewind here.
            int arrayStart = reader.position;

            int arrays = numArrays;

            for (i = 0; i < arrays; i++) {

                // Skips the array header byte, which the second pass reads as the NAL type.
                reader.skipBytes(1);

                int count =
                        reader.readUnsignedShort();

                for (j = 0; j < count; j++) {

                    int nalLength =
                            reader.readUnsignedShort();

                    // Each unit costs its length plus the start code, so units of 10 and 20 bytes
                    // give 4 + 10 + 4 + 20 = 38.
                    totalLength += 4 + nalLength;
                    reader.skipBytes(nalLength);
                }
            }

            reader.setPosition(arrayStart);

            byte[] buffer = new byte[totalLength];

            // These stay -1, -1, -1 and 1.0, and the codec string stays null, when no unit of type
            // 33 is present.
            int frameWidth = -1;
            int frameHeight = -1;
            int maxSubLayers = -1;

            float pixelAspectRatio = 1.0F;

            codecString = null;

            int position = 0;

            for (i = 0; i < arrays; i++) {

                // The low six bits of the array header byte give the NAL type shared by every unit
                // in the array.
                int naluType =
                        reader.readUnsignedByte() & 63;

                int naluCount =
                        reader.readUnsignedShort();

                for (j = 0; j < naluCount; j++) {

                    int naluLength =
                            reader.readUnsignedShort();

                    System.arraycopy(
                            NalParsing.START_CODE,
                            0,
                            buffer,
                            position,
                            4
                    );

                    position += 4;

                    // Copies straight from the reader's backing array at its current position. The
                    // skip below then advances past the same bytes.
                    System.arraycopy(
                            reader.data,
                            reader.position,
                            buffer,
                            position,
                            naluLength
                    );

                    // Only the first unit of a type-33 array is parsed, reading its bytes from the
                    // buffer just filled, after the start code.
                    if (naluType == 33
                            && j == 0) {

                        SpsInfo spsInfo =
                                NalParsing.parseSps(
                                        position,
                                        position + naluLength,
                                        buffer
                                );

                        frameWidth = spsInfo.width;
                        frameHeight = spsInfo.height;
                        maxSubLayers = spsInfo.maxSubLayers;
                        pixelAspectRatio = spsInfo.pixelAspectRatio;

                        codecString = com.google.android.exoplayer2.util.CodecSpecificDataUtil.buildHevcCodecString(
                                spsInfo.profileSpace,
                                spsInfo.tierFlag,
                                spsInfo.profileIdc,
                                spsInfo.profileCompatibilityFlags,
                                spsInfo.constraintBytes,
                                spsInfo.levelIdc
                        );
                    }

                    position += naluLength;

                    reader.skipBytes(naluLength);
                }
            }

            List initData;

            // When there are no NAL units the result is an empty list, not a list holding an empty
            // array.
            if (totalLength == 0) {
                initData = Collections.EMPTY_LIST;
            } else {
                initData =
                        Collections.singletonList(buffer);
            }

            return new HevcConfig(
                    initData,
                    nalLengthSizeMinus1 + 1,
                    frameWidth,
                    frameHeight,
                    maxSubLayers,
                    pixelAspectRatio,
                    codecString
            );

        } catch (ArrayIndexOutOfBoundsException ex) {

            throw ParserException.createForMalformedContainer(
                    "Error parsing HEVC config",
                    ex
            );
        }
    }
}
