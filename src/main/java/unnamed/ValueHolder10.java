/*
 * Plain mutable holder of a count, a value type and an array of values.
 */
package unnamed;

public final class ValueHolder10 {
    public int count;
    public ValueType type;
    public Object[] values;
}
