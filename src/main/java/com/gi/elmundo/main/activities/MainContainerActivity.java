/*
 * Runs the app's main screen: a drawer menu, a bottom bar and one content fragment tagged
 * "tag_content" inside R.id.container, all driven by the menu items (MenuItem2) of the loaded
 * menu. A selection reaches selectTab. It either opens another screen, a web page or a settings
 * page, or asks buildFragment for the fragment that matches the item's type, reusing the shown one
 * when it already fits and adding or replacing it otherwise. Deep links and notification taps
 * enter through handleIntent, which opens a detail screen or resolves a parent and tab id pair and
 * routes it through navigateToMenu, navigateToPath or a deferred selectTab. On resume,
 * onSearchClosed loads the master configuration before the nav bar, consent and menu steps, and
 * onMenuLoaded fills the drawer. The fields selectedItem, lastItem, rootItem, currentFragment and
 * the pending values are shared by all these paths, and back presses and activity results are
 * dispatched from that same state.
 */
package com.gi.elmundo.main.activities;

import com.gi.elmundo.main.utils.Utils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dailymotion.player.android.sdk.PlayerView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.gi.elmundo.main.R;
import com.android.billingclient.api.Purchase;
import com.ue.projects.framework.uecoreeditorial.parser.urlToTab.UrlElement;
import com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.fragments.MenuFragment;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.cyratra.android.plus.shared.TBLNotificationManager;
import com.ue.projects.framework.uecoreeditorial.activities.UEFaqActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import io.didomi.sdk.Didomi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AdManager;
import unnamed.AdsListener;
import unnamed.AgendaFragment;
import unnamed.AnalyticsDispatcher;
import unnamed.AnalyticsHolder;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker3;
import unnamed.AppContainer2;
import unnamed.AppLocaleSource;
import unnamed.AppUtils5;
import unnamed.AspectLayoutListener;
import unnamed.AsyncTaskBase3;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BaseFragment2;
import unnamed.BaseVisibilityFragment;
import unnamed.BlogHeaderFragment;
import unnamed.CalendarFragment;
import unnamed.CallbackAdapter3;
import unnamed.CallbackDispatcher;
import unnamed.CanalListFragment;
import unnamed.ClasificacionGeneralListFragment;
import unnamed.ClassificationBasketballFragment;
import unnamed.ClassificationFragment;
import unnamed.ClassificationFragment2;
import unnamed.ClickDispatcher4;
import unnamed.CmsItemDetailFragment2;
import unnamed.CmsListFragment;
import unnamed.CmsListFragment2;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import unnamed.ColorUtils2;
import unnamed.CommonHelpers2;
import unnamed.CommonUtils;
import unnamed.CommonUtils2;
import unnamed.CompaniesRankingFragment;
import unnamed.ConcatHelper;
import unnamed.ConfigModel;
import unnamed.ConsentCallback;
import unnamed.ContainerProvider;
import unnamed.ContentList;
import unnamed.CotosFragment;
import unnamed.CyclingResultsFragment;
import unnamed.DailymotionViewHolder;
import unnamed.DayPagerAdapter;
import unnamed.DialogOwner;
import unnamed.DidomiConsentHelper;
import unnamed.DirectoFragment;
import unnamed.DisagreeAllCallback;
import unnamed.DispatchTask3;
import unnamed.DoctorsFragment;
import unnamed.DrawerController;
import unnamed.ElMundoPortadaFragment;
import unnamed.ElectionsFragment;
import unnamed.ElectionsWidgetFragment;
import unnamed.EmbeddedWebViewFragment;
import unnamed.EmptyTouchListener;
import unnamed.ExpandAnimationListener;
import unnamed.ExpandAnimatorListener;
import unnamed.FullscreenHost;
import unnamed.GamesListFragment;
import unnamed.GamesStatsFragment;
import unnamed.GradoRankingFragment;
import unnamed.GuiaTvProgramsGridFragment;
import unnamed.HelpView;
import unnamed.ItemActionListener;
import unnamed.ItemSource;
import unnamed.LiveDetailFragment;
import unnamed.LotteryDetailFragment;
import unnamed.LotteryFragment;
import unnamed.MainContainerActivity2;
import unnamed.ActivityHolder;
import unnamed.MasterRatingsFragment;
import unnamed.MastersOnlineRankingFragment;
import unnamed.MatchListener;
import unnamed.MenuCallback;
import unnamed.MenuError;
import unnamed.PagedFragment;
import unnamed.MenuItem2;
import unnamed.BaseListFragment;
import unnamed.MenuLoadingFragment;
import unnamed.MenuModel;
import unnamed.MiscUtil;
import unnamed.MySectionFragment;
import unnamed.NavbarSectionFragment;
import unnamed.NewsItem;
import com.ue.projects.framework.uecoreeditorial.fragments.UEAppsFragment;
import unnamed.NewsPagerFragment;
import unnamed.NoticiaActionListener;
import unnamed.NotificationClickCallback;
import unnamed.MbaRankingsFragment;
import unnamed.Pair2;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.gi.elmundo.main.connections.CountPixelAsync;
import unnamed.PlayerCallback;
import unnamed.OnDateSelectedListener;
import unnamed.PlayerHost;
import unnamed.PreDrawListener;
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils;
import unnamed.PurchaseFlowHelper;
import unnamed.PurchaseManager;
import unnamed.RankingMastersFragment;
import unnamed.RankingSegmentedFragment;
import unnamed.RankingsFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import unnamed.ResultadosFutbolFragment;
import unnamed.RichestListFragment;
import unnamed.SavedNewsFragment;
import unnamed.SchoolRankingFragment;
import unnamed.ScreenUtils;
import unnamed.SdkUtils2;
import unnamed.SearchResultsFragment;
import unnamed.ServiceLocator3;
import unnamed.SnackbarAnimationListener;
import unnamed.WebSectionAdapter;
import unnamed.SpeechPresenter;
import unnamed.StatisticsFragment;
import unnamed.StringJoiner2;
import unnamed.StringUtils3;
import unnamed.SwitchHandler;
import unnamed.TabbedFragment;
import unnamed.TabbedFragment2;
import unnamed.TabsFragment;
import unnamed.TaggedHandler;
import unnamed.ThumbnailCloseListener;
import unnamed.ToolbarHost;
import unnamed.TtsManager;
import unnamed.RegistroCallback;
import unnamed.UERegistroManager;
import unnamed.UeConfig;
import unnamed.UeMenuNavFragment;
import unnamed.UltimaHoraFragment;
import unnamed.UniversitiesFragment;
import unnamed.InAppUpdateListener;
import unnamed.UsuarioContactoConfig;
import unnamed.VersionControlListener;
import unnamed.ViewAttachListener;
import unnamed.ViewCallbacks2;
import unnamed.ViewClickDispatcher;
import unnamed.ViewItemListener;
import unnamed.ViewUtils3;
import unnamed.VozFragment;
import android.app.Activity;
import android.content.pm.ActivityInfo;

