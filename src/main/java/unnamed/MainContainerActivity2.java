/*
 * Base activity for a screen that hosts a bottom navigation bar, a search field and stacked
 * fragments. The bar's items are built from the shared main menu in AppContainer2. Tab changes
 * flow two ways: user taps reach onNavigationItemSelected and go on to onTabIndexChanged, while
 * selectTab moves the bar itself and uses suppressNavSelection to swallow the echo from the bar's
 * own listener. refreshNavBar inflates or removes the bar according to the current edition's
 * setting, so navBar can be null and most uses check it. Subclasses fill in the empty hooks.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.gi.elmundo.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import java.util.ArrayList;
import java.util.List;

public abstract class MainContainerActivity2 extends NotificationBaseActivity implements NavigationBarView.OnItemSelectedListener {
    /**
     * Position of the current tab in the main menu's item list, or -1 after selectTab was given a
     * key that is not in the menu.
     */
    public int selectedTabIndex;
    public BottomNavigationView navBar;
    public UESearchEditText searchEditText;
    public FrameLayout navBarContainer;
    /**
     * Returns the key of the main menu's first item, or "tabs-portada" when no menu is loaded or
     * that item is null.
     */
    public static String getDefaultTabId() {
        // The lock is only taken and released before the current menu is read
        synchronized (AppContainer2.lock) {
        }
        MenuModel currentMenu = AppContainer2.INSTANCE.mainMenu;
        MenuItem2 firstItem = currentMenu != null ? currentMenu.getItem(0) : null;
        return firstItem != null ? firstItem.key : "tabs-portada";
    }
    /**
     * Set just before selectTab changes the bar's selection, so the selection callback that
     * follows is consumed instead of being reported as a user tap.
     */
    public boolean suppressNavSelection;

    public MainContainerActivity2() {
        // Registered in the constructor because androidx requires result launchers to be
        // registered before the activity is created.
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only result code 1212 moves the bottom navigation to item 0.
                if (result.getResultCode() == 1212 && navBar != null) {
                    navBar.setSelectedItemId(0);
                }
            }
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        navBar = (BottomNavigationView) findViewById(R.id.navbar_view);
        navBarContainer = (FrameLayout) findViewById(R.id.ue_container_navbar);
        // Back presses go to MainContainerBackCallback, which is tied to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new MainContainerBackCallback(this));
    }

    public String getMenuName() {
        return "menu";
    }

    /**
     * Builds the nav bar from the main menu in AppContainer2, not from the argument,
     * clearing any existing entries first.
     */
    public void populateNavBarMenu(MenuModel menu) {
        if (navBar != null) {
            Menu menuView = navBar.getMenu();
            if (menuView != null) {
                menuView.clear();
            }
        }
        synchronized (AppContainer2.lock) {
        }
        MenuModel currentMenu = AppContainer2.INSTANCE.mainMenu;
        ArrayList<MenuItem2> items = currentMenu != null ? currentMenu.items : null;
        if (items != null) {
            // Position counts every item, so menu order follows the model's list even for the item
            // whose id becomes 10. For items a, a menu_navBar item and b, the ids are 0, 10 and 2,
            // and the orders are 0, 1 and 2.
            int position = -1;
            int itemId;
            for (MenuItem2 item : items) {
                position++;
                if (item.type.equals("menu_navBar")) {
                    itemId = 10;
                } else {
                    itemId = position;
                }
                if (navBar != null) {
                    Menu menuView = navBar.getMenu();
                    if (menuView != null) {
                        menuView.add(0, itemId, position, item.label);
                    }
                }
                String analytics = item.analytics;
                // Items without an analytics value get no icon.
                if (analytics == null || analytics.length() == 0) {
                    continue;
                }
                MenuItem navBarItem = null;
                if (navBar != null) {
                    Menu menuView = navBar.getMenu();
                    if (menuView != null) {
                        navBarItem = menuView.findItem(itemId);
                    }
                }
                if (navBarItem != null) {
                    navBarItem.isChecked();
                }
                // The icon is found by name, so analytics "tabs-portada" looks up the drawable
                // tabs_portada. getIdentifier returns 0 when no such drawable exists, and the item
                // then keeps no icon.
                int iconResId = getResources().getIdentifier(
                    StringsKt.replace(analytics, "-", "_", false),
                    "drawable",
                    getPackageName()
                );
                if (iconResId != 0 && navBarItem != null) {
                    navBarItem.setIcon(iconResId);
                }
            }
            if (navBar != null) {
                // The listener is attached only when the menu has items; with no menu, the bar is
                // cleared and left without one.
                navBar.setOnItemSelectedListener(this);
            }
        }
    }

    public FrameLayout getSearchResultContainer() {
        return (FrameLayout) findViewById(R.id.ue_search_result_container);
    }

    public final Fragment getTopVisibleFragment() {
        // Returns the last visible fragment in the manager's list order, or null if none is
        // visible.
        Fragment topFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                topFragment = fragment;
            }
        }
        return topFragment;
    }

    public final boolean hasTopRootFragment() {
        if (getSupportFragmentManager().getFragments().size() > 0) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Only the last fragment in the list is checked; an empty list gives false.
            Fragment topFragment = fragments.get(fragments.size() - 1);
            return topFragment instanceof UeMenuNavFragment;
        }
        return false;
    }

    public void onNavBarUpdated() {
    }

    public void onMenuUpdated() {
    }

    public boolean popFragment() {
        return getSupportFragmentManager().popBackStackImmediate();
    }

    public final void popAllFragments() {
        try {
            // Keeps popping while the root fragment is on top or back-stack entries remain. The
            // loop stops as soon as a pop reports nothing to pop, so it cannot spin when a root
            // fragment stays on top without a back-stack entry.
            while (hasTopRootFragment() || getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (!popFragment()) {
                    break;
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the fragment manager ends the loop and is only logged
            // at debug level.
            Log.d("MainContainer", e.toString());
        }
    }

    public final void refreshNavBar() {
        // 1. If navBar doesn't exist, inflate layout_navbar and find navbar_view
        if (navBar == null && navBarContainer != null) {
            // The bar is created lazily inside navBarContainer and replaces whatever the container
            // held; without a container, nothing is inflated.
            View navbarLayout = View.inflate(this, R.layout.layout_navbar, null);
            navBar = (BottomNavigationView) navbarLayout.findViewById(R.id.navbar_view);
            if (navBarContainer != null) {
                navBarContainer.removeAllViews();
            }
            if (navBarContainer != null) {
                navBarContainer.addView(navbarLayout);
            }
        }

        // 2. If navBar exists, show/hide it based on the current edition's nav bar setting
        if (navBar != null) {
            // Preferences are reloaded before the current edition is read, so visibility follows
            // the latest stored setting.
            MasterManager.loadFromPreferences(this);
            WidgetConfig edition = MasterManager.getCurrentEdition();
            boolean show = edition.isNavBarVisible();

            if (show) {
                if (navBar != null) {
                    navBar.setVisibility(View.VISIBLE);
                }
                if (navBarContainer != null) {
                    navBarContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // Hiding detaches the bar and clears navBar, so a later refresh inflates a fresh
                // one. navBarContainer keeps its own visibility in this branch.
                if (navBar.getParent() instanceof ViewGroup) {
                    if (navBar != null) {
                        navBar.setVisibility(View.GONE);
                    }
                    ViewGroup parent = (ViewGroup) navBar.getParent();
                    parent.removeView(navBar);
                    navBar = null;
                }
            }
        }

        // 3. Notify subclasses
        onNavBarUpdated();
    }

    /**
     * Bottom bar selection. A selection made by selectTab itself is only acknowledged. Otherwise
     * the item id, which is the tab's menu position (10 for the menu_navBar item, see
     * populateNavBarMenu), goes to onTabIndexChanged.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (suppressNavSelection) {
            suppressNavSelection = false;
            return true;
        }
        onTabIndexChanged(item.getItemId());
        return true;
    }

    public void onTabIndexChanged(int index) {
    }

    public void onTabSelected(MenuItem2 item) {
        selectTab(item);
    }

    public void selectTab(MenuItem2 item) {
        String tabKey = item != null ? item.key : null;
        Integer newIndex = null;
        synchronized (AppContainer2.lock) {
        }
        MenuModel currentMenu = AppContainer2.INSTANCE.mainMenu;
        if (currentMenu != null && currentMenu.items != null) {
            // newIndex stays null when no menu is loaded, which leaves the selection untouched; -1
            // means the key is not in the menu.
            newIndex = -1;
            for (int i = 0; i < currentMenu.items.size(); i++) {
                if (StringUtils3.areEqual(currentMenu.items.get(i).key, tabKey)) {
                    newIndex = i;
                    break;
                }
            }
        }

        // The bar is touched only when the index is non-null and differs from the current one.
        // selectedTabIndex is updated even when the bar has no item with that id.
        if (newIndex != null && selectedTabIndex != newIndex) {
            selectedTabIndex = newIndex;
            MenuItem navBarItem = null;
            if (navBar != null) {
                Menu menuView = navBar.getMenu();
                if (menuView != null) {
                    navBarItem = menuView.findItem(newIndex);
                }
            }

            if (navBarItem != null) {
                // The flag is raised only when the bar has an item with that id, so the callback
                // that setSelectedItemId produces is the one it absorbs.
                suppressNavSelection = true;
                if (navBar != null) {
                    navBar.setSelectedItemId(newIndex);
                }
            }
        }

        // Every selectTab call, whether or not the index changed, closes an open search.
        if (searchEditText != null) {
            searchEditText.closeSearch(true);
        }
    }

    @Override
    public void setupViews() {
        onNavBarUpdated();
    }

    public void onSearchOpened() {
    }

    public void onSearchClosed() {
    }
    public String getSearchResultTag() {
        return null;
    }
}
