/*
 * Builds a list screen on top of PortadillaListFragment, supplying the view holders it uses for
 * section rows, news, opinion and album items, and recolouring ad slots for some sections. The
 * create methods share one rule for the section id handed to each holder: the list's own section
 * id, or the menu item's id when the list has none. The bind methods pass each item's favourite
 * state, looked up by item id, and the shared favourite listener. newInstance fixes the arguments
 * every instance starts with.
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;
import com.gi.elmundo.main.holders.portadillas.AlbumCanalesItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.NoticiaCanalesItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.OpinionItemViewHolder;
import com.gi.elmundo.main.holders.portadillas.WebSectionPortadillaHolder;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AlbumViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.OpinionViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

public class CanalesListFragment extends PortadillaListFragment
{

    /**
     * The menu item and content type go into the arguments bundle, so they are back after the
     * system recreates the fragment. Auto-load is set to true for every instance built here.
     */
    public static CanalesListFragment newInstance(MenuItem menuItem, String contentType)
    {
        CanalesListFragment fragment = new CanalesListFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putString("ARG_CONTENT_TYPE", contentType);
        args.putBoolean("arg_auto_load", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    protected int getColorDividerResource()
    {
        return R.color.loc_main_dark;
    }

    /******************************************************************************************
     * BINDERS
     *****************************************************************************************/
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent)
    {
        return WebSectionPortadillaHolder.onCreateViewHolderSection(parent);
    }

    @Override
    protected void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener)
    {

    }

    /**
     * Only the previous entry's type is checked and item is ignored: any CMSItem before gives
     * true, while any other type, or null, gives false.
     */
    @Override
    protected boolean isTheSameSection(Object itemPrevious, Object item)
    {
        return itemPrevious instanceof CMSItem;
    }

    /**
     * Falls back to the menu item id only when the list has no section id; e.g. a null list id and
     * a menu id "a" gives "a". The opinion and album creators use the same rule.
     */
    @Override
    protected NoticiaViewHolder onCreateViewHolderNoticiaItem(ViewGroup parent, int viewType)
    {
        String idSectionCMS = (mCMSList.getIdSeccion() != null) ? mCMSList.getIdSeccion() : menuItem.getId();
        return NoticiaCanalesItemViewHolder.onCreate(parent, viewType, idSectionCMS);
    }

    @Override
    protected void onBindViewHolderNoticiaItem(NoticiaViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener)
    {
        // The unchecked cast relies on the holder coming from onCreateViewHolderNoticiaItem; any
        // other holder type throws ClassCastException here.
        NoticiaCanalesItemViewHolder nih = (NoticiaCanalesItemViewHolder) holder;
        nih.onBind(getContext(), position, item, listener, false, checkInLocalFavList(item.getId()), getOnFavInteractionListener());
    }


    @Override
    protected OpinionViewHolder onCreateViewHolderOpinionItem(ViewGroup parent, int viewType)
    {
        String idSectionCMS = (mCMSList.getIdSeccion() != null) ? mCMSList.getIdSeccion() : menuItem.getId();
        return OpinionItemViewHolder.onCreate(parent, viewType, idSectionCMS);
    }

    @Override
    protected void onBindViewHolderOpinionItem(OpinionViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener)
    {
        OpinionItemViewHolder oih = (OpinionItemViewHolder) holder;
        oih.onBind(position, item, listener, false, checkInLocalFavList(item.getId()), getOnFavInteractionListener(), false);
    }

    @Override
    protected AlbumViewHolder onCreateViewHolderAlbumItem(ViewGroup parent, int viewType)
    {
        String idSectionCMS = (mCMSList.getIdSeccion() != null) ? mCMSList.getIdSeccion() : menuItem.getId();
        return AlbumCanalesItemViewHolder.onCreate(parent, viewType, idSectionCMS);
    }

    @Override
    protected void onBindViewHolderAlbumItem(AlbumViewHolder holder, int position, CMSItem item, UECMSListInteractionListener listener)
    {
        // Unlike the news and opinion binders, this checks the type first, so a holder of another
        // type is left unbound instead of throwing.
        if (holder instanceof AlbumCanalesItemViewHolder)
        {
            AlbumCanalesItemViewHolder aih = (AlbumCanalesItemViewHolder) holder;
            aih.onBind(getContext(), position, item, listener, false, checkInLocalFavList(item.getId()), getOnFavInteractionListener());
        }
    }

    @Override
    protected View getHuecoView(int position, final UEAdItem ad, final ViewGroup parent)
    {
        // A null view from the base class is returned as it is, with no styling applied.
        View dfpItem = super.getHuecoView( position, ad, parent );
        if(dfpItem!= null)
        {
            View dfpContainer = dfpItem.findViewById(R.id.dfp_container);
            // The background is changed only for economy sections in the light theme; in the dark
            // theme, or for other sections, the container keeps the base class styling.
            if(MenuConfiguration.isEconomy(mCMSList.getIdSeccion()) && !Utils.isDarkTheme(dfpItem.getContext()))
            {
                dfpContainer.setBackgroundResource(MenuConfiguration.getColorBySection(mCMSList.getIdSeccion(), R.color.activity_bg));
            }
        }
        return dfpItem;
    }
}
