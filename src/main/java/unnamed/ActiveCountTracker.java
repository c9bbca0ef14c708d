/*
 * Raises the owner's shared activeCount on start and lowers it on stop, so each start/stop pair
 * leaves the count unchanged.
 */
package unnamed;

public final class ActiveCountTracker implements Startable {
  public final CountedOwner owner;

  public ActiveCountTracker(CountedOwner owner) {
    this.owner = owner;
  }

  @Override
  public void start() {
    owner.activeCount++;
  }

  @Override
  public void stop() {
    owner.activeCount--;
  }
}
