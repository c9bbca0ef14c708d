package unnamed;

/**
 * A typed query value (QDouble, BooleanValue); it declares no members.
 */
public interface QValue {
}
