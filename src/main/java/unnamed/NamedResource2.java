/*
 * A ListResolver that also exposes a name through getName.
 */
package unnamed;

public interface NamedResource2 extends ListResolver {
    String getName();
}
