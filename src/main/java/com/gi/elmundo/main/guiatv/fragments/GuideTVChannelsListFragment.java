/*
 * Loads the TV channel list for one menu item in the background and shows it in a vertical list,
 * with a progress view while loading and an error view when nothing comes back. The hosting
 * activity must implement OnCanalClickListener; it is told when the fragment attaches and receives
 * each tapped channel. The loaded list is kept in mCanalItems, so when the view is rebuilt without
 * the fragment being re-created, onViewCreated reuses it instead of fetching again.
 * refreshDataChildren fetches again only while the list shows nothing.
 */
package com.gi.elmundo.main.guiatv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.guiatv.parser.CanalesParser;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class GuideTVChannelsListFragment extends BaseFragment {
    private static final String ARG_VIEW_ITEM = "viewitem";
    public static final String CANAL_ID_KEY = "CANAL_ID_KEY";
    public static final String CANAL_NOMBRE_KEY = "CANAL_NOMBRE_KEY";
    public static final String CANAL_SECTION_NOMBRE_KEY = "CANAL_SECTION_NOMBRE_KEY";

    private MenuItem menuItem;
    
    /**
     * Last load result. Null means no load has finished or the last one failed, which makes
     * onViewCreated fetch. An empty list is kept and shown as the error view.
     */
    private ArrayList<CanalItem> mCanalItems;
    private GetChannelsListAsync mGetChannelsListAsync;

    private RecyclerView mChannelsList;
    private View mProgress;
    private View emptyView;

    private OnCanalClickListener mClickListener;


    public static GuideTVChannelsListFragment newInstance(MenuItem menuItem) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIEW_ITEM, menuItem);
        GuideTVChannelsListFragment fragment = new GuideTVChannelsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GuideTVChannelsListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guiatv_canales_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mChannelsList = (RecyclerView) view.findViewById(R.id.fragment_guiatv_canales_recycler);
        mProgress = view.findViewById(R.id.fragment_guiatv_canales_progress);
        mProgress.setVisibility(View.VISIBLE);
        mChannelsList.setHasFixedSize(true);
        mChannelsList.setLayoutManager(llm);
        emptyView = view.findViewById(R.id.ue_cms_item_error_view);
        emptyView.setVisibility(View.GONE);
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);
        // A null list triggers a fetch; otherwise the adapter is rebuilt from the kept items
        // without a network call.
        if (mCanalItems == null){
            launchChannelListAsync();
        } else {
            mProgress.setVisibility(View.GONE);
            mChannelsList.setAdapter(new CanalesAdapter(mCanalItems, mClickListener));
            if (mCanalItems.isEmpty()) {
                mChannelsList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void launchChannelListAsync(){
        // Cancels any load still running so only the newest one delivers its result.
        if(mGetChannelsListAsync != null){
            mGetChannelsListAsync.cancel(true);
        }
        mGetChannelsListAsync = new GetChannelsListAsync();
        // The single parameter is the menu item's JSON URL. menuItem must already be set, which
        // onAttach and onCreate do when arguments were given.
        mGetChannelsListAsync.executeOnExecutor(new String[]{menuItem.getUrlJSON()});
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private class GetChannelsListAsync extends CoroutinesTask<String, Void, ArrayList<CanalItem>>{
        private static final String TAG = "GetChannelsListAsync";

        public GetChannelsListAsync() {
            super("GetChannelsListAsync");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if(mProgress != null){
                mProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public ArrayList<CanalItem> doInBackground(String... params) {
            ArrayList<CanalItem> result = null;
            if(!TextUtils.isEmpty(params[0])){
                try{
                    result = CanalesParser.getCanalesList(Connections.getJSONFromURLConnection(getActivity(), params[0], CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK,true));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        public void onCancelled(ArrayList<CanalItem> canalItems) {
            super.onCancelled(canalItems);
            // A cancelled load only hides the progress view, and only while attached; mCanalItems
            // keeps its previous value.
            if(getActivity() != null && isAdded() && mProgress != null){
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPostExecute(ArrayList<CanalItem> canalItems) {
            super.onPostExecute(canalItems);
            // Results arriving after the fragment left its activity are dropped, since
            // setCanalesOnList touches views.
            if(getActivity() != null && isAdded()){
                setCanalesOnList(canalItems);
            }
        }
    }

    /**
     * Stores even a null or empty result, then shows either the list or the error view. A page
     * view is sent only after a non-empty load.
     */
    private void setCanalesOnList(ArrayList<CanalItem> items){
        mCanalItems = items;
        mProgress.setVisibility(View.GONE);
        if(items != null && items.size() > 0){
            emptyView.setVisibility(View.GONE);
            mChannelsList.setVisibility(View.VISIBLE);
            mChannelsList.setAdapter(new CanalesAdapter(items, mClickListener));
            analiticaStart();
        }else{
            mChannelsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so the menu item is read here first when needed and
        // handed to the host. A host that does not implement OnCanalClickListener fails with a
        // ClassCastException naming it.
        try {
            mClickListener = (OnCanalClickListener) context;
            if(getArguments() != null){
                if(menuItem == null){
                    menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
                }
                mClickListener.onCanalesListFragmentAttached(menuItem);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnCanalClickListener");
        }
    }

    @Override
    public void onDetach() {
        // Cancels any running load when leaving the activity and clears the reference, so the next
        // launch starts without a task to cancel.
        if(mGetChannelsListAsync != null) {
            mGetChannelsListAsync.cancel(true);
        }
        mGetChannelsListAsync = null;
        super.onDetach();
    }

    private class CanalesAdapter extends RecyclerView.Adapter<CanalHolder>{

        private final ArrayList<CanalItem> mCanales;
        private final OnCanalClickListener mListener;

        private CanalesAdapter(ArrayList<CanalItem> canales, OnCanalClickListener listener){
            mCanales = canales;
            mListener = listener;
        }

        public CanalItem getItem(int position){
            // Negative positions and positions at or past the end of the list give null.
            return position >= 0 && position < mCanales.size() ? mCanales.get(position) : null;
        }

        @Override
        public CanalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CanalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.canal_item, parent, false), mListener);
        }

        @Override
        public void onBindViewHolder(CanalHolder holder, int position) {
            CanalItem canal = getItem(position);
            if(canal != null){
                if(holder.nameCanal != null) {
                    holder.nameCanal.setText(canal.getNombre());
                }
                if (holder.imageCanal != null) {
                    // Clearing first stops a recycled row from showing the previous channel's
                    // image while the new one loads, with the loading drawable as placeholder.
                    holder.imageCanal.setImageDrawable(null);
                    UEImageLoader.loadImage(getContext(), canal.getUrlThumbnail(), holder.imageCanal, R.drawable.ic_load);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mCanales.size();
        }
    }

    private class CanalHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        ImageView imageCanal;
        TextView nameCanal;
        OnCanalClickListener canalListener;

        private CanalHolder(View itemView, OnCanalClickListener listener) {
            super(itemView);
            imageCanal = (ImageView)itemView.findViewById(R.id.imagen_canal);
            nameCanal = (TextView)itemView.findViewById(R.id.nombre_canal);
            itemView.setOnClickListener(this);

            canalListener = listener;
        }

        @Override
        public void onClick(View v) {
            // A row without an adapter position gives -1, which getItem turns into null, so such a
            // click is ignored.
            CanalItem canalItem = getCanalFromView(v);
            if(canalItem != null){
                if(canalListener != null){
                    canalListener.onCanalClick(canalItem);
                }
            }
        }

    }

    void analiticaStart(){
        if(getActivity()!=null){
            // Tags come from the menu item; when none are found no page view is sent.
            // be_page_publi records whether consent was denied or accepted.
            String[] analTags = Utils.getAnaliticaTags(menuItem);
            if(analTags != null && getContext() != null){
                String marfeelUrl = Analitica.getMarfeelUrlToTrack(menuItem);
                HashMap<String, String> params = new HashMap<>();
                params.put("be_page_publi", "sin publi"
                        .concat(DidomiUtils.Companion.haveConsentDisabled(getContext()) ? " - consent denied" : " - consent accept"));
                Analitica.sendAnalyticPageView(getContext(), analTags, null, null, null, null, "clasificados", null, null, null, null, null, null, false, marfeelUrl, params);
            }
        }
    }

    @Override
    public void refreshDataChildren() {
        // Fetches again only while nothing is listed: no adapter, as after a failed or empty first
        // load, or an adapter with zero items. A populated list is left as it is.
        if(mChannelsList != null && (mChannelsList.getAdapter() == null || mChannelsList.getAdapter().getItemCount() == 0)){
            launchChannelListAsync();
        }
    }

    /**
     * Implemented by the hosting activity, as onAttach checks. onCanalesListFragmentAttached is
     * called on attach when arguments exist, and onCanalClick is called for each tapped row.
     */
    public interface OnCanalClickListener {
        void onCanalClick(CanalItem element);
        void onCanalesListFragmentAttached(MenuItem menuItem);
    }

    private CanalItem getCanalFromView(View view) {
        // Maps a tapped row view to its channel through its adapter position in the list.
        return ((CanalesAdapter)Objects.requireNonNull(mChannelsList.getAdapter())).getItem(mChannelsList.getChildAdapterPosition(view));
    }
}
