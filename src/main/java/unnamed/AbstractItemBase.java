/*
 * Gives subclasses a no-argument constructor that passes null for all nine superclass arguments.
 */
package unnamed;

public abstract class AbstractItemBase extends ItemBase {
    protected AbstractItemBase() {
        super(null, null, null, null, null, null, null, null, null);
    }
}
