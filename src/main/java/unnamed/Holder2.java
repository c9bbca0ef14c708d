/*
 * Exposes one shared DEFAULT_VALUE, an Instance built with argument 1.
 */
package unnamed;

public abstract class Holder2 {
    public static final Instance DEFAULT_VALUE = new Instance(1);
}
