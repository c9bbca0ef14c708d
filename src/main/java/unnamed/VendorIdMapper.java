/*
 * Computes a vendor value from a BitReader. When the range-encoding bit is clear, it reads the max
 * vendor id field through readBits16At; otherwise it returns RuntimeHelpers.readRangeLength at the
 * entry-count offset.
 */
package unnamed;

public final class VendorIdMapper implements DynamicFunction {

    @Override
    public final Object apply(Object obj) {
        BitReader reader = (BitReader) obj;
        return !reader.readBitAt(BitSizeSpec.V1_VENDOR_IS_RANGE_ENCODING.offsetIn(reader))
                ? reader.readBits16At(BitSizeSpec.V1_VENDOR_MAX_VENDOR_ID.offsetIn(reader)) :
                RuntimeHelpers.readRangeLength(
                        reader, BitSizeSpec.V1_VENDOR_NUM_ENTRIES.offsetIn(reader));
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
