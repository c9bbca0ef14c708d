package unnamed;

public interface RequestHandler3 extends LifecycleObserver2 {
  /**
   * Receives the request together with the sink its response goes to.
   */
  void process(LifecycleProvider request, ResponseSink1 callback);
}
