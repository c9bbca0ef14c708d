/*
 * A ViewDelegate that accepts no model: handles always returns false and buildLoadData always
 * returns null.
 */
package unnamed;

public final class EmptyModelLoader implements ViewDelegate {
    @Override
    public final boolean handles(Object model) {
        return false;
    }

    @Override
    public final ModelLoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        return null;
    }
}
