/*
 * Forwards renderer and priority queries to the source that subclasses return from delegate().
 */
package unnamed;

public abstract class ForwardingWrapper extends BaseSource {
  
  public abstract DelegateSource delegate();

  public final SourceFlow getRenderer() {
    return delegate().getRenderer();
  }

  @Override
  public final Integer getPriority() {
    return delegate().getPriority();
  }
}
