package unnamed;

/**
 * The session a SparseStore belongs to; assigned from outside.
 */
public interface StoreSession {
}
