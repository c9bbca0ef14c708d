/*
 * Shows a photo album as a detail page: it builds the album's title, byline, intro, text and image
 * rows, inserts ad slots into the list, and sends page-view analytics. The parent class drives the
 * flow. It calls the list, ad and lifecycle hooks overridden here, and this class answers with
 * view holders, ad positions, ad parameters and tracking data taken from the current item
 * (`cmsItem` / `getAlbumItem()`). Ad slot data is kept in `mListHuecos`, which `getHuecosList`
 * fills and `getHuecosPositions` later reads by index. Image taps, favourites and the favourites
 * snackbar go to an `OnAlbumDetailListener`, taken in `onAttach` from the parent fragment or the
 * activity.
 */
package com.gi.elmundo.main.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.analitica.WelredorTracker;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.noticias.EMAlbumImagenViewHolder;
import com.gi.elmundo.main.holders.noticias.EntradillaCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.FirmasCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.TextCMSItemViewHolder;
import com.gi.elmundo.main.holders.noticias.TitleCMSItemViewHolder;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.Utils;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Actions;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.FirmaItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Paragraph;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.EntradillaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.noticias.UEAlbumDetailFragment;
import com.ue.projects.framework.uecoreeditorial.utils.chrometab.CustomTabActivityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Parameterised with `UEAdItem`, so every ad hook below receives and returns that ad type.
 */
