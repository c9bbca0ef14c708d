/*
 * Keeps a ChipGroup's check-tracking state in step with its children. When a Chip is added
 * directly to the group, it gets an id if it lacks one, is registered in the state and is wired to
 * the state's check listener. Removal undoes that wiring. Other children and other parents are
 * ignored, and every event is then passed on to existingListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Set by the owner to receive every add and remove event after this class has handled it; may
     * be null.
     */
    public ViewGroup.OnHierarchyChangeListener existingListener;

    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID. The id must be set before it is used as the map key, or all
            // id-less chips would share one entry.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            ChipGroupState state = chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            state.checkables.put(chip.getId(), chip);
            // A chip that arrives already checked is recorded through check, so the group's
            // selection rules apply to it at once.
            if (chip.isChecked()) {
                state.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new MultiTypeHolder2(5, state));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.existingListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            ChipGroupState state = chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            // The internal listener is cleared first, so later check changes on the detached chip
            // no longer reach the group's state.
            chip.setInternalOnCheckedChangeListener(null);
            state.checkables.remove(Integer.valueOf(chip.getId()));
            state.checkedIds.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.existingListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
