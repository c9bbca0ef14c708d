package unnamed;

/**
 * A remote service end of a binder connection: the local stub (BinderBase) and the proxies
 * (BinderProxy3, RemoteServiceProxy2) are typed by it. It declares no calls of its own; each
 * service's calls live on the class that implements them.
 */
public interface RemoteService {
}
