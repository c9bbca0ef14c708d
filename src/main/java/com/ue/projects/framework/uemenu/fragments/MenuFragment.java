package com.ue.projects.framework.uemenu.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ue.projects.framework.uecollections.adapters.SectionableArrayAdapter;
import com.ue.projects.framework.uemenu.R;
import com.ue.projects.framework.uemenu.UEMenuManager;
import com.ue.projects.framework.uemenu.conectivity.ConnectionDataInterface;
import com.ue.projects.framework.uemenu.conectivity.ConnectionsInterface;
import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.uemenu.tasks.GetMenuFromJSONAsyncTask;
import com.ue.projects.framework.uemenu.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles the Navigation Drawer, it has the main methods to implement your own menu, there are specific Callbacks methods
 * for every different element. Layouts can be changed implementing the getHeaderResource, getSeparatorResource, getNormalResource,
 * getSpecialViewResource, getHighlightResource, getNivel2Resource...
 */
@SuppressWarnings({"WeakerAccess", "unused", "SpellCheckingInspection"})
public abstract class MenuFragment extends Fragment implements GetMenuFromJSONAsyncTask.GetMenuAsyncTaskListener {
    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * The drawer is shown on launch until the user manually
     * expands it. This shared preference tracks this.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "menu_drawer_learned";
    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    protected MenuCallbacks mCallbacks;
    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;
    private View mProgressView;
    protected MenuConfiguration mMenuConfiguration = null;
    private int mCurrentSelectedPosition = -1;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;
    private boolean mUserItemChecked = false;
    private AttributeSet attrs;
    private GetMenuFromJSONAsyncTask mGetDataJSONTask;
    protected MenuAdapter mMenuAdapter;
    private String lastUrlCalled = null;
    private ArrayList<String> lastWhiteList = null;
    private ArrayList<String> lastNoChecableList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UEMenuManager ueMenuManager = UEMenuManager.Companion.getInstance();
        ConnectionDataInterface connectionDataInterface = ueMenuManager.getConnectionsDataInterface();
        // The instance is retained only when the connection config returns exactly "true" for this
        // key. A retained fragment keeps mMenuConfiguration, so onCreateView rebinds it instead of
        // reloading.
        if(getContext() != null && connectionDataInterface != null && TextUtils.equals(connectionDataInterface.getConfig(getContext(),"saveTooLargeExc"),"true")) {
            setRetainInstance(true);
        }
        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);
        // getInt falls back to 0 if the key is missing. mFromSavedInstanceState suppresses both
        // the automatic drawer open and the initial item search.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        this.attrs = attrs;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutToLoad(), container, false);
        mProgressView = rootView.findViewById(R.id.menu_progress);
        mDrawerListView = rootView.findViewById(R.id.menu_listview);
        initAttributes();
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuItem item = (MenuItem) mDrawerListView.getAdapter().getItem(position);
                // This is set before selectItem, so the click can close the drawer. It then stays
                // true for the life of the fragment, and later programmatic selections may close
                // it too.
                mUserItemChecked = true;
                selectItem(position);
            }
        });
        View emptyView = rootView.findViewById(R.id.menu_empty_view);
        // The empty view is optional. Tapping it retries the last load through reloadData.
        if(emptyView != null) {
            emptyView.setOnClickListener( v -> reloadData());
            mDrawerListView.setEmptyView(emptyView);
        }
        // A configuration that already exists (retained, or set before the view) is bound
        // directly. Otherwise a load is started.
        if(mMenuConfiguration != null) {
            initList();
        } else {
            reloadData();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    protected void notifyDataSetChanged() {
        if(mMenuAdapter == null) {
            return;
        }
        mMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     * @param initialOpen Boolean that indicates if the drawer should be opened or closed
     */
    public void setUp(int fragmentId, @NonNull ViewGroup drawerLayout, boolean initialOpen) {
        mFragmentContainerView = drawerLayout.findViewById(fragmentId);
        // When the container is a plain ViewGroup, mDrawerLayout stays null. The home button is
        // then disabled, and no drawer listener or toggle sync is installed.
        if(drawerLayout instanceof DrawerLayout) {
            mDrawerLayout = (DrawerLayout) drawerLayout;
        }

        if(getActivity() != null) {
            // This requires the activity to have a support action bar, because its result is used
            // without a null check.
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(mDrawerLayout != null);
            actionBar.setHomeButtonEnabled(mDrawerLayout != null);

            // ActionBarDrawerToggle ties together the the proper interactions between the navigation drawer and the action bar app icon.
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    // Drawer events can arrive after the fragment is detached. Touching the
                    // activity or preferences then would fail, so they are skipped.
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
                    if (mCallbacks != null) {
                        mCallbacks.onMenuClosed();
                    }
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    // Opening the drawer by hand persists the learned flag, so later launches
                    // never auto-open it.
                    if (!mUserLearnedDrawer) {
                        // The user manually opened the drawer; store this flag to prevent auto-showing
                        // the navigation drawer automatically in the future.
                        mUserLearnedDrawer = true;
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                    }
                    getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
                    if (mCallbacks != null) {
                        mCallbacks.onMenuOpened();
                    }

                }
            };

            if(mDrawerLayout != null) {
                // The drawer opens automatically only for users who never opened it, only when not
                // restoring state, and only when the caller asks for it.
                if (!mUserLearnedDrawer && !mFromSavedInstanceState && initialOpen) {
                    // openDrawer rejects a view that is not a sliding drawer. The exception is
                    // swallowed so setUp still installs the toggle.
                    try {
                        mDrawerLayout.openDrawer(mFragmentContainerView);
                    } catch (Exception ignore) {
                    }
                }
                // Defer the toggle sync until the layout is ready.
                mDrawerLayout.post( () ->
                    mDrawerToggle.syncState()
                );
                mDrawerLayout.addDrawerListener(mDrawerToggle);
            }
        }
    }

    /**
     * @return true if the drawer is visible
     */
    public boolean isDrawerOpen() {
        try {
            // A container that is not a drawer makes isDrawerOpen throw, and this is reported as
            // closed.
            return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Close The Drawer
     */
    public void closeDrawer() {
        if(mDrawerLayout != null && mFragmentContainerView != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    /**
     * open The Drawer
     */
    public void openDrawer() {
        if(mDrawerLayout != null && mFragmentContainerView != null) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }

    /**
     * Show the Progress View
     */
    public void showProgress() {
        int shortAnimTime = 300;
        try {
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        } catch (Exception ignored) {
            // Ignored, use default
        }

        try {
            if (mDrawerListView != null && mProgressView != null) {
                mProgressView.setVisibility(View.VISIBLE);
                // The 300 ms default is used when the system animation time cannot be read. Each
                // view's animate() returns one shared animator, and setListener replaces any
                // listener from a pending showContent. The end listener therefore re-asserts the
                // final visibility.
                mProgressView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mProgressView.setVisibility(View.VISIBLE);
                            }
                        });

                mDrawerListView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mDrawerListView.setVisibility(View.GONE);
                            }
                        });
            }
        } catch (Exception e) {
            mProgressView.setVisibility(View.VISIBLE);
            mDrawerListView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the main content (listView)
     */
    public void showContent() {
        int shortAnimTime = 300;
        try {
            shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        } catch (Exception ignored) {
            // Ignored, use default
        }
        try {
            if (mDrawerListView != null && mProgressView != null) {
                mDrawerListView.setVisibility(View.VISIBLE);
                mDrawerListView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mDrawerListView.setVisibility(View.VISIBLE);
                            }
                        });

                mProgressView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mProgressView.setVisibility(View.GONE);
                            }
                        });
            }
        } catch (Exception e) {
            mProgressView.setVisibility(View.GONE);
            mDrawerListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param context Context to make the animations
     */
    public void showMenu(Context context) {
        // With a custom animator, this method changes nothing; only the default path toggles the
        // list visibility.
        if(navigationSubMenuAnimation() == null) {
            Utils.changeVisibility(context, mDrawerListView);
        }
    }

    // Adapter indices are shifted by the header count, because selectItem works in ListView
    // positions.
    public void selectFirstItemWithActionType(String actionType) {
        if (mMenuAdapter == null) {
            return;
        }
        int itemsCount = mMenuAdapter.getCount();
        for (int i = 0; i < itemsCount; i++) {
            MenuItem menuItem1 = mMenuAdapter.getItem(i);
            // Items are expected to have a non-null action type. Children are not searched, so
            // only top-level list entries can match.
            if (menuItem1 != null && menuItem1.getActionType().equals(actionType)) {
                if(mDrawerListView != null) {
                    selectItem(i + mDrawerListView.getHeaderViewsCount());
                } else {
                    selectItem(i);
                }
                return;
            } else if (menuItem1 != null && menuItem1.hasChildren()) {
                // Children are not searched
            }
        }
    }

    /**
     * Get the first item position in the adapter of the menu with that ID
     * @param itemId Id to look for
     * @return The first item position in the adapter with that ID or 0 if the item does not exist
     */
    public int getFirstItemPositionWithId(String itemId) {
        // This returns ListView positions, which include headers.
        // getFirstItemPositionWithActionType returns raw adapter indices, so the two cannot be
        // compared directly. Here 0 means both "not found" and "first position".
        if (mDrawerListView == null) {
            return 0;
        }
        int itemsCount = mDrawerListView.getCount();
        for (int i = 0; i < itemsCount; i++) {
            Object object1 = mDrawerListView.getItemAtPosition(i);
            if (object1 != null && object1 instanceof MenuItem &&
                    ((MenuItem)object1).getId().equals(itemId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the item with that ID
     * @param itemId Id to look for
     * @return The first item with that ID
     */
    public MenuItem getFirstItemWithId(String itemId) {
        if (mMenuAdapter != null) {
            int itemsCount = mMenuAdapter.getCount();
            for (int i = 0; i < itemsCount; i++) {
                MenuItem menuItem1 = mMenuAdapter.getItem(i);
                // The item is returned only while the list view exists. Otherwise the result is
                // null even when the id matches.
                if (menuItem1 != null && menuItem1.getId().equals(itemId) && mDrawerListView != null) {
                    return menuItem1;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item position in the adapter of the menu with that
     * actionType
     *
     * @param actionType actionType to look for
     * @return The first position in the adapter with that actiontype or 0 if the item does not exist
     */
    public int getFirstItemPositionWithActionType(String actionType) {
        if (mMenuAdapter == null) {
            return 0;
        }
        int itemsCount = mMenuAdapter.getCount();
        for (int i = 0; i < itemsCount; i++) {
            MenuItem menuItem1 = mMenuAdapter.getItem(i);
            // This is an adapter index without the header offset. Pass it through
            // getHeaderViewsCount before using it as a list position.
            if (menuItem1 != null && menuItem1.getActionType().equals(actionType) && mDrawerListView != null) {
                return i;
            }
        }
        return 0;
    }

    public void selectFirstItemWithId(String itemId) {
        if(mMenuAdapter != null) {
            int itemsCount = mMenuAdapter.getCount();
            for (int i = 0; i < itemsCount; i++) {
                MenuItem menuItem1 = mMenuAdapter.getItem(i);
                if (menuItem1 != null && menuItem1.getId().equals(itemId)) {
                    if(mDrawerListView != null) {
                        selectItem(i + mDrawerListView.getHeaderViewsCount());
                    } else {
                        selectItem(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Sets the current selected Item
     * @param position Item position
     * @see #setItemCheckedNoMoveToPosition(int)
     */
    public void setItemChecked(int position) {
        if(mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
            mCurrentSelectedPosition = position;
            // The list only scrolls when the position is outside the visible range. A last
            // position of -1 means not laid out yet, so no scroll happens.
            if (mDrawerListView.getFirstVisiblePosition() > mCurrentSelectedPosition
                    || (mDrawerListView.getLastVisiblePosition() < mCurrentSelectedPosition && mDrawerListView.getLastVisiblePosition() != -1)) {
                mDrawerListView.setSelection(position);
            }
        }
    }

    /**
     * Sets the current selected Item without internally move to that item position
     * @param position Item position
     * @see #setItemChecked(int)
     */
    public void setItemCheckedNoMoveToPosition(int position) {
        if(mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
            mCurrentSelectedPosition = position;
        }
    }

    protected void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        if(getContext() != null) {
            actionBar.setTitle(getContext().getApplicationInfo().labelRes);
        }
    }

    protected void selectItem(int position) {
        if (mMenuAdapter != null) {
            Adapter adapter = mDrawerListView.getAdapter();
            // The position is checked against the wrapped adapter, which includes headers. A
            // header row is not a MenuItem, so it re-checks the previous selection instead.
            if(position >= 0 && adapter.getCount() > 0 && adapter.getCount() > position && adapter.getItem(position) instanceof MenuItem) {
                MenuItem menuItem = (MenuItem) adapter.getItem(position);
                if (menuItem.isClickable()) {
                    showMenu(mDrawerListView.getContext());

                    if (menuItem.isSelectable()) {
                        setItemChecked(position);
                    } else {
                        // A non-selectable item must not take the check mark. The previous
                        // position is re-checked, because the ListView may already have moved it
                        // to the clicked row.
                        setItemCheckedNoMoveToPosition(mCurrentSelectedPosition);
                    }
                    // The drawer closes only after a user interaction, so the selection made
                    // during initList leaves it as it is.
                    if (mDrawerLayout != null && mUserItemChecked && menuItem.isCloseMenu()) {
                        mDrawerLayout.closeDrawer(mFragmentContainerView);
                    }
                    if (mCallbacks != null) {
                        // The analytics event is always sent before the selection callback.
                        mCallbacks.onMenuItemAnalyticsEvent(menuItem.getId());
                        mCallbacks.onMenuItemSelected(menuItem);
                    }
                }
            } else {
                setItemCheckedNoMoveToPosition(mCurrentSelectedPosition);
            }
        }
    }

    protected ActionBar getActionBar() {
        if(getActivity() != null) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        return null;
    }

    public MenuConfiguration getCurrentMenuConfiguration() {
        return mMenuConfiguration;
    }

    /**
     * Set The Menu Definition (MenuConfiguration) to be displayed
     *
     * @param menuConfiguration Menu Definition to be displayed
     */
    public void setMenuConfiguration(MenuConfiguration menuConfiguration) {
        mMenuConfiguration = menuConfiguration;
        if (mMenuConfiguration != null) {
            initList();
        }
    }

    /**
     * Set The Menu Items (ArrayList<MenuItem>) to be displayed
     *
     * @param menuItems Menu Items to be displayed
     */
    public void setMenuItems(ArrayList<MenuItem> menuItems) {
        // A plain item list is wrapped in a configuration with empty app and version strings, so
        // it goes through the same initList path.
        mMenuConfiguration = new MenuConfiguration();
        mMenuConfiguration.setApp("");
        mMenuConfiguration.setVersion("");
        mMenuConfiguration.setItems(menuItems);
        if (mMenuConfiguration != null) {
            initList();
        }
    }

    /**
     * Load a Menu Configuration (MenuConfiguration) given a URL
     *
     * @param menuURLString URL of the Menu Definition to be displayed
     */
    public void loadMenuConfiguration(String menuURLString) {
        loadMenuConfiguration(menuURLString, null, null);
    }

    /**
     * Load a Menu Configuration (MenuConfiguration) given a URL
     *
     * @param menuURLString URL of the Menu Definition to be displayed
     * @param whiteListURLs White list URLs passed to the menu parser
     */
    public void loadMenuConfiguration(String menuURLString, ArrayList<String> whiteListURLs) {
        loadMenuConfiguration(menuURLString, whiteListURLs, null);
    }

    /**
     * Load a Menu Configuration (MenuConfiguration) given a URL
     *
     * @param menuURLString URL of the Menu Definition to be displayed
     * @param whiteListURLs White list URLs passed to the menu parser
     * @param noCheckableURLs No checkable URLs passed to the menu parser
     */
    public void loadMenuConfiguration(final String menuURLString, final ArrayList<String> whiteListURLs, final ArrayList<String> noCheckableURLs) {
        // The arguments are stored so the empty view and reloadData can repeat this exact request.
        lastUrlCalled = menuURLString;
        lastWhiteList = whiteListURLs;
        lastNoChecableList = noCheckableURLs;
        UEMenuManager sharedInstance = UEMenuManager.Companion.getInstance();
        // Requests the menu string and then parses it
        sharedInstance.getConnectionsDataInterface().getStringRequest(menuURLString, true, new ConnectionsInterface() {
                    @Override
                    public void onSuccess(String response) {
                        loadMenuFromJSON(response, whiteListURLs, noCheckableURLs);
                    }

                    @Override
                    public void onError(String error) {
                    }
                }
        );
    }

    /**
     * Load a Menu Definition (MenuConfiguration) given a JSON String
     *
     * @param menuJSONString Menu JSON String to be loaded
     */
    public void loadMenuFromJSON(String menuJSONString) {
        loadMenuFromJSON(menuJSONString, null, null);
    }

    /**
     * Load a Menu Definition (MenuConfiguration) given a JSON String
     *
     * @param menuJSONString Menu JSON String to be loaded
     * @param whiteListURLs    White list URLs passed to the menu parser
     */
    public void loadMenuFromJSON(String menuJSONString, ArrayList<String> whiteListURLs) {
        loadMenuFromJSON(menuJSONString, whiteListURLs, null);
    }

    /**
     * Load a Menu Definition (MenuConfiguration) given a JSON String
     *
     * @param menuJSONString Menu JSON String to be loaded
     * @param whiteListURLs    White list URLs passed to the menu parser
     * @param noCheckableURLs No checkable URLs passed to the menu parser
     */
    public void loadMenuFromJSON(String menuJSONString, ArrayList<String> whiteListURLs, ArrayList<String> noCheckableURLs) {
        // Clearing the URL sends a later reload to the host callback instead of refetching an old
        // URL.
        lastUrlCalled = null;
        lastWhiteList = whiteListURLs;
        lastNoChecableList = noCheckableURLs;
        if (mGetDataJSONTask != null && mGetDataJSONTask.getStatus() != AsyncTask.Status.FINISHED) {
            mGetDataJSONTask.cancel(true);
        }
        if (!isAdded()) {
            return;
        }
        String[] customKeys = getResources().getStringArray(R.array.menu_item_custom_keys);
        mGetDataJSONTask = new GetMenuFromJSONAsyncTask(menuJSONString, whiteListURLs, noCheckableURLs, customKeys, this);
        // THREAD_POOL_EXECUTOR lets the parse run in parallel instead of waiting behind other
        // AsyncTasks on the default serial executor.
        mGetDataJSONTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onMenuTaskDoInBackgroundStart() {
    }

    @Override
    public void onMenuTaskPreExecute() {
        showProgress();
    }

    @Override
    public void onMenuTaskPostExecute(MenuConfiguration menuConfiguration) {
        // A null result keeps the current menu, but the progress view is still hidden.
        if (menuConfiguration != null) {
            setMenuConfiguration(menuConfiguration);
        }
        showContent();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Forward the new configuration the drawer toggle component.
        if (mDrawerLayout != null && mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // If the drawer is open, show the global app actions in the action bar. See also showGlobalContextActionBar, which controls the ActionBar.
        if (getOptionMenuResource() != -1 && mDrawerLayout != null && isDrawerOpen()) {
            inflater.inflate(getOptionMenuResource(), menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        // mDrawerToggle is created only by setUp with an activity present. This line requires
        // setUp to have run first.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            // A home-button tap that the toggle handles counts both as learning the drawer and as
            // a user interaction that allows close-on-select.
            if (item.getItemId() == android.R.id.home) {
                mUserItemChecked = true;
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement MenuCallbacks. Otherwise the fragment fails on
            // attach.
            mCallbacks = (MenuCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement MenuCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is dropped here. notifyDataSetChanged checks for null so it is harmless
        // after destroy.
        mMenuAdapter = null;
    }

    public void refreshData() {
    }

    /**
     * Init the custom attributes
     */
    private void initAttributes() {
        if(getActivity() != null) {
            // attrs is set only when the fragment was inflated from XML. Otherwise only theme
            // defaults are read. It is cleared after use, so later views get the XML values only
            // if onInflate runs again.
            TypedArray a = getActivity().obtainStyledAttributes(attrs, R.styleable.UEMenuFragment);
            setAttrsToListView(a, mDrawerListView);
            attrs = null;
            a.recycle();
        }
    }

    /**
     * Set custom attributes to the ListView
     *
     * @param a      TypedArray with the values for that attributes
     * @param listView The ListView to set the attributes
     */
    private void setAttrsToListView(TypedArray a, ListView listView) {
        Drawable background = a.getDrawable(R.styleable.UEMenuFragment_list_background);
        if (background != null) {
            listView.setBackground(background);
        }
        Drawable divider = a.getDrawable(R.styleable.UEMenuFragment_list_divider);
        if (divider != null) {
            listView.setDivider(divider);
        }
        Drawable listSelector = a.getDrawable(R.styleable.UEMenuFragment_list_listSelector);
        if (listSelector != null) {
            listView.setSelector(listSelector);
        }
        // -1 marks "not set". An explicit height of 0 is still applied.
        int dividerHeight = a.getDimensionPixelSize(R.styleable.UEMenuFragment_list_dividerHeight, -1);
        if (dividerHeight != -1) {
            listView.setDividerHeight(dividerHeight);
        }
        String choiceMode = a.getString(R.styleable.UEMenuFragment_list_choiceMode);
        // Only values that are set are applied. An unrecognized choice mode string falls back to
        // CHOICE_MODE_NONE.
        if (choiceMode != null) {
            int listChoiceMode;
            switch (choiceMode) {
                case "multipleChoice":
                    listChoiceMode = ListView.CHOICE_MODE_MULTIPLE;
                    break;
                case "multipleChoiceModal":
                    listChoiceMode = ListView.CHOICE_MODE_MULTIPLE_MODAL;
                    break;
                case "singleChoice":
                    listChoiceMode = ListView.CHOICE_MODE_SINGLE;
                    break;
                default:
                    listChoiceMode = ListView.CHOICE_MODE_NONE;
            }
            listView.setChoiceMode(listChoiceMode);
        }
    }

    // When the last load came from a URL, it is repeated with the same lists. After a JSON load,
    // lastUrlCalled is null and the host is asked to supply the data again.
    private void reloadData() {
        if(lastUrlCalled != null) {
            loadMenuConfiguration(lastUrlCalled, lastWhiteList, lastNoChecableList);
        } else {
            if(mCallbacks != null) {
                // Call the getMenuInformation callback to refresh Data
                mCallbacks.getMenuInformation();
            }
        }
    }

    /**
     * Init and set adapter to the ListView
     */
    private void initList() {
        // Get The List of the Menu Definition (MenuConfiguration) only First Items
        ArrayList<MenuItem> menuItems;
        // A navigable menu lists only the direct children. Otherwise the whole configuration is
        // flattened into a unique list.
        if (isMenuNavigable()) {
            menuItems = mMenuConfiguration.getAsUniqueListDirectChilds();
        } else {
            menuItems = mMenuConfiguration.getAsUniqueList();
        }
        // Without a context (not attached) or a list view, nothing is rebuilt, and the previous
        // adapter and selection stay in place.
        if(getContext() != null && mDrawerListView != null) {
            mMenuAdapter = new MenuAdapter(getContext(), R.layout.menu_normal_item, menuItems);
            // Add a header View if it is defined
            if (mDrawerListView.getHeaderViewsCount() == 0) {
                View headerView = getTopHeaderView();
                if (headerView != null) {
                    mDrawerListView.addHeaderView(headerView);
                }
            }
            mDrawerListView.setAdapter(mMenuAdapter);
            //Checks if we need to display the Menu or go to some Menu Item
            boolean isNavBarOnViewVisible = UEMenuManager.Companion.getInstance().getShowNavBar();
            // With the nav bar shown, only onMenuItemSelected is fired (menuHome may be null). No
            // row is checked, and onMenuLoaded is not called on this path.
            if (isNavBarOnViewVisible) {
                MenuItem menuHome = UEMenuManager.Companion.getInstance().getMenuHome();
                if(menuHome == null) {
                    //If menuHome not defined then look for the first item with action_type home
                    menuHome = UEMenuManager.Companion.getInstance().getMenuFromContentType(getString(R.string.action_type_home));
                }
                // If the first child of menuHome resolves to an item shown in a tab,
                // use that item's parent instead
                if (menuHome != null && menuHome.getChildren() != null && !menuHome.getChildren().isEmpty()) {
                    // The first child's action type is resolved through the manager. If that item
                    // sits in a tab and has a MenuItem parent, the parent becomes the item that is
                    // reported.
                    MenuItem menuItem = UEMenuManager.Companion.getInstance().getMenuFromContentType(menuHome.getChildren().get(0).getActionType());
                    if (menuItem != null && menuItem.isInTab() && menuItem.getParent() instanceof MenuItem) {
                        menuHome = menuItem.getParent();
                    }
                }
                if (mCallbacks != null) {
                    mCallbacks.onMenuItemSelected(menuHome);
                }
            } else {
                // When state was restored with a real position, that position is kept. Otherwise
                // the first clickable item is chosen, or the one whose id equals getMainMenuItem()
                // when that is non-null.
                if (!(mFromSavedInstanceState && mCurrentSelectedPosition != -1)) {
                    int itemsCount = mMenuAdapter.getCount();
                    for (int i = 0; i < itemsCount; i++) {
                        MenuItem menuItem1 = mMenuAdapter.getItem(i);
                        // If getMainMenuItem == null then Search For First Clickable item
                        if (menuItem1 != null && menuItem1.isClickable() && (getMainMenuItem() == null || getMainMenuItem().equals(menuItem1.getId()))) {
                            // ListView positions include header views. With one header and the
                            // first matching adapter item at index 2, the checked list position is
                            // 3.
                            mCurrentSelectedPosition = i + mDrawerListView.getHeaderViewsCount();
                            break;
                        }
                    }
                }
                mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
                // Check if the currentSelectedItem is visible, if not change the position.
                mDrawerListView.post( () -> {
                    int firstVisible = mDrawerListView.getFirstVisiblePosition();
                    int lastVisible = mDrawerListView.getLastVisiblePosition();
                    // The last visible row counts as not visible because it may be cut off. With
                    // rows 0 to 7 visible and position 7 selected, 6 < 7, so the list scrolls to
                    // it.
                    if (firstVisible > mCurrentSelectedPosition || (lastVisible -1 < mCurrentSelectedPosition && mDrawerListView.getLastVisiblePosition() != -1)) {
                        mDrawerListView.setSelection(mCurrentSelectedPosition);
                    }
                });
                // This runs before any user click, so mUserItemChecked is normally still false.
                // The initial selection fires the callbacks without closing the drawer.
                selectItem(mCurrentSelectedPosition);
                if(mCallbacks != null) {
                    mCallbacks.onMenuLoaded(mMenuConfiguration);
                }
            }
        }
    }

    // Headers are only added while the list has no adapter. Once setAdapter has run, these calls
    // do nothing.
    private void addHeaderView(View headerView) {
        if (mDrawerListView != null && mDrawerListView.getAdapter() == null) {
            mDrawerListView.addHeaderView(headerView);
        }
    }

    private void addHeaderView(View headerView, Object data, boolean isSelectable) {
        if (mDrawerListView != null && mDrawerListView.getAdapter() == null) {
            mDrawerListView.addHeaderView(headerView, data, isSelectable);
        }
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface MenuCallbacks {
        /**
         * Called when an item in the menu is selected.
         *
         * @param menuItem the menuItem that was selected in the menu.
         */
        void onMenuItemSelected(MenuItem menuItem);

        void onMenuLoaded(MenuConfiguration menuConfiguration);

        void onMenuClosed();

        void onMenuOpened();

        void onMenuItemAnalyticsEvent(String id);

        void getMenuInformation();

        void loadNavBarItems();
    }

    protected String getMainMenuItem() {
        return null;
    }

    protected int getOptionMenuResource() {
        return -1;
    }

    /**
     * Check if you need to navigate to the SubMenu items
     * like a regular Navigation
     *
     * @return true if we need to just traverse in the menu
     */
    protected abstract boolean isMenuNavigable();

    /**
     * Return a boolean that indicates if two items in the menu belong
     * to the same section or not
     *
     * @param menuItem1 The first {@link MenuItem} to compare
     * @param menuItem2 The second {@link MenuItem} to compare
     */
    public boolean isTheSameSection(MenuItem menuItem1, MenuItem menuItem2) {
        return true;
    }

    /**
     * Get The layout Id to Load and Inflate
     *
     * @return Layout ID
     * @implNote Used in {@link MenuFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    @LayoutRes
    protected abstract int getLayoutToLoad();

    /**
     * @return The layout to Inflate when the view is a Section
     */
    @LayoutRes
    public abstract int getSeparatorResource();

    /**
     * The layout to Inflate when the view is a Menu Item
     *
     * @return The Layout to inflate
     */
    @LayoutRes
    public abstract int getNormalResource();

    /**
     * The layout to Inflate when the view is a Sub Menu Item
     *
     * @return The Layout to inflate
     */
    @LayoutRes
    public abstract int getNivel2Resource();

    /**
     * The layout to Inflate when the view is a Special Menu Item
     *
     * @return The Layout to inflate
     */
    @LayoutRes
    public abstract int getSpecialViewResource();

    /**
     * The layout to Inflate when the view is a Header Menu Item
     *
     * @return The Layout to inflate
     */
    @LayoutRes
    public abstract int getHeaderResource();

    @LayoutRes
    public abstract int getHeader2Resource();

    /**
     * The layout to Inflate when the view is a Highlight Menu Item
     *
     * @return The Layout to inflate
     */
    @LayoutRes
    public abstract int getHighlightResource();
    /**
     * The layout to Inflate when the view is a Collapsable Menu Item
     *
     * @return  The layout to Inflate when the view is a Collapsable Menu Item
     */
    @LayoutRes
    public abstract int getCollapsableViewResource();
    /**
     * The layout to Inflate when the view is a Collapsable Child Menu Item
     *
     * @return  The Layout to inflate
     */
    @LayoutRes
    public abstract int getCollapsableChildViewResource();

    /**
     * The header View to be inflate and used as the Top View
     */
    public abstract View getTopHeaderView();

    /**
     * Return the section Header View
     *
     * @param position     Current Position in the MenuItems
     * @param sectionItem  Section that is apply to the MenuItems in the current position
     * @param itemView     View of the item
     * @param parentOfItem Parent of the item view
     * @return View with the section Header view
     */
    public View getSectionView(int position, MenuItem sectionItem, View itemView, ViewGroup parentOfItem) {
        return null;
    }

    /**
     * View for special menu items
     */
    public View getSpecialView(MenuItem menuItem, View view) {
        TextView textViewTitle = view.findViewById(R.id.menu_item_text);
        LinearLayout specialLayout = view.findViewById(R.id.menu_special_item_layout);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        if(specialLayout != null) {
            specialLayout.setBackgroundColor(ContextCompat.getColor(specialLayout.getContext(), R.color.menu_special_item));
        }
        ImageView iconImageView = view.findViewById(R.id.menu_item_icon);
        if (iconImageView != null) {
            // Visibility is reset to VISIBLE first because a recycled view may have been left GONE
            // by an item without an icon.
            iconImageView.setVisibility(View.VISIBLE);
            int drawableId = getIconResource(menuItem);
            if (drawableId != 0) {
                iconImageView.setImageResource(drawableId);
            } else {
                // The drawable is cleared as well as hidden, so a recycled view cannot keep
                // showing the previous item's icon.
                iconImageView.setImageDrawable(null);
                iconImageView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * View for second level header menu items
     */
    public View getHeader2View(MenuItem menuItem, View itemTextView) {
        TextView textViewTitle = itemTextView.findViewById(R.id.menu_item_text);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        return itemTextView;
    }

    /**
     * View for header menu items
     */
    public View getHeaderView(MenuItem menuItem, View itemTextView) {
        TextView textViewTitle = itemTextView.findViewById(R.id.menu_item_text);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        return itemTextView;
    }

    /**
     * View for separator menu items
     */
    public View getSeparatorView(MenuItem menuItem, View itemTextView) {
        return itemTextView;
    }

    /**
     * View for highlighted menu items
     */
    public View getHighlightView(MenuItem menuItem, View itemTextView) {
        TextView textViewTitle = itemTextView.findViewById(R.id.menu_item_text);
        if (textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        ImageView iconImageView = itemTextView.findViewById(R.id.menu_item_icon);
        if (iconImageView != null) {
            iconImageView.setVisibility(View.VISIBLE);
            int drawableId = getIconResource(menuItem);
            if (drawableId != 0) {
                iconImageView.setImageResource(drawableId);
            } else {
                iconImageView.setImageDrawable(null);
                iconImageView.setVisibility(View.GONE);
            }
        }
        View arrowWebIcon = itemTextView.findViewById(R.id.arrow_web_icon);
        if (arrowWebIcon != null) {
            // The action type is compared without a null check, so every highlight item needs one.
            if (menuItem.getActionType().equals("web")) {
                arrowWebIcon.setVisibility(View.VISIBLE);
            } else {
                arrowWebIcon.setVisibility(View.GONE);
            }
        }
        return itemTextView;
    }

    /**
     * View for collapsable menu items
     */
    public View getCollapsableView(MenuItem menuItem, View collapsableView) {
        // Text & Texture
        TextView textViewTitle = collapsableView.findViewById(R.id.menu_item_text);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        ImageView iconImageView = collapsableView.findViewById(R.id.menu_item_icon);
        if (iconImageView != null) {
            iconImageView.setVisibility(View.VISIBLE);
            int drawableId = getIconResource(menuItem);
            if (drawableId != 0) {
                iconImageView.setImageResource(drawableId);
            } else {
                iconImageView.setImageDrawable(null);
                iconImageView.setVisibility(View.GONE);
            }
        }
        // Get Views Config and Show only if menuItem has Children
        ImageView collapseArrowView = collapsableView.findViewById(R.id.menu_item_collapsable_img);
        LinearLayout collapsableSubMenuLayout = collapsableView.findViewById(R.id.collapsable_submenu_container);
        // The listener is cleared so a recycled row that used to be expandable stops toggling.
        // This branch assumes the layout contains both the arrow and the submenu container,
        // because neither is null-checked.
        if (!menuItem.hasChildren()) {
            collapsableSubMenuLayout.setVisibility(View.GONE);
            collapseArrowView.setVisibility(View.GONE);
            collapsableView.setOnClickListener(null);
        } else {
            // A recycled collapsable row still holds the child views from its previous item.
            // Clearing them first stops children from piling up on every rebind.
            collapsableSubMenuLayout.removeAllViews();
            collapseArrowView.setImageResource(menuItem.isExpanded() ? getCollapsableArrowUpResource() : getCollapsableArrowDownResource());
            for (MenuItem child : menuItem.getChildren()) {
                // Child views are always built without a convertView, so each bind inflates new
                // child views instead of reusing old ones.
                int viewType = mMenuAdapter.getItemViewTypeCustomization(child);
                View childView = mMenuAdapter.getView(viewType, child);
                collapsableSubMenuLayout.addView(childView);
                if (child.isClickable()) {
                    // Element When Clicked
                    childView.setOnClickListener( v -> {
                        mUserItemChecked = true;
                        showMenu(mDrawerListView.getContext());
                        if (mDrawerLayout != null && mUserItemChecked && child.isCloseMenu()) {
                            mDrawerLayout.closeDrawer(mFragmentContainerView);
                        }
                        if (mCallbacks != null) {
                            mCallbacks.onMenuItemAnalyticsEvent(child.getId());
                            mCallbacks.onMenuItemSelected(child);
                        }
                    });
                }
            }
            collapsableSubMenuLayout.setVisibility(menuItem.isExpanded() ? View.VISIBLE : View.GONE);
            // Element When Clicked
            collapsableView.setOnClickListener( v -> {
                // The arrow is chosen from the visibility before the toggle. A visible container
                // gets the down arrow and is then hidden. Swapping these two lines would invert
                // the arrow.
                collapseArrowView.setImageResource(collapsableSubMenuLayout.getVisibility() == View.VISIBLE ? getCollapsableArrowDownResource() : getCollapsableArrowUpResource());
                collapsableSubMenuLayout.setVisibility(collapsableSubMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if(mCallbacks != null) {
                    mCallbacks.onMenuItemAnalyticsEvent(menuItem.getId());
                }
            });
        }
        return collapsableView;
    }

    @DrawableRes
    protected static int getCollapsableArrowUpResource() {
        return R.drawable.ic_menu_arrow_up;
    }

    @DrawableRes
    protected static int getCollapsableArrowDownResource() {
        return R.drawable.ic_menu_arrow_down;
    }

    /**
     * View for second level menu items
     */
    public View getNivel2lView(MenuItem menuItem, View itemTextView) {
        TextView textViewTitle = itemTextView.findViewById(R.id.menu_item_text);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        return itemTextView;
    }

    /**
     * Default Menu Item view.
     */
    public View getNormalView(MenuItem menuItem, View itemTextView) {
        return getNormalView(menuItem, itemTextView, false, false);
    }

    public View getNormalView(MenuItem menuItem, View itemTextView, boolean hasSeparatorBefore, boolean hasSeparatorAfter) {
        TextView textViewTitle = itemTextView.findViewById(R.id.menu_item_text);
        if(textViewTitle != null) {
            textViewTitle.setText(menuItem.getName());
        }
        ImageView iconImageView = itemTextView.findViewById(R.id.menu_item_icon);
        if (iconImageView != null) {
            iconImageView.setVisibility(View.VISIBLE);
            int drawableId = getIconResource(menuItem);
            if (drawableId != 0) {
                iconImageView.setImageResource(drawableId);
            } else {
                iconImageView.setImageDrawable(null);
                iconImageView.setVisibility(View.GONE);
            }
        }
        return itemTextView;
    }

    @DrawableRes
    public int getIconResource(MenuItem menuItem) {
        if(getActivity() != null && !TextUtils.isEmpty(menuItem.getIcono())) {
            // Resource names cannot contain '-', so an icon name like "ic-home" is looked up as
            // the drawable "ic_home". getIdentifier returns 0 when no such drawable exists, and
            // callers then hide the icon.
            return getActivity().getResources().getIdentifier(menuItem.getIcono().replace("-", "_"), "drawable", getActivity().getPackageName());
        }
        return 0;
    }

    /**
     * To customize the current 'submenu' animation
     *
     * @return Animator or null if you want to show/Hide the submenu without animation
     */
    protected Animator navigationSubMenuAnimation() {
        return null;
    }

    /**
     * Closes the menu and locks it.
     * This method checks if mDrawerLayout != null and then: mDrawerLayout.close() and
     * mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
     */
    public void closeAndLock() {
        if (mDrawerLayout != null) {
            mDrawerLayout.close();
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * If you called {@link MenuFragment#closeAndLock()} and you need to release the user to open a menu then call
     * this method, it checks if mDrawerLayout != null and then: mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
     */
    public void unlock() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
        }
    }

    private class MenuAdapter extends SectionableArrayAdapter<MenuItem> {
        private LayoutInflater inflater;

        private MenuAdapter(Context context, int resource, List<MenuItem> items) {
            super(context, resource, items);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            MenuItem menuItem = getItem(position);
            if (menuItem == null) {
                // A missing item is treated as a normal row rather than failing.
                return 2;
            }
            return getItemViewTypeCustomization(menuItem);
        }

        /**
         * View types: 0 highlight, 1 header, 2 normal, 3 separator, 4 nivel2,
         * 5 header2, 6 special, 7 collapsable
         */
        private int getItemViewTypeCustomization(MenuItem menuItem) {
            // Any element type not listed here falls through to 2 (normal), so unknown types still
            // render with the normal layout.
            if (menuItem.getElementType() == 18) {
                return 0;
            }
            if (menuItem.getElementType() == 17) {
                return 1;
            }
            if (menuItem.getElementType() == 16) {
                return 3;
            }
            if (menuItem.getElementType() == 20) {
                return 4;
            }
            if (menuItem.getElementType() == 22) {
                return 5;
            }
            if (menuItem.getElementType() == 25) {
                return 6;
            }
            if (menuItem.getElementType() == 26) {
                return 7;
            }
            return 2;
        }

        @Override
        public View getItemView(int position, int sectionPosition, MenuItem sectionItem, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            MenuItem menuItem = getItem(position);
            // Separators are view type 3. For items [normal, separator, normal], position 2 gets
            // hasSeparatorBefore = true and position 0 gets hasSeparatorAfter = true. The first
            // and last positions never look outside the list.
            boolean hasSeparatorBefore = position > 0 && getItemViewType(position - 1) == 3;
            boolean hasSeparatorAfter = position < getCount() - 1 && getItemViewType(position + 1) == 3;
            // A null convertView means nothing can be recycled, so a fresh layout is inflated.
            // Otherwise the recycled view is rebound with the same per-type method, which must
            // reset every field it touches.
            if (convertView == null) {
                return getView(viewType, menuItem, hasSeparatorBefore, hasSeparatorAfter);
            }
            switch (viewType) {
                case 0:
                    return getHighlightView(menuItem, convertView);
                case 1:
                    return getHeaderView(menuItem, convertView);
                case 3:
                    return getSeparatorView(menuItem, convertView);
                case 4:
                    return getNivel2lView(menuItem, convertView);
                case 5:
                    return getHeader2View(menuItem, convertView);
                case 6:
                    return getSpecialView(menuItem, convertView);
                case 7:
                    return getCollapsableView(menuItem, convertView);
                default:
                    return getNormalView(menuItem, convertView, hasSeparatorBefore, hasSeparatorAfter);
            }
        }

        private View getView(int viewType, MenuItem menuItem) {
            return getView(viewType, menuItem, false, false);
        }

        private View getView(int viewType, MenuItem menuItem, boolean hasSeparatorBefore, boolean hasSeparatorAfter) {
            switch (viewType) {
                case 0:
                    // Rows are inflated without a parent, so the layout params on their root views
                    // are not applied.
                    return getHighlightView(menuItem, inflater.inflate(getHighlightResource(), null));
                case 1:
                    return getHeaderView(menuItem, inflater.inflate(getHeaderResource(), null));
                case 5:
                    return getHeader2View(menuItem, inflater.inflate(getHeader2Resource(), null));
                case 3:
                    return getSeparatorView(menuItem, inflater.inflate(getSeparatorResource(), null));
                case 4:
                    return getNivel2lView(menuItem, inflater.inflate(getNivel2Resource(), null));
                case 6:
                    return getSpecialView(menuItem, inflater.inflate(getSpecialViewResource(), null));
                case 7:
                    return getCollapsableView(menuItem, inflater.inflate(getCollapsableViewResource(), null));
                default:
                    // Children of a collapsable menu use their own layout
                    int layout = menuItem.getParent() instanceof MenuItem && menuItem.getParent().isCollapsableMenu()
                            ? getCollapsableChildViewResource() : getNormalResource();
                    return getNormalView(menuItem, inflater.inflate(layout, null), hasSeparatorBefore, hasSeparatorAfter);
            }
        }

        @Override
        public View getSectionView(int position, MenuItem sectionItem, View itemView, ViewGroup parentOfItem) {
            return MenuFragment.this.getSectionView(position, sectionItem, itemView, parentOfItem);
        }

        @Override
        public boolean isTheSameSection(MenuItem menuItem1, MenuItem menuItem2) {
            return MenuFragment.this.isTheSameSection(menuItem1, menuItem2);
        }

        @Override
        public boolean isEnabled(int position) {
            MenuItem menuItem = getItem(position);
            // Null and non-clickable rows are disabled, so the ListView does not deliver clicks or
            // selection to them.
            return menuItem != null && menuItem.isClickable();
        }

        @Override
        public int getViewTypeCountCustomization() {
            // The count must cover every value getItemViewTypeCustomization can return (0 to 7). A
            // new view type needs this raised and a case added to both getItemView and getView, or
            // recycled rows may be bound with the wrong layout.
            return 8;
        }
    }
}
