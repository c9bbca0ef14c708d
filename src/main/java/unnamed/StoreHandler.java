package unnamed;

/**
 * Handles the entries of a SparseStore; assigned from outside.
 */
public interface StoreHandler {
}
