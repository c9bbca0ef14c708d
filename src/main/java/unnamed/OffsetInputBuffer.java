package unnamed;

public final class OffsetInputBuffer extends DecoderBuffer {
    /**
     * An extra timing value in microseconds; this class only stores it.
     */
    public long offsetUs;

    public OffsetInputBuffer(int bufferSize) {
        super(bufferSize);
    }
}
