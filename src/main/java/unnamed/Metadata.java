package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Two-way converter of an animated value (as compose's TwoWayConverter): convertToVector turns a
 * value into its FloatStore vector, convertFromVector turns such a vector back into a value.
 */
public final class Metadata {
    public final Function1 convertToVector;
    public final Function1 convertFromVector;

    public Metadata(Function1 convertToVector, Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
