/*
 * Packs three unrelated conversions into one Function, chosen by the mode given at construction.
 * The argument is cast to the type that mode expects, so a mismatched argument throws
 * ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

public final class MultiModeFunction implements Function {
    public final int mode;

    public MultiModeFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0:
                {
                    // A present Optional becomes a one-element stream and an empty one an empty
                    // stream, which lets flatMap drop empty values.
                    Optional optional = (Optional) arg;
                    return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
                }
            case 1:
                {
                    File file = (File) arg;
                    // Gives only the last path segment: for "/a/b/c.txt" the result is "c.txt".
                    return file.getName();
                }
            // Every mode other than 0 and 1 lands here. The argument is only cast, and each call
            // returns a new counter starting at 0.
            default:
                {
                    ads_mobile_sdk.a83 value = (ads_mobile_sdk.a83) arg;
                    return new AtomicInteger(0);
                }
        }
    }
}
