/*
 * Shows a section's CMS items as a selectable side list and marks one row at a time as activated.
 * The list arrives through a static hand-off in newInstance and is cut down to supported items in
 * populateCMSList. The selected position lives in noticiaSeleccionada. It comes from the arguments
 * on first creation and from saved state otherwise, and select changes it by scrolling to the row
 * and rebinding the old and new rows. Pull-to-refresh, analytics, embedded-video checks and ad
 * slots are switched off or left empty.
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.holders.portadillas.menu.AlbumMenuItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.menu.NoticiaMenuItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.menu.OpinionMenuItemViewHolder;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UEPortadillaViewHolder;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PortadillaMenuFragment extends PortadillaListFragment {

    public static final String ARG_ITEM_SELECTED = "arg_item_selected";
    private static final String KEY_ITEM_SELECTED = "key_item_selected";
    /**
     * Adapter position of the highlighted row. -1 means nothing has been chosen yet, and it is the
     * only value that lets saved state be restored in onViewCreated.
     */
    private int noticiaSeleccionada = -1;

    /**
     * Shared by all instances, and each newInstance call overwrites it. A fragment must reach
     * onCreate before another newInstance runs, or it picks up the later list.
     */
    private static CMSList lastCMSList;

    public static PortadillaMenuFragment newInstance(MenuItem menu, int itemSeleccionado, CMSList cmsList) {
        // The list is handed over statically and picked up in onCreate
        lastCMSList = cmsList;
        PortadillaMenuFragment f = new PortadillaMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menu);
        args.putInt(ARG_ITEM_SELECTED, itemSeleccionado);
        args.putBoolean("arg_auto_load", true);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the list is already in place when the inherited
        // creation step runs.
        setCMSList(lastCMSList);
        super.onCreate(savedInstanceState);

        setIsNewFilterActive(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_ITEM_SELECTED, noticiaSeleccionada);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off, which matches the empty onRefresh below.
        refreshContainer.setEnabled(false);

        // On first creation the position comes from the arguments. On recreation the saved value
        // is used only while the field is still -1, so a value the instance already holds wins: a
        // field of 4 with a saved 2 stays 4.
        if (getArguments() != null) {
            if (savedInstanceState == null) {
                noticiaSeleccionada = getArguments().getInt(ARG_ITEM_SELECTED);
            }
            else if (noticiaSeleccionada == -1) {
                noticiaSeleccionada = savedInstanceState.getInt(KEY_ITEM_SELECTED);
            }
        }
        select(noticiaSeleccionada);
    }

    public int getNoticiaSeleccionada() {
        return noticiaSeleccionada;
    }

    public void setNoticiaSeleccionada(int noticiaSeleccionada) {
        this.noticiaSeleccionada = noticiaSeleccionada;
    }

    public void select(final int nNoticiaSeleccionada) {
        if (mCMSItemRecyclerView != null) {
            // Deferred with post so the visible range is read after the pending layout pass.
            mCMSItemRecyclerView.post(() -> {
                if (mCMSItemRecyclerView != null) {
                    int firstVisible = ((LinearLayoutManager) Objects.requireNonNull(mCMSItemRecyclerView.getLayoutManager())).findFirstCompletelyVisibleItemPosition();
                    int lastVisible = ((LinearLayoutManager) mCMSItemRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                    // Scrolls only when the target row is not completely on screen. With rows 3 to
                    // 7 fully visible, selecting 5 does not scroll but selecting 9 does.
                    if (nNoticiaSeleccionada < firstVisible || nNoticiaSeleccionada > lastVisible) {
                        mCMSItemRecyclerView.scrollToPosition(nNoticiaSeleccionada);
                    }

                    // The previous row and the new row are both rebound so onBindViewHolderItem
                    // can clear and set the activated state. Moving from 2 to 5 notifies 2 and
                    // then 5; reselecting 5 notifies only 5.
                    int lastSeleccionada = noticiaSeleccionada;
                    noticiaSeleccionada = nNoticiaSeleccionada;
                    if (mCMSItemRecyclerView != null && mCMSItemRecyclerView.getAdapter() != null) {
                        if (lastSeleccionada != nNoticiaSeleccionada)
                            mCMSItemRecyclerView.getAdapter().notifyItemChanged(lastSeleccionada);
                        mCMSItemRecyclerView.getAdapter().notifyItemChanged(nNoticiaSeleccionada);
                    }
                }
            });
        }
    }

    @Override
    protected void populateCMSList() {
        // The list is replaced by a filtered copy before the inherited population runs, so later
        // steps only see supported items.
        mCMSList = correctCMSItems(mCMSList);

        super.populateCMSList();
    }

    /**
     * Builds a new list with the same title, section id and id, keeping the items
     * isCMSItemSoportado accepts in their original order. An empty input gives an empty list with
     * the same metadata.
     */
    private CMSList correctCMSItems(CMSList cmsList) {
        CMSList list = new CMSList(new ArrayList<>(), cmsList.getTitulo(), cmsList.getIdSeccion());
        list.setId(cmsList.getId());
        for (int i = 0; i < cmsList.size(); i++) {
            if (isCMSItemSoportado(cmsList.get(i))) {
                list.add(cmsList.get(i));
            }
        }
        return list;
    }

    @Override
    protected void checkVideoEmbeddedPosition() {}

    @Override
    public void onRefresh() {}

    @Override
    public void sendAnalytics() {  }

    /**
     * The ad-slot hooks return null and the divider height is zero, so this subclass supplies no
     * slot class, list, positions or views of its own.
     */
    @Override
    protected Class<UEAdItem> getHuecosClass() {
        return null;
    }

    @Override
    protected List<UEAdItem> getHuecosList() {
        return null;
    }

    @Override
    protected int getDividerHeight() {
        return 0;
    }

    @Override
    protected Integer[] getHuecosPositions() {
        return null;
    }

    @Override
    protected View getHuecoView(int position, UEAdItem uecmsHuecoItem, ViewGroup layout) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(@NonNull ViewGroup parent, int viewType) {
        try {
            // View type 0, the noticia header and autoplay get the noticia holder. Type 2 and the
            // album header get the album holder, type 1 and the opinion header get the opinion
            // holder, and any other type falls back to the noticia holder.
            if (viewType == 0 || viewType == TYPE_HEADER_NOTICIA || viewType == TYPE_NOTICIA_AUTOPLAY) {
                return onCreateViewHolderNoticiaItem(parent, viewType);
            }
            else if (viewType == 2 || viewType == TYPE_HEADER_ALBUM) {
                return onCreateViewHolderAlbumItem(parent, viewType);
            }
            else if (viewType == 1 || viewType == TYPE_HEADER_OPINION) {
                return onCreateViewHolderOpinionItem(parent, viewType);
            }
            else {
                return onCreateViewHolderNoticiaItem(parent, viewType);
            }
        }
        catch (Exception e) {
            // A failure while creating a holder is logged, and null is returned in place of a
            // holder.
            Log.d("UECMSListFragment", "onCreateViewHolderNoticiaItem: "+e);
            return null;
        }
    }


    @Override
    protected void onBindViewHolderItem(@NonNull RecyclerView.ViewHolder holder, final int position, CMSItem item) {
        try {
            // The activated flag is set before the inherited bind by comparing the bound position
            // with the current selection. Only portadilla holders receive it.
            if (holder instanceof UEPortadillaViewHolder) {
                ((UEPortadillaViewHolder)holder).setActivated(noticiaSeleccionada == position);
            }
            super.onBindViewHolderItem(holder, position, item);
        }
        catch (Exception e) {
            // Bind errors are logged and not rethrown.
            Log.d("UECMSListFragment", "onBindViewHolderItem: "+e);
        }
    }

    @Override
    protected NoticiaViewHolder onCreateViewHolderNoticiaItem(@NonNull ViewGroup parent, int viewType) {
        // Each factory returns the menu variant of its holder; the opinion one takes no view type.
        return NoticiaMenuItemViewHolder.onCreate(parent, viewType);
    }

    @Override
    protected OpinionViewHolder onCreateViewHolderOpinionItem(@NonNull ViewGroup parent, int viewType) {
        return OpinionMenuItemViewHolder.onCreate(parent);
    }

    @Override
    protected AlbumViewHolder onCreateViewHolderAlbumItem(@NonNull ViewGroup parent, int viewType) {
        return AlbumMenuItemViewHolder.onCreate(parent, viewType);
    }
}
