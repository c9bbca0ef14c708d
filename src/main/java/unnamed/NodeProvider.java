/*
 * Abstract source of an ImageRequest2 that subclasses supply through getRequest.
 */
package unnamed;

public abstract class NodeProvider {
    public abstract ImageRequest2 getRequest();
}
