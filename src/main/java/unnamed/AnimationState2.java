package unnamed;

/**
 * Animation state holder that pairs an animated value with its bounds
 * and a running flag.
 */
public final class AnimationState2 {

    /** Converter between the animation value type and float vectors. */
    public final Metadata converter;
    /** Value supplied at construction; may be null. */
    public final Object input;
    /** The animation state, holding current value, velocity, and timing info. */
    public final AnimationState state;
    /** Whether an animation is currently running. */
    public final androidx.compose.runtime.MutableState runningFlag;
    /** State holding the initial value. */
    public final androidx.compose.runtime.MutableState valueState;
    /** Passed to each animation run. */
    public final AtomicHolder scope;
    /** Default minimum bounds vector. */
    public final FloatStore defaultMin;
    /** Default maximum bounds vector. */
    public final FloatStore defaultMax;
    /** Current minimum bounds vector. */
    public final FloatStore min;
    /** Current maximum bounds vector. */
    public final FloatStore max;

    /**
     * Creates a new AnimationState2.
     *
     * @param initialValue the initial value of this state
     * @param converter    converter for animation value serialization
     * @param input        value supplied with this state, may be null
     */
    public AnimationState2(Comparable initialValue, Metadata converter, Object input) {
        this.converter = converter;
        this.input = input;

        this.state = new AnimationState(converter, initialValue, null, 60);
        this.runningFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initialValue, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.scope = new AtomicHolder();
        new OptionalWrapper(input);

        // Determine default bounds based on the vector type
        FloatStore velocity = state.velocityVector;
        boolean is1D = velocity instanceof Float1Store;
        boolean is2D = velocity instanceof Float2Store;
        boolean is3D = velocity instanceof Float3Store;

        this.defaultMin = is1D ? Exceptions.MIN_1D
                : is2D ? Exceptions.MIN_2D
                : is3D ? Exceptions.MIN_3D : Exceptions.MIN_4D;
        this.defaultMax = is1D ? Exceptions.MAX_1D
                : is2D ? Exceptions.MAX_2D
                : is3D ? Exceptions.MAX_3D : Exceptions.MAX_4D;
        this.min = defaultMin;
        this.max = defaultMax;
    }

    /**
     * Starts running an animation to the given target value.
     *
     * @param animState the state to animate
     * @param target    the target value
     * @param config    the animation run configuration
     * @param onEnd     passed on to the coroutine scope call
     * @return result from the animation coroutine
     */
    public static Object runAnimation(AnimationState2 animState,
                                      Object target,
                                      AnimationCallback config,
                                      final ArityFunction onEnd) {
        Object startVal = animState.converter.convertFromVector.invoke(animState.state.velocityVector);
        Object currentVal = animState.getCurrentValue();

        AnimationRunState runState = new AnimationRunState(config, animState.converter, currentVal,
                target, (FloatStore) animState.converter.convertToVector.invoke(startVal));

        return CoroutineScopes.coroutineScope(
                new ScopedRunnable(animState.scope,
                        new TimedActionCoroutine(animState, startVal, runState,
                                animState.state.lastFrameTimeNanos, null), null, 0),
                onEnd);
    }

    /**
     * Coerces the given value to be within the min and max bounds.
     *
     * @param value the value to coerce
     * @return the value, possibly adjusted to be within bounds
     */
    public final Object coerceToBounds(Object value) {
        FloatStore min = this.defaultMin;
        FloatStore currentMin = this.min;

        // If bounds are at default, no coercion needed
        if (StringUtils3.areEqual(currentMin, min) && StringUtils3.areEqual(this.max, this.defaultMax)) {
            return value;
        }

        Metadata conv = this.converter;
        FloatStore vector = (FloatStore) conv.convertToVector.invoke(value);
        int size = vector.size();
        boolean needsClamp = false;

        for (int i = 0; i < size; i++) {
            if (vector.get(i) < currentMin.get(i) || vector.get(i) > this.max.get(i)) {
                vector.set(i, RangeUtils.clamp(vector.get(i), currentMin.get(i), this.max.get(i)));
                needsClamp = true;
            }
        }
        return needsClamp ? conv.convertFromVector.invoke(vector) : value;
    }

    /**
     * Returns the current animation value.
     *
     * @return the current value
     */
    public final Object getCurrentValue() {
        return this.state.valueState.getValue();
    }

    /**
     * Creates a new AnimationState2, dropping {@code input} when bit 4 of the mask is set.
     *
     * @param initialValue the initial value of this state
     * @param converter    converter for animation value serialization
     * @param input        value supplied with this state
     * @param defaultsMask mask of arguments to replace by their defaults
     */
    public AnimationState2(Comparable initialValue, Metadata converter, Float input, int defaultsMask) {
        this(initialValue, converter, (defaultsMask & 4) != 0 ? null : input);
    }
}
