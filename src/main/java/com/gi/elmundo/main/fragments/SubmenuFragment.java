/*
 * Lists the children of one menu entry in a vertical recycler view with dividers between rows.
 * newInstance stores the entry as a parcelable argument, which is read back when the view is
 * created. Its children then feed a SubmenuAdapter, whose rows are bound with the fragment's
 * selection listener. The listener is the host activity or, taking precedence, the parent
 * fragment. Protected hooks for the layout, the dividers and population let subclasses change the
 * look without touching this flow.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.menu.SubmenuViewHolder;
import com.gi.elmundo.main.widgets.EMDividerItemDecoration;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Subsecciones dependientes de la principal
 */
public class SubmenuFragment extends BaseFragment {

    public static final String MENU_ARG = "MENU_ARG";

    protected RecyclerView mMenuRecycler;
    protected SubmenuAdapter mAdapter;
    protected SubmenuItemSelectedListener mListener;
    protected MenuItem mMenuItem;

    /**
     * Recoge el MenuItem para cargar sus hijos en un listado cuando se necesiten. Se guarda en el
     * argumento del fragment.
     * @param submenu elemento de menú cuyos hijos se cargan
     */
    public static SubmenuFragment newInstance(MenuItem submenu){
        SubmenuFragment fragment = new SubmenuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(MENU_ARG, submenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Divider thickness passed to the decoration. Subclasses may override it, as they may the
     * color hook below.
     */
    protected int getDividerHeight() {
        return 1;
    }
    protected int getColorDividerResource(){
        return R.color.noticia_content_background;
    }

    /**
     * Built from the two hooks above, so overriding either one changes the divider without
     * overriding this method.
     */
    protected RecyclerView.ItemDecoration getItemDecorator() {
        return new EMDividerItemDecoration(getContext(), 1, getColorDividerResource(), getDividerHeight());
    }

    @Override
    public int getLayoutToLoad() {
        return R.layout.fragment_menu_submenu;
    }

    public MenuItem getMenuItem() {
        return mMenuItem;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The parent fragment check runs second, so when both the activity and the parent fragment
        // implement the callback, the parent fragment is used.
        if (activity instanceof SubmenuItemSelectedListener){
            mListener = (SubmenuItemSelectedListener) activity;
        }
        if(getParentFragment() instanceof SubmenuItemSelectedListener){
            mListener = (SubmenuItemSelectedListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutToLoad(), container, false);

        mMenuRecycler = (RecyclerView) view.findViewById(R.id.menu_sub_listview);
        // If the layout from getLayoutToLoad has no such list, no divider is added.
        if (mMenuRecycler!= null) {
            mMenuRecycler.addItemDecoration(getItemDecorator());
        }

        if (getArguments() != null) {
            // Read here so that mMenuItem is set before populate runs. Without the argument it
            // stays null and the error view path is taken.
            mMenuItem = getArguments().getParcelable(MENU_ARG);
        }

        if (mMenuItem != null) {
            // populate uses mMenuRecycler directly, so this path needs a layout that contains the
            // list.
            populate(mMenuItem.getChildren());
        } else {
            showErrorView();
        }

        return view;
    }

    @Override
    public void onDetach() {
        if (mMenuRecycler != null) {
            // Clears the adapter from the recycler and drops the fragment's reference to it. As an
            // inner class, the adapter holds a reference to this fragment.
            mMenuRecycler.setAdapter(null);
        }
        mAdapter = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from onCreateView with the entry's children. Each call builds a fresh adapter and
     * layout manager, replacing any earlier ones.
     */
    protected void populate(ArrayList<MenuItem> list) {
        mAdapter = new SubmenuAdapter(getActivity(), list, MenuItem.class, UEAdItem.class);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mMenuRecycler.setLayoutManager(layout);
        mMenuRecycler.setAdapter(mAdapter);
    }

    protected void showErrorView() {
        /** TODO error view */
    }

    //==============================================================================================
    // INTERFACES
    //==============================================================================================

    public interface SubmenuItemSelectedListener {
        /**
         * Called by the row holders that SubmenuAdapter binds, with the menu entry the user
         * picked.
         */
        void onItemSelected(MenuItem menuItem);
    }

    //==============================================================================================
    // CLASSES
    //==============================================================================================

    public class SubmenuAdapter extends SectionablePublicidadRecyclerAdapter<MenuItem, UEAdItem> {

        /**
         * An inner class, so row binding can read the fragment's current mListener. The ad item
         * type is passed to the base adapter alongside the menu item type.
         */
        public SubmenuAdapter(Context ctx, List<MenuItem> data, Class<MenuItem> itemType, Class<UEAdItem> publicidadItemType) {
            super(ctx, data, itemType, publicidadItemType);
        }

        /**
         * The ad slot hooks here are empty, and getHuecoView returns null, so this adapter neither
         * creates nor drives any ad view.
         */
        @Override
        public void startLoadHueco(View vHueco, UEAdItem ad) {

        }

        @Override
        public View getHuecoView(int position, UEAdItem e, ViewGroup parent) {
            return null;
        }

        @Override
        public boolean isHuecoLoaded(View huecoView, UEAdItem ad) {
            return false;
        }

        @Override
        public boolean isTheSameSection(MenuItem item1, MenuItem e2) {
            // Treats every pair of items as belonging to the same section, which fits the null
            // section holder and the empty section binding below.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            // Every row, whatever its view type, uses the plain text cell holder.
            return SubmenuViewHolder.onCreateViewHolderTextCell(parent);
        }

        @Override
        public boolean hasToRefresh(UEAdItem item) {
            // A null ad never counts as needing a refresh.
            return item != null && item.isRefresh();
        }

        @Override
        public void resumeHueco(View publicidadView) {

        }

        @Override
        public void pauseHueco(View publicidadView) {

        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, MenuItem item) {
            // No se necesita pintar seccion
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, MenuItem item) {
            SubmenuViewHolder vhSubmenu = (SubmenuViewHolder) holder;
            // mListener is read at bind time, so a listener set or cleared later affects only rows
            // bound after that change.
            vhSubmenu.onBindViewHolderTextCell(item, mListener);
        }

        @Override
        public void reloadHueco(ViewGroup container, UEAdItem e) {

        }
    }
}