public class AlbumDetailFragment extends UEAlbumDetailFragment<UEAdItem>
        implements CustomTabActivityHelper.CustomTabFallback {

    private static final String TAG_SHARE_FRAGMENT = "tag_share";
    /**
     * Prefix passed with full-screen ad requests in `requestInterstitial`.
     */
    public static final String ADUNIT_PREFIX = "album_";
    /**
     * Ad model name, used both to look up the slot list and positions and to render each banner.
     */
    public static final String AD_MODEL_ALBUM = "album";
    /**
     * Ad unit name shared by the full-screen request and the slot list and position lookups.
     */
    private static final String AD_UNIT = "album";
    /**
     * Bundle key under which the comma-joined tag ids from `getDfpTags` are sent with every ad
     * slot.
     */
    private static final String AD_TAGS_KEY = "tag";
    /**
     * Bundle key under which the album model is sent with every ad slot.
     */
    private static final String AD_TEMA_KEY = "t";

    /**
     * Ad slots for this album, set by `getHuecosList`; `getHuecosPositions` reads entry i for
     * position i, so the list must be filled first and follow the same order as the position
     * array. Cleared in `onDetach`.
     */
    private List<UEAdItem> mListHuecos;
    /**
     * Receiver for image, favourite and snackbar events; null before `onAttach` and after
     * `onDetach`, so every use is null-checked.
     */
    private OnAlbumDetailListener mOnAlbumDetailListener;

    public static AlbumDetailFragment newInstance(AlbumItem albumItem, String albumUrl,
                                                  String nextTitle,
                                                  String previousTitle,
                                                  boolean autoPlay,
                                                  String idSection,
                                                  String from) {
        // Arguments go through the inherited `getBundleArgs`, so the parent class reads them back
        // when the fragment is recreated.
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        fragment.setArguments(getBundleArgs(albumItem, albumUrl, nextTitle, previousTitle, autoPlay, idSection, from));
        return fragment;
    }

    public static AlbumDetailFragment newInstance(AlbumItem albumItem, String nextTitle, String previousTitle,
                                                  boolean autoPlay, String idSection, String from) {
        // Same as the full factory, with no album URL.
        return newInstance(albumItem, null, nextTitle, previousTitle, autoPlay, idSection, from);
    }

    public static AlbumDetailFragment newInstance(AlbumItem albumItem, String nextTitle, String previousTitle,
                                                  String idSection) {
        // Defaults: no URL, autoplay on, no origin.
        return newInstance(albumItem, null, nextTitle, previousTitle, true, idSection, null);
    }

    public static AlbumDetailFragment newInstance(AlbumItem albumItem, String idSection) {
        // Only the album and section are given; titles and origin stay null and autoplay is on.
        return newInstance(albumItem, null, null, null, true, idSection, null);
    }

    public static AlbumDetailFragment newInstance(AlbumItem albumItem) {
        // The section is read from the album itself, so `albumItem` must not be null here.
        return newInstance(albumItem, null, null, null, true, albumItem.getSectionId(), null);
    }

    public static AlbumDetailFragment newInstance(String albumUrl) {
        // Used when only a URL is known; the album item is null and must be loaded from the URL.
        return newInstance(null, albumUrl, null, null, true, null, null);
    }

    //Muestra el album al usuario
    @Override
    protected void populateCMSItem() {
        // The parent binds the content first, so `cmsItem` is set before `requestInterstitial`
        // reads it.
        super.populateCMSItem();
        // A page preloaded next to the visible one requests no full-screen ad;
        // `fragmentIsVisibleToUser` requests it once the page is shown.
        if (getUserVisibleHint()) {
            requestInterstitial(mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT
                    || mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout and sets `errorView`; the error text is then made
        // clickable to open the article link in a custom tab.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (errorView != null) {
            View textView = errorView.findViewById(R.id.ue_cms_item_link_error_text);
            if (textView != null) {
                textView.setOnClickListener(view -> onClickOpenLink());
            }
        }
        // Needed for `onOptionsItemSelected` to receive the favourites action.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        // Only requested once the item has loaded, because `requestInterstitial` reads `cmsItem`;
        // before that `populateCMSItem` makes the request instead.
        if (getActivity() != null && itemLoaded) {
            // Arriving by a left or right swipe passes `cancelLoad` as true; any other pager
            // direction passes false.
            requestInterstitial(mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT
                    || mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT);
            if (mOnAlbumDetailListener != null) {
                mOnAlbumDetailListener.onAlbumShowFavSnackBar(getView());
            }
        }
    }

    /**
     * Sends the IAB taxonomies of the item as the `iab_taxonomy` extra, and the section id and
     * link as targeting, together with the ad unit and prefix constants.
     */
    private void requestInterstitial(boolean cancelLoad) {
        Bundle bundle = new Bundle();
        bundle.putString("iab_taxonomy", Utils.getIabTaxonomies(cmsItem.getIabTaxonomies()));
        AdHelper.getInstance().requestFullScreenAds(ADUNIT_PREFIX, getActivity(),
                cmsItem.getSectionId(), AD_UNIT,
                cmsItem.getLink(), cancelLoad, bundle,
                null);
    }

    @Override
    public void onAttach(Context context) {
        // A parent fragment that implements the listener wins over the activity. If neither
        // implements it, attaching fails with `ClassCastException`.
        super.onAttach(context);
        if (getParentFragment() != null &&
                getParentFragment() instanceof OnAlbumDetailListener) {
            mOnAlbumDetailListener = (OnAlbumDetailListener) getParentFragment();
        } else if (context instanceof OnAlbumDetailListener) {
            mOnAlbumDetailListener = (OnAlbumDetailListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnAlbumDetailListener");
        }
    }

    @Override
    public void onDetach() {
        // Listener, ad slot list and adapter are dropped on detach, so later callbacks see null
        // and skip their work.
        mOnAlbumDetailListener = null;
        if (mListHuecos != null) {
            mListHuecos.clear();
            mListHuecos = null;
        }

        mAdapter = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The Welredor tracker is closed on every pause. sendAnalytics tracks the page view
        // again.
        WelredorTracker.Companion.getInstance().closeTracker();
        super.onPause();
    }

    public interface OnAlbumDetailListener {
        void onAlbumImageClick(View imagenPulsada, MultimediaImage multimediaImagen);

        void onAlbumFavClick(CMSItem cmsItem, String jsons);

        void onAlbumShowFavSnackBar(View rootView);
    }

    @Override
    public void refreshDataChildren() {
        // Only a lite item is reloaded: its link is turned into the JSON URL and parsed again.
        // Full items are left as they are.
        if (cmsItem.isLiteVersion()) {
            String parseUri = Utils.htmlToJsonNoticia(getContext(), cmsItem.getLink());
            launchCMSItemTask(parseUri);
        }
    }

    @Override
    public void openUri(Activity activity, Uri uri) {
        // The `uri` argument is ignored; the custom-tab fallback opens the item's own link, or
        // null when no item is loaded.
        String url = cmsItem != null ?
                cmsItem.getLink()
                : null;
        Utils.openOnChromeCustomTab(getActivity(), url);
    }

    @Override
    public int getElevationInDp() {
        return 0;
    }

    @Override
    public String getCustomAction() {
        // Action string of the Custom Tabs service, returned to the helper that binds to a
        // custom-tab browser.
        return "android.support.customtabs.action.CustomTabsService";
    }

    @Override
    protected int getInitialFontSize() {
        // Font size saved under `shared_font_size`; 0 when nothing was saved yet.
        return PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("shared_font_size", 0);
    }

    @Override
    public void onAlbumImageClick(View imagenPulsada, MultimediaImage multimediaImagen) {
        // Image taps are forwarded to the listener and dropped after detach.
        if (mOnAlbumDetailListener != null) {
            mOnAlbumDetailListener.onAlbumImageClick(imagenPulsada, multimediaImagen);
        }
    }

    @Override
    public void onAlbumImageShareClick(View botonDeCompartir, ImageView imagenACompartir,
                                       MultimediaImage multimediaImagen) {
        // The tag lookup keeps a second tap from opening another share dialog while one is shown.
        Fragment f = getChildFragmentManager().findFragmentByTag(TAG_SHARE_FRAGMENT);

        if (f == null) {
            // The shown drawable is expected to be a `BitmapDrawable`; its bitmap is handed to the
            // share dialog with the item.
            Bitmap bmp = ((BitmapDrawable) imagenACompartir.getDrawable()).getBitmap();
            ShareAlbumFragmentDialog newFragment = ShareAlbumFragmentDialog.newInstance(bmp, cmsItem);
            newFragment.show(getChildFragmentManager(), TAG_SHARE_FRAGMENT);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_fav) {
            // After the favourite is handled the menu event still goes to the parent, whose return
            // value is used.
            addToFavs();
        }
        return super.onOptionsItemSelected(item);
    }

    private void addToFavs() {
        // Returns early when detached, when there is no album or link, or when no JSON URL can be
        // built.
        if (!isAdded()) {
            return;
        }

        if (getAlbumItem() == null
                || TextUtils.isEmpty(getAlbumItem().getLink())) {
            return;
        }

        final String urlJson = Utils.htmlToJsonNoticia(getContext(), getAlbumItem().getLink());
        if (getContext() == null
                || TextUtils.isEmpty(urlJson)) {
            return;
        }

        // Favourites receive the raw JSON of the album, fetched again from its JSON URL. On error
        // nothing happens, so the favourite is silently not saved.
        VolleyConnection.Companion.getInstance(getContext())
                .createGetRequest(urlJson, true, new VolleyConnectionListener() {
                    @Override
                    public void onSuccess(String jsons) {
                        if (mOnAlbumDetailListener != null) {
                            mOnAlbumDetailListener.onAlbumFavClick(getAlbumItem(), jsons);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }

    //Views
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
        return super.onCreateViewHolderItem(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderTitle(ViewGroup parent, int viewType) {
        // Yo Dona sections get their own title layout; every other section uses the standard one.
        return (Utils.isYodonaSection(mSeccion)) ?
                TitleCMSItemViewHolder.onCreateViewHolderTitleYO(parent)
                : TitleCMSItemViewHolder.onCreateViewHolderTitle(parent);
    }

    @Override
    protected void onBindViewHolderTitle(TituloViewHolder holder,
                                         int position, CMSCell cmsCell, boolean isOpenFromRelated) {
        // Holders created here get the album bound directly; any other holder type falls back to
        // the parent binding with `isOpenFromRelated` forced to false.
        if (holder instanceof TitleCMSItemViewHolder) {
            TitleCMSItemViewHolder.class.cast(holder).onBindViewHolderTitle(cmsCell, getAlbumItem());
        } else {
            super.onBindViewHolderTitle(holder, position, cmsCell, false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderFirmas(ViewGroup parent, int viewType) {
        return FirmasCMSItemViewHolder.onCreateViewHolderFirmas(parent, cmsItem.getSectionId());
    }

    @Override
    protected void onBindViewHolderFirmas(FirmasViewHolder holder,
                                          int position, CMSCell cmsCell) {

        // The label is followed by the publish date as day.month.year, e.g. publication on 7 March
        // 2024 gives the label plus " 07.03.2024".
        String dateUpdated = getString(R.string.noticia_detail_firmas_cell_date_updated_text) +
                " " + getAlbumItem().getFormatPublishedAt("dd.MM.yyyy");
        // Publish time as hours:minutes; a null result is passed on as an empty string.
        String time = getAlbumItem().getFormatPublishedAt("HH:mm");

        if (holder instanceof FirmasCMSItemViewHolder) {
            FirmasCMSItemViewHolder.class.cast(holder)
                    .onBindViewHolderFirmas(cmsCell, dateUpdated,
                            time == null ? "" : time, getAlbumItem().isPremium(), isSignWallType());
        } else {
            super.onBindViewHolderFirmas(holder, position, cmsCell);
        }
    }

    private boolean isSignWallType() {
        // True only when the item's access type is exactly `signwall` and the sign wall is
        // switched on in the app settings.
        return TextUtils.equals(cmsItem.getAccessType(), "signwall")
                && UEMaster.isSignwallEnabled(getContext());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderEntradilla(ViewGroup parent, int viewType) {
        // Same section rule as the title: Yo Dona layout or the standard one.
        return (Utils.isYodonaSection(mSeccion)) ?
                EntradillaCMSItemViewHolder.onCreateViewHolderEntradillaYO(parent)
                : EntradillaCMSItemViewHolder.onCreateViewHolderEntradilla(parent);
    }

    @Override
    protected void onBindViewHolderEntradilla(EntradillaViewHolder holder,
                                              int position, CMSCell cmsCell) {
        // Holders created here get the album; other holder types use the parent binding.
        if (holder instanceof EntradillaCMSItemViewHolder) {
            EntradillaCMSItemViewHolder.class.cast(holder)
                    .onBindViewHolderEntradilla(position, cmsCell, getAlbumItem());
        } else {
            super.onBindViewHolderEntradilla(holder, position, cmsCell);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderAlbumImagenCell(ViewGroup parent, int viewType) {
        // A missing section id is passed as an empty string.
        return EMAlbumImagenViewHolder.onCreateViewHolderAlbumImagen(parent,
                cmsItem.getSectionId() != null ?
                        cmsItem.getSectionId()
                        : "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHueco(RecyclerView.ViewHolder viewHolder, ViewGroup parent) {
        // The slot keeps the parent's holder, but its content may draw outside its bounds, while
        // the outline follows the view bounds.
        RecyclerView.ViewHolder viewHolderHueco = super.onCreateViewHolderHueco(viewHolder, parent);
        viewHolderHueco.itemView.setClipToOutline(false);
        viewHolderHueco.itemView.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        return viewHolderHueco;
    }

    //Getters and setters
    @Override
    public ArrayList<CMSCell> getCellsList() {
        return super.getCellsList();
    }

    //Ads
    @Override
    protected Class<UEAdItem> getHuecosClass() {
        // Tells the parent which class to use for the ad items it handles.
        return UEAdItem.class;
    }

    @Override
    protected View getHuecoView(int positionInList, final UEAdItem ads, final ViewGroup parent) {
        final FragmentActivity activity = getActivity();
        // Returns null when the fragment has no activity. Otherwise the banner layout is inflated
        // and its size limited to what the ad allows.
        if (activity != null) {
            View viewHueco = View.inflate(activity, R.layout.dfp_roba_list_item, null);
            AdHelper.getInstance().setMaxSize(ads, viewHueco);
            return viewHueco;
        }
        return null;
    }

    @Override
    protected void startLoadHueco(final View rootView, final UEAdItem ads) {
        if (rootView != null) {
            // Deferred with `post`, so the banner lookup and load run in a later message on the UI
            // thread. On success the slot visibility is refreshed with the ad refresh time and the
            // list redrawn; failures are ignored.
            rootView.post(() -> {
                UEBannerView cArea = rootView.findViewById(R.id.bannerview);
                // Whether ads from Amazon are also requested comes from the shared ad setup.
                boolean hasToShowAmazonConfig = UEDFPStructureContainer.getInstance().hasToShowAmazonAds();
                AdHelper.getInstance().showAds(AD_MODEL_ALBUM, cArea, ads, hasToShowAmazonConfig,
                        new OnBannerViewListener() {
                            @Override
                            public void onBannerViewAdLoaded() {
                                if (mAdapter != null) {
                                    mAdapter.updateHuecosVisibility(mRecyclerView,
                                            AdHelper.getInstance().getAdsRefreshTime());
                                }
                                if (getAdapter() != null) {
                                    getAdapter().notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onBannerViewAdFailedToLoad(int i) {

                            }
                        }, getContext());
            });
        }
    }

    @Override
    protected Integer[] getHuecosPositions() {
        // Turns model positions into adapter positions, changing the array in place. A -1 is a
        // slot with no fixed place: at most two of them, apart from the `roba` slot, go before the
        // first title line. The `roba` slot goes last. A fixed position n is kept only if n <=
        // images + slots already placed, and is shifted by `getCountBeforeElements()`. Example
        // with 3 images, 4 rows before elements, 1 before the title, model [-1, 2, 3, -1 roba]: 1;
        // 2+4=6; 3+4=7, which follows 6 so becomes 8; roba 4+3+3=10. Result [1, 6, 8, 10].
        Integer[] adsPositions = AdHelper.getInstance().getAdsPositionsByModel(AD_UNIT, AD_MODEL_ALBUM);
        if (adsPositions != null) {
            Integer lastAdPosition = null;
            int addedAdsPositions = 0;
            int addedRobas = 0;
            int robaPositionInModel = -1;
            int size = adsPositions.length;

            for (int i = 0; i < size; i++) {
                // -1 entries are only considered while fewer than two have been placed at the
                // title; after that they stay -1, including a `roba` entry.
                if (adsPositions[i] == -1 && addedAdsPositions < 2) {
                    // `mListHuecos` is read with the same index, so the model list and the
                    // position array must be the same length and order.
                    if (TextUtils.equals(mListHuecos.get(i).getId(), "roba")) {
                        robaPositionInModel = i;
                    } else {
                        //Añadimos el hueco antes del titulo letra 1.
                        lastAdPosition = getCountBeforeTitleLine();
                        adsPositions[i] = lastAdPosition;
                        addedRobas += 1;
                        addedAdsPositions += 1;
                    }
                } else if (adsPositions[i] != -1) {
                    // Placed slots also count towards the limit, because each one shifts the
                    // content after it by one row.
                    if (adsPositions[i] <= numeroMultimediaImagenes + addedRobas) {
                        int position = adsPositions[i] + getCountBeforeElements();
                        //Evita dos huecos seguidos.
                        if (lastAdPosition != null && lastAdPosition == position - 1) {
                            position = position + 1;
                        }

                        lastAdPosition = position;
                        adsPositions[i] = lastAdPosition;
                        addedRobas += 1;
                    } else {
                        // A slot past the end of the album content gets -1, so it is not shown.
                        adsPositions[i] = -1;
                    }
                }
            }

            //Se recoloca la roba al final del todo.
            if (robaPositionInModel != -1) {
                // Placed after all elements, images and the other slots; if several `roba` entries
                // are found, only the last one found is moved here.
                adsPositions[robaPositionInModel] = getCountBeforeElements() + numeroMultimediaImagenes + addedRobas;
            }
        }

        return adsPositions;
    }

    @Override
    protected void pauseHueco(View rootView) {
        // A slot without a banner view is ignored on pause and resume.
        final UEBannerView cArea = rootView.findViewById(R.id.bannerview);
        if (cArea != null) {
            cArea.pause();
        }
    }

    @Override
    protected void resumeHueco(View rootView) {
        final UEBannerView cArea = rootView.findViewById(R.id.bannerview);
        if (cArea != null) {
            cArea.resume();
        }
    }

    @Override
    protected List<UEAdItem> getHuecosList() {
        // Rebuilds the slot list on every call and replaces the previous one. The same targeting
        // bundle (model, tag ids, IAB taxonomies) is then added to every slot.
        mListHuecos = AdHelper.getInstance()
                .getAdsListByModelGeoDFP(getContext(), "", AD_UNIT, AD_MODEL_ALBUM, cmsItem.getLink());
        Bundle bundle = new Bundle();
        bundle.putString(AD_TEMA_KEY, getAlbumItem().getModel());
        bundle.putString(AD_TAGS_KEY, getDfpTags());
        bundle.putString("iab_taxonomy", Utils.getIabTaxonomies(getAlbumItem().getIabTaxonomies()));
        for (UEAdItem item : mListHuecos) {
            item.addParams(bundle);
        }
        return mListHuecos;
    }

    @Override
    protected void reloadHueco(ViewGroup rootView, UEAdItem ads) {
        Log.d("AUTORELOAD_ADS", "reloadHueco: " + ads.getId() + " p=" + ads.getParams().get("p"));
        // The `rfrsh` flag is added on the first reload only; later reloads find the key and leave
        // it as it is.
        if (!ads.getParams().containsKey("rfrsh")) {
            Bundle bundle = new Bundle();
            bundle.putString("rfrsh", "1");
            ads.addParams(bundle);
        }
        startLoadHueco(rootView, ads);
    }

    @Override
    public boolean isHuecoLoaded(View rootView, UEAdItem ueAdItem) {
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: " + ueAdItem.getId() + " p=" + ueAdItem.getParams().get("p"));
        // A slot counts as not loaded while the fragment is in the background, or when its view or
        // banner is missing.
        return !isBackground && rootView != null && rootView.findViewById(R.id.bannerview) != null
                && ((UEBannerView) rootView.findViewById(R.id.bannerview)).isLoaded();
    }

    @Override
    public boolean hasToRefreshHueco(UEAdItem ueAdItem) {
        // Null items are never refreshed; otherwise the item's own refresh flag decides.
        return ueAdItem != null && ueAdItem.isRefresh();
    }

    protected String getDfpTags() {
        // Tag ids joined with commas, e.g. ids 12 and 34 give `12,34`; no tags give an empty
        // string.
        StringBuilder tags = new StringBuilder();
        for (int i = 0;
             getAlbumItem().getTags() != null && i < getAlbumItem().getTags().size();
             i++) {
            tags.append(getAlbumItem().getTags().get(i).getIdTag() + ",");
        }

        String tagsString = tags.toString();
        if (!TextUtils.isEmpty(tagsString) && tagsString.endsWith(",")) {
            tagsString = tagsString.substring(0, tagsString.length() - 1);
        }

        return tagsString;
    }

    public void onClickOpenLink() {
        // With no item loaded, null is passed as the link.
        String link = null;
        if (cmsItem != null) {
            link = cmsItem.getLink();
        }
        Utils.openOnChromeCustomTab(getActivity(), link);
    }

    @Override
    public void sendAnalytics() {
        // The parent's tracking runs first. Then sections, bylines, tags and origin are built once
        // and used for both the page view and the Welredor page view.
        super.sendAnalytics();
        String[] canalESubcanales = getAnaliticaSections();
        String listaFirmas = getAnaliticaFirmas();
        String listaTags = getAnaliticaTags();
        // No origin value is sent when `mFrom` is empty.
        String from = TextUtils.isEmpty(mFrom) ? null : getAnaliticaFrom(mFrom);
        sendAnalitica(canalESubcanales, listaFirmas, listaTags, from);
        WelredorTracker.Companion.getInstance().trackWelredorPageView(getContext(), getAlbumItem(), canalESubcanales);
    }

    private void sendAnalitica(String[] canalESubcanales, String listaFirmas,
                               String listaTags, String from) {
        // Nothing is sent once the fragment has no context.
        if (getContext() == null) {
            return;
        }
        String origin = null;
        String secondOrigin = null;
        // Swipes send origin `swipe` with `sw-left` or `sw-right`; no direction sends `origen`.
        // Any other direction leaves both null.
        if (mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT) {
            secondOrigin = "sw-left";
            origin = "swipe";
        } else if (mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT) {
            secondOrigin = "sw-right";
            origin = "swipe";
        } else if (mPagerDirection == DETAIL_PAGER_NO_DIRECTION) {
            origin = "origen";
        }

        HashMap<String, String> dimensions = new HashMap<>();
        // The ad dimension says whether ads may show, based on whether the user denied consent.
        dimensions.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ?
                "sin publi - consent denied" : "con publi - consent accept");

        String mInterneturl = Analitica.getMarfeelUrlToTrack(cmsItem);
        // Content type is always sent as `imagenes` with sub-type `album`; the IAB taxonomies go
        // as one comma-joined string.
        Analitica.sendAnalyticPageView(getActivity(), canalESubcanales,
                getAlbumItem().getId(),
                getAlbumItem().getTitulo(),
                listaTags,
                "imagenes",
                "album",
                getAlbumItem().getModel(),
                origin,
                secondOrigin,
                from,
                listaFirmas, TextUtils.join(",", getAlbumItem().getIabTaxonomies()), false, mInterneturl, dimensions);
    }

    private String[] getAnaliticaSections() {
        // Fixed to seven levels. The section id is split on `/`, e.g. `a/b` fills [a, b] and
        // leaves five nulls; levels past the seventh are dropped.
        String[] secciones = new String[7];
        final String idSection = cmsItem.getSectionId();
        if (!TextUtils.isEmpty(idSection)) {
            String[] idsSecciones = idSection.split("/");
            for (int i = 0; i < idsSecciones.length; i++) {
                if (i < secciones.length) {
                    secciones[i] = idsSecciones[i];
                }
            }
        }
        return secciones;
    }

    private String getAnaliticaFirmas() {
        // Byline names joined with commas. Unlike the tag helpers, the last character is dropped
        // whenever the string is not empty.
        StringBuilder firmas = new StringBuilder();
        for (int i = 0; cmsItem.getFirmas() != null && i < cmsItem.getFirmas().size(); i++) {
            firmas.append(cmsItem.getFirmas().get(i).getName() + ",");
        }
        String listaFirmasString = firmas.toString();
        if (!TextUtils.isEmpty(listaFirmasString)) {
            listaFirmasString = listaFirmasString.substring(0, listaFirmasString.length() - 1);
        }
        return listaFirmasString;
    }

    private String getAnaliticaFrom(String from) {
        // Checked in order. A string containing `notificaciones` becomes `not` plus `-` and the
        // second `/` part, e.g. `notificaciones/x` gives `not-x`, or plain `not`. Exactly
        // `favoritos` gives `fav`, anything containing `taboola` gives `BOOREC`, and all else
        // gives `ext`.
        if (from.contains("notificaciones")) {
            String[] split = from.split("/");
            String appendix = split.length > 1 ? "-" + split[1] : "";
            return "not" + (TextUtils.isEmpty(appendix) ? "" : appendix);
        } else if ("favoritos".equals(from)) {
            return "fav";
        } else if (from.contains("taboola")) {
            return "BOOREC";
        }
        return "ext";
    }

    private String getAnaliticaTags() {
        // Same comma-joined tag ids as `getDfpTags`, used here for the page view.
        StringBuilder tags = new StringBuilder();
        for (int i = 0;
             getAlbumItem().getTags() != null && i < getAlbumItem().getTags().size();
             i++) {
            tags.append(getAlbumItem().getTags().get(i).getIdTag() + ",");
        }

        String tagsString = tags.toString();
        if (!TextUtils.isEmpty(tagsString) && tagsString.endsWith(",")) {
            tagsString = tagsString.substring(0, tagsString.length() - 1);
        }

        return tagsString;
    }

    @Override
    protected void openOnChromeCustomTab() {
        // After the parent runs, the redirect link is opened instead of the item link, and the
        // current screen is closed.
        super.openOnChromeCustomTab();
        String url = cmsItem.getLinkRedireccion();
        Utils.openOnChromeCustomTabAndCloseCurrentView(getActivity(), url);
    }

    @Override
    protected void googleSearchApiStart() {
        Action viewAction = getAction();
        // The started flag is only changed when an action could be built, so start and stop stay
        // paired.
        if (getContext() != null
                && viewAction != null) {
            FirebaseUserActions.getInstance(requireContext()).start(viewAction);
            googleSearchApiStarted = true;
        }
    }

    @Override
    protected void googleSearchApiStop() {
        Action viewAction = getAction();
        if (getContext() != null
                && viewAction != null) {
            FirebaseUserActions.getInstance(requireContext()).end(viewAction);
            googleSearchApiStarted = false;
        }
    }

    public Action getAction() {
        if (getAlbumItem() != null
                && !TextUtils.isEmpty(getAlbumItem().getLink())) {
            String title = getAlbumItem().getTitulo();
            String url = "android-app://com.gi.elmundo.main/http/" + getAlbumItem().getLink()
                    .replace("http://", "")
                    .replace("https://", "");

            Actions.newView(title, url);
            return Actions.newView(title, url);
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, int viewType) {
        // The fragment passes itself to the text holder along with the section id.
        return TextCMSItemViewHolder.onCreateViewHolderTextCell(parent, cmsItem.getSectionId(), this);
    }

    @Override
    protected void onBindViewHolderTextCell(TextCellViewHolder holder,
                                            int position, CMSCell cmsCell) {
        // Text elements use the app holder. In Yo Dona sections the holder is also told whether
        // this text is the album's whole body; other cells use the parent binding.
        if (cmsCell instanceof ElementTexto) {
            if (Utils.isYodonaSection(mSeccion)) {
                TextCMSItemViewHolder.class.cast(holder)
                        .setIsFirstElement(isFirstTextElement(((ElementTexto) cmsCell).getTexto()));
            }
            TextCMSItemViewHolder.class.cast(holder)
                    .onBindViewHolderTextCell(position, cmsCell, cmsItem, false, false, false, null, null, null);
        } else {
            super.onBindViewHolderTextCell(holder, position, cmsCell);
        }
    }

    private boolean isFirstTextElement(final String text) {
        // The album keeps its body as one text (not cut into paragraphs).
        String albumText = ((AlbumItem) cmsItem).getTexto();

        // False when the album has no text; otherwise true only for an exact match of the whole
        // string.
        return albumText != null
                && android.text.TextUtils.equals(text, albumText);
    }

    @Override
    protected boolean reloadAdsWhenVisibilityChanges() {
        // Tells the parent to reload ad slots whenever the page visibility changes.
        return true;
    }

    @Override
    protected int getErrorDrawableResource() {
        // Drawable shown in the error view.
        return R.drawable.ic_alert01;
    }
}
