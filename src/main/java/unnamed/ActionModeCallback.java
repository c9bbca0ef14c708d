package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked2(ActionModeHandle mode, MenuItem menuItem);

    void onDestroyActionMode2(ActionModeHandle mode);

    boolean onPrepareActionMode(ActionModeHandle mode, MenuHandle menuHandle);

    boolean onCreateActionMode(ActionModeHandle mode, Menu menu);
}
