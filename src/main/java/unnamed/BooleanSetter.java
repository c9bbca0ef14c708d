package unnamed;

public final class BooleanSetter implements Setter {

    public final boolean value;

    public BooleanSetter(boolean value) {
        this.value = value;
    }

    /**
     * The receiver must be a BooleanTarget; other types throw ClassCastException.
     */
    @Override
    public final void invoke(Object receiver) {
        ((BooleanTarget) receiver).setValue(this.value);
    }
}
