/*
 * Stores the ContextOwner given at construction in a final field.
 */
package unnamed;

public final class ContextHolder extends ContextBase {
    public final ContextOwner owner;

    public ContextHolder(ContextOwner contextOwner) {
        this.owner = contextOwner;
    }
}
