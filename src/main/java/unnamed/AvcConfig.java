/*
 * Parses an AVC decoder configuration record. The SPS and PPS units are each copied behind a
 * 4-byte prefix into one list, SPS first, and the first SPS supplies width, height, pixel aspect
 * ratio and the codecs string. Everything lands in the immutable fields of a new AvcConfig.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfig {
    public final ArrayList<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int width;
    public final int height;
    public final String codecs;

    public static AvcConfig parse(ByteScratch byteScratch) throws MediaParseException {
        try {
            byteScratch.skipBytes(4);
            // The low two bits hold the length field size minus one, so 0, 1 and 3 give 1, 2 and 4
            // bytes. A value of 2 gives 3, which is rejected below with IllegalStateException
            // rather than MediaParseException.
            int nalUnitLength = (byteScratch.readUnsignedByte() & 3) + 1;
            if (nalUnitLength != 3) {
                ArrayList arrayList = new ArrayList();
                // Only the low five bits count SPS units; the PPS count below uses the whole byte.
                int numSps = byteScratch.readUnsignedByte() & 31;
                for (int i = 0; i < numSps; i++) {
                    int length = byteScratch.readUnsignedShort();
                    // Position is read before skipping, so it marks where the payload starts.
                    // Example: length 20 gives a 24-byte unit with the payload at offset 4.
                    int i2 = byteScratch.position;
                    byteScratch.skipBytes(length);
                    byte[] data = byteScratch.data;
                    byte[] prefix = CommonHelpers.ONE_INT_BYTES;
                    byte[] unit = new byte[(length + 4)];
                    System.arraycopy(prefix, 0, unit, 0, 4);
                    System.arraycopy(data, i2, unit, 4, length);
                    arrayList.add(unit);
                }
                int numPps = byteScratch.readUnsignedByte();
                for (int i3 = 0; i3 < numPps; i3++) {
                    int length = byteScratch.readUnsignedShort();
                    int i4 = byteScratch.position;
                    byteScratch.skipBytes(length);
                    byte[] data = byteScratch.data;
                    byte[] prefix = CommonHelpers.ONE_INT_BYTES;
                    byte[] unit = new byte[(length + 4)];
                    System.arraycopy(prefix, 0, unit, 0, 4);
                    System.arraycopy(data, i4, unit, 4, length);
                    arrayList.add(unit);
                }
                String str = null;
                float f;
                int i;
                int i2;
                if (numSps > 0) {
                    SpsData sps = RangeUtils.parseSps(nalUnitLength, ((byte[]) arrayList.get(0)).length, (byte[]) arrayList.get(0));
                    // Example: profile 100, constraint flags 0 and level 40 give avc1.640028.
                    str = String.format("avc1.%02X%02X%02X", Integer.valueOf(sps.profileIdc), Integer.valueOf(sps.constraintFlags), Integer.valueOf(sps.levelIdc));
                    int i5 = sps.width;
                    int i6 = sps.height;
                    f = sps.pixelWidthHeightRatio;
                    i = i5;
                    i2 = i6;
                } else {
                    // Without an SPS, width and height stay -1, the ratio stays 1 and codecs stays
                    // null.
                    i2 = -1;
                    i = -1;
                    f = 1.0f;
                }
                return new AvcConfig(arrayList, nalUnitLength, i, i2, f, str);
            }
            throw new IllegalStateException();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw MediaParseException.create("Error parsing AVC config", e);
        }
    }

    public AvcConfig(ArrayList<byte[]> arrayList, int i, int i2, int i3, float f, String str) {
        this.initializationData = arrayList;
        this.nalUnitLengthFieldLength = i;
        this.width = i2;
        this.height = i3;
        this.pixelWidthHeightRatio = f;
        this.codecs = str;
    }
}
