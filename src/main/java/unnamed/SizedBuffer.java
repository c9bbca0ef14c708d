/*
 * Passes its int argument unchanged to the parent buffer's constructor.
 */
package unnamed;

public final class SizedBuffer extends BoundedBuffer {
    public SizedBuffer(int i) {
        super(i);
    }
}