public class MainContainerActivity extends BaseActivity implements MenuCallback, ItemActionListener, ViewAttachListener,
        ViewItemListener, NoticiaActionListener, PlayerHost, VersionControlListener, OnDateSelectedListener, MatchListener, FullscreenHost,
        ToolbarHost, ItemSource, AdsListener, ContainerProvider, PlayerCallback, RegistroCallback {

    public static final int INITIAL_STATE = 0;
    /**
     * Container that the player view is moved into while full screen. onBackPressed and
     * onConfigurationChanged look inside it for R.id.dm_player_web_view, and
     * getFullscreenContainer hands it to fragments. It is found in onCreate, so it is null before
     * then.
     */
    public ViewGroup fullscreenContainer;
    /**
     * Overlay that shows the zoomed cover image. onTodayCoverImageClick makes it visible and
     * animates it. A back press while it is visible clicks it, which runs the close listener set
     * there.
     */
    public ImageView expandedImage;
    /**
     * Backdrop behind the zoomed image, faded from alpha 0 to 1 together with it.
     */
    public ImageView expandedImageBackground;
    /**
     * Caption under the zoomed image; it is shown only when the caption string is not empty.
     */
    public TextView expandedImageText;
    /**
     * The zoom animation started last. A new zoom cancels it first, so two animations never drive
     * the same overlay views at once.
     */
    public AnimatorSet expandAnimator;
    /**
     * Subscription flag last passed to initConsentSdk. startMenuTask sends it to a newly created
     * menu loader under SUBSCRIBED_KEY, so it only reaches the loader if it was set before that
     * first creation.
     */
    public boolean subscribed;
    /**
     * Voice settings action, found when the options menu is inflated. It stays null until
     * onCreateOptionsMenu runs, which is why showAltavoz checks it before making it visible.
     */
    public MenuItem altavozMenuItem;
    /**
     * The platform's short animation time, read in onCreate and used as the duration of the cover
     * zoom.
     */
    public int animationDuration;
    /**
     * Holder of the player that entered full screen, set by onEnterFullscreen. closeFullscreen
     * toggles through it and does nothing while it is null.
     */
    public DailymotionViewHolder hostCallback;
    /**
     * Drawer menu, looked up by id in onCreate and assigned to the superclass field as well. Many
     * methods here use it directly, so they rely on onCreate having found it.
     */
    public MenuFragment menuFragment;
    /**
     * Toolbar title text. getTitleFor or showAltavoz set it, refreshToolbar passes it to
     * setupToolbar, and onCreate defaults it to the activity title.
     */
    public CharSequence title;
    /**
     * Summary text of the elecciones_congreso child found by checkElecciones. The portada case of
     * buildFragment hands it to ElectionsWidgetFragment, and it is saved and restored with the
     * instance state.
     */
    public String eleccionesJson;
    /**
     * Counting task started for mSuscribete items. A running one is cancelled before a new one
     * starts, and again in onDestroy.
     */
    public CountPixelAsync pixelTask;
    /**
     * Date last picked in the agenda through onDateSelected; it is null until a date has been
     * picked.
     */
    public Calendar agendaDate;
    /**
     * Fragment that selectTab last built, popFragment restored or showAltavoz showed. Back
     * handling, activity results, key events and purchases dispatch on its type. It may not be the
     * fragment found under "tag_content", for instance after showAltavoz.
     */
    public Fragment currentFragment;
    /**
     * Page shown inside a TabsFragment when an item was last selected (onItemSelected).
     * onActivityResult reloads or refreshes it before it looks at currentFragment.
     */
    public Fragment nestedFragment;
    /**
     * Set by onSearchClosed only when it starts a data request. Until then each onResume repeats
     * the startup step, so when the master is already ready the configuration is applied again on
     * every resume.
     */
    public boolean startupDone;
    /**
     * True while an opened URL waits for the menu. It is consumed by the first selectTab
     * call.
     */
    public boolean pendingCmsOpen;
    /**
     * URL of the last VIEW or notification intent. A notification without arg_url_cms_item leaves
     * it as "" rather than null. navigateToMenu also reads it to open a rich-list profile.
     */
    public String pendingUrl;
    /**
     * Parent id of a navigation that waits for the menu. selectTab replays it when another item
     * gets selected first, and finishInitialLoad and onResume replay it after a load; it is
     * cleared before each replay.
     */
    public String pendingMenuTag;
    /**
     * Tab id paired with pendingMenuTag; every shown path sets or clears the two together.
     */
    public String pendingMenuName;
    /**
     * Search term for the next ranking screen: a doctors URL, or the ranking item from a child
     * screen's result. The first RichestListFragment or DoctorsFragment that receives it sets it
     * back to null, so it is used once.
     */
    public String pendingSearchItem;
    /**
     * The "premium_from" extra, read on each onResume; navigateToMenu writes it into the target
     * item's metadata.
     */
    public String premiumFrom;
    /**
     * Guards initConsentSdk so the consent flow starts once per activity instance, while the
     * subscription flag still updates on every call.
     */
    public boolean consentRequested;
    /**
     * Item whose content is shown. popFragment and selectTab set it, refreshToolbar and
     * onBackPressed read it, and it is saved under current_selected_item. selectTab never assigns
     * link_app or mSuscribete items to it.
     */
    public MenuItem2 selectedItem = null;
    /**
     * Last item built or selected: buildFragment and onItemSelected set it, and popFragment
     * restores it. onStart selects it again, navigateToTab reads its parent and trackPage its
     * hint, so those paths need it to be non-null.
     */
    public MenuItem2 lastItem = null;
    /**
     * Item last selected with backAvailable set. navigateToMenu saves its key, and the agenda
     * paths test whether its type is resultadosAgenda.
     */
    public MenuItem2 rootItem = null;
    /**
     * Set when showing the version dialog failed with IllegalStateException; onResume then runs
     * checkVersion with pendingMenuError.
     */
    public boolean pendingUpdateCheck = false;
    /**
     * Last version rule. It is kept for a deferred check, and for onActivityResult, which finishes
     * the screen when a mandatory in-app update was declined.
     */
    public MenuError pendingMenuError = null;
    /**
     * Result of checkElecciones: true after an elecciones_android_p item, false after
     * elecciones_android_np. It is also restored from the instance state.
     */
    public boolean hasElecciones = false;
    /**
     * Set when the nav bar menu is populated.
     */
    public boolean menuLoaded = false;
    /**
     * While true, selectTab ignores every selection, including replays of pending navigation.
     */
    public boolean navigationLocked = false;
    /**
     * Drawer layout found in onCreate, which also hands it to the drawer fragment.
     */
    public DrawerLayout drawerLayout = null;

    /**
     * The drawer menu; the consent screen locks and unlocks it through this.
     */
    public MenuFragment getMenuFragment() {
        return menuFragment;
    }

    /**
     * The master configuration has been applied: ads start (as onResume does when the
     * configuration is already there), and the nav bar of the edition is set up, which goes on
     * to the consent check and the menu load (onNavBarUpdated).
     */
    public final void onConfigReady() {
        AdManager.init(this);
        refreshNavBar();
    }

    /**
     * End of the first configuration load started by onSearchClosed: the configuration is
     * applied and any menu navigation that waited for it is replayed.
     */
    public final void finishInitialLoad() {
        ElMundoApplication.getInstance().loadConfigFromMaster();
        onConfigReady();
        // The pending pair is copied and cleared before navigating. selectTab replays a non-empty
        // pendingMenuTag that differs from the item it receives, so leaving it set could trigger
        // that replay again from the navigation below.
        if (!TextUtils.isEmpty(pendingMenuTag)) {
            String menuTag = pendingMenuTag;
            String menuName = pendingMenuName;
            pendingMenuTag = null;
            pendingMenuName = null;
            navigateToMenu(menuTag, menuName, false);
        }
    }

    /**
     * Reloads the content fragment (or the pages of a tabs fragment) through its refresh
     * listener.
     */
    public final void refreshContent() {
        refreshFragments(getSupportFragmentManager().findFragmentByTag("tag_content"));
    }

    /**
     * Back goes straight home when a menu navigation screen sits on top of the content;
     * popAllFragments removes it together with the back stack.
     */
    public final boolean shouldReturnHome() {
        return hasTopRootFragment();
    }

    @Override
    public final void onViewAttached(View view) {
        // Confirms a saved news item. The snackbar is styled for premium content when the shown
        // content is premium, and duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), R.string.news_single_saved_add, 0);
        ColorUtils2.styleSnackbar(snackBar, isPremiumContent());
        snackBar.show();
    }

    @Override
    public final void populateNavBarMenu(MenuModel menuModel) {
        // Marked before the superclass fills the bar, so the flag is already true while the
        // superclass runs.
        menuLoaded = true;
        super.populateNavBarMenu(menuModel);
    }

    @Override
    public final void onLoginRequired(String message, boolean background) {
        // The background flag becomes openLogin's createAccount argument, and the message becomes
        // the origin tracked with the login screen.
        openLogin(background, message);
    }

    @Override
    public final void onMenuButtonClicked() {
        // The event carries the device type string from resources under "type"; it is skipped when
        // no resources are available.
        if (getResources() != null) {
            String device = getResources().getString(R.string.fabric_device_type);
            HashMap hashMap = new HashMap<>();
            hashMap.put("type", device);
            AnalyticsTracker.sendAnalyticsEvent(this, "mainMenuButton", hashMap, false);
        }
        // The content fragment hears about the menu button only after some item was selected, and
        // only when it implements ViewCallbacks2.
        if (selectedItem != null) {
            Fragment fragmentById = getSupportFragmentManager().findFragmentByTag("tag_content");
            if (fragmentById instanceof ViewCallbacks2) {
                ((ViewCallbacks2) fragmentById).notifyUpdate();
            }
        }
    }

    @Override
    public final void onTitleChanged(MenuItem2 titleItem) {
        updateTitleFor(titleItem);
    }

    /**
     * Bottom bar selection. Item ids are menu positions, and 10 stands for the menu_navBar item
     * (see populateNavBarMenu). A selection made by selectTab itself is only acknowledged by the
     * superclass; any other shows the selected item.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Read before the superclass call. When the selection did not come from the user, the
        // method stops once the superclass has seen it and still reports it as handled.
        boolean fromUser = !suppressNavSelection;
        super.onNavigationItemSelected(menuItem);
        if (!fromUser) {
            return true;
        }
        synchronized (AppContainer2.LOCK) {}
        MenuModel menu = AppContainer2.INSTANCE.mainMenu;
        List<MenuItem2> items = menu != null ? menu.items : null;
        // With no menu loaded there is nothing to map the id to. Returning false tells the bottom
        // bar not to show the item as selected.
        if (items == null) {
            return false;
        }
        MenuItem2 selected = null;
        int itemId = menuItem.getItemId();
        // Example: id 3 selects items.get(3). Id 10 selects the first top-level item of type
        // menu_navBar, even when the menu has more than ten items. Ids such as -1, or one past the
        // end, select nothing.
        if (itemId == 10) {
            for (MenuItem2 item : items) {
                if (TextUtils.equals(item.type, "menu_navBar")) {
                    selected = item;
                    break;
                }
            }
        } else if (itemId >= 0 && itemId < items.size()) {
            selected = items.get(itemId);
        }
        if (selected == null) {
            return false;
        }
        // Returning true lets the bar mark the tapped item as selected.
        selectTab(selected);
        return true;
    }

    @Override
    public final boolean popFragment() {
        // Popped synchronously, so the lookup below already sees the fragment that is now on top
        // of the container.
        boolean popped = getSupportFragmentManager().popBackStackImmediate();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_content");
        if (popped) {
            MenuItem2 navBarItem = null;
            // The analytics navigation origin is cleared on each successful pop.
            AnalyticsTracker.lastOrigin = null;
            AnalyticsTracker.lastOriginName = null;
            currentFragment = fragment;
            // Fragments that know their menu item restore both selectedItem and lastItem; a null
            // item leaves both as they were.
            if (fragment instanceof BaseFragment) {
                MenuItem2 item = ((BaseFragment) fragment).getMenuItem();
                if (item != null) {
                    selectedItem = item;
                    lastItem = item;
                }
            } else if (fragment instanceof CmsListFragment2) {
                MenuItem2 item = ((CmsListFragment2) fragment).menuItem;
                if (item != null) {
                    selectedItem = item;
                    lastItem = item;
                }
            } else if (fragment instanceof TabbedFragment2) {
                // For a tabbed screen, selectedItem becomes its tabs item even when that is null,
                // and lastItem becomes the child at the current tab. Example: a tabs item with
                // four children at position 2 gives lastItem = children.get(2), while a position
                // past the children leaves lastItem unchanged. Only the type "tabs" is handled
                // here.
                TabbedFragment tabbedFragment = (TabbedFragment2) fragment;
                MenuItem2 item = tabbedFragment.item;
                selectedItem = item;
                if (item != null && item.type.equals("tabs")) {
                    int index = tabbedFragment.getCurrentPosition();
                    ArrayList children = selectedItem.children;
                    if (children != null && children.size() > index) {
                        lastItem = (MenuItem2) selectedItem.children.get(index);
                    }
                }
            } else if (fragment instanceof NavbarSectionFragment) {
                // A section screen restores only selectedItem; lastItem keeps its value.
                selectedItem = ((NavbarSectionFragment) fragment).menuItem;
            } else if (fragment instanceof UeMenuNavFragment) {
                // For the menu navigation screen, selectedItem becomes the first menu_navBar match
                // in menu order. Each top-level item counts if it has that type itself, or gives
                // its menu_navBar descendant found by findChildByType. Example: with items
                // [portada, secciones] and a menu_navBar child X under secciones, X is chosen. No
                // match, or no menu, sets null.
                synchronized (AppContainer2.LOCK) {}
                MenuModel menu = AppContainer2.INSTANCE.mainMenu;
                if (menu != null) {
                    List<MenuItem2> items = menu.items;
                    for (MenuItem2 item : items == null ? Collections.<MenuItem2>emptyList() : items) {
                        if (!TextUtils.equals(item.type, "menu_navBar")) {
                            item = AppContainer2.findChildByType(item, "menu_navBar");
                            if (item == null) {
                                continue;
                            }
                        }
                        navBarItem = item;
                        break;
                    }
                }
                selectedItem = navBarItem;
            }
            // Runs for any popped fragment. A fragment of a type not listed above keeps the old
            // selectedItem and only redraws the title and toolbar.
            updateTitleFor(selectedItem);
            refreshToolbar();
            return true;
        }
        // False when the back stack was empty; onBackPressed then selects the default tab.
        return false;
    }

    /**
     * Click handler with a View parameter. It selects the drawer entry with id
     * elecciones_android_p, as if the user had picked it in the menu.
     */
    public void EleccionesWidgetClick(View view) {
        menuFragment.selectItemById("elecciones_android_p");
    }

    @Override
    public final void handlePurchase(Purchase purchase) {
        // After the superclass has processed the purchase, the visible content is notified. Inside
        // a TabsFragment this is the shown page when it is a BaseVisibilityFragment, and otherwise
        // all of the TabsFragment's child fragments; outside tabs it is the content itself when it
        // is a BaseVisibilityFragment.
        super.handlePurchase(purchase);
        Fragment fragment = currentFragment;
        if (fragment instanceof TabsFragment) {
            TabsFragment tabsFragment = (TabsFragment) fragment;
            Fragment shown = tabsFragment.getCurrentFragment();
            if (shown instanceof BaseVisibilityFragment) {
                ((BaseVisibilityFragment) shown).notifyChildrenVisible();
                return;
            }
            tabsFragment.notifyChildFragments();
            return;
        }
        if (fragment instanceof BaseVisibilityFragment) {
            ((BaseVisibilityFragment) fragment).notifyChildrenVisible();
        }
    }

    @Override
    public final boolean hasSearchBar() {
        // This screen reports that it has no search bar.
        return false;
    }

    @Override
    public final void closeFullscreen() {
        // Toggling through the stored holder takes the player out of full screen; nothing happens
        // when no player has entered it.
        DailymotionViewHolder callback = hostCallback;
        if (callback != null) {
            callback.toggleFullscreen(this, this);
        }
    }

    /**
     * Scans the top-level items in order and stops at the first whose key is elecciones_android_p
     * (sets hasElecciones and reads the JSON) or elecciones_android_np (clears it). Null entries
     * are skipped. When neither key appears, or the model or its list is null or empty,
     * hasElecciones and eleccionesJson keep their previous values.
     */
    public final void checkElecciones(MenuModel menuModel) {
        if (menuModel != null) {
            ArrayList items = menuModel.items;
            if (items != null) {
                int size = items.size();
                if (size > 0) {
                    int childIndex = 0;
                    for (int i = 0; i < size; i++) {
                        MenuItem2 item = (MenuItem2) items.get(i);
                        if (item != null) {
                            String id = item.key;
                            if (id.equals("elecciones_android_p")) {
                                hasElecciones = true;
                                ArrayList children = item.children;
                                if (children != null && !children.isEmpty()) {
                                    int childCount = children.size();
                                    for (; childIndex < childCount; childIndex++) {
                                        if (((MenuItem2) children.get(childIndex)).type.equals("elecciones_congreso")) {
                                            // Each elecciones_congreso child overwrites the value,
                                            // so with several such children the last one wins;
                                            // with none, eleccionesJson is unchanged.
                                            eleccionesJson = ((MenuItem2) children.get(childIndex)).summary;
                                        }
                                    }
                                }
                                return;
                            }
                            if (id.equals("elecciones_android_np")) {
                                hasElecciones = false;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a menu item to the content fragment for it. It returns current when current already
     * shows the item or the type only triggers an action, a new fragment with its arguments
     * otherwise, and current for types it does not handle. lastItem is set to the item before
     * anything else, so a reused or unmatched item changes it too. Most cases pass current != null
     * as arg_auto_load.
     */
    public final Fragment buildFragment(Fragment current, MenuItem2 item) {
        Fragment result = current;
        MenuItem2 targetItem = item;
        Object lock = AppContainer2.LOCK;
        AppContainer2 container = AppContainer2.INSTANCE;
        String contentType = "portada";
        String type = item.type;
        lastItem = item;
        Fragment navBarFragment;
        // menu_navBar items are marked sticky, and always get a fresh UeMenuNavFragment even when
        // one is already shown.
        if (StringUtils3.areEqual(type, "menu_navBar")) {
            item.sticky = true;
            navBarFragment = new UeMenuNavFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("viewitem", item);
            navBarFragment.setArguments(bundle);
        } else {
            navBarFragment = null;
        }
        if (navBarFragment != null) {
            return navBarFragment;
        }
        // Filled only by the noticias case below.
        boolean premiumAnual = false;
        switch (type) {
            // Many cases reuse current whenever it has the right class, whatever item it shows: a
            // UniversitiesFragment on screen is kept for any universidades_ranking item.
            case "universidades_ranking": {
                if (!(current instanceof UniversitiesFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new UniversitiesFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "loterias": {
                if (!(current instanceof LotteryFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new LotteryFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "web":
                Utils.openOnWeb(this, item.hint);
            case "submenu": {
                // Section items set the toolbar's default elevation and the item's title here,
                // before the fragment is chosen.
                float elevation = getResources().getDimension(R.dimen.action_bar_default_elevation);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setElevation(elevation);
                }
                updateTitleFor(item);
                // A new NavbarSectionFragment is made unless the shown one is for the same key;
                // the same key breaks out of the switch and returns current.
                if (!(current instanceof NavbarSectionFragment)) {
                    Fragment fragment = new NavbarSectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("MENU_ARG", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (!((NavbarSectionFragment) current).menuItem.key.equals(item.key)) {
                    Fragment fragment = new NavbarSectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("MENU_ARG", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                break;
            }
            case "medicos_ranking": {
                if (!(current instanceof DoctorsFragment)) {
                    // The pending doctors URL goes to the new fragment once and is then cleared. A
                    // fragment that is reused does not get it here; navigateToTab hands it to a
                    // doctors screen that is already shown.
                    String doctorUrl = pendingSearchItem;
                    Fragment fragment = new DoctorsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("arg_doctor_url", doctorUrl);
                    fragment.setArguments(bundle);
                    pendingSearchItem = null;
                    return fragment;
                }
                return current;
            }
            case "mi_mundo": {
                if (!(current instanceof MySectionFragment)) {
                    Fragment fragment = new MySectionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("viewitem", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "clasificacionCiclismo": {
                // Classification screens are reused only when matches accepts the item; the switch
                // then breaks and returns current.
                if (current instanceof ClassificationFragment && ((ClassificationFragment) current).matches(item)) {
                    break;
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                Fragment fragment = new ClassificationFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "elecciones_congreso":
            case "elecciones_senado": {
                if (!(current instanceof ElectionsFragment)) {
                    Fragment fragment = new ElectionsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("viewitem", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "guiatv": {
                if (!(current instanceof CanalListFragment)) {
                    Fragment fragment = new CanalListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("viewitem", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            // Latest-news items always load automatically, with content type home, whether or not
            // a fragment was shown before.
            case "ultimahora": {
                if (!(current instanceof UltimaHoraFragment)) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("ARG_CONTENT_TYPE", "home");
                    bundle.putBoolean("arg_auto_load", true);
                    result = new UltimaHoraFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "juegos": {
                if (!(current instanceof GamesListFragment)) {
                    Fragment fragment = new GamesListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "estadisticasCompeticion": {
                // Statistics are reused only when the shown fragment holds an equal item;
                // otherwise a new one is built and always loads automatically.
                if (current instanceof StatisticsFragment) {
                    MenuItem2 shown = ((StatisticsFragment) current).getMenuItem2();
                    if (shown != null && item.equals(shown)) {
                        return current;
                    }
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", true);
                Fragment fragment = new StatisticsFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            // The footer chooses the screen. An empty footer gives a SearchResultsFragment, reused
            // only when it shows an equal item. A non-empty footer gives an AgendaFragment, reused
            // for any AgendaFragment, whose item is set on its field instead of through arguments.
            // Example: an empty footer while a results screen for another item is shown gives a
            // new results screen.
            case "resultadosMotor": {
                MenuItem2 shown;
                if (TextUtils.isEmpty(item.footer) && (!(current instanceof SearchResultsFragment)
                        || (shown = ((SearchResultsFragment) current).item) == null || !item.equals(shown))) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    Fragment fragment = new SearchResultsFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (!TextUtils.isEmpty(item.footer)) {
                    if (!(current instanceof AgendaFragment)) {
                        BaseListFragment fragment = new AgendaFragment();
                        fragment.item = item;
                        return fragment;
                    }
                    return current;
                }
                break;
            }
            // Same rules as resultadosMotor.
            case "resultadosTenis": {
                MenuItem2 shown;
                if (TextUtils.isEmpty(item.footer) && (!(current instanceof SearchResultsFragment)
                        || (shown = ((SearchResultsFragment) current).item) == null || !item.equals(shown))) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    Fragment fragment = new SearchResultsFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (!TextUtils.isEmpty(item.footer)) {
                    if (!(current instanceof AgendaFragment)) {
                        BaseListFragment fragment = new AgendaFragment();
                        fragment.item = item;
                        return fragment;
                    }
                    return current;
                }
                break;
            }
            case "resultadosAgenda": {
                if (!(current instanceof BaseFragment2)) {
                    // The preset date is read once and removed from the intent, so a later rebuild
                    // opens without it; -1 means no date was stored. navigateToPathWithDate and
                    // onAgendaLinkClick put it there. Any BaseFragment2 already shown is kept as
                    // it is.
                    long selectedDate = getIntent().getLongExtra("arg_agenda_date_selected", -1L);
                    getIntent().removeExtra("arg_agenda_date_selected");
                    if (selectedDate != -1L) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(selectedDate);
                        Bundle bundle = new Bundle();
                        bundle.putString("ARG_URL_AGENDA", item.summary);
                        bundle.putString("ARG_PRESET_AGENDA", item.description);
                        bundle.putBoolean("ARG_FROM_MENU", false);
                        bundle.putParcelable("arg_menu_item", item);
                        CalendarFragment fragment = new CalendarFragment();
                        fragment.setArguments(bundle);
                        // The calendar opens on the stored time; the branch below sets
                        // selectedDate to null instead.
                        fragment.selectedDate = calendar;
                        return fragment;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_URL_AGENDA", item.summary);
                    bundle.putString("ARG_PRESET_AGENDA", item.description);
                    bundle.putBoolean("ARG_FROM_MENU", false);
                    bundle.putParcelable("arg_menu_item", item);
                    CalendarFragment fragment = new CalendarFragment();
                    result = fragment;
                    result.setArguments(bundle);
                    fragment.selectedDate = null;
                }
                return result;
            }
            case "resultadosFutbol":
            case "resultadosBaloncesto": {
                // Football and basketball: an empty footer builds a ResultadosFutbolFragment
                // unless one is already shown, for any item. A non-empty footer uses the agenda as
                // above. An empty footer with a results fragment already shown breaks and returns
                // current.
                if (TextUtils.isEmpty(item.footer) && !(current instanceof ResultadosFutbolFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    Fragment fragment = new ResultadosFutbolFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (!TextUtils.isEmpty(item.footer)) {
                    if (!(current instanceof AgendaFragment)) {
                        BaseListFragment fragment = new AgendaFragment();
                        fragment.item = item;
                        return fragment;
                    }
                    return current;
                }
                break;
            }
            case "mba_ranking": {
                if (!(current instanceof MasterRatingsFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new MasterRatingsFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "elmundoportada": {
                if (!(current instanceof ElMundoPortadaFragment)) {
                    Fragment fragment = new ElMundoPortadaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "portada": {
                // With elections on, a CmsListFragment showing an equal item is kept. Anything
                // else becomes an ElectionsWidgetFragment that carries the elections JSON and is
                // built without arg_auto_load.
                if (hasElecciones) {
                    if (current instanceof CmsListFragment) {
                        MenuItem2 shown = ((CmsListFragment) current).menuItem;
                        if (shown != null && item.equals(shown)) {
                            return current;
                        }
                    }
                    String json = eleccionesJson;
                    Fragment fragment = new ElectionsWidgetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("arg_json_elecciones", json);
                    bundle.putString("ARG_CONTENT_TYPE", "portada");
                    fragment.setArguments(bundle);
                    return fragment;
                }
                // Without elections, an ElectionsWidgetFragment showing an equal item is kept;
                // otherwise a new one is built that loads automatically.
                if (current instanceof ElectionsWidgetFragment) {
                    MenuItem2 shown = ((ElectionsWidgetFragment) current).menuItem;
                    if (shown != null && item.equals(shown)) {
                        return current;
                    }
                }
                synchronized (lock) {}
                MenuItem2 stored = container.findItemById(item.key);
                // Example: key portada found in the loaded menu with type portada gives the menu's
                // own instance. Found with another type, or not found at all, gives the item that
                // was passed in.
                MenuItem2 portadaItem = stored == null || !TextUtils.equals(item.type, stored.type) ? targetItem : stored;
                Fragment fragment = new ElectionsWidgetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("arg_menu_item", portadaItem);
                bundle.putString("ARG_CONTENT_TYPE", "portada");
                bundle.putBoolean("arg_auto_load", true);
                fragment.setArguments(bundle);
                return fragment;
            }
            case "guardados":
            case "mFavoritos": {
                if (!(current instanceof SavedNewsFragment)) {
                    Fragment fragment = new SavedNewsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("viewitem", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "clasificacionFutbol": {
                if (current instanceof ClassificationFragment2 && ((ClassificationFragment2) current).matches(item)) {
                    break;
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                Fragment fragment = new ClassificationFragment2();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "tabs":
            case "tabs_android": {
                // Tabs are reused only when the shown TabsFragment holds an equal item.
                if (current instanceof TabsFragment && ((TabsFragment) current).item.equals(item)) {
                    break;
                }
                synchronized (lock) {}
                MenuModel menu = container.mainMenu;
                MenuItem2 firstItem;
                if (menu != null) {
                    firstItem = menu.getItem(0);
                } else {
                    firstItem = null;
                }
                // When the item is the first top-level menu item and a tab bar, the fragment may
                // get another tabs parent. The type of its first child is looked up with
                // findByType, and if the item found is a tab child, its parent is used. Example:
                // first item P whose first child has type noticias; if the item findByType returns
                // is a tab of Q, a TabsFragment for Q is built.
                if (firstItem != null && TextUtils.equals(item.key, firstItem.key) && item.isTabBar()) {
                    ArrayList children = firstItem.children;
                    if (children != null && !children.isEmpty()) {
                        synchronized (lock) {}
                        MenuItem2 typeItem = container.findByType(((MenuItem2) firstItem.children.get(0)).type);
                        if (typeItem != null && typeItem.isChildOfTabs()) {
                            Object parent = typeItem.parent;
                            if (parent instanceof MenuItem2) {
                                targetItem = (MenuItem2) parent;
                            }
                        }
                    }
                }
                Fragment fragment = new TabsFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("viewitem", targetItem);
                fragment.setArguments(bundle);
                return fragment;
            }
            case "embeddedWebview":
                if (!(current instanceof EmbeddedWebViewFragment)) {
                    return EmbeddedWebViewFragment.newInstance(item, current != null, 1, true, true);
                }
            // The login variant builds with its own flags unless an EmbeddedWebViewFragment is
            // already shown.
            case "embeddedWebviewLogin":
                if (!(current instanceof EmbeddedWebViewFragment)) {
                    return EmbeddedWebViewFragment.newInstance(item, false, 2, false, true);
                }
                return current;
            case "colegios_ranking": {
                if (!(current instanceof SchoolRankingFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new SchoolRankingFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "empresas_ranking": {
                if (!(current instanceof CompaniesRankingFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new CompaniesRankingFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "ricos_ranking": {
                if (!(current instanceof RichestListFragment)) {
                    // The pending search name is handed to a new ranking fragment and then
                    // cleared.
                    String searchItem = pendingSearchItem;
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    RichestListFragment fragment = new RichestListFragment();
                    fragment.setPendingName(searchItem);
                    fragment.setArguments(bundle);
                    pendingSearchItem = null;
                    return fragment;
                }
                return current;
            }
            case "loteria-detalle": {
                if (!(current instanceof LotteryDetailFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new LotteryDetailFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "parrilla": {
                if (!(current instanceof GuiaTvProgramsGridFragment)) {
                    Fragment fragment = new GuiaTvProgramsGridFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("viewitem", item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "link_app": {
                // The tag holds a package name. The installed app is launched when there is one;
                // otherwise the store page for that package opens through a market link. In both
                // cases current is returned so the content stays as it was, and an empty tag does
                // nothing.
                if (!TextUtils.isEmpty(item.tag)) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(item.tag);
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                        return current;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + item.tag));
                    startActivity(intent);
                    return current;
                }
                break;
            }
            case "calendarioMotor": {
                if (!(current instanceof ClasificacionGeneralListFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new ClasificacionGeneralListFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "resultadosCiclismo": {
                // A footer means the agenda; with an agenda already shown, current stays. Without
                // a footer, a CyclingResultsFragment showing an equal item is kept, otherwise a
                // new one is built.
                if (!TextUtils.isEmpty(item.footer) && !(current instanceof AgendaFragment)) {
                    BaseListFragment fragment = new AgendaFragment();
                    fragment.item = item;
                    return fragment;
                }
                if (!TextUtils.isEmpty(item.footer)) {
                    return current;
                }
                if (current instanceof CyclingResultsFragment) {
                    MenuItem2 shown = ((CyclingResultsFragment) current).item;
                    if (shown != null && item.equals(shown)) {
                        return current;
                    }
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                Fragment fragment = new CyclingResultsFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "cotos_ranking": {
                if (!(current instanceof CotosFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new CotosFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "mba_online_ranking": {
                if (!(current instanceof MbaRankingsFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new MbaRankingsFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "noticias": {
                // News sections get content type pagecontent instead of portada.
                if (type.equalsIgnoreCase("noticias")) {
                    contentType = "pagecontent";
                }
                // A list already showing an equal item is kept. Otherwise the item picks one of
                // three screens: channel keys get a WebSectionAdapter, summaries containing
                // "/blogs/" get a BlogHeaderFragment, and anything else gets a CmsListFragment.
                if (current instanceof CmsListFragment) {
                    MenuItem2 shown = ((CmsListFragment) current).menuItem;
                    if (shown != null && item.equals(shown)) {
                        return current;
                    }
                }
                if (MenuConfiguration.isChannel(item.key)) {
                    Fragment fragment = new WebSectionAdapter();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("ARG_CONTENT_TYPE", contentType);
                    bundle.putBoolean("arg_auto_load", true);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                if (item.summary.contains("/blogs/")) {
                    BlogHeaderFragment fragment = new BlogHeaderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("ARG_CONTENT_TYPE", contentType);
                    bundle.putBoolean("arg_auto_load", true);
                    fragment.putBlogItemArgument(this, bundle, item);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                Fragment fragment = new CmsListFragment();
                Bundle bundle = new Bundle();
                // An item keyed portadilla without a screen gets the screen "portadilla", which
                // changes the item itself and not just the arguments. Example: key portadilla with
                // screen null gives "portadilla"; key deportes with screen null stays null.
                if (TextUtils.isEmpty(item.screen) && !TextUtils.isEmpty(item.key) && item.key.equals("portadilla")) {
                    item.screen = "portadilla";
                }
                bundle.putParcelable("arg_menu_item", item);
                bundle.putString("ARG_CONTENT_TYPE", contentType);
                bundle.putBoolean("arg_auto_load", true);
                // The premium flag is true with any store subscription. Without one, it is true
                // when the registration reports the user as subscribed. Both checks use the
                // application context.
                if (!PurchaseFlowHelper.getInstance(ElMundoApplication.getInstance().getApplicationContext()).hasAnySubscription()) {
                    Context applicationContext = ElMundoApplication.getInstance().getApplicationContext();
                    if (UERegistroManager.isSubscribed(applicationContext)) {
                        premiumAnual = true;
                    }
                } else {
                    premiumAnual = true;
                }
                bundle.putBoolean("arg_premium_anual", premiumAnual);
                bundle.putBoolean("time_portadilla_start", true);
                fragment.setArguments(bundle);
                return fragment;
            }
            case "juegos_estadisticas": {
                if (!(current instanceof GamesStatsFragment)) {
                    Fragment fragment = new GamesStatsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_menu_item", item);
                    bundle.putString("arg_webview_type", "LOGIN");
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "masters_ranking": {
                if (!(current instanceof RankingMastersFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new RankingMastersFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "directo": {
                // A non-empty extra selects the live detail screen for that id, with the summary
                // URL. Without it, the live list is built from the CMS live API URL for the
                // subtitle. Either screen is kept when one of the same class is already shown.
                String liveId = item.extra;
                if (liveId != null && !liveId.isEmpty()) {
                    if (!(current instanceof LiveDetailFragment)) {
                        return LiveDetailFragment.newInstance(item.summary, null, "Directo", "menu", "", "", item.extra,
                                "directo");
                    }
                    return current;
                }
                if (!(current instanceof DirectoFragment)) {
                    return DirectoFragment.newInstance(null, Utils.getCMSDirectoAPIUrl(this, item.subtitle), "", "", true,
                            "portada", "menu");
                }
                return current;
            }
            case "conoce-apps": {
                if (!(current instanceof UEAppsFragment)) {
                    // The apps screen gets the hint as its URL, plus the content padding in
                    // pixels.
                    int padding = getResources().getDimensionPixelSize(R.dimen.fragment_content_horizontal_padding);
                    String url = item.hint;
                    Fragment fragment = new UEAppsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url_param", url);
                    bundle.putInt("padding_key", padding);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return current;
            }
            case "masters_online_ranking": {
                if (!(current instanceof MastersOnlineRankingFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new MastersOnlineRankingFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "grados_ranking": {
                if (!(current instanceof GradoRankingFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new GradoRankingFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "clasificacionBaloncesto": {
                if (current instanceof ClassificationBasketballFragment
                        && ((ClassificationBasketballFragment) current).matches(item)) {
                    break;
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                Fragment fragment = new ClassificationBasketballFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "clasificacionMotor": {
                if (current instanceof RankingSegmentedFragment && ((RankingSegmentedFragment) current).matches(item)) {
                    break;
                }
                Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                Fragment fragment = new RankingSegmentedFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case "clasificacionTenis": {
                if (!(current instanceof RankingsFragment)) {
                    Bundle bundle = CommonHelpers2.menuArgs("arg_menu_item", item, "arg_auto_load", current != null);
                    result = new RankingsFragment();
                    result.setArguments(bundle);
                }
                return result;
            }
            case "noticia":
                // A detail screen already shown is kept unless it is a DirectoFragment. The URL is
                // the summary, or the subtitle when the summary is empty.
                if (current instanceof CmsItemDetailFragment2 && !(current instanceof DirectoFragment)) {
                    break;
                }
                return CmsItemDetailFragment2.newInstance(null, !TextUtils.isEmpty(item.summary) ? item.summary : item.subtitle,
                        null, null, true, "portada", "menu");
            default:
                break;
        }
        // Types without a case, and cases that break, leave the shown fragment in place.
        return current;
    }

    /**
     * Title rules, in order. Code "logo" gives "", and refreshToolbar passes isLogo to
     * setupToolbar. The keys conoce-apps, favoritos and altavoz give their label, and the first
     * two also send a page view each time the title is computed. Next, a non-empty code wins, and
     * an item outside tabs uses its label. A tab child uses its parent's code, else the parent's
     * label, else "". Example: a tab child labelled Liga with no code, under a parent with an
     * empty code and label Deportes, gets Deportes and never its own label.
     */
    public final String getTitleFor(MenuItem2 item) {
        String toolbarTitle = item.code;
        if (toolbarTitle != null && toolbarTitle.equals("logo")) {
            return "";
        }
        if (item.key.equals("conoce-apps")) {
            trackPage(item.analytics, "especial");
            return item.label;
        }
        if (item.key.equals("favoritos")) {
            trackPage(item.analytics, "clasificados");
            return item.label;
        }
        if (item.key.equals("altavoz")) {
            return item.label;
        }
        if (!TextUtils.isEmpty(item.code)) {
            return item.code;
        }
        if (!item.isChildOfTabs() && !TextUtils.isEmpty(item.label)) {
            return item.label;
        }
        if (item.isChildOfTabs()) {
            Object parent = item.parent;
            if (parent instanceof MenuItem2) {
                boolean empty = TextUtils.isEmpty(((MenuItem2) parent).code);
                Object parentItem = item.parent;
                if (!empty) {
                    return ((MenuItem2) parentItem).code;
                }
                if (!TextUtils.isEmpty(((MenuItem2) parentItem).label)) {
                    return ((MenuItem2) item.parent).label;
                }
            }
        }
        return "";
    }

    /**
     * The drawer list fades in while its progress view fades out, both over the platform's short
     * animation time, or 300 ms when that cannot be read. Nothing happens without a drawer or a
     * progress view, and if starting the animations throws, the list is shown and the progress
     * view hidden at once.
     */
    @Override
    public final void showMenuContent() {
        MenuFragment fragment = menuFragment;
        if (fragment != null) {
            int duration = 300;
            try {
                duration = fragment.getResources().getInteger(android.R.integer.config_shortAnimTime);
            } catch (Exception e) {
                // keeps the default duration
            }
            try {
                if (fragment.progressView != null) {
                    View menuList = fragment.listView;
                    if (menuList != null) {
                        menuList.setVisibility(View.VISIBLE);
                        ViewPropertyAnimator animator = fragment.listView.animate();
                        long animationLength = duration;
                        animator.setDuration(animationLength).alpha(1.0F)
                                .setListener(new SnackbarAnimationListener(2, fragment));
                        fragment.progressView.animate().setDuration(animationLength).alpha(0.0F)
                                .setListener(new ExpandAnimatorListener(2, fragment));
                    }
                }
            } catch (Exception e) {
                fragment.listView.setVisibility(View.VISIBLE);
                fragment.progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks in order: URLs configured to open in an external browser, then those for the in-app
     * browser, then CMS detail URLs. Detail URLs open the detail screen with request 2, so its
     * result returns to the content fragment. A URL that matches none of these is ignored.
     */
    public final void openAgendaUrl(String url) {
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(this, url)) {
            Utils.openOnWeb(this, null, url);
            return;
        }
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(this, url)) {
            Utils.openOnWeb(this, url);
            return;
        }
        if (Utils.isCMSDetailPattern(url)) {
            Bundle bundle = MiscUtil.makeBundle("arg_url_cms_item", url, "arg_tipo_cms_item", "noticia");
            bundle.putString("arg_from", "agenda_directos");
            Intent intent = new Intent(this, CMSSingleDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * The same two browser checks run first. With an event id, only ids whose part before the
     * first "_" is one of the six listed codes open the detail screen, as type cronica, on the
     * event's full data URL with the app's site id or a default value; other ids open in the
     * in-app browser. Example: "02_345" opens the detail screen and "03_345" the browser. A null
     * id also opens the browser.
     */
    public final void openAgendaEvent(String url, String eventId) {
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebExternally(this, url)) {
            Utils.openOnWeb(this, null, url);
            return;
        }
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.checkUrlOpenInWebInternally(this, url)) {
            Utils.openOnWeb(this, url);
            return;
        }
        if (eventId != null) {
            String[] parts = eventId.split("_");
            if (!parts[0].equals("01") && !parts[0].equals("07") && !parts[0].equals("02") && !parts[0].equals("08")
                    && !parts[0].equals("04") && !parts[0].equals("05")) {
                Utils.openOnWeb(this, url);
                return;
            }
            String siteId = ElMundoApplication.getInstance().getIdSite();
            Bundle bundle = MiscUtil.makeBundle("arg_url_cms_item",
                    StringJoiner2.concat("https://api.publisher.example/sports/v1/events/", eventId, "/full?site=",
                            siteId == null ? "8" : siteId),
                    "arg_tipo_cms_item", "cronica");
            bundle.putString("arg_from", "agenda_directos");
            Intent intent = new Intent(this, CMSSingleDetailActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
            return;
        }
        Utils.openOnWeb(this, url);
    }

    /**
     * Acts only when lastItem is set and its parent is a menu item with key parentId that has a
     * child with key tabId. A pending search term then goes to the shown ranking screen, or the
     * TabsFragment pager switches to that child's position and the term goes to the page. Once a
     * match is found and a content fragment exists it returns true, even if nothing changed;
     * otherwise the menu path is tried.
     */
    public final boolean navigateToTab(String parentId, String tabId, String param) {
        Object parent = lastItem.parent;
        if (parent instanceof MenuItem2) {
            MenuItem2 parentItem = (MenuItem2) parent;
            ArrayList children = parentItem.children;
            if (parentItem.key.equals(parentId)) {
                for (MenuItem2 child : (ArrayList<MenuItem2>) children) {
                    Object childParent = child.parent;
                    // The index is the child's position among its own parent's children, or -1
                    // when it has no parent. Example: tabs [a, b, c] and tabId c give 2, so the
                    // pager moves to its third page.
                    int index = -1;
                    if (childParent != null) {
                        if (childParent instanceof MenuItem2) {
                            index = ((MenuItem2) childParent).children.indexOf(child);
                        } else if (childParent instanceof MenuModel) {
                            index = ((MenuModel) childParent).items.indexOf(child);
                        }
                    }
                    if (child.key.equals(tabId)) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_content");
                        if (fragment != null) {
                            if (fragment instanceof RichestListFragment) {
                                String searchItem = pendingSearchItem;
                                if (searchItem != null) {
                                    ((RichestListFragment) fragment).search(searchItem);
                                    pendingSearchItem = null;
                                    return true;
                                }
                            }
                            if (fragment instanceof DoctorsFragment) {
                                String searchItem = pendingSearchItem;
                                if (searchItem != null) {
                                    ((DoctorsFragment) fragment).search(searchItem);
                                    pendingSearchItem = null;
                                    return true;
                                }
                            }
                            if (fragment instanceof TabsFragment) {
                                TabbedFragment tabbedFragment = (TabsFragment) fragment;
                                tabbedFragment.viewPager.setCurrentItem(index);
                                Fragment shown = tabbedFragment.getCurrentFragment();
                                if (shown instanceof RichestListFragment) {
                                    String searchItem = pendingSearchItem;
                                    if (searchItem != null) {
                                        ((RichestListFragment) shown).search(searchItem);
                                        pendingSearchItem = null;
                                        return true;
                                    }
                                }
                                if (shown instanceof DoctorsFragment) {
                                    String searchItem = pendingSearchItem;
                                    if (searchItem != null) {
                                        ((DoctorsFragment) shown).search(searchItem);
                                        // This hand-off does not return right away; it reaches the
                                        // return true below.
                                        pendingSearchItem = null;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // No match in the current tabs: the menu-wide lookup takes over, and it presets today's
        // date for agenda roots.
        return navigateToPathWithDate(parentId, tabId, param);
    }

    /**
     * A section link (parent and tab ids of a native URL): the same tab switch as a child screen's
     * result 3147. False when no menu item matches, so the caller can try the menu itself.
     */
    public final boolean goToSectionTabFromUrl(String idParent, String idTab) {
        return goToSectionTabFromUrl(idParent, idTab, null);
    }

    /**
     * As above; origen is the navigation origin the target items carry (see navigateToPath).
     * Before any item was shown there is no current tab set, so the menu path is used directly.
     */
    public final boolean goToSectionTabFromUrl(String idParent, String idTab, String origen) {
        if (lastItem == null) {
            return navigateToPathWithDate(idParent, idTab, origen);
        }
        return navigateToTab(idParent, idTab, origen);
    }

    /**
     * A section screen of the framework menu attached itself: the title follows the item of the
     * same id in the loaded menu, as for onTitleChanged.
     */
    public final void onSectionAttached(com.ue.projects.framework.uemenu.datatypes.MenuItem section) {
        if (section != null) {
            // An id missing from the loaded menu gives null, which updateTitleFor ignores.
            updateTitleFor(AppContainer2.INSTANCE.findItemById(section.getId()));
        }
    }

    /**
     * The menu loader is a headless fragment found by tag. The first call adds one that carries
     * the subscription flag; later calls ask the existing loader to load the menu data again.
     */
    public final void startMenuTask() {
        MenuLoadingFragment task = (MenuLoadingFragment) getSupportFragmentManager().findFragmentByTag("tag_get_menu_task");
        if (task == null) {
            boolean isSubscribed = subscribed;
            Fragment fragment = new MenuLoadingFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("SUBSCRIBED_KEY", isSubscribed);
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(fragment, "tag_get_menu_task");
            // commitAllowingStateLoss keeps the add from throwing when it runs after the state was
            // saved, as it can when called from onActivityResult.
            transaction.commitAllowingStateLoss();
            return;
        }
        task.loadMenuData();
    }

    public final void initConsentSdk(boolean isSubscribed) {
        subscribed = isSubscribed;
        if (consentRequested) {
            return;
        }
        consentRequested = true;
        // The consent-change listener needs the loaded master, which onAppInit runs before.
        com.gi.elmundo.main.utils.DidomiUtils.Companion.initReadyProcess(ElMundoApplication.getInstance(), ElMundoApplication.getInstance());
        // The callback holds the subscription flag. Both run once Didomi reports it is ready,
        // through DisagreeAllCallback with portada as its origin argument.
        ConsentCallback callback = new ConsentCallback(this, isSubscribed);
        Didomi.Companion.getInstance().onReady(new DisagreeAllCallback(this, callback, false, "portada", true));
    }

    /**
     * Config item clicks have no effect on this screen.
     */
    @Override
    public final void onItemClicked(View view, ConfigModel model) {}

    @Override
    public final void onAgendaLinkClick(String link, String parentId, String childId) {
        // The date is captured before navigation. agendaDate must have been set by
        // onDateSelected, or calling getTimeInMillis on it fails.
        Calendar calendar = agendaDate;
        // Passing true for saveSelection stores the current root and selection keys in the intent
        // before navigating; see navigateToMenu.
        boolean navigated = navigateToMenu(parentId, childId, true);
        if (navigated) {
            MenuItem2 root = rootItem;
            // The chosen date goes into arg_agenda_date_selected only when the root item is an
            // agenda. buildFragment's resultadosAgenda case reads it and then removes it.
            if (root != null && TextUtils.equals(root.type, "resultadosAgenda") && getIntent() != null) {
                getIntent().putExtra("arg_agenda_date_selected", calendar.getTimeInMillis());
            }
        }
        if (navigated) {
            // The sports analytics are on when the app registered its analytics interface with
            // the framework (as UEDeportivoTrackingManager checks).
            UEAnalyticInterface sportsAnalytics = UECoreManager.Companion.getInstance().getAnalyticInterface();
            HashMap map;
            if (sportsAnalytics != null) {
                AnalyticsTracker3 tracker = AnalyticsDispatcher.INSTANCE.findFirstTracker();
                if (tracker != null) {
                    map = tracker.buildBaseTags(null, null, null, null, null);
                } else {
                    map = new HashMap<>();
                }
            } else {
                map = new HashMap<>();
            }
            // Example: link "clasificacion" gives "enlace|clasificacion" for prop73 and evar73,
            // with props and evars 72 and 74 fixed. The map starts from the tracker's base tags
            // when sports analytics and a tracker exist.
            map.put("prop72", "resultados deportivos");
            map.put("evar72", "resultados deportivos");
            String linkValue = "enlace|".concat(link);
            map.put("prop73", linkValue);
            map.put("evar73", linkValue);
            map.put("prop74", "");
            map.put("evar74", "");
            // event69 is sent only when the analytics interface is registered. The debug log and
            // the agenda event below run whenever the navigation succeeded.
            if (sportsAnalytics != null) {
                AnalyticsTracker.sendAnalyticsEvent(this, "event69", map, true);
            }
            Log.d("UEDeportivosTracking", "trackAgendaAction: 'event69'");
            HashMap params = new HashMap<>();
            params.put("enlace", link);
            AnalyticsTracker.sendAnalyticsEvent(this, "agenda", params, false);
        }
    }

    /**
     * Opens the login screen (request 1000), on the account creation page when createAccount is
     * set; the login-shown event is tracked with its origin for users not logged in yet. Same code
     * as BillingBaseActivity.launchRegistration.
     */
    public final void openLogin(boolean createAccount, String origin) {
        if (!UERegistroManager.isLoggedIn(this)) {
            AnalyticsTracker.trackLoginShown(origin);
        }
        Intent intent = new Intent(this, EMRegistroActivity.class);
        Utils.addParamsRegisterIntent(this, intent);
        intent.putExtra("GO_CREAR_CUENTA", createAccount);
        // The login's result (request 1000) reaches this screen's onLoginSuccess/onLogout.
        UERegistroManager.registroListener = this;
        startActivityForResult(intent, 1000, null);
    }

    /** The drawer header follows the logged-in state. */
    @Override
    public final void onLoginSuccess() {
        menuFragment.bindUserHeader(menuFragment.headerView);
    }

    @Override
    public final void onLogout(String value) {
        menuFragment.bindUserHeader(menuFragment.headerView);
    }

    /**
     * The fragment that owns the player shown full screen: the fragment itself when it is a
     * PlayerCallback, else the first PlayerCallback among its child fragments (depth first), or
     * null.
     */
    private static Fragment findPlayerFragment(Fragment fragment) {
        if (fragment == null || fragment instanceof PlayerCallback) {
            return fragment;
        }
        // Only added fragments are searched, since getChildFragmentManager throws on a fragment
        // that is not attached to a host.
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                Fragment found = findPlayerFragment(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logged-in users get the registration screen on newsletters or sessions as asked, without a
     * forced login. Others are sent to the login screen with origin menu, and the two flags are
     * then not used.
     */
    public final void openRegistration(boolean newsletter, boolean sessions) {
        if (UERegistroManager.isLoggedIn(this)) {
            Intent intent = new Intent(this, RegistroActivity.class);
            Utils.addParamsRegisterIntent(this, intent);
            intent.putExtra("isLoginForce", false);
            intent.putExtra("GO_CREAR_CUENTA", false);
            intent.putExtra("GO_NEWSLETTER", newsletter);
            intent.putExtra("GO_SESSIONS", sessions);
            startActivity(intent);
            return;
        }
        openLogin(false, "menu");
    }

    /**
     * The pending tag and name are set only for the duration of this call, so selectTab can
     * compare against them. Both are cleared afterwards.
     */
    public final void navigateTo(UrlElement resolution) {
        if (resolution != null) {
            pendingMenuName = resolution.getIdTab();
            navigateToMenu(pendingMenuTag = resolution.getIdParent(), pendingMenuName, false);
            pendingMenuTag = null;
            pendingMenuName = null;
        }
    }

    @Override
    public final void onDateSelected(Calendar calendar) {
        // The reference is stored as passed; onAgendaLinkClick reads it later.
        agendaDate = calendar;
    }

    /**
     * Looks up the menu path for the two ids and shows it: the drawer moves to the position of
     * path.second's key, and path.first goes to selectTab. Returns false when the menu has no such
     * path. Needs menuFragment to be set.
     */
    public final boolean navigateToPath(String parentId, String childId, String param) {
        MenuFragment fragment = menuFragment;
        if (getIntent() != null) {
            MenuItem2 item = selectedItem;
            // Leaving the directos item stores its deepLink in the intent as tabIndexSeleccionada.
            if (item != null && TextUtils.equals(item.key, "directos")) {
                getIntent().putExtra("tabIndexSeleccionada", selectedItem.deepLink);
            }
        }
        synchronized (AppContainer2.LOCK) {}
        Pair2 path = AppContainer2.INSTANCE.findPath(parentId, childId);
        if (path != null) {
            // A parameter is written onto clones of both path items, so the items returned by
            // findPath are not written to.
            if (!TextUtils.isEmpty(param)) {
                MenuItem2 first = ((MenuItem2) path.first).clone();
                MenuItem2 second = ((MenuItem2) path.second).clone();
                first.deepLinkParam = param;
                second.deepLinkParam = param;
                path = new Pair2(first, second);
            }
            MenuItem2 target = (MenuItem2) path.first;
            fragment.selectPosition(fragment.findPositionById(((MenuItem2) path.second).key));
            selectTab(target);
            return true;
        }
        return false;
    }

    /**
     * Tracks an agenda event labelled with the title, competition and team names, with missing
     * names as empty text, then picks a target. No news or live URL opens the event. A url equal
     * to the news URL or the live URL opens that URL as a plain link, and any other url opens the
     * event. Example: newsUrl "" and liveUrl L with url L opens L through openAgendaUrl.
     */
    @Override
    public final void onAgendaEventClick(Integer position, String title, String competition, String homeName,
            String awayName, String url, String newsUrl, String liveUrl, String eventId) {
        String eventLabel = ConcatHelper.builderOf(ConcatHelper.builderOf(new StringBuilder().append(title).append("|")
                .append(competition == null ? "" : competition).toString(), "|")
                .append(homeName == null ? "" : homeName).toString(), "|")
                .append(awayName == null ? "" : awayName).toString();
        HashMap map = new HashMap<>();
        map.put("directo", eventLabel);
        AnalyticsTracker.sendAnalyticsEvent(this, "agenda", map, false);
        if (TextUtils.isEmpty(newsUrl) && TextUtils.isEmpty(liveUrl)) {
            openAgendaEvent(url, eventId);
            return;
        }
        if (!TextUtils.isEmpty(newsUrl) && newsUrl.equals(url)) {
            openAgendaUrl(newsUrl);
            return;
        }
        if (!TextUtils.isEmpty(liveUrl) && liveUrl.equals(url)) {
            openAgendaUrl(liveUrl);
            return;
        }
        openAgendaEvent(url, eventId);
    }

    /**
     * Shows the menu path for a parent and child id and returns whether one was found. On success,
     * the drawer position follows path.second and the selected tab follows path.first.
     */
    public final boolean navigateToMenu(String parentId, String childId, boolean saveSelection) {
        AppContainer2 container = AppContainer2.INSTANCE;
        MenuFragment fragment = menuFragment;
        // With saveSelection, the current root and selected keys go into the intent as
        // menuItemSeleccionado and menuItemParentSeleccionado. This happens only when the
        // selection is not the default tab, or the root is the agenda.
        if (saveSelection && getIntent() != null) {
            MenuItem2 item = selectedItem;
            MenuItem2 root = rootItem;
            if ((item != null && !item.key.equals(MainContainerActivity2.getDefaultTabId()))
                    || (root != null && TextUtils.equals(root.key, "agenda"))) {
                Bundle bundle = new Bundle();
                MenuItem2 selectedRoot = rootItem;
                if (selectedRoot != null) {
                    bundle.putString("menuItemSeleccionado", selectedRoot.key);
                }
                MenuItem2 selectedParent = selectedItem;
                if (selectedParent != null) {
                    bundle.putString("menuItemParentSeleccionado", selectedParent.key);
                }
                getIntent().putExtras(bundle);
            }
        }
        Object lock = AppContainer2.LOCK;
        synchronized (lock) {}
        // Before the container has its own menu, the drawer's model is given to it as
        // fallbackMenu, so findPath can still resolve ids.
        if (container.mainMenu == null) {
            Log.v("RICOS", "Navigate to manu no incialicado menu:");
            if (fragment != null) {
                MenuModel menu = fragment.menuModel;
                if (menu != null) {
                    container.fallbackMenu = menu;
                }
            }
        }
        synchronized (lock) {}
        Pair2 path = container.findPath(parentId, childId);
        // Child ids containing "ricos", with a pending rich-list URL, also open a profile screen
        // on top of the normal navigation below. The profile id is the last path segment up to its
        // first dot. Example: ".../los-mas-ricos/perfil-12.html" gives "perfil-12", while
        // "index.html" gives "index", which is skipped, as is an empty id. The screen opens only
        // when a ricos_ranking item exists.
        if (childId.contains("ricos")) {
            String url = pendingUrl;
            if (url != null && url.contains("/los-mas-ricos/")) {
                String[] segments = pendingUrl.split("/");
                String profileId = segments[segments.length - 1].split("\\.")[0];
                Log.v("RICOS", "RICOS:" + pendingUrl);
                if (!TextUtils.isEmpty(profileId) && !TextUtils.equals(profileId, "index")) {
                    Log.v("RICOS", "Valor colon:" + profileId);
                    synchronized (lock) {}
                    if (container.mainMenu == null) {
                        PagedFragment drawerMenu = menuFragment;
                        if (drawerMenu != null) {
                            MenuModel menu = drawerMenu.menuModel;
                            if (menu != null) {
                                container.fallbackMenu = menu;
                            }
                        }
                    }
                    synchronized (lock) {}
                    MenuItem2 rankingItem = container.findByType("ricos_ranking");
                    Log.v("RICOS", "Entra en el RICO:" + rankingItem);
                    if (rankingItem != null) {
                        RichCardProfileActivity.Companion.setItemName(profileId);
                        RichCardProfileActivity.Companion.setMenuItem(rankingItem);
                        startActivity(new Intent(this, RichCardProfileActivity.class), null);
                    }
                }
            }
        }
        if (path != null) {
            MenuItem2 first = (MenuItem2) path.first;
            MenuItem2 second = (MenuItem2) path.second;
            if (first != null) {
                // The premium origin read in onResume travels with the item in its metadata; items
                // without metadata do not carry it.
                BaseBundle metadata = first.metadata;
                if (metadata != null) {
                    metadata.putString("premium_from", premiumFrom);
                }
            }
            fragment.selectPosition(fragment.findPositionById(second.key));
            selectTab(first);
            return true;
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        // Tablets follow the sensor; phones are locked to portrait.
        if (getResources().getBoolean(R.bool.device_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_main;
    }

    /**
     * Same as navigateToPath, plus one step for an agenda root: the current time is stored as the
     * preset date, so the agenda opens on the present day rather than on a day picked earlier.
     */
    public final boolean navigateToPathWithDate(String parentId, String childId, String param) {
        boolean navigated = navigateToPath(parentId, childId, param);
        Calendar now = Calendar.getInstance();
        if (navigated) {
            MenuItem2 root = rootItem;
            if (root != null && TextUtils.equals(root.type, "resultadosAgenda") && getIntent() != null) {
                getIntent().putExtra("arg_agenda_date_selected", now.getTimeInMillis());
            }
        }
        return navigated;
    }

    /**
     * Shows the voice screen. It records the open event, makes the fragment current, and shows the
     * voice action and the bottom bar. The title set for an mAltaVoz item at the start is replaced
     * at the end by the fixed altavoz title.
     */
    public final void showAltavoz(VozFragment fragment) {
        AnalyticsTracker.sendAnalyticsEvent(this, "altavozopen", null, false);
        currentFragment = fragment;
        MenuItem2 item = selectedItem;
        if (item != null && item.type.equals("mAltaVoz")) {
            updateTitleFor(selectedItem);
        }
        MenuItem menuItem = altavozMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        View bottomNavigationView = findViewById(R.id.bottom_nav_view);
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
        title = getString(R.string.altavoz_title);
        setTitle(R.string.altavoz_title);
    }

    /**
     * A drawer without a menu model means no menu has been loaded into it, so onSearchClosed
     * starts the startup load again before the content reloads. The apps screen reloads its own
     * data; any other content goes through refreshContent.
     */
    @Override
    public final void reloadContent() {
        PagedFragment drawerMenu = menuFragment;
        if (drawerMenu != null && drawerMenu.menuModel == null) {
            onSearchClosed();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_content");
        if (fragment instanceof UEAppsFragment) {
            ((UEAppsFragment) fragment).reloadData();
            return;
        }
        refreshContent();
    }

    /**
     * Only VIEW intents, "notificaciones" and the notification-click action are handled; any other
     * action, or a null intent or action, changes nothing. VIEW takes its URL from the data, and
     * the two notification actions take arg_url_cms_item, or "" when it is absent. pendingCmsOpen
     * is reset for each handled intent.
     */
    public final void handleIntent(Intent intent, boolean deferOpen) {
        if (intent != null && intent.getAction() != null && (intent.getAction().equals("android.intent.action.VIEW")
                || intent.getAction().equals("notificaciones")
                || intent.getAction().equals("com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT"))) {
            if (!intent.getAction().equals("notificaciones")
                    && !intent.getAction().equals("com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT")) {
                pendingUrl = intent.getDataString();
            } else if ((pendingUrl = intent.getStringExtra("arg_url_cms_item")) == null) {
                pendingUrl = "";
            }
            pendingCmsOpen = false;
            // URLs the link parser does not know never reach the menu directly: they open a school
            // profile, a ranking navigation or the detail screen.
            if (!EnlacesURL.Companion.getInstance().isInParser(getApplicationContext(), pendingUrl)) {
                // The ranking criteria page comes from the master configuration, with a fixed
                // default when it has none; that page itself is not treated as a profile.
                String criteriaUrl = MasterManager.loadFromPreferences(this).getConfigValue("colegios_ranking_criterios", null);
                String schoolsUrl = criteriaUrl == null
                        ? "https://www.news.example/mejores-colegios/2022/02/22/6215039121efa0a7288b456d.html"
                        : criteriaUrl;
                // A school page other than the criteria page opens the profile screen with the
                // page's JSON form: the host switched to the CDN host, and ".html" replaced by
                // ".json".
                if (pendingUrl.contains("mejores-colegios") && !pendingUrl.equals(schoolsUrl)) {
                    Intent profileIntent = new Intent(this, CardProfileActivitySpecial.class);
                    profileIntent.putExtra("url_param",
                            pendingUrl.replace("www.news.example", "cdn.news.example").replace(".html", ".json"));
                    startActivity(profileIntent, ActivityOptionsCompat.makeBasic().toBundle());
                    return;
                }
                String url = pendingUrl;
                UrlElement resolution = EnlacesURL.Companion.getInstance().getNativeFromUrlContains(this, url);
                // A doctors ranking URL with a resolved tab is kept whole as the pending search
                // term, which the doctors screen then receives.
                if (!TextUtils.isEmpty(pendingUrl) && pendingUrl.contains("/salud/mejores-medicos/") && resolution != null
                        && !resolution.getIdTab().isEmpty()) {
                    pendingSearchItem = pendingUrl;
                    navigateTo(resolution);
                    return;
                }
                if (pendingUrl.contains("/los-mas-ricos/") && resolution != null && !resolution.getIdTab().isEmpty()) {
                    navigateTo(resolution);
                    return;
                }
                // Anything else is forwarded unchanged to the single detail screen, with the
                // intent's action, data and extras.
                Intent detailIntent = new Intent(this, CMSSingleDetailActivity.class);
                if (intent.getAction() != null) {
                    detailIntent.setAction(intent.getAction());
                }
                if (intent.getData() != null) {
                    detailIntent.setData(intent.getData());
                }
                if (intent.getExtras() != null) {
                    detailIntent.putExtras(intent.getExtras());
                }
                startActivity(detailIntent, ActivityOptionsCompat.makeBasic().toBundle());
                return;
            }
            // A URL the menu can handle is opened now when the menu is ready. Otherwise
            // pendingCmsOpen defers it to the first selectTab call, which is why onCreate
            // passes true and onNewIntent passes false.
            if (!deferOpen) {
                String url = pendingUrl;
                // A null resolution makes navigateTo do nothing.
                navigateTo(EnlacesURL.Companion.getInstance().getNativeFromUrlContains(this, url));
                return;
            }
            pendingCmsOpen = true;
        }
    }

    /**
     * Request 2 sends the detail screen's result back to the content fragment, and the screen
     * opens with a scale-up from the tapped view. A failure to start is printed and otherwise
     * ignored.
     */
    public final void openFavorite(NewsItem item, String url, View view) {
        try {
            Intent intent = new Intent(this, CMSSingleDetailActivity.class);
            intent.putExtra("arg_from", "favoritos");
            intent.putExtra("arg_cms_item", item);
            intent.putExtra("arg_url_cms_item", url);
            startActivityForResult(intent, 2, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A menu parse has started: the drawer shows its progress view until showMenuContent fades the
     * list back in.
     */
    @Override
    public final void onMenuLoading() {
        MenuFragment fragment = menuFragment;
        if (fragment != null && fragment.progressView != null && fragment.listView != null) {
            fragment.listView.setVisibility(View.GONE);
            fragment.progressView.setAlpha(1.0F);
            fragment.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onMenuLoaded(MenuModel menuModel) {
        // The nav bar is filled even when the model is null; the drawer steps below run only when
        // there is a model.
        populateNavBarMenu(menuModel);
        if (menuModel != null) {
            try {
                synchronized (AppContainer2.LOCK) {}
                // The elections check reads the container's fallback menu, not the model passed
                // in.
                checkElecciones(AppContainer2.INSTANCE.fallbackMenu);
                PagedFragment drawerMenu = menuFragment;
                drawerMenu.menuModel = menuModel;
                drawerMenu.populateMenu();
                menuFragment.bindUserHeader(menuFragment.headerView);
                menuFragment.refreshFooter();
            } catch (NullPointerException e) {
                Log.d("MainContainer", e.toString());
            }
        }
    }

    /**
     * Tab children are skipped, so a tab change leaves the tabs item's title in place; null is
     * ignored.
     */
    public final void updateTitleFor(MenuItem2 menuItem) {
        if (menuItem != null && !menuItem.isChildOfTabs()) {
            title = getTitleFor(menuItem);
            refreshToolbar();
        }
    }

    @Override
    public final void onItemClick(ContentList content, int position, View card) {
        // The card's tag, when it holds an item, is passed as the section; otherwise the selected
        // item is.
        MenuItem2 tag = (MenuItem2) card.getTag();
        CMSDetailActivity.startDetailActivity(this, content, position, tag == null ? selectedItem : tag, card);
    }

    /**
     * The action bar keeps its home button but shows neither the up arrow nor its own title, and
     * the navigation icon is cleared; setupToolbar then draws the title.
     */
    public final void refreshToolbar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
        }
        MenuItem2 item = selectedItem;
        // Only an enabled selected item, or a submenu, updates the toolbar; otherwise the toolbar
        // keeps what it had.
        if (item != null && (item.enabled || TextUtils.equals(item.type, "submenu"))) {
            String toolbarTitle = selectedItem.code;
            boolean isLogo = toolbarTitle != null && toolbarTitle.equals("logo");
            MenuItem2 shownItem = selectedItem;
            // For a tab bar, the shown tab decides the divider and elevation. Example: a
            // TabsFragment at position 1 with three children uses children.get(1). A negative
            // position uses the first child, and a position past the end keeps the tabs item
            // itself.
            if (shownItem.isTabBar()) {
                Fragment fragment = currentFragment;
                if (fragment instanceof TabsFragment) {
                    int index = ((TabsFragment) fragment).getCurrentPosition();
                    ArrayList children = selectedItem.children;
                    if (children != null && !children.isEmpty() && selectedItem.children.size() > index) {
                        shownItem = (MenuItem2) selectedItem.children.get(Math.max(index, 0));
                    }
                }
            }
            View divider = findViewById(R.id.divider_toolbar);
            if (shownItem != null) {
                if (divider != null) {
                    // Tab bars and tab children get no divider and 0 elevation; other items get
                    // the divider and the default elevation.
                    divider.setVisibility(shownItem.isTabBar() || shownItem.isChildOfTabs() ? View.GONE : View.VISIBLE);
                }
                float elevation = getResources().getDimension(R.dimen.action_bar_default_elevation);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setElevation(shownItem.isTabBar() || shownItem.isChildOfTabs() ? 0.0F : elevation);
                }
            }
            // The key falls back to "" when the selected item has none.
            setupToolbar(!TextUtils.isEmpty(selectedItem.key) ? selectedItem.key : "", title, isLogo, shownItem);
        }
    }

    @Override
    public final ViewGroup getFullscreenContainer() {
        return fullscreenContainer;
    }

    @Override
    public final void setupToolbar() {
        Utils.configExtraPadding(toolbar, null);
    }

    /**
     * With an in-app update rule, an update-info request is started and its result goes to
     * InAppUpdateListener. Otherwise the version-control dialog is shown.
     */
    public final void checkVersion(MenuError rule) {
        if (rule != null) {
            if (rule.inAppUpdate) {
                // Kept so onActivityResult can close the screen when a mandatory update is
                // refused.
                pendingMenuError = rule;
                boolean mandatory = rule.mandatory;
                AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
                // Without a connection to the store the task fails. The listener is still
                // attached and sees the failure.
                Task<AppUpdateInfo> task = updateManager.getAppUpdateInfo();
                InAppUpdateListener listener = new InAppUpdateListener(this, updateManager, mandatory);
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                return;
            }
            // The dialog gets the rule under argvcrule. show throws IllegalStateException after
            // the state is saved, and onVersionControl catches that to retry on resume.
            DialogOwner dialogOwner = new DialogOwner();
            Bundle arguments = new Bundle();
            arguments.putParcelable("argvcrule", rule);
            dialogOwner.setArguments(arguments);
            dialogOwner.show(getSupportFragmentManager(), "versioncontroldiglogtag");
        }
    }

    /**
     * Category choices have no effect on this screen.
     */
    @Override
    public final void onCategoryChosen(NewsItem item, String from) {}

    /**
     * Sends a page view only for a non-empty analytics string. The string is split into levels by
     * Utils.getAnaliticaTags and sent with the consent state under be_page_publi and lastItem's
     * hint, so lastItem must be set.
     */
    public final void trackPage(String analytics, String pageType) {
        if (!TextUtils.isEmpty(analytics)) {
            String[] levels = Utils.getAnaliticaTags(analytics);
            HashMap map = new HashMap<>();
            map.put("be_page_publi",
                    DidomiConsentHelper.hasDisabledConsent(this) ? "sin publi - consent denied" : "con publi - consent accept");
            AppUtils5.trackPageView(this, levels, null, null, null, null, pageType, null, null, null, null, null, null,
                    false, lastItem.hint, map);
        }
    }

    /**
     * Each block below tests its own codes, so one result can pass through several of them; the
     * 3147 test and the else chain after it exclude each other.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the print edition preview (request 1001) returns OK, the reader app opens with the
        // tablet or phone action. If it is missing, the store page opens, through the market
        // scheme first and the web store page second.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && intent != null) {
            String action = "example.epaper.reader"
                    .concat(getResources().getBoolean(R.bool.device_is_tablet)
                    ? ".ACCION_ABRIR_PDF_HOY_TABLET" : ".ACCION_ABRIR_PDF_HOY");
            try {
                Intent readerIntent = new Intent(action);
                readerIntent.setPackage("example.epaper.reader");
                readerIntent.putExtra("grupo", "Prensa");
                readerIntent.putExtra("publicacion", "Daily Paper");
                readerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(readerIntent);
            } catch (ActivityNotFoundException e) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=example.epaper.reader")));
                } catch (ActivityNotFoundException e1) {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=example.epaper.reader")));
                }
            }
        }
        // The registration manager sees every result.
        UERegistroManager.onActivityResult(this, requestCode, resultCode, intent);
        // Request 25643 reloads the menu.
        if (requestCode == 25643) {
            startMenuTask();
        }
        // A refused or cancelled update flow (request 1245) closes the screen only under a
        // mandatory in-app update rule, and only when the container view exists.
        if (requestCode == 1245 && findViewById(R.id.container) != null && resultCode != Activity.RESULT_OK) {
            MenuError rule = pendingMenuError;
            if (rule != null && rule.inAppUpdate && rule.mandatory) {
                finish();
            }
        }
        // Result 1060 with the user now logged out rebinds the drawer header, checks consent again
        // with origin login, and refreshes the current content.
        if (resultCode == 1060) {
            if (!UERegistroManager.isLoggedIn(this)) {
                menuFragment.bindUserHeader(menuFragment.headerView);
                Didomi.Companion.getInstance().onReady(new DisagreeAllCallback(this, null, true, "login", false));
                BaseActivity.refreshFragments(currentFragment);
            }
        }
        // Result 3147 switches tabs using the child screen's idParent and idTab; an optional
        // searchRankingItem becomes the pending search term first.
        if (resultCode == 3147) {
            if (intent.getExtras() != null) {
                String parentId = intent.getExtras().get("idParent").toString();
                String tabId = intent.getExtras().get("idTab").toString();
                if (intent.getExtras().containsKey("searchRankingItem")) {
                    pendingSearchItem = intent.getExtras().get("searchRankingItem").toString();
                }
                navigateToTab(parentId, tabId, null);
            }
        } else {
            int tabIndex = 0;
            // RESULT_OK from request 1000 or 25643 enters this block only while the offer message
            // has not been shown. Once that preference is set, later successful results skip the
            // block and go on to the branches below.
            if (resultCode == -1 && (1000 == requestCode || 25643 == requestCode)
                    && !CommonUtils2.getPrefs(this, 2, "key_message_offer_shown")
                            .getBoolean("key_message_offer_shown", false)) {
                // A "+14 day" subscription shows the welcome dialog once, records the preference
                // and tracks oferta_success.
                if ("+14 day".equalsIgnoreCase(UERegistroManager.getSubscription(this))) {
                    Utils.showDialog(this, R.string.welcome_to_app, R.string.already_enjoy, R.string.accept, null,
                            0, null);
                    CommonUtils2.putBooleanPref(this, "key_message_offer_shown", Boolean.TRUE);
                    AnalyticsTracker.trackEvent(this, "oferta_success");
                }
                // An embedded web page is reloaded in this order of preference: the nested page,
                // the current fragment, then the shown page of a TabsFragment. The current content
                // is refreshed afterwards.
                Fragment nested = nestedFragment;
                if (nested instanceof EmbeddedWebViewFragment) {
                    ((EmbeddedWebViewFragment) nested).reloadContent();
                } else {
                    Fragment fragment = currentFragment;
                    if (fragment instanceof EmbeddedWebViewFragment) {
                        ((EmbeddedWebViewFragment) fragment).reloadContent();
                    } else if (fragment instanceof TabsFragment) {
                        ViewPager viewPager = ((TabsFragment) fragment).viewPager;
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            int currentItem = viewPager.getCurrentItem();
                            Fragment page = ((TabbedFragment) currentFragment).getFragmentAt(currentItem);
                            if (page instanceof EmbeddedWebViewFragment) {
                                ((EmbeddedWebViewFragment) page).reloadContent();
                            }
                        }
                    }
                }
                BaseActivity.refreshFragments(currentFragment);
            } else if (requestCode == 2) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_content");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            } else if (resultCode == 3) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_content");
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            } else {
                // The remaining results depend on currentFragment. A MySectionFragment receives
                // every one of them. Otherwise result 999 picks a games tab, and a current ranking
                // list is refreshed.
                Fragment fragment = currentFragment;
                if (fragment instanceof MySectionFragment) {
                    ((MySectionFragment) fragment).onActivityResult(requestCode, resultCode, intent);
                } else if (resultCode == 999) {
                    if (fragment instanceof TabsFragment) {
                        TabsFragment tabsFragment = (TabsFragment) fragment;
                        List list = tabsFragment.getChildFragmentManager().getFragments();
                        for (int i = 0; i < list.size(); i++) {
                            if (GamesStatsFragment.class.isInstance(list.get(i))) {
                                tabIndex = i;
                                break;
                            }
                        }
                        tabsFragment.viewPager.setCurrentItem(tabIndex);
                        return;
                    }
                } else if (fragment instanceof RichestListFragment) {
                    ((RichestListFragment) fragment).refresh();
                } else {
                    // A ranking list nested in tabs is refreshed next. Otherwise the voice
                    // screen's presenter, if any, gets the result.
                    Fragment nested = nestedFragment;
                    if (nested instanceof RichestListFragment) {
                        ((RichestListFragment) nested).refresh();
                    } else {
                        HelpView helpView;
                        ActivityHolder presenter;
                        if (!(fragment instanceof VozFragment) || (helpView = ((VozFragment) fragment).viewState) == null
                                || (presenter = helpView.presenter) == null) {
                            presenter = null;
                        }
                        // On the voice screen, request 325 reapplies the voice preferences from
                        // MisPreferencias. Request 485 speaks the recognized text, or passes null
                        // when the recognizer did not return OK.
                        if (presenter != null) {
                            if (requestCode != 325) {
                                if (requestCode == 485) {
                                    if (resultCode == Activity.RESULT_OK) {
                                        presenter.speakText(intent.getStringExtra("text_recognized"));
                                    } else {
                                        presenter.speakText(null);
                                    }
                                }
                            } else {
                                presenter.applyVoicePreferences(getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The checks run in order and the first that applies consumes the press: a focused search box,
     * an open drawer, then going home or handling inside the screen.
     */
    @Override
    public final void onBackPressed() {
        View searchView = this.searchEditText;
        if (searchView != null && searchView.isFocused()) {
            this.searchEditText.closeSearch(true);
            return;
        }
        if (menuFragment.isDrawerOpen()) {
            PagedFragment drawerMenu = menuFragment;
            DrawerLayout layout = drawerMenu.drawerLayout;
            if (layout != null) {
                View drawerContainer = drawerMenu.drawerView;
                if (drawerContainer != null) {
                    layout.closeDrawer(drawerContainer, true);
                    return;
                }
            }
        } else {
            // Home is reached when shouldReturnHome holds, or when the selected item is a
            // non-default top-level menu item; the labelled block breaks out to it. Example:
            // deportes selected at top level goes home. With the default tab selected, the press
            // goes through the checks below and finally leaves through super.
            boolean returnHome = shouldReturnHome();
            ActivityHolder speechPresenter = null;
            goHome:
            {
                if (!returnHome) {
                    MenuItem2 item = selectedItem;
                    if (item != null && !item.key.equals(MainContainerActivity2.getDefaultTabId())) {
                        String id = selectedItem.key;
                        synchronized (AppContainer2.LOCK) {}
                        MenuModel menu = AppContainer2.INSTANCE.mainMenu;
                        MenuItem2 navigationItem;
                        ArrayList items;
                        if (menu != null && (items = menu.items) != null) {
                            Iterator iterator = items.iterator();
                            Object next;
                            do {
                                if (!iterator.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = iterator.next();
                            } while (!StringUtils3.areEqual(((MenuItem2) next).key, id));
                            navigationItem = (MenuItem2) next;
                        } else {
                            navigationItem = null;
                        }
                        if (navigationItem != null) {
                            break goHome;
                        }
                    }
                    ViewGroup container = fullscreenContainer;
                    // A player in the full-screen container is closed through one of three
                    // fragments: the top visible fragment when it is a PlayerCallback, the player
                    // fragment in a NewsPagerFragment's current page, or the first player fragment
                    // below the top fragment. The press is consumed even when none is found.
                    if (container != null && container.getChildCount() > 0
                            && fullscreenContainer.<PlayerView>findViewById(R.id.dm_player_web_view) != null) {
                        if (getTopVisibleFragment() instanceof PlayerCallback) {
                            ((PlayerCallback) getTopVisibleFragment()).closeFullscreen();
                            return;
                        }
                        if (getTopVisibleFragment() instanceof NewsPagerFragment) {
                            Fragment fragment = findPlayerFragment(((NewsPagerFragment) getTopVisibleFragment()).getCurrentFragment());
                            if (fragment instanceof PlayerCallback) {
                                ((PlayerCallback) fragment).closeFullscreen();
                                return;
                            }
                            return;
                        }
                        Fragment fragment = findPlayerFragment(getTopVisibleFragment());
                        if (fragment instanceof PlayerCallback) {
                            ((PlayerCallback) fragment).closeFullscreen();
                            return;
                        }
                        return;
                    }
                    View fullscreenView = fullscreenContainer;
                    // Other visible full-screen content is closed by clicking its exit control,
                    // when there is one, and hiding the container.
                    if (fullscreenView != null && fullscreenView.getVisibility() == View.VISIBLE) {
                        View exitButton = fullscreenContainer.findViewById(R.id.ueControllerFullscreenOut);
                        if (exitButton != null) {
                            exitButton.performClick();
                        }
                        fullscreenContainer.setVisibility(View.GONE);
                        return;
                    }
                    View imageView = expandedImage;
                    // A visible zoomed cover is closed by clicking it, which runs the close
                    // listener set in onTodayCoverImageClick.
                    if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                        expandedImage.performClick();
                        return;
                    }
                    MenuItem2 current = selectedItem;
                    // The voice, pop and default-tab steps run only for a non-default selection. A
                    // default or missing selection leaves through super.onBackPressed.
                    if (current != null && !current.key.equals(MainContainerActivity2.getDefaultTabId())) {
                        Fragment fragment = currentFragment;
                        if (fragment instanceof VozFragment) {
                            HelpView speechHelpOverlay = ((VozFragment) fragment).viewState;
                            if (speechHelpOverlay != null) {
                                ActivityHolder mainSpeechPresenter = speechHelpOverlay.presenter;
                                if (mainSpeechPresenter != null) {
                                    speechPresenter = mainSpeechPresenter;
                                }
                            }
                            // With the full speaking layout on screen, the voice view switches to
                            // its progress state and disables its button, and the session ends.
                            if (speechHelpOverlay != null && speechHelpOverlay.fullSpeakLayout.getVisibility() == View.VISIBLE) {
                                speechHelpOverlay.setMicVisible(false);
                                speechHelpOverlay.setProgressVisible(true);
                                speechHelpOverlay.setButtonEnabled(false);
                                if (speechPresenter != null) {
                                    speechPresenter.finishSession();
                                    return;
                                }
                                return;
                            }
                            // Queued search results are cleared before the session ends.
                            if (speechPresenter != null) {
                                ArrayList queue = speechPresenter.searchResults;
                                if (queue != null && !queue.isEmpty()) {
                                    speechPresenter.clearSearch();
                                    speechPresenter.finishSession();
                                    return;
                                }
                            }
                        }
                        // A successful pop hides the floating video container of a list that is
                        // now on top.
                        if (popFragment()) {
                            Fragment shown = currentFragment;
                            if (shown instanceof CmsListFragment) {
                                View banner = ((CmsListFragment) shown).floatingVideoContainer;
                                if (banner != null) {
                                    banner.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            return;
                        }
                        // With nothing to pop, the drawer selects the default tab.
                        menuFragment.selectItemById(MainContainerActivity2.getDefaultTabId());
                        return;
                    }
                    super.onBackPressed();
                    return;
                }
            }
            // Going home clears the back stack and marks bar item 0 while the listener is
            // detached, so onNavigationItemSelected does not run selectTab again; the listener is
            // attached again afterwards.
            popAllFragments();
            BottomNavigationView navigation = this.navBar;
            if (navigation != null) {
                navigation.setOnItemSelectedListener(null);
            }
            BottomNavigationView navigation1 = this.navBar;
            if (navigation1 != null) {
                navigation1.setSelectedItemId(0);
            }
            BottomNavigationView navigation2 = this.navBar;
            if (navigation2 != null) {
                Menu menu = navigation2.getMenu();
                if (menu != null) {
                    menu.findItem(0);
                }
            }
            BottomNavigationView navigation3 = this.navBar;
            if (navigation3 != null) {
                navigation3.setOnItemSelectedListener(this);
            }
            Fragment fragment = currentFragment;
            // An elections home screen scrolls back to the top, and a list's floating video
            // container is hidden.
            if (fragment instanceof ElectionsWidgetFragment) {
                ((ElectionsWidgetFragment) fragment).scrollToTop();
            }
            Fragment shown = currentFragment;
            if (shown instanceof CmsListFragment) {
                View banner = ((CmsListFragment) shown).floatingVideoContainer;
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When a player sits in the full-screen container, its parent gets a global layout listener
     * with the new orientation and a 16 by 9 ratio, so it acts on a layout pass after the change.
     * Errors are printed.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        View container = fullscreenContainer;
        if (container != null) {
            View playerView = container.<PlayerView>findViewById(R.id.dm_player_web_view);
            if (playerView != null) {
                int orientation = configuration.orientation;
                try {
                    if (playerView.getParent() instanceof ViewGroup) {
                        ViewParent parent = playerView.getParent();
                        ViewGroup group = (ViewGroup) parent;
                        group.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new AspectLayoutListener(group, orientation, this, 16, 9, playerView));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the screen up once. It restores the saved selection and elections state, wires the
     * drawer, finds the overlay views and handles the intent that started the screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, contentView));
        AnalyticsHolder.getInstance().start();
        AdManager.getInstance();
        // The restored values pair with the keys written by onSaveInstanceState.
        if (savedInstanceState != null) {
            selectedItem = (MenuItem2) savedInstanceState.getParcelable("current_selected_item");
            hasElecciones = savedInstanceState.getBoolean("key_has_to_show_elecciones");
            eleccionesJson = savedInstanceState.getString("key_elecciones_json");
        }
        // Found by id. Without it the drawer wiring below is skipped, though other methods still
        // use menuFragment.
        super.menuFragment = menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (title == null) {
            title = getTitle();
        }
        if (menuFragment != null) {
            DrawerLayout layout = findViewById(R.id.em_drawer_layout);
            drawerLayout = layout;
            MenuFragment fragment = menuFragment;
            fragment.drawerView = layout.findViewById(R.id.navigation_drawer_container);
            fragment.drawerLayout = layout;
            if (fragment.getActivity() != null) {
                ActionBar supportActionBar;
                if (fragment.getActivity() != null) {
                    supportActionBar = ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
                } else {
                    supportActionBar = null;
                }
                // Home-as-up shows only when the drawer layout exists; the drawer controller then
                // listens to the drawer's events.
                supportActionBar.setDisplayHomeAsUpEnabled(fragment.drawerLayout != null);
                supportActionBar.setHomeButtonEnabled(true);
                fragment.controller = new DrawerController(fragment, fragment.getActivity(), fragment.drawerLayout);
                View drawer = fragment.drawerLayout;
                if (drawer != null) {
                    // Posted to the drawer layout, so it runs after onCreate returns rather than
                    // inline.
                    drawer.post(new DispatchTask3(9, fragment));
                    fragment.drawerLayout.addDrawerListener(fragment.controller);
                }
            }
            if (currentFragment instanceof VozFragment) {
                View bottomNavigationView = findViewById(R.id.bottom_nav_view);
                if (bottomNavigationView != null) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                }
            }
        }
        expandedImageText = findViewById(R.id.noticia_detail_expanded_image_text);
        fullscreenContainer = findViewById(R.id.ue_fullscreen_container);
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        expandedImage = findViewById(R.id.noticias_detail_expanded_image);
        expandedImageBackground = findViewById(R.id.noticias_detail_expanded_image_background);
        // On a tablet in landscape, the toolbar's navigation button gets its own click handler.
        if (toolbar != null && getResources().getBoolean(R.bool.device_is_tablet)
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(12, this));
        }
        // Notification-click intents are resolved through getClickUrl and handed to
        // NotificationClickCallback. Other intents go to handleIntent with deferOpen true.
        Intent sourceIntent = getIntent();
        if (!"com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT".equals(sourceIntent.getAction())) {
            handleIntent(sourceIntent, true);
        } else {
            TBLNotificationManager.getClickUrl(sourceIntent, new NotificationClickCallback(this, sourceIntent, true));
        }
        AppLocaleSource.register(this);
    }

    /**
     * The main menu is inflated only while the drawer is closed. The voice action is stored and
     * hidden unless the current fragment qualifies, and the toolbar is refreshed.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        PagedFragment drawerMenu = menuFragment;
        if (drawerMenu != null && !drawerMenu.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            MenuItem item = altavozMenuItem = menu.findItem(R.id.action_settings_voz);
            if (!(currentFragment instanceof VozFragment)) {
                item.setVisible(false);
            }
            if (!(currentFragment instanceof CmsListFragment)) {
                altavozMenuItem.setVisible(false);
            }
            refreshToolbar();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        CountPixelAsync task = pixelTask;
        if (task != null) {
            task.cancel(true);
        }
        pixelTask = null;
        // The registration listener is cleared only if it still points at this screen, so a
        // listener set by another screen stays in place.
        if (UERegistroManager.registroListener == this) {
            UERegistroManager.registroListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The voice presenter is used only when the current fragment is a VozFragment with a view
        // state and a presenter.
        Fragment fragment = currentFragment;
        HelpView helpView;
        ActivityHolder presenter;
        if (!(fragment instanceof VozFragment) || (helpView = ((VozFragment) fragment).viewState) == null
                || (presenter = helpView.presenter) == null) {
            presenter = null;
        }
        if (presenter == null) {
            return super.onKeyDown(keyCode, event);
        }
        // Media keys control speech playback: next, previous, and play or pause.
        // Other keys, or no active presenter, go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_MEDIA_NEXT) {
            if (keyCode != KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    return super.onKeyDown(keyCode, event);
                }
                presenter.togglePlayPause();
                return true;
            }
            presenter.previousItem();
            return true;
        }
        presenter.nextItem();
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Same routing as onCreate, except that handleIntent gets deferOpen false and runs before
        // the superclass call.
        if (!"com.cyratra.android.plus.notification.NOTIFICATION_CLICK_EVENT".equals(intent.getAction())) {
            handleIntent(intent, false);
        } else {
            TBLNotificationManager.getClickUrl(intent, new NotificationClickCallback(this, intent, false));
        }
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item returns false. The voice settings action opens settings only on the voice
        // screen, and everything else goes to the superclass.
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_settings_voz) {
                Fragment fragment = currentFragment;
                if (fragment instanceof VozFragment) {
                    ((VozFragment) fragment).openSettings();
                    return true;
                }
            }
            return super.onOptionsItemSelected(menuItem);
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Ads are paused together with the screen.
        AdManager.getInstance().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MenuFragment fragment = menuFragment;
        if (fragment != null) {
            // The drawer checks its selected position again when the screen comes back.
            fragment.setCheckedPosition(fragment.selectedPosition);
        }
        if (getIntent() != null) {
            // premiumFrom follows the current intent on each resume.
            premiumFrom = getIntent().getStringExtra("premium_from");
        }
        // Before startupDone: without a ready master, onSearchClosed loads it and any pending menu
        // navigation is replayed; with a ready master, the configuration is applied and ads start.
        if (!startupDone) {
            if (!MasterManager.isReady()) {
                onSearchClosed();
                if (!TextUtils.isEmpty(pendingMenuTag)) {
                    String menuTag = pendingMenuTag;
                    String menuName = pendingMenuName;
                    pendingMenuTag = null;
                    pendingMenuName = null;
                    navigateToMenu(menuTag, menuName, false);
                }
            } else {
                ElMundoApplication.getInstance().loadConfigFromMaster();
                AdManager.init(this);
            }
        }
        // Pending purchases (a saved purchase token not sent yet, as restorePendingPurchases reads
        // them) are synced only once the user is logged in.
        if (!TextUtils.isEmpty(CommonUtils2.getStringPref(this, "purchase_last_token"))
                || !TextUtils.isEmpty(CommonUtils2.getStringPref(this, "purchase_last_token_consent"))) {
            // Stored purchase tokens are sent again only for a logged-in user; otherwise they wait
            // for a later resume.
            if (UERegistroManager.isLoggedIn(this)) {
                PurchaseFlowHelper.getInstance(getApplicationContext()).restorePendingPurchases(getApplicationContext());
            }
        }
        // A version dialog that could not be shown earlier is retried here.
        if (pendingUpdateCheck) {
            checkVersion(pendingMenuError);
        }
        Fragment current = currentFragment;
        // The voice presenter becomes its TTS manager's utterance listener again.
        if (current instanceof VozFragment) {
            HelpView helpView = ((VozFragment) current).viewState;
            if (helpView != null) {
                SpeechPresenter presenter = helpView.presenter;
                if (presenter != null) {
                    TtsManager ttsManager = presenter.tts;
                    if (ttsManager != null) {
                        ttsManager.utteranceListener = presenter;
                    }
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The keys match the restore in onCreate.
        bundle.putParcelable("current_selected_item", selectedItem);
        bundle.putBoolean("key_has_to_show_elecciones", hasElecciones);
        bundle.putString("key_elecciones_json", eleccionesJson);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // lastItem is selected again with backAvailable true, so rootItem becomes lastItem, and
        // the title is recomputed when the item is enabled.
        MenuItem2 item = lastItem;
        if (item != null) {
            onItemSelected(item, true);
        }
    }

    /**
     * Zooms the tapped cover from its place on screen to fill the main layout, while the caption
     * and backdrop fade in.
     */
    public void onTodayCoverImageClick(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        String string = getString(R.string.portada_marca_hoy);
        if (expandedImageText != null) {
            // The caption string is HTML; an empty one hides the caption and clears its text.
            boolean empty = TextUtils.isEmpty(string);
            View textView = expandedImageText;
            if (!empty) {
                textView.setVisibility(View.VISIBLE);
                expandedImageText.setText(Html.fromHtml(string));
            } else {
                textView.setVisibility(View.GONE);
                expandedImageText.setText("");
            }
        }
        Animator animator = expandAnimator;
        if (animator != null) {
            animator.cancel();
        }
        ImageView expandedImage = this.expandedImage;
        ImageView expandedImageBackground = this.expandedImageBackground;
        TextView expandedImageText = this.expandedImageText;
        expandedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        expandedImage.setImageDrawable(drawable);
        expandedImage.setOnTouchListener(new EmptyTouchListener());
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        Point point = new Point(0, 0);
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The start bounds are the view's position in the window and its size, and the end bounds
        // come from main_layout. Both are shifted by main_layout's global offset so they share one
        // origin.
        int top = rect.top = location[1];
        rect.left = location[0];
        rect.bottom = view.getHeight() + top;
        int left = rect.left;
        rect.right = view.getWidth() + left;
        findViewById(R.id.main_layout).getGlobalVisibleRect(rect2, point);
        rect.offset(-point.x, -point.y);
        rect2.offset(-point.x, -point.y);
        float startScale;
        // The start bounds are widened or made taller to the final aspect ratio, so scaling by
        // startScale lands exactly. Example: thumbnail 100x150 and layout 1000x2000; 0.5 is not
        // above 0.67, so startScale = 100/1000 = 0.1 and delta = (2000*0.1 - 150)/2 = 25, giving a
        // 100x200 start box with the layout's shape.
        if ((float) rect2.width() / rect2.height() > (float) rect.width() / rect.height()) {
            startScale = (float) rect.height() / rect2.height();
            float delta = (rect2.width() * startScale - rect.width()) / 2.0F;
            rect.left = (int) (rect.left - delta);
            rect.right = (int) (rect.right + delta);
        } else {
            startScale = (float) rect.width() / rect2.width();
            float delta = (rect2.height() * startScale - rect.height()) / 2.0F;
            rect.top = (int) (rect.top - delta);
            rect.bottom = (int) (rect.bottom + delta);
        }
        // The thumbnail is hidden while the zoomed copy covers it.
        view.setAlpha(0.0F);
        expandedImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(expandedImageText.getText())) {
            expandedImageText.setVisibility(View.VISIBLE);
        }
        expandedImageBackground.setVisibility(View.VISIBLE);
        // The pivot is at the top left, so the x and y animations place the scaled image's corner.
        expandedImage.setPivotX(0.0F);
        expandedImage.setPivotY(0.0F);
        AnimatorSet expandAnimator = new AnimatorSet();
        expandAnimator.play(ObjectAnimator.ofFloat(expandedImage, "x", new float[]{rect.left, rect2.left}))
                .with(ObjectAnimator.ofFloat(expandedImage, "y", new float[]{rect.top, rect2.top}))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[]{startScale, 1.0F}))
                .with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[]{startScale, 1.0F}))
                .with(ObjectAnimator.ofFloat(expandedImageBackground, "alpha", new float[]{0.0F, 1.0F}))
                .with(ObjectAnimator.ofFloat(expandedImageText, "alpha", new float[]{0.0F, 1.0F}));
        expandAnimator.setDuration(animationDuration);
        expandAnimator.setInterpolator(new DecelerateInterpolator());
        expandAnimator.addListener(new ExpandAnimationListener(expandedImageBackground, expandedImage, expandedImageText));
        expandAnimator.start();
        this.expandAnimator = expandAnimator;
        // Clicking the zoomed image runs the close listener, which gets the start bounds, the
        // start scale, the overlay views and the thumbnail.
        expandedImage.setOnClickListener(new ThumbnailCloseListener(this, expandedImage, rect, startScale,
                expandedImageBackground, expandedImageText, view));
    }

    @Override
    public final void onResultReceived(MenuItem2 title) {
        // Invalidating the options menu makes onCreateOptionsMenu rebuild the actions for the new
        // content.
        updateTitleFor(title);
        invalidateOptionsMenu();
    }

    @Override
    public final void onEnterFullscreen(DailymotionViewHolder fullScreenCallback) {
        hostCallback = fullScreenCallback;
    }

    @Override
    public final void onVersionControl(MenuError menuError) {
        // Showing the dialog after the state was saved throws IllegalStateException; the rule is
        // then kept for onResume.
        try {
            checkVersion(menuError);
        } catch (IllegalStateException ex) {
            pendingUpdateCheck = true;
            pendingMenuError = menuError;
        }
    }

    /**
     * Startup loader. A ready master whose current edition language equals the saved language is
     * applied at once, and the content refreshes 500 ms later. Otherwise startupDone is set and
     * the app requests fresh data for its version code, with the answer going to SwitchHandler.
     * Example: a saved language that differs from the stored edition's language leads to a new
     * request.
     */
    @Override
    public final void onSearchClosed() {
        String savedLanguage = SdkUtils2.getSavedLanguage(this);
        if (MasterManager.isReady()) {
            MasterManager.loadFromPreferences(this);
            if (Objects.equals(MasterManager.getCurrentEdition().getLanguageName(), savedLanguage)) {
                ElMundoApplication.getInstance().loadConfigFromMaster();
                onConfigReady();
                new Handler().postDelayed(this::refreshContent, 500L);
                return;
            }
        }
        startupDone = true;
        ElMundoApplication.getInstance().requestData(this, Utils.getAppVersionCode(this), new SwitchHandler(26, this));
    }

    @Override
    public final void onNavBarUpdated() {
        ElMundoApplication.refreshSubscription();
        // Subscription state is refreshed first. Consent is then checked once billing connects
        // (CallbackDispatcher 13) when needed, or requested directly as not subscribed.
        if (Utils.checkIsConsentlessUser(this)) {
            getMetadata().startConnection(new CallbackDispatcher(13, this));
            return;
        }
        initConsentSdk(false);
    }

    /**
     * A tabbed screen attached with its tabs item: the title follows it.
     */
    @Override
    public final void onItemClick(MenuItem2 menuItem) {
        updateTitleFor(menuItem);
    }

    @Override
    public final void onItemSelected(MenuItem2 menuItem, boolean backAvailable) {
        // lastItem follows every selection; rootItem follows only selections with backAvailable.
        lastItem = menuItem;
        if (backAvailable) {
            rootItem = menuItem;
        }
        Fragment fragment = currentFragment;
        // Inside tabs, the shown page becomes nestedFragment, and a ranking list there is
        // refreshed.
        if (fragment instanceof TabsFragment) {
            Fragment shown = ((TabsFragment) fragment).getCurrentFragment();
            nestedFragment = shown;
            if (shown instanceof RichestListFragment) {
                ((RichestListFragment) shown).refresh();
            }
        }
        // Only selectable items replace the content, so only they change the title.
        if (menuItem.enabled) {
            title = getTitleFor(menuItem);
            refreshToolbar();
        }
    }

    @Override
    public final void onSearchOpened() {
        // As with the menu button, the content hears about the search only after an item was
        // selected; here notifyPrimary is called.
        if (selectedItem != null) {
            Fragment fragmentById = getSupportFragmentManager().findFragmentByTag("tag_content");
            if (fragmentById instanceof ViewCallbacks2) {
                ((ViewCallbacks2) fragmentById).notifyPrimary();
            }
        }
    }

    @Override
    public final Fragment createFragment(MenuItem2 menuItem) {
        // Builds from the shown content fragment through buildFragment, so lastItem changes too,
        // and the action bar is flattened to 0 elevation.
        Fragment fragment = buildFragment(getSupportFragmentManager().findFragmentByTag("tag_content"), menuItem);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
        }
        return fragment;
    }

    @Override
    public final List getItems() {
        // The purchase helper's own list is returned, not a copy.
        return PurchaseFlowHelper.getInstance(this).purchases;
    }

    /**
     * Handles every selection, and does nothing while navigationLocked is set. After the
     * superclass call, action items open their target and return, a pending navigation or deferred
     * URL can take over, and content items are built with buildFragment and then added or
     * replaced.
     */
    @Override
    public final void selectTab(MenuItem2 menuItem) {
        if (!navigationLocked) {
            super.selectTab(menuItem);
            MenuItem2 previous = selectedItem;
            // Records whether the previous selection was the default tab, before selectedItem
            // changes below.
            int wasDefault;
            if (previous != null && TextUtils.equals(previous.key, MainContainerActivity2.getDefaultTabId())) {
                wasDefault = 1;
            } else {
                wasDefault = 0;
            }
            // Selecting the default tab clears the back stack first.
            if (menuItem != null && menuItem.key.equals(MainContainerActivity2.getDefaultTabId())) {
                popAllFragments();
            }
            if (menuItem != null && menuFragment != null) {
                // A pending navigation wins. When a different item is selected first, the pending
                // pair is cleared and replayed with navigateToMenu, and this item is dropped.
                // Example: with pending tag deportes, a startup selection of portada leads to
                // deportes, while selecting deportes itself goes on normally.
                if (!TextUtils.isEmpty(pendingMenuTag) && !TextUtils.equals(menuItem.key, pendingMenuTag)) {
                    if (!TextUtils.isEmpty(pendingMenuTag)) {
                        String menuTag = pendingMenuTag;
                        String menuName = pendingMenuName;
                        pendingMenuTag = null;
                        pendingMenuName = null;
                        navigateToMenu(menuTag, menuName, false);
                        return;
                    }
                } else {
                    // The following types open something outside the content area and return
                    // without changing selectedItem or the content.
                    if (TextUtils.equals(menuItem.type, "web")) {
                        Utils.openOnWeb(this, menuItem.hint);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "navegador")) {
                        Utils.openOnWeb(this, null, menuItem.hint);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "suscripcion")) {
                        Intent intent = new Intent(this, PurchaseActivity.class);
                        intent.putExtra("purchaseFrom", "menuLateral");
                        startActivity(intent);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "login")) {
                        openLogin(false, "menu");
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "micuenta")) {
                        openLogin(false, "menu");
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "preguntas_frecuentes")) {
                        startActivity(new Intent(this, UEFaqActivity.class));
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "apariencia")) {
                        startActivity(new Intent(this, ConfiguracionAparienciaActivity.class));
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "edicion-impresa")) {
                        // The preview image is the subtitle when set. Otherwise a tablet uses the
                        // tablet image when it is not empty, and any other case uses the phone
                        // image. The result of request 1001 opens the reader in onActivityResult.
                        String x = menuItem.code;
                        String previewUrl = menuItem.subtitle;
                        if (previewUrl == null) {
                            if (Utils.isTablet(this)) {
                                String tabletImage = menuItem.editionImageTablet;
                                if (tabletImage != null && !tabletImage.isEmpty()) {
                                    previewUrl = menuItem.editionImageTablet;
                                } else {
                                    previewUrl = menuItem.editionImage;
                                }
                            } else {
                                previewUrl = menuItem.editionImage;
                            }
                        }
                        Intent intent = new Intent(this, PdfPreviewActivity.class);
                        intent.putExtra("title", x);
                        intent.putExtra("image_preview_url", previewUrl);
                        intent.putExtra("analytic", menuItem.analytics);
                        startActivityForResult(intent, 1001, null);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "newsletters")) {
                        openRegistration(true, false);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "gestionar_dispositivos")) {
                        openRegistration(false, true);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "notificaciones")) {
                        Intent intent = new Intent();
                        // From Android O the app's notification settings open directly; older
                        // versions open the app details page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        } else {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("package:" + getPackageName()));
                        }
                        startActivity(intent);
                        return;
                    }
                    if (TextUtils.equals(menuItem.type, "ajustes_privacidad")) {
                        // Privacy settings act only once Didomi is ready. A consentless access
                        // expiry stored as a positive time shows its date in dd/MM/yyyy HH:mm. No
                        // expiry, or an unreadable one counted as 0, opens the consent flow.
                        // Selection and content stay unchanged.
                        if (Didomi.getInstance().isReady()) {
                            long expiration;
                            try {
                                expiration = CommonUtils2.getLongPref(this, "purchase_consents_expire");
                            } catch (Exception e) {
                                Log.d("MainContainer", "Expiration value invalid format");
                                expiration = 0L;
                            }
                            if (expiration > 0L) {
                                Object[] args = new Object[1];
                                DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                                String template = getString(R.string.subs_consentless_expiration_info);
                                args[0] = format.format(new Date(expiration));
                                String message = String.format(template, args);
                                Utils.showDialog(this, getString(R.string.access_without_consent), message,
                                        getString(R.string.accept), new ClickDispatcher4(10, this), null, null, true);
                            } else {
                                Didomi.Companion.getInstance().onReady(new CallbackAdapter3(6, this));
                            }
                        }
                    } else if (TextUtils.equals(menuItem.type, "contacta_con_nosotros")) {
                        if (MasterManager.isReady()) {
                            UeConfig config = MasterManager.loadFromPreferences(this).getConfig();
                            if (config != null) {
                                UsuarioContactoConfig contact = config.getUsuarioContactoConfig();
                                if (contact != null) {
                                    String email = contact.getEmail();
                                    // The app name is app_name plus " Android". It goes to mailTo
                                    // with the configured address, or "" when that is empty, the
                                    // subject and the registration label. Missing configuration or
                                    // contact data does nothing.
                                    String appName = getString(R.string.app_name) + " Android";
                                    if (TextUtils.isEmpty(email)) {
                                        email = "";
                                    }
                                    String subject = contact.getSubject();
                                    PurchaseManager purchaseManager = PurchaseFlowHelper.getInstance(this);
                                    String orderId;
                                    // The order id (stored by handlePurchase) is sent only for an
                                    // active subscription with a purchase on record. Otherwise the
                                    // placeholder " - " is used.
                                    if (purchaseManager.hasAnySubscription() && purchaseManager.findActivePurchase() != null) {
                                        orderId = PreferenceManager.getDefaultSharedPreferences(this)
                                                .getString("Premium_CurrentOrderId", " - ");
                                    } else {
                                        orderId = " - ";
                                    }
                                    // The app purchase and the web subscription go in the body, with the
                                    // customer-service address in copy (as Utils.requestContact).
                                    UEUtils.Companion.mailTo(this, email, subject, appName, orderId,
                                            PurchaseManager.getRegistrationLabel());
                                    return;
                                }
                            }
                        }
                    } else if (pendingCmsOpen) {
                        // Consumed here once. The deferred URL's parent and tab go to
                        // navigateToPathWithDate, and this item is then not shown. When the ids
                        // are missing or the path fails, this item is selected again, now through
                        // the normal branch since the flag is off.
                        pendingCmsOpen = false;
                        UrlElement resolution = EnlacesURL.Companion.getInstance().getNativeFromUrl(this, pendingUrl);
                        if (resolution != null) {
                            String childId = resolution.getIdTab();
                            String parentId = resolution.getIdParent();
                            if (TextUtils.isEmpty(childId) || TextUtils.isEmpty(parentId)
                                    || !navigateToPathWithDate(parentId, childId, null)) {
                                selectTab(menuItem);
                                return;
                            }
                        } else {
                            // A URL with no native mapping shows this item, then opens the URL in
                            // the in-app browser.
                            selectTab(menuItem);
                            String url = pendingUrl;
                            if (!TextUtils.isEmpty(url)) {
                                Utils.openOnWeb(this, url);
                                return;
                            }
                        }
                    } else {
                        boolean isDefault = TextUtils.equals(menuItem.key, MainContainerActivity2.getDefaultTabId());
                        if (getTopVisibleFragment() instanceof CmsListFragment) {
                            CmsListFragment cmsListFragment = (CmsListFragment) getTopVisibleFragment();
                            // The top list's floating video container is shown only when moving
                            // from the default tab to another one, and hidden otherwise.
                            int showBanner = wasDefault != 0 && !isDefault ? 1 : 0;
                            View banner = cmsListFragment.floatingVideoContainer;
                            if (banner != null) {
                                banner.setVisibility(showBanner != 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        Fragment fragment = supportFragmentManager.findFragmentByTag("tag_content");
                        if (wasDefault == 0 && isDefault) {
                            MenuItem2 selected = selectedItem;
                            if (selected != null && menuItem.key.equals(selected.key)) {
                                popAllFragments();
                                BottomNavigationView navigation = this.navBar;
                                if (navigation != null) {
                                    navigation.setOnItemSelectedListener(null);
                                }
                                BottomNavigationView navigation1 = this.navBar;
                                if (navigation1 != null) {
                                    navigation1.setSelectedItemId(0);
                                }
                                BottomNavigationView navigation2 = this.navBar;
                                if (navigation2 != null) {
                                    Menu menu = navigation2.getMenu();
                                    if (menu != null) {
                                        menu.findItem(0);
                                    }
                                }
                                BottomNavigationView navigation3 = this.navBar;
                                if (navigation3 != null) {
                                    navigation3.setOnItemSelectedListener(this);
                                }
                                boolean sticky = menuItem.sticky;
                                if (fragment instanceof ElectionsWidgetFragment && sticky) {
                                    ElectionsWidgetFragment widgetFragment = (ElectionsWidgetFragment) fragment;
                                    widgetFragment.menuItem.sticky = true;
                                    widgetFragment.scrollToTop();
                                    return;
                                }
                                return;
                            }
                        }
                        String type = menuItem.type;
                        // Action-only types do not take over selectedItem, so the toolbar and back
                        // handling keep following the shown content.
                        if (!type.equals("link_app") && !type.equals("mSuscribete")) {
                            selectedItem = menuItem;
                        }
                        Fragment newFragment = buildFragment(fragment, menuItem);
                        if (newFragment != null) {
                            currentFragment = newFragment;
                            try {
                                FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                                FragmentTransaction transaction = supportFragmentManager2.beginTransaction();
                                // lastItem was set to menuItem by buildFragment. For the default
                                // tab, a list already added scrolls to the top, and a tabbed
                                // screen returns to its first tab and refreshes each page that is
                                // a refresh listener. Anything else replaces the content without a
                                // back stack entry.
                                if (TextUtils.equals(lastItem.key, MainContainerActivity2.getDefaultTabId())) {
                                    if (currentFragment instanceof CmsListFragment && newFragment.isAdded()) {
                                        ((CmsListFragment) currentFragment).scrollToTop();
                                    } else {
                                        Fragment current = currentFragment;
                                        if (current instanceof TabbedFragment) {
                                            if (((TabbedFragment) current).getCurrentPosition() > 0) {
                                                ((TabbedFragment) currentFragment).resetToFirstTab();
                                            }
                                            if (currentFragment instanceof TabbedFragment) {
                                                int i = 0;
                                                while (true) {
                                                    DayPagerAdapter adapter = ((TabbedFragment) currentFragment).pagerAdapter;
                                                    if (i >= (adapter != null ? adapter.getCount() : 0)) {
                                                        break;
                                                    }
                                                    Fragment page = ((TabbedFragment) currentFragment).getFragmentAt(i);
                                                    if (page instanceof SwipeRefreshLayout.OnRefreshListener) {
                                                        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
                                                    }
                                                    i++;
                                                }
                                            }
                                        } else {
                                            transaction.replace(R.id.container, newFragment, "tag_content");
                                            transaction.commitAllowingStateLoss();
                                        }
                                    }
                                } else if (!newFragment.isAdded()) {
                                    transaction.addToBackStack("tag_content");
                                    transaction.add(R.id.container, newFragment, "tag_content");
                                    transaction.commitAllowingStateLoss();
                                }
                            } catch (IllegalStateException e) {
                                Log.d("MainContainer", e.toString());
                            }
                            if (menuItem.type.equals("conoce-apps")) {
                                updateTitleFor(menuItem);
                            } else if (menuItem.type.equals("mSuscribete")) {
                                // Each subscribe selection cancels the previous counting task,
                                // starts a new one and opens the fixed web link.
                                CountPixelAsync task = pixelTask;
                                if (task != null) {
                                    task.cancel(true);
                                    pixelTask = null;
                                }
                                (pixelTask = new CountPixelAsync()).execute(new Void[0]);
                                Utils.openOnWeb(this,
                                        "https://clk.tradedoubler.com/click?p=PROGRAM_ID&a=AFFILIATE_ID&g=GROUP_ID");
                            }
                        } else if (fragment != null) {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.remove(fragment);
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNoticiaShowFavSnackBar(View view) {}
}
