/*
 * PathStep subclass with a shared default instance built from the value 3.
 */
package unnamed;

public final class ModeDefault extends PathStep {
    public static final ModeDefault DEFAULT_MODE = new ModeDefault(3);

    public ModeDefault(int i) {
        super(i);
    }
}
