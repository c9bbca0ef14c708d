/*
 * Shows the children of one menu item as a vertical list and passes taps on a row to whoever hosts
 * the fragment. newInstance stores the item in the arguments bundle. onCreateView reads it back,
 * adds a divider decoration and fills the recycler from the item's children through populate. Each
 * row's holder reports clicks to mListener, which onAttach resolves. Without an item in the
 * arguments, showErrorView runs instead of populate.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.menu.MenuNivel2ViewHolder;
import com.gi.elmundo.main.widgets.EMDividerItemDecoration;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuNivel2Fragment extends BaseFragment {

    /**
     * Created in populate and set to null in onDetach, so it is null before the view is built and
     * after detach.
     */
    protected MenuNivel2RecyclerAdapter mAdapter;
    /*
    PROPERTIES
    */
    protected OnMenuNivel2ItemSelectedListener mListener;
    /**
     * Stays null when the inflated layout has no view with the menu_sub_listview id.
     */
    protected RecyclerView mMenuRecycler;
    protected MenuItem mMenuItem;
    public final static String MENU_ARG = "MENU_ARG";

    /*
    DEFAULT METHODS
    */
    public static MenuNivel2Fragment newInstance(MenuItem nivel2) {
        MenuNivel2Fragment fragment = new MenuNivel2Fragment();

        Bundle bundle = new Bundle();
        // The item must be Parcelable to go into the arguments bundle, which the framework keeps
        // when it recreates the fragment.
        bundle.putParcelable(MENU_ARG, nivel2);

        fragment.setArguments(bundle);

        return fragment;
    }

    /*
    COLLECTION DECORATORS
    */

    protected RecyclerView.ItemDecoration getItemDecorator() {
        // Colour and height come from the two overridable getters below, so a subclass can restyle
        // the divider without replacing this method.
        return new EMDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, getColorDividerResource(), getDividerHeight());
    }

    protected int getDividerHeight() {
        return 1;
    }

    protected int getColorDividerResource() {
        return R.color.noticia_content_background;
    }

    @Override
    public int getLayoutToLoad() {
        return R.layout.fragment_menu_submenu;
    }

    /*
    LIFE CYCLE
    */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity host that implements the listener is taken first.
        if (context instanceof OnMenuNivel2ItemSelectedListener) {
            mListener = (OnMenuNivel2ItemSelectedListener) context;
        }
        // A parent fragment that implements the listener replaces the activity, so when both
        // implement it, clicks go to the parent fragment.
        if (getParentFragment() instanceof OnMenuNivel2ItemSelectedListener) {
            mListener = (OnMenuNivel2ItemSelectedListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = inflater.inflate(getLayoutToLoad(), container, false);

        mMenuRecycler = baseView.findViewById(R.id.menu_sub_listview);

        if (mMenuRecycler != null) {
            // Each call to onCreateView inflates a new recycler, so decorations do not pile up
            // across view recreations.
            mMenuRecycler.addItemDecoration(getItemDecorator());
        }

        // The item is read again on every view creation, so after recreation mMenuItem comes from
        // the bundle set in newInstance.
        if (getArguments() != null) {
            mMenuItem = getArguments().getParcelable(MENU_ARG);
        }

        if (mMenuItem != null) {
            // Only the direct children are listed; deeper levels are not expanded here.
            populate(mMenuItem.getChildren());
        } else {
            showErrorView();
        }

        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
    }

    @Override
    public void onDetach() {
        if (mMenuRecycler != null) {
            // The adapter is unset before the field is cleared, so neither the recycler nor the
            // fragment holds the adapter after detach.
            mMenuRecycler.setAdapter(null);
        }

        mAdapter = null;

        super.onDetach();
    }

    /**
     * Hook that runs when no menu item arrived in the arguments; it does nothing here, so
     * subclasses override it to show an error state.
     */
    protected void showErrorView() {

    }

    /*
    TOOLS
    */
    protected void populate(ArrayList<MenuItem> items) {
        // This constructor receives no ad list, so the rows built here are menu entries typed as
        // MenuItem.
        mAdapter = new MenuNivel2RecyclerAdapter(getActivity(), items, MenuItem.class, UEAdItem.class);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mMenuRecycler.setLayoutManager(layoutManager);
        mMenuRecycler.setAdapter(mAdapter);
    }

    /*
    GETTERS/SETTERS
    */
    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    /*
    CLASS
    */
    public interface OnMenuNivel2ItemSelectedListener {
        /**
         * Called with the tapped child item on the activity or parent fragment that onAttach
         * chose.
         */
        void onMenuNivel2ItemSelected(MenuItem menuItem);
    }

    /**
     * Inner (non-static) class, so its bind code can read the fragment's mListener at the moment
     * each row is bound.
     */
    public class MenuNivel2RecyclerAdapter extends SectionablePublicidadRecyclerAdapter<MenuItem, UEAdItem> {
        public MenuNivel2RecyclerAdapter(Context context, Class<MenuItem> itemClass, Class<UEAdItem> adItemClass) throws NullPointerException {
            super(context, itemClass, adItemClass);
        }

        public MenuNivel2RecyclerAdapter(Context context, List<MenuItem> items, Class<MenuItem> itemClass, Class<UEAdItem> adItemClass) {
            super(context, items, itemClass, adItemClass);
        }

        public MenuNivel2RecyclerAdapter(Context context, List<MenuItem> items, List<UEAdItem> ads, Class<MenuItem> itemClass, Class<UEAdItem> adItemClass, Integer... advertingPositions) {
            super(context, items, ads, itemClass, adItemClass, advertingPositions);
        }

        public MenuNivel2RecyclerAdapter(Context context, List<UEAdItem> ads, Class<MenuItem> itemClass, Class<UEAdItem> adItemClass, Integer... advertingPositions) {
            super(context, ads, itemClass, adItemClass, advertingPositions);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            // Every item uses the same text-cell holder, whatever the viewType.
            return MenuNivel2ViewHolder.onCreateViewHolderTextCell(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public boolean isTheSameSection(MenuItem section1, MenuItem section2) {
            // Returning true for any pair puts all items in one section.
            return true;
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, MenuItem item) {
            ((MenuNivel2ViewHolder) holder).onBindViewHolderTextCell(item, mListener);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, MenuItem sectionItem) {

        }

        @Override
        public View getHuecoView(int position, UEAdItem adItem, ViewGroup parent) {
            // No ad view is built, and the load, reload, resume and pause hooks below are empty,
            // so ad slots have no behaviour in this menu.
            return null;
        }

        @Override
        public boolean isHuecoLoaded(View huecoView, UEAdItem adItem) {
            return false;
        }

        @Override
        public void startLoadHueco(View huecoView, UEAdItem adItem) {

        }

        @Override
        public void reloadHueco(ViewGroup parent, UEAdItem adItem) {

        }

        @Override
        public void resumeHueco(View huecoView) {

        }

        @Override
        public void pauseHueco(View huecoView) {

        }

        @Override
        public boolean hasToRefresh(UEAdItem ad) {
            // A refresh is requested only when an ad exists and flags itself for refresh.
            return ad != null && ad.isRefresh();
        }
    }
}
