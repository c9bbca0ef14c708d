/*
 * A mutable pair of public string fields, both null until they are assigned.
 */
package unnamed;

public final class StringPair4 {
    public String key;
    public String value;
}
