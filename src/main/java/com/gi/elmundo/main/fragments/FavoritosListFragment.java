/*
 * Shows the user's saved favourites in a sectioned list, where headers group items by publication
 * month and each row shows image, title and author. Data comes from FavoritesTask, either on first
 * creation or through refreshDataChildren, and populate then installs a fresh
 * FavoritosListAdapter. The edit option starts a multi-selection action mode through
 * MultiSelectionUtil. Its callbacks keep favoritosSeleccionados in step with the checked rows, and
 * the remove action deletes those rows from the Database and reloads. Clicks and attachment are
 * passed on to the hosting context, which must implement OnFavoritosInteractionListener.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.asyncs.favoritos.FavoritesClickTask;
import com.gi.elmundo.main.asyncs.favoritos.FavoritesTask;
import com.gi.elmundo.main.database.Database;
import com.gi.elmundo.main.datatypes.favoritos.FavoritosItem;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.utils.MultiSelectionUtil;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadAdapter;
import com.ue.projects.framework.uecoreeditorial.UEBaseListFragment;
import com.ue.projects.framework.videos.utils.UtilsKaltura;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FavoritosListFragment extends UEBaseListFragment {
    /**
     * View type ids returned by getItemViewTypeCustomization and switched on in getItemView; they
     * cover 0 to 2, matching the count of 3 in getViewTypeCountCustomization.
     */
    public static final int FAVORITOS_NOTICIA_TYPE = 0;
    public static final int FAVORITOS_ALBUM_TYPE = 1;
    public static final int FAVORITOS_OPINION_TYPE = 2;
    /**
     * Compared case-insensitively with CMSItem.getType(); any type that matches neither name is
     * drawn as opinion.
     */
    public static final String FAVORITOS_ALBUM_TYPE_NAME = "album";
    public static final String FAVORITOS_NOTICIA_TYPE_NAME = "noticia";

    /**
     * Bundle keys: the first is the menu item argument set by newInstance, the other two hold the
     * loaded list and the current selection in saved state.
     */
    private static final String ARG_VIEW_ITEM = "viewitem";
    private static final String KEY_FAVORITOS_LIST = "favoritosList";
    private static final String KEY_FAVORITOS_LIST_SELECCIONADOS = "favoritosListSelec";

    /**
     * Items checked in the action mode; onViewCreated makes it non-null before the selection
     * controller is attached, and each exit from the mode clears it.
     */
    private CMSList favoritosSeleccionados;
    /**
     * Last list delivered by FavoritesTask or restored from saved state; stays null until one of
     * them arrives.
     */
    private CMSList mFavoritosList;

    /**
     * Non-null only between onCreateActionMode and its end, so onSaveInstanceState uses it to
     * decide whether to save the selection.
     */
    private ActionMode mActionMode = null;
    private ListView mListView;
    /**
     * Read from the arguments only once, on the first attach, then passed to the listener on each
     * attach.
     */
    private com.ue.projects.framework.uemenu.datatypes.MenuItem menuItem;
    /**
     * Set in onCreateOptionsMenu; while null, mostrarOpcionesDelMenu does nothing.
     */
    private Menu menuOptions;

    /**
     * The select-all action inside the action mode menu, taken in onCreateActionMode;
     * changeSelectMenuIcon needs it set.
     */
    private MenuItem mSelectAllItem;
    /**
     * Status bar colour saved when the action mode starts and put back when it ends.
     */
    private int mStatusBarColor;

    /**
     * Kept so a new load can cancel the one still running, and a stale result cannot replace a
     * newer one.
     */
    private FavoritesTask mFavAsync;
    /**
     * The host context, cast in onAttach; it gets the attach and item-click events.
     */
    private OnFavoritosInteractionListener mOnFavListener;

    /**
     * Callbacks for the multi-selection action mode; between them they keep
     * favoritosSeleccionados, the adapter's allSelected flag and the select-all icon consistent
     * with the checked rows.
     */
    private final MultiSelectionUtil.MultiChoiceModeListener multipleSelectionListenerMultiChoiceModeListener = new MultiSelectionUtil.MultiChoiceModeListener() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Unhandled menu ids still return true, so the click is reported as handled.
            switch (item.getItemId()) {
                case R.id.action_select_all_fav:
                    ((FavoritosListAdapter) mListView.getAdapter()).allSelected = !((FavoritosListAdapter) mListView.getAdapter()).allSelected;
                    // The selection is rebuilt from scratch: after the toggle it holds either
                    // every loaded item or nothing.
                    favoritosSeleccionados.clear();
                    int iconDrawable = 0;
                    String title = "";
                    // When everything is now selected, the icon switches to the empty one with the
                    // deselect title, so the next tap undoes it; otherwise the controller's checks
                    // are cleared as well.
                    if (((FavoritosListAdapter) mListView.getAdapter()).allSelected) {
                        favoritosSeleccionados.addAll(mFavoritosList.getCMSListItems());
                        iconDrawable = R.drawable.ic_select_empty;
                        title = getString(R.string.favoritos_deselect_all_items);
                    } else {
                        // limpiamos las opciones seleccionadas
                        MultiSelectionUtil.getContoller().clearItemsChecked();
                        iconDrawable = R.drawable.ic_select_all;
                        title = getString(R.string.favoritos_select_all_items);
                    }
                    // Both the menu icon and the mode title have to change here, since
                    // onItemCheckedStateChanged is not called for this bulk change;
                    // notifyDataSetChanged then makes populateItem re-check every row from
                    // allSelected.
                    changeSelectMenuIcon(iconDrawable, title);
                    mostrarTextoSeleccion(mode);
                    ((FavoritosListAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    return true;
                case R.id.action_rem_fav:
                    // Deletion runs first, because finishing the mode calls onDestroyActionMode,
                    // which empties favoritosSeleccionados.
                    eliminarVariosFavoritos();
                    // Ending the mode clears the checked rows and puts the status bar colour back.
                    mode.finish();
                    return true;
            }
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            if (getActivity() != null) {
                MenuInflater inflater = getActivity().getMenuInflater();
                inflater.inflate(R.menu.menu_favoritos_seleccionar_varios, menu);
            }

            // inicializamos los valores
            mSelectAllItem = menu.findItem(R.id.action_select_all_fav);
            // mostramos el texto de los elementos seleccionados
            mostrarTextoSeleccion(mode);

            // Stored so onSaveInstanceState knows the selection is live and must be saved.
            mActionMode = mode;
            // color del status bar
            mStatusBarColor = getActivity().getWindow().getStatusBarColor();
            // The current colour is read before it is overwritten, so onDestroyActionMode can
            // restore it.
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.elmundo_blue_dark));

            return true;
        }

        // Called each time the action mode is shown. Always called after
        // onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true; // Return false if nothing is done
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Any way of leaving the mode, whether Back, remove or finishActionMode, ends here and
            // resets the checks, the selection list and the all-selected flag.
            MultiSelectionUtil.getContoller().clearItemsChecked();
            favoritosSeleccionados.clear();
            mActionMode = null;
            // The instanceof check covers a list whose adapter was replaced or removed, for
            // example by onDetach.
            if (mListView.getAdapter() instanceof FavoritosListAdapter) {
                ((FavoritosListAdapter) mListView.getAdapter()).allSelected = false;
                ((FavoritosListAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
            if (getActivity() != null) {
                getActivity().getWindow().setStatusBarColor(mStatusBarColor);
            }
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // The list position counts section header rows, so it is mapped to the item's index in
            // mFavoritosList. The method returns early for a negative index or before either list
            // exists.
            int originalPosition = ((FavoritosListAdapter) mListView.getAdapter()).getOriginalItemPosition(position);
            // intentar evitar IndexOutOfBoundsExceptions
            if (originalPosition < 0 ||
                    originalPosition > mListView.getAdapter().getCount() ||
                    mFavoritosList == null || favoritosSeleccionados == null) {
                return;
            }
            if (checked) {
                // solo si es diferente lo metemos a la lista
                if (!favoritosSeleccionados.getCMSListItems().contains(mFavoritosList.get(originalPosition))) {
                    // The contains check keeps duplicates out, so the size comparison below keeps
                    // meaning all items.
                    favoritosSeleccionados.add(mFavoritosList.get(originalPosition));
                }
            } else {
                // quitamos el elemento de la lista
                if (favoritosSeleccionados.getCMSListItems().contains(mFavoritosList.get(originalPosition))) {
                    favoritosSeleccionados.remove(mFavoritosList.get(originalPosition));
                    // Unchecking a single row after select-all means not everything is selected
                    // any more, so the icon and the flag go back to select-all.
                    if (((FavoritosListAdapter) mListView.getAdapter()).allSelected) {
                        changeSelectMenuIcon(R.drawable.ic_select_all, getString(R.string.favoritos_select_all_items));
                        ((FavoritosListAdapter) mListView.getAdapter()).allSelected = false;
                    }
                }
            }
            // mostramos el texto de los elementos seleccionados
            mostrarTextoSeleccion(mode);

            // Checking rows one by one can reach a full selection too. Example: with 3 favourites,
            // checking the third after the first two makes the size 3 equal to 3, so the deselect
            // icon appears. An empty list never counts as all selected.
            if (favoritosSeleccionados.size() == mFavoritosList.size() && mFavoritosList.size() > 0) {
                changeSelectMenuIcon(R.drawable.ic_select_empty, getString(R.string.favoritos_deselect_all_items));
                ((FavoritosListAdapter) mListView.getAdapter()).allSelected = true;
            }
        }
    };

    /**
     * Requires mSelectAllItem, so it only works after onCreateActionMode has run.
     */
    private void changeSelectMenuIcon(int iconDrawable, String title) {
        mSelectAllItem.setIcon(iconDrawable);
        mSelectAllItem.setTitle(title);
    }

    /**
     * Opens a Database on the activity, deletes every selected item and closes it again before the
     * menu is refreshed.
     */
    private void eliminarVariosFavoritos() {
        Database database = new Database(getActivity());
        database.open();
        Database.deleteFavoritosList(database, favoritosSeleccionados.getCMSListItems());
        database.close();
        //comprobamos si quedan mas elementos
        mostrarOpcionesDelMenu();
        // Reloads from storage so the list no longer shows the deleted rows; the result arrives
        // later through FavoritesTask.
        refreshDataChildren();
    }

    private void launchFavAsyncTask() {
        // Cancelling with true asks for the previous load to be interrupted; its listener is not
        // reused.
        if (mFavAsync != null) {
            mFavAsync.cancel(true);
        }
        mFavAsync = new FavoritesTask(new FavoritesTask.FavoritesTaskListener() {
            @Override
            public void onPostExecute(CMSList result) {
                // A result is ignored once the fragment is no longer added, or if it is null or
                // has a null item list, so mFavoritosList keeps its last value.
                if (isAdded() && result != null && result.getCMSListItems() != null) {
                    mFavoritosList = result;
                    populate(mFavoritosList);
                }
            }
        });

        // Runs on an executor rather than with plain execute, unlike FavoritesClickTask in
        // onFavoritosClick.
        mFavAsync.executeOnExecutor(getContext());
    }

    /**
     * Keeps the edit action hidden while the base class reports its menu open; otherwise it is
     * shown only when at least one favourite is loaded.
     */
    private void mostrarOpcionesDelMenu() {
        if (menuOptions != null) {
            if (isMenuOpened()) {
                // ocultamos la opción del menu
                MenuItem menuItem = menuOptions.findItem(R.id.action_edit_fav);
                menuItem.setVisible(false);
            } else {
                // mostramos el elemento del menu si esta lleno
                MenuItem menuItem = menuOptions.findItem(R.id.action_edit_fav);
                // Example: a null list or one of size 0 hides the edit item, and size 1 or more
                // shows it.
                menuItem.setVisible(mFavoritosList != null && mFavoritosList.size() > 0);
            }
        }
    }

    private void mostrarTextoSeleccion(ActionMode mode) {
        if (favoritosSeleccionados != null) {
            // Picks the singular string only for exactly one item, so 0 and 2 both use the plural.
            // Example: one item gives "1 " followed by fav_seleccionado.
            if (favoritosSeleccionados.size() != 1) {
                mode.setTitle(favoritosSeleccionados.size() + " " + getResources().getString(R.string.fav_seleccionados));
            } else {
                mode.setTitle(favoritosSeleccionados.size() + " " + getResources().getString(R.string.fav_seleccionado));
            }
        }

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FavoritosListFragment.
     */
    public static FavoritosListFragment newInstance(com.ue.projects.framework.uemenu.datatypes.MenuItem viewItem) {
        // The menu item travels in the arguments, so it survives re-creation and onAttach can read
        // it back.
        FavoritosListFragment fragment = new FavoritosListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIEW_ITEM, viewItem);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoritosListFragment() {
        // Required empty public constructor
    }

    /**
     * A new adapter is built on every call; the previous adapter's allSelected flag is not carried
     * over.
     */
    private void populate(final CMSList favoritosList) {

        if (getActivity() != null) {
            // para que vuelva a llamar a onPrepareOptionsMenu
            getActivity().invalidateOptionsMenu();
        }

        // The adapter gets the item list itself, and its sections and view types come from those
        // items.
        FavoritosListAdapter favoritosAdapter = new FavoritosListAdapter(getActivity(), favoritosList.getCMSListItems(), CMSItem.class, UEAdItem.class);
        if (mListView != null) {
            mListView.setAdapter(favoritosAdapter);
        }
    }

    /**
     * Ends the mode through the selection controller, which then calls onDestroyActionMode;
     * mActionMode is also cleared directly in case no controller is attached.
     */
    public void finishActionMode() {
        if (MultiSelectionUtil.getContoller() != null) {
            MultiSelectionUtil.getContoller().finish();
        }
        mActionMode = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 triggers a reload; every other code is ignored.
        if (resultCode == 2) {
            refreshDataChildren();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener makes this cast fail, and the
            // ClassCastException is rethrown with a clearer message.
            mOnFavListener = (OnFavoritosInteractionListener) context;
            if (getArguments() != null) {
                // The menu item is read only on the first attach, and the listener is notified
                // only when arguments exist.
                if (menuItem == null) {
                    this.menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
                }
                mOnFavListener.onFavoritosFragmentAttached(this.menuItem);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFavoritosInteractionListener");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_favoritos, menu);
        // Saved so mostrarOpcionesDelMenu can change the edit item's visibility when the list
        // changes.
        menuOptions = menu;
        mostrarOpcionesDelMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favoritos_list, container, false);
    }

    @Override
    public void onDetach() {
        // Removing the adapter breaks the list's link to the fragment's adapter before detach.
        if (mListView != null) {
            mListView.setAdapter(null);
        }
        super.onDetach();
    }

    public void onFavoritosClick(final FavoritosItem item, final View view) {
        FavoritesClickTask favoritesClickTask;
        // The click task looks the favourite up by id; only after it finishes is the listener
        // called, with the task's result, the saved URL and the tapped view.
        favoritesClickTask = new FavoritesClickTask(new FavoritesClickTask.OnFavoritesClick() {
            @Override
            public void onClickPostExecute(final CMSItem itemClick) {
                if (isAdded()) {
                    // The isAdded check drops results that arrive after the fragment has left its
                    // activity.
                    mOnFavListener.onFavoritosIndexClicked(itemClick, item.getItemUrl(), view);
                }
            }
        }, item.getId());
        favoritesClickTask.execute(getContext());
    }

    @Override
    public void onMenuOpened() {
        super.onMenuOpened();
        // Opening the menu ends any selection in progress, which matches mostrarOpcionesDelMenu
        // hiding the edit item while the menu is open.
        finishActionMode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_fav) {
            // The action mode is started with the controller's callback, which forwards to
            // multipleSelectionListenerMultiChoiceModeListener; the cast needs the host to be an
            // AppCompatActivity.
            if (getActivity() != null) {
                ((AppCompatActivity) getActivity()).startSupportActionMode(MultiSelectionUtil.getContoller().getCallback());
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // salvamos lo que necesitamos para restaurar
        outState.putParcelableArrayList(KEY_FAVORITOS_LIST, mFavoritosList != null ? mFavoritosList.getCMSListItems() : null);
        // The selection and controller state are saved only during an action mode, so a restore
        // without a mode finds no selection key.
        if (mActionMode != null) {
            outState.putParcelableArrayList(KEY_FAVORITOS_LIST_SELECCIONADOS, favoritosSeleccionados.getCMSListItems());
            // The controller saves its own checked state next to the selected items; onViewCreated
            // reads it back.
            MultiSelectionUtil.getContoller().saveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // indicamos que tenemos opciones en la action bar
        setHasOptionsMenu(true);

        // configuramos el componente de lista
        mListView = view.findViewById(R.id.favoritos_list_recycler);
        // Clicks on section header rows are ignored; only item rows open a favourite.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Adapter adapter = parent.getAdapter();
                // If the list wraps the adapter for headers or footers, the wrapped adapter is
                // unwrapped so the type check below still matches.
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                if (adapter instanceof FavoritosListAdapter) {
                    FavoritosListAdapter sectionAdapter = (FavoritosListAdapter) adapter;
                    // The position is passed on unchanged, so it must be the adapter's position
                    // including section rows.
                    if (!sectionAdapter.isSection(position)) {
                        onFavoritosClick((FavoritosItem) sectionAdapter.getItem(position), view);
                    }
                }


            }
        });

        mListView.setDividerHeight(0);
        // Sets the base class's empty view on this list.
        setEmptyView(mListView, view);

        // After re-creation the saved lists are used and no new load is started; on first creation
        // a load starts, and its result fills the list later.
        if (savedInstanceState != null) {
            ArrayList<CMSItem> savedList = savedInstanceState.getParcelableArrayList(KEY_FAVORITOS_LIST);
            // A null saved list leaves mFavoritosList null, so nothing is populated until a later
            // refresh.
            mFavoritosList = savedList != null ? new CMSList(savedList) : null;
            ArrayList<CMSItem> savedSelection = savedInstanceState.getParcelableArrayList(KEY_FAVORITOS_LIST_SELECCIONADOS);
            favoritosSeleccionados = savedSelection != null ? new CMSList(savedSelection) : null;
        } else {
            // comprobamos si hay cambios en los favoritos
            refreshDataChildren();
        }

        // poblamos los datos de favoritos
        if (mFavoritosList != null && getActivity() != null) {
            populate(mFavoritosList);
        }

        // Must run before the controller is attached, since its callbacks read
        // favoritosSeleccionados without checking for null.
        if (favoritosSeleccionados == null) {
            favoritosSeleccionados = new CMSList();
        }
        // Attach the controller callback
        MultiSelectionUtil.attachMultiSelectionController(new MultiSelectionUtil.OnMultiSelectionListener() {

            @Override
            public ListView getListView() {
                return mListView;
            }

            @Override
            public Context getActivity() {
                return FavoritosListFragment.this.getContext();
            }
        }, multipleSelectionListenerMultiChoiceModeListener);

        // The controller restores its checked rows only when a selection was saved, which happens
        // only if an action mode was live.
        if (savedInstanceState != null && favoritosSeleccionados.size() > 0) {
            MultiSelectionUtil.getContoller().restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void refreshDataChildren() {
        // Refreshing always means a full reload from the async task, which replaces the adapter.
        launchFavAsyncTask();
    }

    /*
     * INTERFAZ DE LOS EVENTOS DEL FRAGMENT ---------------------------------------------------------------------------
     */

    public interface OnFavoritosInteractionListener {
        /**
         * Called from onAttach with the menu item from the arguments, only when arguments exist.
         */
        void onFavoritosFragmentAttached(com.ue.projects.framework.uemenu.datatypes.MenuItem viewItem);

        /**
         * Receives the CMSItem returned by FavoritesClickTask, the favourite's stored URL and the
         * row view that was tapped.
         */
        void onFavoritosIndexClicked(CMSItem cmsItem, String itemUrl, View view);
    }

    /**
     * ADAPTER DE FAVORITOS
     */
    private class FavoritosListAdapter extends SectionablePublicidadAdapter<CMSItem, UEAdItem> {

        /**
         * True after select-all or after checking every row one by one; populateItem then checks
         * each drawn row whatever favoritosSeleccionados holds.
         */
        private boolean allSelected = false;

        /**
         * Section header views share one layout, whatever the section's text.
         */
        private View createViewSection(ViewGroup parent) {
            return getInflater().inflate(R.layout.favoritos_section_item, parent, false);
        }

        /**
         * Sets the row's checked state first, so recycled views do not keep a stale check from
         * another item. Each child view may be missing from a layout, so every one is
         * null-checked.
         */
        private void populateItem(int position, FavoritosItem cmsItem, View view) {

            if (allSelected) {
                mListView.setItemChecked(position, true);
            } else {
                mListView.setItemChecked(position, favoritosSeleccionados.contains(cmsItem));
            }

            // obtenemos las referencias a los componentes
            ImageView image = view.findViewById(R.id.favoritos_item_image);
            TextView titleText = view.findViewById(R.id.favoritos_item_title_text);
            TextView authorText = view.findViewById(R.id.favoritos_item_author_text);
            ImageView playImage = view.findViewById(R.id.favoritos_item_play_image);
            ImageView albumImage = view.findViewById(R.id.favoritos_item_album_image);

            // The image container is made visible again each time, undoing a GONE left by an
            // earlier failed load on a recycled view.
            View container = view.findViewById(R.id.favoritos_item_image_container);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            // imagen
            if (image != null) {

                // The stored image URL is tried first; the Kaltura thumbnail is only the fallback
                // for videos with no image URL.
                if (!TextUtils.isEmpty(cmsItem.getMultimediaUrl())) {
                    image.setVisibility(View.VISIBLE);

                    UEImageLoader.loadImage(getContext(),
                            cmsItem.getMultimediaUrl(),
                            image, 800, 0,
                            R.drawable.load_drawable,
                            new ImageListener() {

                                @Override
                                public void onSuccess() {
                                    // These overlay changes run only after the image has loaded. A
                                    // video shows the play icon, an album shows the album icon,
                                    // and any other type hides both.
                                    if (cmsItem.hasVideo()) {
                                        if (playImage != null) {
                                            playImage.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (cmsItem.getType().equalsIgnoreCase(FAVORITOS_ALBUM_TYPE_NAME)) {

                                            if (playImage != null) {
                                                playImage.setVisibility(View.GONE);
                                            }
                                            if (albumImage != null) {
                                                albumImage.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            if (playImage != null) {
                                                playImage.setVisibility(View.GONE);
                                            }
                                            if (albumImage != null) {
                                                albumImage.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError() {
                                    // When the image fails to load, the whole container is hidden,
                                    // overlays included.
                                    if (container != null) {
                                        container.setVisibility(View.GONE);
                                    }
                                }
                            });
                } else if (cmsItem.hasVideo()
                        && !TextUtils.isEmpty(cmsItem.getKalturaId())) {
                    image.setVisibility(View.VISIBLE);

                    // The thumbnail is requested at the list image dimensions, with the publish
                    // timestamp as a string.
                    int width = FavoritosListFragment.this.getResources().getDimensionPixelSize(
                            R.dimen.noticias_list_image_width);
                    int height = FavoritosListFragment.this.getResources().getDimensionPixelSize(
                            R.dimen.noticias_list_image_height);

                    // obtenemos la publication time de la kaltura
                    String publicationTime = String.valueOf(cmsItem.getPublishedAtTimestamp());

                    // A URL that comes back null or empty skips the load and leaves the image view
                    // visible.
                    String kalturaImageURL = UtilsKaltura.generateImagenURLPXKaltura(
                            cmsItem.getKalturaId(), width,
                            height, publicationTime);

                    if (!TextUtils.isEmpty(kalturaImageURL)) {
                        UEImageLoader.loadImage(getContext(),
                                kalturaImageURL,
                                image,
                                800, 0,
                                R.drawable.load_drawable,
                                new ImageListener() {

                                    @Override
                                    public void onSuccess() {
                                        if (playImage != null) {
                                            playImage.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        // Here only the image and play icon are hidden, not the
                                        // container as in the first branch.
                                        image.setVisibility(View.GONE);
                                        if (playImage != null) {
                                            playImage.setVisibility(View.GONE);
                                        }

                                    }
                                });
                    }

                } else {
                    // No image URL and no usable video id: the image is hidden but the container
                    // stays visible.
                    image.setVisibility(View.GONE);
                }
            } else {
                // A layout with no image view hides its image container altogether.
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }

            // icono de play
            if (playImage != null) {

                // This runs at once, before the async image callbacks, so a video row shows the
                // play icon even while its image is loading.
                if (cmsItem.hasVideo()) {
                    playImage.setImageDrawable(null);
                    playImage.setVisibility(View.VISIBLE);
                    playImage.setImageResource(R.drawable.ic_icon_video);
                } else {
                    playImage.setVisibility(View.GONE);
                }
            }

            /**
             * Coloreamos el icono de album segun la seccion que pertenezca
             */
            if (albumImage != null) {

                // Album rows get a section-dependent background behind the album icon; every other
                // type hides the icon at this point.
                if (cmsItem.getType().equalsIgnoreCase(FAVORITOS_ALBUM_TYPE_NAME)) {

                    if (!TextUtils.isEmpty(cmsItem.getSectionId())) {
                        // Only the ids "yodona" and "loc" get their own colour; any other
                        // non-empty id gets the default blue, and an empty id leaves the
                        // background unchanged.
                        switch (cmsItem.getSectionId()) {
                            case "yodona":
                                albumImage.setBackgroundColor(FavoritosListFragment.this.getResources().getColor(R.color.elmundo_yodona_color_80_alfa));
                                break;
                            case "loc":
                                albumImage.setBackgroundColor(FavoritosListFragment.this.getResources().getColor(R.color.elmundo_loc_color_80_alfa));
                                break;
                            default:
                                albumImage.setBackgroundColor(FavoritosListFragment.this.getResources().getColor(R.color.elmundo_blue_80_alfa));
                                break;
                        }
                    }
                } else {
                    albumImage.setVisibility(View.GONE);
                }
            }

            if (titleText != null) {
                String cintillo;
                // The lead-in prefix is the cintillo, or the section name when the cintillo is
                // empty; when both are empty the row shows only the title.
                if (!TextUtils.isEmpty(cmsItem.getCintillo())) {
                    cintillo = cmsItem.getCintillo();
                } else {
                    cintillo = cmsItem.getSectionName();
                }
                // The separator depends on the last character. Example: "Madrid" becomes "Madrid.
                // " and "EE.UU." becomes "EE.UU. ".
                if (!TextUtils.isEmpty(cintillo)) {
                    // si termina en punto, le meto un espacio
                    cintillo = (!cintillo.endsWith(".")) ? cintillo + ". " : cintillo + " ";

                    SpannableString stringToSpan = new SpannableString(cintillo);

                    // The colour covers only the prefix, because the span is set before the title
                    // is appended.
                    stringToSpan.setSpan(
                            new ForegroundColorSpan(getContext().getResources()
                                    .getColor(R.color.blue_menu_highlight_text)),
                            0, stringToSpan.length(), 0);

                    titleText.setText(stringToSpan);
                    // The title is parsed as HTML and appended after the coloured prefix.
                    titleText.append(Html.fromHtml(cmsItem.getTitulo()));

                } else {
                    titleText.setText(Html.fromHtml(cmsItem.getTitulo()));
                }
            }

            if (authorText != null) {

                // The author is shown only when present and is parsed as HTML; otherwise the row
                // drops the author line.
                if (!TextUtils.isEmpty(cmsItem.getAutor())) {
                    authorText.setVisibility(View.VISIBLE);
                    authorText.setText(Html.fromHtml(cmsItem.getAutor()));
                } else {
                    authorText.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Labels a header by how far the item's publication month is from now: this month, last
         * month, or older.
         */
        private void populateSection(View view, CMSItem cmsItem) {
            TextView sectionTextView = view.findViewById(R.id.favoritos_section_item_text);
            Calendar calendarCmsItem = Calendar.getInstance();
            Calendar calendarCurrentItem = Calendar.getInstance();
            // obtenemos la fecha del item
            SimpleDateFormat sdfrmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
            try {
                // The date is formatted with the pattern and then parsed back with the same
                // pattern to get a Date; on a parse failure the header text is left unchanged.
                calendarCmsItem.setTime(sdfrmt.parse(cmsItem.getFormatPublishedAt("yyyy-MM-dd'T'HH:mm:ssZ")));

                String dateText;

                // Both month and year must match; the same month in another year is not the
                // current month.
                if (calendarCurrentItem.get(Calendar.MONTH) == calendarCmsItem.get(Calendar.MONTH) &&
                        calendarCurrentItem.get(Calendar.YEAR) == calendarCmsItem.get(Calendar.YEAR)) {
                    dateText = getString(R.string.favoritos_list_current_month_text);
                } else {
                    // Calendar months start at zero, so in January (month 0) this gives -1, which
                    // rolls over to month 11 of the year before.
                    int lastMonthMonth = calendarCurrentItem.get(Calendar.MONTH) - 1;
                    int lastMonthYear = calendarCurrentItem.get(Calendar.YEAR);
                    if (lastMonthMonth < 0) {
                        lastMonthYear--;
                        lastMonthMonth = 11;
                    }
                    if (lastMonthMonth == calendarCmsItem.get(Calendar.MONTH) &&
                            lastMonthYear == calendarCmsItem.get(Calendar.YEAR)) {
                        dateText = getString(R.string.favoritos_list_last_month_text);
                    } else {
                        dateText = getString(R.string.favoritos_list_previous_dates_text);
                    }
                }
                sectionTextView.setText(dateText);
            } catch (ParseException e) {
                // The exception is only printed, so a parse failure leaves whatever text the view
                // already had.
                e.printStackTrace();
            }
        }

        @Override
        public View getHuecoView(int position, UEAdItem hueco, ViewGroup parent) {
            return null;
        }

        @Override
        public View getItemView(int position, int datatypeIndex, CMSItem item, View view,
                                ViewGroup parent) {

            // A new view is inflated only when none is offered for reuse; a reused view is assumed
            // to match this position's type.
            if (view == null) {
                // vemos cual es el tipo de elemento a pintar
                int itemViewType = getItemViewTypeCustomization(position);
                // A type that matches none of these cases leaves view null, and the row is not
                // populated.
                switch (itemViewType) {
                    case FAVORITOS_ALBUM_TYPE:
                        view = getInflater().inflate(R.layout.favoritos_album_item, parent, false);
                        break;
                    case FAVORITOS_NOTICIA_TYPE:
                        view = getInflater().inflate(R.layout.favoritos_noticia_item, parent, false);
                        break;
                    case FAVORITOS_OPINION_TYPE:
                        view = getInflater().inflate(R.layout.favoritos_opinion_item, parent, false);
                        break;
                }

            }

            // The item is cast to FavoritosItem, so every non-section item must be one.
            if (view != null) {
                populateItem(position, (FavoritosItem) item, view);
            }
            return view;
        }

        @Override
        public int getItemViewTypeCustomization(int position) {

            // Maps the item's type string to a view type id. Example: "ALBUM" gives 1, "noticia"
            // gives 0, and any other non-null string gives 2.
            CMSItem cmsItem = (CMSItem) getItem(position);
            if (cmsItem != null && cmsItem.getType() != null) {
                if (cmsItem.getType().equalsIgnoreCase(FAVORITOS_ALBUM_TYPE_NAME)) {
                    return FAVORITOS_ALBUM_TYPE;
                } else if (cmsItem.getType().equalsIgnoreCase(FAVORITOS_NOTICIA_TYPE_NAME)) {
                    return FAVORITOS_NOTICIA_TYPE;
                } else {
                    return FAVORITOS_OPINION_TYPE;
                }
            }

            // A null item or null type falls back to the base adapter's type.
            return super.getItemViewTypeCustomization(position);
        }

        @Override
        public View getSectionView(int position, CMSItem item, View view, ViewGroup parent) {
            // Header views are reused as they are, and only their text is replaced.
            if (view == null) {
                view = createViewSection(parent);
            }
            // The header text comes from the item that opens the section.
            populateSection(view, item);

            return view;

        }

        @Override
        public int getViewTypeCountCustomization() {
            // Album, noticia, opinion
            return 3;
        }

        @Override
        public boolean hasStableIds() {
            // Declares stable ids to the list, which the multi-selection controller's checked
            // state may rely on when data changes.
            return true;
        }

        /**
         * Verificamos si item pertenece a la misma seccion que seccionItem segun su fecha de publicacion
         *
         * @return true como la misma seccion false en otro caso
         */
        @Override
        public boolean isTheSameSection(CMSItem seccionItem, CMSItem item) {

            // Both calendars start at now; calendarItem2 is first used to find last month and then
            // reused for the item's date.
            Calendar calendarItem1 = Calendar.getInstance();
            Calendar calendarItem2 = Calendar.getInstance();
            // A null section item never matches, so the item opens a new section.
            if (seccionItem == null) {
                return false;
            }
            try {
                // add moves back one month and adjusts the year, so from January this gives
                // December of the previous year.
                calendarItem2.add(Calendar.MONTH, -1);

                // Last month is read before calendarItem2 is overwritten by the item's date below.
                int monthItem2 = calendarItem2.get(Calendar.MONTH);
                int yearItem2 = calendarItem2.get(Calendar.YEAR);

                SimpleDateFormat sdfrmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
                // Both dates go through the same format and parse steps as populateSection, so a
                // parse failure on either date returns false.
                calendarItem2.setTime(sdfrmt.parse(item.getFormatPublishedAt("yyyy-MM-dd'T'HH:mm:ssZ")));
                int monthItem1 = calendarItem2.get(Calendar.MONTH);
                int yearItem1 = calendarItem2.get(Calendar.YEAR);

                calendarItem1.setTime(sdfrmt.parse(seccionItem.getFormatPublishedAt("yyyy-MM-dd'T'HH:mm:ssZ")));
                int seccionMonthItem1 = calendarItem1.get(Calendar.MONTH);
                // Example: in March, last month is February. A header from January of the same
                // year is older than last month, so every older item joins it under one
                // previous-dates header. A February header matches only February items, and a
                // March header rejects a February item, which starts a new section.
                int seccionYearItem1 = calendarItem1.get(Calendar.YEAR);
                // True when the header item is older than last month, or when it falls in the
                // same month and year as the item.
                if ((yearItem2 > seccionYearItem1 || // es mas antiguo al
                        // menos en 1 ano
                        (yearItem2 == seccionYearItem1 && seccionMonthItem1 < monthItem2))// o el mes mas antiguo es
                        // menor
                        || (seccionMonthItem1 == monthItem1 && seccionYearItem1 == yearItem1)) {// o es el mismo mes
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Reached on a parse failure or when neither rule matches, which starts a new section.
            return false;
        }

        @Override
        public void pauseHueco(View view) {

        }

        @Override
        public void resumeHueco(View view) {

        }

        private FavoritosListAdapter(Context context, List<CMSItem> array, Class<CMSItem> datatype,
                                     Class<UEAdItem> adsObject) {
            // Passes R.id.text as the text view id, with the item class and the ad class, so the
            // base adapter can tell content rows from ad slots.
            super(context, R.id.text, array, datatype, adsObject);
        }

        @Override
        public void startLoadHueco(View view, UEAdItem hueco) {

        }
    }
}
