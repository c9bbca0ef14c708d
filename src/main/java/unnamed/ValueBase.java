package unnamed;

/**
 * Base of the held store states: every state carries the version it was read at
 * (TaggedValue passes its second constructor argument here).
 */
public abstract class ValueBase {
    public final int version;

    public ValueBase(int version) {
        this.version = version;
    }
}
