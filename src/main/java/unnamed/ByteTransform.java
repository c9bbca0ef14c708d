package unnamed;

/**
 * One step of a byte transformation (for example a cipher round): works from input into output,
 * or on its own state when it needs neither.
 */
public interface ByteTransform {
    void transform(byte[] input, byte[] output);
}
