package unnamed;

/**
 * A ValueSetter that also produces the finished value through build().
 */
public interface BuildableFactory extends ValueSetter {
    BuiltValue build();
}
