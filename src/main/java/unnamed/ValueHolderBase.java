package unnamed;

public abstract class ValueHolderBase extends ObjectHolder {

    public ValueHolderBase(Object value) {
        super(value);
    }
}
