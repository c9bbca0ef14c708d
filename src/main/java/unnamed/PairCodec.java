/*
 * Encodes a key and a value as fields 1 and 2 with the FieldCodec pair kept in a StartUpInfo.
 * computeSize returns the sum of both field sizes, and writeTo writes the key before the value.
 */
package unnamed;

public final class PairCodec {
    public final StartUpInfo pair;

    public PairCodec(FieldCodec keyCodec, FieldCodec valueCodec, FlagEntry options) {
        // The pair keeps the key codec first and the value codec second, which is where both
        // static methods read them back.
        this.pair = new StartUpInfo(17, keyCodec, valueCodec, options);
    }

    public static int computeSize(StartUpInfo pair, Object key, Object value) {
        FieldCodec keyCodec = (FieldCodec) pair.first;
        FieldCodec valueCodec = (FieldCodec) pair.second;
        return FieldEncoding.sizeOf(keyCodec, 1, key) + FieldEncoding.sizeOf(valueCodec, 2, value);
    }

    public static void writeTo(MotionSegment motionSegment, StartUpInfo pair, Object key, Object value) {
        FieldCodec keyCodec = (FieldCodec) pair.first;
        FieldCodec valueCodec = (FieldCodec) pair.second;
        FieldEncoding.writeElement(motionSegment, keyCodec, 1, key);
        FieldEncoding.writeElement(motionSegment, valueCodec, 2, value);
    }
}
