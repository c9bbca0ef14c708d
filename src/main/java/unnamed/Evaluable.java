/*
 * Value contract exposing its type, boolean and double forms, and evaluation.
 */
package unnamed;

public interface Evaluable {
    Boolean getBooleanValue();

    Double getDoubleValue();

    Object evaluate(dx2 continuation);

    ValueType getType();
}
