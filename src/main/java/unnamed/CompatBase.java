/*
 * Abstract base whose constructor always passes 0 to ProtoBase.
 */
package unnamed;

public abstract class CompatBase extends ProtoBase {
    protected CompatBase() {
        super(0);
    }
}
