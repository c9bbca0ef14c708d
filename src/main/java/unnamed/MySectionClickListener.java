package unnamed;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox taps of the search results in My Section mode ({@link UESearchEditText#isMySection()}).
 * The activity (ConfigMySectionActivity) receives the item through onTabSelected: a section is
 * stored, or deleted when already stored; null (limit reached) shows the limit dialog. The
 * search's own selection is switched at once so the list redraws the check without waiting for
 * the activity to save.
 */
public final class MySectionClickListener implements SelectionListener {
    public final MainContainerActivity2 navigator;
    public final UESearchEditText editText;

    public MySectionClickListener(MainContainerActivity2 navigator, UESearchEditText editText) {
        this.navigator = navigator;
        this.editText = editText;
    }

    @Override
    public void onCheckedItem(MenuItem2 item) {
        if (navigator != null) {
            navigator.onTabSelected(item);
        }
        if (item == null) {
            return;
        }
        ArrayList<MenuItem2> sections = editText.getSectionList();
        if (sections == null) {
            sections = new ArrayList<>();
            editText.setSectionList(sections);
        }
        // Rows are matched by their JSON url, as SubmenuAdapter does for the checked state.
        MenuItem2 stored = null;
        for (MenuItem2 section : sections) {
            if (section != null && java.util.Objects.equals(section.summary, item.summary)) {
                stored = section;
                break;
            }
        }
        if (stored != null) {
            sections.remove(stored);
        } else {
            sections.add(item);
        }
        if (editText.getAdapter() instanceof SubmenuAdapter) {
            SubmenuAdapter adapter = (SubmenuAdapter) editText.getAdapter();
            List<String> selected = new ArrayList<>();
            for (MenuItem2 section : sections) {
                selected.add(section.summary);
            }
            adapter.selectedItems = selected;
            adapter.notifyDataSetChanged();
        }
    }
}
