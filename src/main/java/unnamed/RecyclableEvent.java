/*
 * An event that, when recycled, clears its state and data and returns itself to the available
 * collection of the EventPool that owns its wrapper.
 */
package unnamed;

public final class RecyclableEvent extends RecyclableBase {
    public ActionWrapper wrapper;

    public RecyclableEvent(int i) {
        super(i);
    }

    @Override
    public final void recycle() {
        // wrapper must be set and its owner must be an EventPool before recycle is called.
        EventPool pool = (EventPool) this.wrapper.owner;
        this.state = 0;
        data = null;
        pool.available.add(this);
    }
}
