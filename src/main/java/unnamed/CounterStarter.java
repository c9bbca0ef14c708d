/*
 * Adjusts the owner's activeCount: start adds one and stop subtracts one, so unpaired calls leave
 * the count off.
 */
package unnamed;

public final class CounterStarter implements StartStopHandle {
    public final ActiveCountHolder owner;

    public CounterStarter(ActiveCountHolder activeCountHolder) {
        this.owner = activeCountHolder;
    }

    @Override
    public final void stop() {
        this.owner.activeCount--;
    }

    @Override
    public final void start() {
        this.owner.activeCount++;
    }
}
