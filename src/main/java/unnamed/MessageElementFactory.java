package unnamed;

/**
 * Coded state whose value factory returns a new AtomicFlags on every call.
 */
public final class MessageElementFactory extends CodedStateBase {
    public MessageElementFactory(int i) {
        super(i);
    }

    @Override
    public final Object createValue() {
        return new AtomicFlags();
    }
}
