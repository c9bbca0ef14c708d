package unnamed;

/**
 * Maps one float to another, such as an animation fraction to its eased value.
 */
public interface FloatMapping {
    float map(float value);
}
