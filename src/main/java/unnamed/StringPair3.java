/*
 * Mutable holder of two strings with public fields and no behaviour.
 */
package unnamed;

public final class StringPair3 {
    public String first;
    public String second;
}
