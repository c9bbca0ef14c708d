/*
 * Mutable holder pairing a fixed descriptor with a changeable position and payload.
 */
package unnamed;

public final class TypedSlot {
    public final RequestHandle descriptor;
    public Object payload;
    public int position;

    public TypedSlot(RequestHandle descriptor, int position, Object obj) {
        this.descriptor = descriptor;
        this.position = position;
        payload = obj;
    }
}
