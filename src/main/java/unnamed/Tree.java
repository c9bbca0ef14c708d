/*
 * Declares a tree of ImageRequest4 entries with insert and remove, each paired with a can-check,
 * plus membership, root access and an emptiness test.
 */
package unnamed;

public interface Tree {
    void insert(ImageRequest4 request);

    boolean canInsert(ImageRequest4 request);

    void remove(ImageRequest4 request);

    boolean canRemove(ImageRequest4 request);

    boolean contains(ImageRequest4 request);

    Tree getRoot();

    boolean isEmpty();
}
