package unnamed;

public final class ReaderFactory extends ReaderFactoryBase {
    public final int kind;

    public ReaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(InputSource input, ReaderConfig config) {
        Object reader;
        // Kind 0 gives a text reader and kind 1 a binary reader. Any other value gives a mixed
        // reader, and each call makes a new one.
        switch (kind) {
            case 0:
                reader = new TextReader(input, config);
                break;
            case 1:
                reader = new BinaryReader(input, config);
                break;
            default:
                reader = new MixedReader(input, config);
                break;
        }
        return reader;
    }
}
