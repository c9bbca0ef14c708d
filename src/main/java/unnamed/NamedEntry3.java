/*
 * Abstract base that gives each subclass one name, fixed when constructed.
 */
package unnamed;

public abstract class NamedEntry3 {
    public final String name;

    public NamedEntry3(String str) {
        this.name = str;
    }
}
