/*
 * Abstract NumberUtils subtype whose subclasses must supply a SourceFlow through getRenderer.
 */
package unnamed;


public abstract class AbstractRenderable extends NumberUtils {
    public abstract SourceFlow getRenderer();
}
