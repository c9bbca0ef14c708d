/*
 * clone() returns whatever the abstract copy() builds, so subclasses provide copying only through
 * copy.
 */
package unnamed;

public abstract class CopyableObject implements Cloneable {
    @Override
    public Object clone() {
        return copy();
    }

    public abstract EventBuilder copy();
}
