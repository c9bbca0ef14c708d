/*
 * Abstract AudioFrameUtils subtype that only passes its int to the superclass.
 */
package unnamed;

public abstract class FixedSizeRequest extends AudioFrameUtils {
    public FixedSizeRequest(int i) {
        super(i);
    }
}
