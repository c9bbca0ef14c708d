/*
 * Callbacks for an appcompat action mode: creating and preparing its menu, handling item clicks,
 * and tear-down.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked2(androidx.appcompat.view.ActionMode mode, MenuItem menuItem);

    void onDestroyActionMode2(androidx.appcompat.view.ActionMode mode);

    /**
     * Prepare receives the menu as a MenuBuilder, not a plain Menu.
     */
    boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, androidx.appcompat.view.menu.MenuBuilder menuHandle);

    boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu);
}
