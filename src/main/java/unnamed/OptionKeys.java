package unnamed;

import com.bumptech.glide.load.Option;

/**
 * Glide decode options of the app's own image decoders. TYPE_DETECTED marks options that
 * MultiTypeHandler3.transformBuffer copied because the header parsers found a rotated or mirrored
 * image (orientation 2 to 8); it is a memory option, false unless set.
 */
public final class OptionKeys {
    public static final Option<Boolean> TYPE_DETECTED = Option.memory("unnamed.OptionKeys.TypeDetected", Boolean.FALSE);

    private OptionKeys() {
    }
}
