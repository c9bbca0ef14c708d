/*
 * Turns every change notification, whether insert, remove, move or range change with or without
 * payload, into onChanged, which calls handleChange(true) on the owner, so the owner learns that
 * something changed but not which positions.
 */
package unnamed;

public final class AdapterChangeObserver extends DataChangeObserver {
    /**
     * Receives one handleChange(true) call per notification, made on the same thread as the
     * notification.
     */
    public final ChangeHandler owner;

    public AdapterChangeObserver(ChangeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onChanged() {
        this.owner.handleChange(true);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
}
