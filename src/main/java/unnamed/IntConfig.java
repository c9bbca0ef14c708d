/*
 * A ModuleHost subclass that only passes its int to the parent.
 */
package unnamed;

public final class IntConfig extends ModuleHost {
    public IntConfig(int i) {
        super(i);
    }
}
