/*
 * Factory whose create always returns the same shared holder, built with argument 9.
 */
package unnamed;

public final class DefaultFactory extends EventRecord implements DragEvent2 {
    public static final MultiTypeHolder3 DEFAULT_FACTORY = new MultiTypeHolder3(9);

    @Override
    public final Object create() {
        return DEFAULT_FACTORY;
    }
}
