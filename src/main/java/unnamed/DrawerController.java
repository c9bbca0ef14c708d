package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gi.elmundo.main.R;

/**
 * Drawer toggle of the navigation menu: ties the drawer to the action bar's home button and
 * keeps the options menu in step with the drawer state.
 */
public final class DrawerController extends ActionBarDrawerToggle {
    public final PagedFragment fragment;
    public final DrawerLayout drawerLayout;

    public DrawerController(PagedFragment fragment, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.fragment = fragment;
        this.drawerLayout = drawerLayout;
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Drawer events can arrive after the fragment is detached; they are then skipped.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().invalidateOptionsMenu();
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        // Opening the drawer by hand stores the learned flag under the key PagedFragment.onCreate
        // reads.
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
            editor.putBoolean("menu_drawer_learned", true).apply();
        }
        fragment.getActivity().invalidateOptionsMenu();
    }
}
