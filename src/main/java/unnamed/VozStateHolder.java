/*
 * Pairs an AppDatabase with a StateHolder created with argument 1.
 */
package unnamed;

public final class VozStateHolder {
    public final AppDatabase database;
    public final StateHolder stateHolder;

    public VozStateHolder(AppDatabase database) {
        this.database = database;
        this.stateHolder = new StateHolder(1);
    }

}
