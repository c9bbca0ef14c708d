/*
 * Observer callbacks for emitted items, for completion and for errors.
 */
package unnamed;

public interface ResultObserver {
  void onComplete();
  void onError(Throwable throwable);
  void onNext(Object object);
}
