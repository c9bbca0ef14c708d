package unnamed;

import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

/**
 * Close button of a recent-search row (kind 14, the only kind created): the entry is removed from
 * the stored history (saveRecentSearch with flags 0 removes the entries matching the item by
 * name or id) and the panel is drawn again.
 */
public final class ResultActionHandler implements MenuListener {
    public final int kind;
    public final UESearchEditText editText;

    public ResultActionHandler(int kind, UESearchEditText editText) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public void onSubMenuItemClosed(MenuItem2 item) {
        if (item == null) {
            return;
        }
        UESearchEditText.saveRecentSearch(editText, item, 0);
        editText.refreshSearch(false);
    }
}
