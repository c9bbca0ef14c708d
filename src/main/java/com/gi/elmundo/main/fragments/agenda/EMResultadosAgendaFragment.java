/*
 * Shows one day's agenda results and places ad slots among the listed events, using the parent
 * calendar's shared sticky manager. Slot definitions and positions come from the menu item's ad
 * model, and getHuecosPositions maps them to adapter rows. Slots that the sticky manager claims
 * are hidden; all others load through AdHelper and refresh the adapter's slot visibility when a
 * banner arrives. startLoadHuecos sets up the sticky ad once before the base class loads the list
 * slots, and both sendAnalytics and startLoadHuecos also request full-screen ads.
 */
package com.gi.elmundo.main.fragments.agenda;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPHelper;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.Tournament;
import com.ue.projects.framework.ueeventosdeportivos.fragments.UECalendarioFragment;
import com.ue.projects.framework.ueeventosdeportivos.fragments.agenda.UEResultadosAgendaFragment;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EMResultadosAgendaFragment extends UEResultadosAgendaFragment<UEAdItem> {

    MenuItem mMenuItem;
    /**
     * Set only by newInstance; every use is guarded for null, and sticky handling is skipped
     * without it.
     */
    private StickyListener mStickyListener;

    public interface StickyListener {
        IStickyManager getStickyManager();
    }

    public static EMResultadosAgendaFragment newInstance(MenuItem menuItem, Calendar calendar, List<Tournament> tournamentList, String tournamentsURL, StickyListener stickyListener) {
        Bundle args = new Bundle();
        args.putLong("ARG_DATE", calendar.getTimeInMillis());
        args.putString("ARG_PRESET", menuItem.getPreset());
        args.putString("ARG_TOURNAMENTS_URL", tournamentsURL);
        args.putParcelable("arg_menu_item", menuItem);

        EMResultadosAgendaFragment fragment = new EMResultadosAgendaFragment();
        // The tournament filter and listener are held in fields outside the arguments Bundle.
        fragment.mTournamentsFilter = tournamentList;
        fragment.setArguments(args);
        fragment.mStickyListener = stickyListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if (args!=null){
            mMenuItem = args.getParcelable("arg_menu_item");
        }
    }

    @Override
    protected void reloadAds() {
        super.reloadAds();
        // Because reloadAdsWhenVisibilityChanges always returns true here, any reload also reloads
        // the sticky ad when a manager exists.
        if (mStickyListener != null && mStickyListener.getStickyManager() != null
                && reloadAdsWhenVisibilityChanges()){
            mStickyListener.getStickyManager().loadSticky();
        }
    }

    @Override
    protected List<UEAdItem> getHuecosList() {
        // Obtenemos los huecos
        UEDFPHelper dfpHelper = UEDFPHelper.getInstance();
        // The slot list is keyed by the menu item's id, ad model and web URL, then AdHelper
        // rewrites each slot's gam_id.
        List<UEAdItem> dfpItemList=dfpHelper.getAdsListByModel(mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());

        // Se actualiza el gam_id
        dfpItemList=AdHelper.updateDFPHuecosListGamId(getContext(), dfpItemList);


        return dfpItemList;
    }

    @Override
    protected Integer[] getHuecosPositions() {
        // The returned array is edited in place: each non -1 entry becomes a row index, and -1
        // means no slot.
        UEDFPHelper dfpHelper=UEDFPHelper.getInstance();
        Integer[] positions=dfpHelper.getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());
        if (positions!=null) {
            // Recorremos las posiciones que nos han indicado en el archivo de RoBas
            // y calculamos la posición en el recycler
            int hubicadoMax=-1;
            // j counts slots already placed, since each inserted ad row pushes later rows down by
            // one.
            int j=0;
            int size=positions.length;
            // realPos is the row count for all events, used to detect slots that would fall past
            // the end of the list.
            int realPos=getRealPositionByTournamentsAndEvents(getEventosDeportivos().size());
            for (int i = 0; i < size; i++) {
                if (positions[i] != -1) {

                    // A position of 0 is kept as row 0 unmapped but still counts toward j.
                    if (positions[i]>0){
                        // Se calcula la posicion en el recycler
                        positions[i]=getRealPositionByTournamentsAndEvents(positions[i])+j;
                    }

                    // Si la posicion supera el tamaño de la lista, solo se muestra
                    // el primero de esos huecos
                    if (positions[i] >(realPos+j)-1 ){
                        // Only the first out-of-range slot survives, at the end of the list.
                        // Example: if the helper gives 8 for the list size and 4 and 9 for
                        // positions {2, 5}, the first becomes 4 and the second 9+1=10, which
                        // exceeds 8+1-1=8 and is kept as hubicadoMax. A third out-of-range slot
                        // would be set to -1.
                        if (hubicadoMax!=-1){
                            positions[i] =-1;
                        }else{
                            hubicadoMax=positions[i];
                        }
                    }
                    j++;
                }

            }

        }
        return positions;
    }


    @Override
    public void pauseHueco(View view) {
        UEBannerView bannerView=view.findViewById(R.id.bannerview);
        if (bannerView!=null){
            bannerView.pause();
        }
    }

    @Override
    public void resumeHueco(View view) {
        UEBannerView bannerView=view.findViewById(R.id.bannerview);
        if (bannerView!=null){
            bannerView.resume();
        }
    }

    @Override
    public boolean hasToPreload(UEAdItem adItem) {
        return adItem.isPreload();
    }

    @Override
    protected void reloadHueco(ViewGroup listItem, UEAdItem hueco) {
        Log.d("AUTORELOAD_ADS", "reloadHueco: "+hueco.getId()+" p="+hueco.getParams().get("p"));
        // The rfrsh=1 parameter marks refreshed requests and is added only once, even across
        // repeated reloads.
        if (!hueco.getParams().containsKey("rfrsh")){
            Bundle params=new Bundle();
            params.putString("rfrsh", "1");
            hueco.addParams(params);
        }
        startLoadHueco(listItem, hueco);
    }

    @Override
    protected boolean isHuecoLoaded(View listItem, UEAdItem hueco) {
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: "+hueco.getId()+" p="+hueco.getParams().get("p"));
        // A slot counts as loaded only while the parent calendar is in the foreground and the row
        // holds a banner that has loaded.
        return !isBackground() && listItem != null &&
                listItem.findViewById(R.id.bannerview)!=null &&
                ((UEBannerView) listItem.findViewById(R.id.bannerview)).isLoaded();
    }

    @Override
    protected boolean hasToRefresh(UEAdItem hueco) {
        return hueco != null && hueco.isRefresh();
    }

    @Override
    public View getHuecoView(int position, UEAdItem hueco, ViewGroup parent) {
        View adLayout = View.inflate(getContext(), R.layout.dfp_roba_list_item, null);

        // A sticky slot still gets its row, but the row is hidden so the ad shows only in the
        // sticky position.
        if (mStickyListener != null && mStickyListener.getStickyManager() != null &&
                mStickyListener.getStickyManager().isAdUnitSticky(hueco)){
            adLayout.setVisibility(View.GONE);
        } else {
            AdHelper.getInstance().setMaxSize(hueco, adLayout);
        }
        return adLayout;
    }

    @Override
    protected void startLoadHueco(View adLayout, UEAdItem hueco) {
        if (mStickyListener != null && mStickyListener.getStickyManager() != null &&
                mStickyListener.getStickyManager().isAdUnitSticky(hueco)){
            adLayout.setVisibility(View.GONE);
        } else {
            // The same sticky check as getHuecoView runs again at load time, so a sticky unit is
            // never loaded inside the list.
            AdHelper.getInstance().startLoadDefaultHuecoList(adLayout, hueco, mAdapter, false, new OnBannerViewListener() {
                @Override
                public void onBannerViewAdLoaded() {
                    // After a banner loads, the adapter recomputes which slots are visible using
                    // the configured refresh time.
                    if (mAdapter!=null) {
                        mAdapter.updateHuecosVisibility(mRecyclerView, AdHelper.getInstance().getAdsRefreshTime());
                    }
                }

                @Override
                public void onBannerViewAdFailedToLoad(int errorCode) {

                }
            });
        }
    }

    @Override
    public void startLoadHuecos() {
        showFullScreenAds();
        // The sticky position is fixed from the slot list and loaded only while the manager is
        // uninitialized, so later calls skip it; this runs before the base class loads the list
        // slots.
        if (mListHuecos!=null && mStickyListener != null && mStickyListener.getStickyManager() != null &&
                !mStickyListener.getStickyManager().isStickyInitialized()){
            mStickyListener.getStickyManager().setFixedPosition(mListHuecos);
            mStickyListener.getStickyManager().loadSticky();
        }
        super.startLoadHuecos();
    }

    @Override
    protected boolean reloadAdsWhenVisibilityChanges() {
        return true;
    }


    @Override
    protected Class<UEAdItem> getHuecosClass() {
        return UEAdItem.class;
    }

    @Override
    protected void sendAnalytics() {
        // A page view also requests full-screen ads, as startLoadHuecos does.
        showFullScreenAds();
        String[] tagsAnalitica = Utils.getAnaliticaTags(mMenuItem);

        Context context = getContext();
        // Nothing is sent when the menu item yields no analytics tags or the fragment is detached.
        if (tagsAnalitica != null && context != null) {
            String marfeelUrl = Analitica.getMarfeelUrlToTrack(mMenuItem);
            HashMap<String, String> customDimensions = new HashMap<>();
            // This dimension records whether ads are shown, based on the consent state.
            customDimensions.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ?
                    "sin publi - consent denied" : "con publi - consent accept");
            Analitica.sendAnalyticPageView(getContext(), tagsAnalitica, null, null, null, null, "clasificados", null,
                    null, null, null, null, null, false, marfeelUrl, customDimensions);
        }
    }

    protected void showFullScreenAds() {
        // When the menu item has no web URL, a fixed default site address is used instead.
        if (getActivity() != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(),
                    mMenuItem.getId(),
                    mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb())?mMenuItem.getUrlWeb():"https://www.diario.example");
        }
    }

    private boolean isBackground() {
        // Background state is read from the parent calendar; without such a parent the fragment is
        // treated as foreground.
        if (getParentFragment() instanceof UECalendarioFragment) {
            return ((UECalendarioFragment) getParentFragment()).isBackground();
        }
        return false;
    }
}
