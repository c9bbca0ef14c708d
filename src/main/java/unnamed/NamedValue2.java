/*
 * Immutable pair of a name and a value; the constructor takes the value first.
 */
package unnamed;

public final class NamedValue2 {
    public final String name;

    public final Object value;

    public NamedValue2(Object obj, String str) {
        this.name = str;
        this.value = obj;
    }
}
