package com.ue.projects.framework.uecoreeditorial;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Base of the app's screens. The subclass sets its layout (getMainLayout) and fills the shared
 * views: the toolbar, the navigation drawer, the bottom navigation bar and the search field of
 * the action bar.
 */
public abstract class UEMainActivity extends UEBaseActivity {

    /**
     * Request code of the notification permission asked in checkAndRequestPermissions.
     */
    public static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 20001;

    protected Toolbar mToolbar;
    /**
     * Null on screens without a navigation drawer.
     */
    protected DrawerLayout mDrawerLayout;
    /**
     * The bottom navigation bar, also used as the anchor of snackbars. Null when the screen has none.
     */
    protected View mNavBarView;
    /**
     * The search field of the action bar while the search page is shown.
     */
    protected View etSearch;

    /**
     * The layout of the screen, or -1 when the screen builds its content itself.
     */
    protected abstract int getMainLayout();

    /**
     * The url of the search index the search page loads.
     */
    public abstract String getSearchJsonUrl();

    /**
     * Sets the screen's layout (getMainLayout) before the subclasses' onCreate reads its views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getMainLayout() != -1) {
            setContentView(getMainLayout());
        }
    }

    /**
     * The insets are applied once the subclass has set its content in onCreate.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updatePaddingInsets();
    }

    /**
     * Keeps the content clear of the system bars: the content view gets the system bar insets as
     * padding. Screens with a toolbar drawn behind the status bar override it.
     */
    public void updatePaddingInsets() {
        View root = findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            // Returned unconsumed, so child views still receive them.
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(root);
    }

    /**
     * Called when an entry of the navigation menu is chosen. The drawer, when there is one, is
     * closed so that the chosen section is visible.
     */
    public void onNavigationMenuSelected(int id) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Home is the root of the navigation: it is selected while nothing is stacked over it and,
     * on screens with a bottom navigation bar, while its first entry is the selected one.
     */
    public boolean isHomeSelected() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return false;
        }
        if (mNavBarView instanceof NavigationBarView) {
            Menu menu = ((NavigationBarView) mNavBarView).getMenu();
            return menu.size() == 0 || ((NavigationBarView) mNavBarView).getSelectedItemId() == menu.getItem(0).getItemId();
        }
        return true;
    }

    /**
     * Whether the empty view of the lists shows its image. Screens hide it by overriding this.
     */
    public boolean isEmptyViewImageVisible() {
        return true;
    }

    /**
     * Asks for the permissions the screen needs when the moment is right. By default it asks at
     * once; screens that must wait (for example for the user's consent) override it.
     */
    public void tryCheckNotificationPermission() {
        checkAndRequestPermissions();
    }

    /**
     * From Android 13 on, notifications need a runtime permission: it is requested when it has
     * not been granted yet. Earlier versions grant it at install time, so nothing is asked.
     */
    public void checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_CODE_NOTIFICATION_PERMISSION);
        }
    }

    /**
     * Called when the user opens a notification while this screen is shown. The drawer is closed
     * so that the content the subclass opens is visible.
     *
     * @param url             the url of the notified content
     * @param attachId        the id of the notification's attachment, if any
     * @param type            the type of the notified content
     * @param sportEventIdApi the id of the sport event, for live events
     */
    public void onNotificationClicked(String url, String attachId, String type, String sportEventIdApi) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }
}
