/*
 * Pairs a fixed int slot with a state holder taken when the object is created.
 */
package unnamed;

public final class IdHolder {
    public final int slot;
    public final ResultWrapper3 stateHolder = ProfileMessage.newBuilder();

    public IdHolder(int slot) {
        this.slot = slot;
    }
}
