/*
 * Base fragment for a results list that mixes content rows with ad slots ("huecos"), sends one
 * page view each time it becomes visible, and drives slot loading through the fragment lifecycle.
 * On becoming visible it calls populate() if nothing is loaded yet. Otherwise it re-tracks
 * analytics and then either starts pending slot loads or drops the cached slot list and rebuilds
 * through updateList(). These paths share the pending flag mStartLoadHuecosPending, the cached
 * mListHuecos and the lazily created sticky manager. populate, updateList, onRefresh and the
 * adapter's view-holder methods are empty here, so a subclass that shows content overrides them.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.HashMap;
import java.util.List;

public class ResultadosFragment extends BaseFragment implements UEScrollToTopListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplies the id, ad model and web URL for ad lookups and analytics; getHuecosList and
     * getHuecosPositions dereference it without a null check.
     */
    protected MenuItem mMenuItem;

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout refreshContainer;
    protected View mProgressView;
    protected View mErrorView;
    protected List<UEAdItem> mListHuecos;

    /**
     * Chooses between the first-load path and the reload path in fragmentIsVisibleToUser; nothing
     * in this class sets it.
     */
    protected boolean loaded;

    protected SectionablePublicidadRecyclerAdapter mResultadosAdapter;
    protected IStickyManager mStickyManager;
    protected Integer mJornadaId = 0;

    /**
     * True while slot loading still has to be started; only startLoadHuecos clears it, and only
     * once it has both a slot list and an adapter.
     */
    protected boolean mStartLoadHuecosPending = true;
    private boolean isFirstTime = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again on every creation, so a recreated fragment starts its slots instead of taking
        // the reload path.
        mStartLoadHuecosPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter does not exist until a subclass builds it, so a resume before that does
        // nothing.
        if (mResultadosAdapter != null) {
            mResultadosAdapter.resumeHuecos();
        }
    }

    @Override
    public void onPause() {
        if (mResultadosAdapter != null) {
            mResultadosAdapter.pauseHuecos();
        }
        super.onPause();
    }

    /**
     * Runs only while tracked is false; fragmentIsVisibleToUser clears it first, so each visible
     * period sends at most one page view.
     */
    public void analiticaStart() {
        if (getActivity() != null && mMenuItem != null && !tracked) {
            //Analitica
            UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
            if(analyticInterface != null && mMenuItem != null){
                analyticInterface.trackGfkImpression(mMenuItem.getActionType());
            }


            // Set before the tags are checked, so a null tag array still blocks further attempts
            // until tracked is reset.
            tracked = true;
            String[] analitica = customAnalitica(mMenuItem);
            String url = "https://www.news-portal.example";

            if(mMenuItem != null && !TextUtils.isEmpty(mMenuItem.getUrlWeb())){
                url = mMenuItem.getUrlWeb();
            }

            HashMap<String, String> custom = new HashMap<>();

            // The consent state goes into the custom parameter map under be_page_publi alongside
            // the page view.
            String visionadoPlublicidad = "con publi - consent accept";
            if(DidomiUtils.Companion.haveConsentDisabled(getContext())){
                visionadoPlublicidad = "sin publi - consent denied";
            }

            custom.put("be_page_publi", visionadoPlublicidad);
            if (analitica != null) {
                Analitica.sendAnalyticPageView(getActivity(), analitica, null, null, null,
                        null, "clasificados", null, null, null,
                        null, null, null, false, url, custom);
            }
        }
    }

    /**
     * Hook so a subclass can change the analytics tags sent for its menu item.
     */
    protected String[] customAnalitica(MenuItem menuItem) {
        return Utils.getAnaliticaTags(menuItem);
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {

    }

    protected void populate() {
    }

    protected void updateList() {
    }

    /**
     * The lookup runs once and is cached; reloadAds sets mListHuecos to null to force a fresh
     * lookup. The sticky fixed position is applied on every call, including for a cached list.
     */
    protected List<UEAdItem> getHuecosList() {

        if (mListHuecos == null) {
            mListHuecos = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());
        }

        if (getStickyManager() != null) {
            getStickyManager().setFixedPosition(mListHuecos);
        }

        return mListHuecos;
    }

    protected Integer[] getHuecosPositions() {
        Integer[] positions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());
        // Only the first -1 position is replaced by 0
        for (int count = 0; count < positions.length; count++) {
            if (positions[count].intValue() == -1) {
                positions[count] = 0;
                // Jumping count to the end stops the loop after the first match, so {-1, 3, -1}
                // becomes {0, 3, -1}.
                count = positions.length;
            }
        }

        return positions;
    }

    /**
     * Ad-aware adapter base; the item and section methods are empty and return null or false here,
     * so subclasses supply real rows.
     */
    protected class ResultadoAdapter<T> extends SectionablePublicidadRecyclerAdapter<T, UEAdItem> {
        public ResultadoAdapter(Context context, List<T> list, Class<T> tClass, Class<UEAdItem> uéAdItemClass) {
            super(context, list, tClass, uéAdItemClass);
        }

        public ResultadoAdapter(Context context, Class<T> tClass, Class<UEAdItem> uéAdItemClass) {
            super(context, tClass, uéAdItemClass);
        }

        public ResultadoAdapter(Context context, List<T> list, List<UEAdItem> list2, Class<T> tClass, Class<UEAdItem> uéAdItemClass, Integer... integers) {
            super(context, list, list2, tClass, uéAdItemClass, integers);
        }

        public ResultadoAdapter(Context context, List<UEAdItem> list2, Class<T> tClass, Class<UEAdItem> uéAdItemClass, Integer... integers) {
            super(context, list2, tClass, uéAdItemClass, integers);
        }

        @Override
        public boolean isTheSameSection(T objectA, T objectB) {
            // Returning false means no two items are grouped into the same section.
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, T object) {

        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, T object) {

        }

        @Override
        public View getHuecoView(int position, UEAdItem hueco, ViewGroup parent) {
            // Inflated without a parent, so the layout's root params are not applied against the
            // list.
            View view = View.inflate(ResultadosFragment.this.getContext(), R.layout.dfp_roba_list_item, null);
            // A unit the sticky manager treats as sticky gets a hidden row here instead of a sized
            // one.
            if (!getStickyManager().isAdUnitSticky(hueco)) {
                AdHelper.getInstance().setMaxSize(hueco, view);
            } else {
                view.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public void pauseHueco(View hueco) {
            // Slot views without a banner view are skipped, so pause and resume never fail on
            // them.
            UEBannerView bannerAd = hueco.findViewById(R.id.bannerview);
            if (bannerAd != null) {
                bannerAd.pause();
            }
        }

        @Override
        public void resumeHueco(View hueco) {
            UEBannerView bannerAd = hueco.findViewById(R.id.bannerview);
            if (bannerAd != null) {
                bannerAd.resume();
            }
        }

        @Override
        public boolean hasToRefresh(UEAdItem hueco) {
            return false;
        }

        @Override
        public boolean isHuecoLoaded(View hueco, UEAdItem huecoClass) {
            return false;
        }

        @Override
        public void startLoadHueco(View hueco, UEAdItem huecoClass) {
            // Same sticky rule as getHuecoView: sticky units are hidden rather than loaded here.
            if (!getStickyManager().isAdUnitSticky(huecoClass)) {
                // The adapter itself is passed along with the slot view and its ad item.
                AdHelper.getInstance().startLoadDefaultHuecoList(hueco, huecoClass, this, false);
            } else {
                hueco.setVisibility(View.GONE);
            }
        }

        @Override
        public void reloadHueco(ViewGroup parentView, UEAdItem hueco) {

        }
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        // First visibility with nothing loaded only populates; analytics and ads are handled on
        // later visibility changes.
        if (!loaded) {
            populate();
        } else {
            // Cleared so analiticaStart sends again for this visible period.
            tracked = false;
            analiticaStart();
            // Slots never started are started now; slots already started are discarded and rebuilt
            // through reloadAds.
            if (mStartLoadHuecosPending) {
                checkHuecos();
            } else {
                reloadAds();
            }
        }
    }

    protected void checkHuecos() {
        // Skipped when the fragment is not marked visible to the user, so hidden pages neither
        // load slots nor request full-screen ads.
        if (getUserVisibleHint()) {
            startLoadHuecos();
            showFullScreenAds();
        }
    }

    private void reloadAds() {
        // Clearing the cache makes the next getHuecosList call fetch a new slot list when
        // updateList rebuilds.
        mListHuecos = null;
        updateList();

        // The sticky unit is reloaded only when the ad helper allows reloading on visibility
        // changes.
        if (getStickyManager() != null && reloadAdsWhenVisibilityChanges()) {
            getStickyManager().loadSticky();
        }
    }

    protected boolean reloadAdsWhenVisibilityChanges() {
        return AdHelper.getInstance().reloadAdsWhenVisibilityChanges();
    }

    private void showFullScreenAds() {
        if (getActivity() != null && mMenuItem != null) {
            // Falls back to a fixed URL when the menu item has no web URL; isFirstTime is cleared
            // once the full-screen ads report loaded.
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(), (!TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "http://www.sports-portal.example"), new AdHelper.FullscreenAdsListener() {
                @Override
                public void onLoaded() {
                    isFirstTime = false;
                }
            });
        }
    }

    public void startLoadHuecos() {
        // Without both a slot list and an adapter, the flag is set back to true so a later
        // checkHuecos retries. With both, the adapter starts only once until the flag is reset.
        if (mListHuecos != null && mResultadosAdapter != null) {
            if (mStartLoadHuecosPending) {
                mStartLoadHuecosPending = false;
                mResultadosAdapter.startLoadHuecos();
            }
        } else {
            mStartLoadHuecosPending = true;
        }

        // The sticky unit loads on every call, whether or not the list slots started.
        if (getStickyManager() != null) {
            getStickyManager().loadSticky();
        }
    }

    protected IStickyManager getStickyManager() {
        // Created on first use from whatever getView() returns at that moment and reused
        // afterward.
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }
}
