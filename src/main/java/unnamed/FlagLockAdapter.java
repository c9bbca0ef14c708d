/*
 * Non-blocking flag lock: tryAcquire succeeds only when state is 0 and sets it to -1, and release
 * resets it to 0. Both run under the lock's monitor.
 */
package unnamed;

public final class FlagLockAdapter
  extends MapHelper
{
  @Override
  public final boolean tryAcquire(FlagLock lock)
  {
    synchronized (lock)
    {
      if (lock.state != 0) {
        return false;
      }
      lock.state = -1;
    }
    return true;
  }

  @Override
  public final void release(FlagLock lock)
  {
    synchronized (lock)
    {
      lock.state = 0;
    }
  }
}
