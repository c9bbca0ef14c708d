/*
 * Shows a vertical list of TV channels with checkboxes and records which channel ids the user
 * selects. newInstance keeps the channel list in a static field and puts the section name in the
 * arguments. onViewCreated then reads the section name, takes the saved-id set from
 * GuiaTVCanalesGridFragment.getSavedChannels, attaches the adapter and sends a page-view event.
 * The adapter sets each row's checkbox from that set, and the holder's click handler adds or
 * removes the tapped channel's id; getSavedChannels returns the set to callers. newInstance must
 * run before the view is created, because the adapter reads the static list.
 */
package com.gi.elmundo.main.guiatv.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.GuiaTVCanalesGridFragment;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class GuideTVGridChannelListFragment extends BaseFragment  {

    public static final String SECTION_NAME_KEY = "SECTION_NAME_KEY";
    private String mSectionName;
    /**
     * Static, so every instance of this fragment shares one list. Each newInstance call replaces
     * it, and the adapter and holder read it directly.
     */
    private static ArrayList<CanalItem> mCanalItems;

    /**
     * Starts empty and is replaced in onViewCreated. Clicks then change this same object in place,
     * so a reference taken from getSavedChannels sees every toggle.
     */
    private HashSet<String> mSavedChannels = new HashSet<>();

    /**
     * Only the section name goes into the arguments Bundle; the channel list is kept in the static
     * field instead.
     */
    public static GuideTVGridChannelListFragment newInstance(ArrayList<CanalItem> canalItems, String sectionName)    {
        GuideTVGridChannelListFragment fragment = new GuideTVGridChannelListFragment();
        mCanalItems = canalItems;
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_NAME_KEY, sectionName);
        fragment.setArguments(bundle);
        return  fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guia_tvcanales_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments mSectionName stays null, and that null is what analiticaStart receives
        // as the title.
        if (getArguments() != null) {
            mSectionName = getArguments().getString(SECTION_NAME_KEY);
        }
        // Must come before the adapter is attached, because binding reads this set to decide each
        // checkbox's state.
        mSavedChannels = GuiaTVCanalesGridFragment.getSavedChannels(getActivity());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_guiatv_canales_recycler);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        GuideTvChannelListAdapter mRadioListAdapter = new GuideTvChannelListAdapter();
        recyclerView.setAdapter(mRadioListAdapter);
        analiticaStart(mSectionName);
    }

    /**
     * Does nothing when the fragment is detached. The ad parameter "be_page_publi" becomes "sin
     * publi - consent denied" when DidomiUtils reports consent disabled, and "sin publi - consent
     * accept" otherwise. The page path is the cleaned title followed by "listado canales".
     */
    void analiticaStart(String title) {
        if(getActivity()!=null) {
            HashMap<String, String> mapAdParams = new HashMap<>();
            String publi = "sin publi"
                .concat((DidomiUtils.Companion.haveConsentDisabled(getContext())) ? " - consent denied" : " - consent accept");
            mapAdParams.put("be_page_publi", publi);
            Analitica.sendAnalyticPageView(
                getActivity(),
                new String[]{Utils.cleanText(title), "listado canales"},
                null,
                null,
                null,
                null,
                "especial",
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                Analitica.getMarfeelUrlToTrack("listado canales"),
                mapAdParams
            );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the live set rather than a copy, including the changes made by row clicks.
     */
    public HashSet<String> getSavedChannels(){
        return mSavedChannels;
    }

    /**
     * Adaptador de la lista de canales
     */
    class GuideTvChannelListAdapter extends RecyclerView.Adapter<GuiaTVCanalesListHolder> {

        GuideTvChannelListAdapter() {
        }

        /**
         * Returns null for any position at or beyond the list size, and onBindViewHolder then
         * leaves the row as it was.
         */
        public CanalItem getItem(int pos){
            if (pos< mCanalItems.size()) {
                return mCanalItems.get(pos);
            }
            return null;
        }

        @Override
        public GuiaTVCanalesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GuiaTVCanalesListHolder (LayoutInflater.from(parent.getContext())
                .inflate(R.layout.canal_check_item,
                    parent,
                    false));
        }

        @Override
        public void onBindViewHolder(GuiaTVCanalesListHolder holder, final int position) {

            CanalItem item = getItem(position);
            if(item!=null) {
                // The check state is set on every bind because recycled holders keep the state of
                // the row they showed before.
                holder.checkCanal.setChecked(mSavedChannels.contains(item.getId()));
                if(holder.nameCanal!=null) {
                    holder.nameCanal.setText(item.getNombre());
                }
                if(holder.imageCanal!=null) {
                    // Cleared first so a recycled row never shows the previous channel's logo; if
                    // the thumbnail URL is empty, the image stays blank.
                    holder.imageCanal.setImageDrawable(null);
                    if(!TextUtils.isEmpty(item.getUrlThumbnail())) {
                        UEImageLoader.loadImage(getContext(), item.getUrlThumbnail(), holder.imageCanal, Integer.valueOf(800), Integer.valueOf(0), R.drawable.ic_load, null);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView can be built before newInstance
            // has supplied data.
            if (mCanalItems!= null) {
                return mCanalItems.size();
            }
            else
                return 0;
        }

    }

    /** Modelo de holder */
    private class GuiaTVCanalesListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageCanal;
        TextView nameCanal;
        CheckBox checkCanal;

        /**
         * The checkbox and the whole row share this one listener, so tapping either of them
         * toggles the channel.
         */
        private GuiaTVCanalesListHolder(View itemView) {
            super(itemView);
            imageCanal = (ImageView)itemView.findViewById(R.id.imagen_canal);
            nameCanal = (TextView) itemView.findViewById(R.id.nombre_canal);
            checkCanal = (CheckBox)itemView.findViewById(R.id.check_canal);
            checkCanal.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads mCanalItems directly instead of going through getItem.
            int position = getAbsoluteAdapterPosition();
            final CanalItem item = mCanalItems.get(position);
            // Toggles membership: a saved id is removed and unchecked, and an unsaved id is added
            // and checked. setChecked forces the box to match the set even after the CheckBox's
            // own click has flipped it.
            boolean exists = mSavedChannels.contains(item.getId());
            if (exists) {
                mSavedChannels.remove(item.getId());
                checkCanal.setChecked(false);
            }
            else {
                mSavedChannels.add(item.getId());
                checkCanal.setChecked(true);
            }
        }

    }

}
