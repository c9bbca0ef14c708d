/*
 * Plain mutable holder for one object, one long and two int values.
 */
package unnamed;

public final class ValueHolder12 {
    public Object objectValue;
    public int intValue;
    public long longValue;
    public int secondIntValue;
}
