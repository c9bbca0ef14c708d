/*
 * Creates one shared DefaultsImpl instance when the class is first loaded.
 */
package unnamed;

public abstract class Defaults6 {

    public static final DefaultsImpl defaultInstance = new DefaultsImpl();
}
