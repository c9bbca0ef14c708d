package unnamed;

public abstract class DefaultValues {
    public static final int DEFAULT_MODE;

    static {
        int i = 0;
        DEFAULT_MODE = i;
        // Reads DefaultFlags so that its static state is initialized.
        int flag = DefaultFlags.value;
    }
}
