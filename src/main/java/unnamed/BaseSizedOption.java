/*
 * Abstract AudioFrameUtils subtype that only forwards its int constructor argument upward.
 */
package unnamed;

public abstract class BaseSizedOption extends AudioFrameUtils {
    public BaseSizedOption(int value) {
        super(value);
    }
}
