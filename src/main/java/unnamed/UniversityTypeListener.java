package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.universidades.University;

import java.util.ArrayList;

/**
 * Type filter of the universities ranking (UniversitiesFragment's spinner). Every selection, the
 * one that follows setting the adapter included, starts again from the full ranking: the shown
 * list and its id map are reset from it and then narrowed to the selected type, so filters never
 * stack. The list is then rebuilt through setupAdapter, as the named ranking screen does.
 */
public final class UniversityTypeListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final UniversitiesFragment fragment;

    public UniversityTypeListener(int kind, UniversitiesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        UniversitiesFragment universitiesFragment = this.fragment;
        if (universitiesFragment.getContext() == null || !universitiesFragment.isAdded()) {
            return;
        }
        universitiesFragment.restoreSelection = false;
        UniversitiesFragment.listItems.clear();
        UniversitiesFragment.listItems.addAll(UniversitiesFragment.pendingItems);
        UniversitiesFragment.itemsByCode.clear();
        UniversitiesFragment.itemsByCode.putAll(UniversitiesFragment.itemsById);
        if (UniversitiesFragment.listItems.isEmpty()) {
            return;
        }
        Object selected = parent.getSelectedItem();
        String type = selected != null ? selected.toString() : universitiesFragment.getString(R.string.todos_los_tipos);
        if (!type.equals(universitiesFragment.getString(R.string.todos_los_tipos))) {
            // Iterates over a copy so removing from the shown list does not shift the walk. Entries
            // with no type are dropped whenever a specific type is selected.
            ArrayList copy = new ArrayList(UniversitiesFragment.listItems);
            for (int i = 0; i < copy.size(); i++) {
                University university = (University) copy.get(i);
                if (university.getType() == null || !university.getType().equalsIgnoreCase(type)) {
                    UniversitiesFragment.listItems.remove(university);
                    UniversitiesFragment.itemsByCode.remove(university.getId());
                    // While set, the next download does not overwrite the filtered list.
                    universitiesFragment.restoreSelection = true;
                }
            }
        }
        universitiesFragment.setupAdapter();
        if (universitiesFragment.emptyView != null) {
            universitiesFragment.emptyView.setVisibility(UniversitiesFragment.listItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
