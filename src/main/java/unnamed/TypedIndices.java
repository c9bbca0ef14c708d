/*
 * Pairs a Selection2, kept as type, with an int array of indices that is stored by reference, not
 * copied.
 */
package unnamed;

public final class TypedIndices {
    public final Selection2 type;
    public final int[] indices;

    public TypedIndices(Selection2 selection, int[] indices, int flags) {
        this.type = selection;
        this.indices = indices;
    }
}
