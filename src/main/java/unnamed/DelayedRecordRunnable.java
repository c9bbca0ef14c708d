/*
 * A Runnable that reaches the presenter through its owner's dependency and sends a record, built
 * from the tracker's current item, with code 1026.
 */
package unnamed;

public final class DelayedRecordRunnable implements Runnable {
    public final long timestamp;
    public final int eventType;
    public final AppDataManager owner;

    public DelayedRecordRunnable(int eventType, long timestamp, AppDataManager appDataManager) {
        this.owner = appDataManager;
        this.timestamp = timestamp;
        this.eventType = eventType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The owner's dependency must be a SurfaceCallbacks, otherwise the cast throws
        // ClassCastException.
        SurfaceCallbacks storage = (SurfaceCallbacks) this.owner.dependency;
        int level = Preconditions7.level;
        PlayerCore resources = storage.owner;
        PresenterHolder contentInfoBuilder = resources.presenter;
        DataItem contentInfo = (DataItem) contentInfoBuilder.tracker.current;
        // The record uses whatever item the tracker holds when run() executes, not when the
        // runnable was created.
        contentInfoBuilder.send(contentInfoBuilder.createRecord(contentInfo), 1026, new ProtoAdapter(5));
    }
}
