package com.gi.elmundo.main.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.dfp.AdHelper;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps one ad item fixed at the bottom and drives three views: the banner layout, the close
 * button and the advertising label.
 */
public class StickyManager implements IStickyManager {

    private UEAdItem ueAdItemSticky;
    private boolean loaded = false;

    private View mCloseStickyView;
    private View mLabelStickyView;
    private ViewGroup mBannerLay;

    /**
     * Devolvemos una instancia nueva del manager
     *
     * @return nueva instancia de {@link StickyManager}
     */
    public static StickyManager newInstance() {
        return new StickyManager();
    }

    /**
     * Devolvemos una instancia nueva del manager y ya incializada con los parametros necesarios
     *
     * @return nueva instancia de {@link StickyManager}
     */
    public static StickyManager newInstance(View view) {
        StickyManager stickyManager = new StickyManager();
        stickyManager.init(view);

        return stickyManager;
    }

    /**
     * Se inicializan las variables necesarias para la gestion del sticky
     *
     * @param view - vista para obtener los componentes necesarios a traves de su Id
     */
    @Override
    public void init(View view) {

        // Any previously assigned item is dropped, so loadSticky does nothing until setHuecoSticky
        // or setFixedPosition assigns a new one.
        ueAdItemSticky = null;
        if (view != null) {
            mCloseStickyView = view.findViewById(R.id.sticky_closer_btn);
            mLabelStickyView = view.findViewById(R.id.sticky_label_publicidad);
            mBannerLay = view.findViewById(R.id.banner_layout);

            //Si la estructura DFP no esta disponible escondemos la vista del banner
            if (!AdHelper.isDFPStructureAvailable()) {

                // Only the banner is hidden here. The close button and label keep their current
                // visibility.
                if (mBannerLay != null) {
                    mBannerLay.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Forzamos la recarga del banner
     */
    @Override
    public void loadSticky() {

        // Nothing happens until an item has been assigned.
        if (ueAdItemSticky != null) {

            // Only the close view is null-checked. The label and banner layout must exist whenever
            // it does.
            if (mCloseStickyView != null) {
                // Both are hidden before each load, so controls from an earlier ad never sit over
                // the new one.
                mCloseStickyView.setVisibility(View.GONE);
                mLabelStickyView.setVisibility(View.GONE);

                AdHelper.getInstance().loadBannerView(ueAdItemSticky, mBannerLay, true, new OnBannerViewListener() {
                    @Override
                    public void onBannerViewAdLoaded() {
                        loaded = true;
                        if (mCloseStickyView != null) {
                            UEBannerView bannerView = mBannerLay.findViewById(R.id.bannerview);
                            // A loaded ad whose size reports a width of 1 hides the whole sticky,
                            // including the label and close button.
                            if (bannerView != null && bannerView.getAdViewSize() != null && bannerView.getAdViewSize().getWidth() == 1) {
                                mCloseStickyView.setVisibility(View.GONE);
                                mLabelStickyView.setVisibility(View.GONE);
                                mBannerLay.setVisibility(View.GONE);
                            } else {
                                mLabelStickyView.setVisibility(View.VISIBLE);
                                // The close button appears 5000 ms later, and only if the banner
                                // is still visible then. A close during the wait is not undone.
                                mCloseStickyView.postDelayed(() -> {
                                    if (mBannerLay.getVisibility() == View.VISIBLE) {
                                        mCloseStickyView.setVisibility(View.VISIBLE);
                                    }
                                }, 5000);
                                // This is set on every successful load and replaces the previous
                                // listener.
                                mCloseStickyView.setOnClickListener(v -> closeSticky());
                            }
                        }
                    }

                    @Override
                    public void onBannerViewAdFailedToLoad(int errorCode) {
                        // A failure only resets the flag. The close button and label stay hidden
                        // from the start of the load.
                        loaded = false;
                    }

                });
                AdHelper.showDebugAdsInfo(mBannerLay, ueAdItemSticky, mLabelStickyView);
            }
        }


    }

    /**
     * Cerramos el banner fixed
     */
    @Override
    public void closeSticky() {

        // All three views must have been found by init, because this method has no null checks.
        mCloseStickyView.setVisibility(View.GONE);
        mLabelStickyView.setVisibility(View.GONE);
        mBannerLay.setVisibility(View.GONE);
        // The item is kept, so isStickyInitialized stays true and a later loadSticky can show it
        // again.
        loaded = false;

    }

    /**
     * Devolvemos la informacion de si existe un sticky asignado
     *
     * @return true en el caso de que se haya inicializado el sticky
     */
    @Override
    public boolean isStickyInitialized() {
        return ueAdItemSticky != null;
    }

    /**
     * Sirve para mostrar informacion detallada sobre el estado del sticky
     *
     * @return true en el caso de que se haya cargado el Sticky
     */
    @Override
    public boolean isStickyLoaded() {
        return loaded;
    }

    /**
     * Se valida que el adUnit que llega es igual que el Sticky que se ha seteado previamente
     *
     * @param ueAdItem - {@link UEAdItem} adUnit validado
     * @return true en el caso de que el adUnit seaa igual al sticky
     */
    @Override
    public boolean isAdUnitSticky(UEAdItem ueAdItem) {
        // A match needs the same ad unit id and the same position, and the incoming item must be
        // fixed at "bottom". The result is false when there is no banner layout, no assigned item
        // or no incoming item.
        if (mBannerLay != null && ueAdItemSticky != null && ueAdItem != null)
            return TextUtils.equals(ueAdItemSticky.getAdUnitId(), ueAdItem.getAdUnitId()) && TextUtils.equals("bottom", ueAdItem.getFixedPosition()) && ueAdItemSticky.getPosition() == ueAdItem.getPosition();
        else
            return false;
    }

    /**
     * Seteamos el adUnit sticky(fixed)
     *
     * @param ueAdItemSticky - {@link UEAdItem}
     */
    @Override
    public void setHuecoSticky(UEAdItem ueAdItemSticky) {
        this.ueAdItemSticky = ueAdItemSticky;
        // A newly assigned item counts as not loaded until its banner reports success.
        loaded = false;
    }

    /**
     * Dada una lista de adUnits validamos si hay alguno seteado a bottom y lo asiganmos
     * como sticky
     *
     * @param listHuecos - lista de adUnits
     */
    @Override
    public void setFixedPosition(List<UEAdItem> listHuecos) {
        if (listHuecos != null) {
            for (UEAdItem item : listHuecos) {
                // The first "bottom" item wins. If none is found, the previous sticky stays
                // assigned. A null entry in the list would throw here.
                if (TextUtils.equals(item.getFixedPosition(), "bottom")) {
                    setHuecoSticky(item);
                    return;
                }
            }
        }
    }

    /**
     * Se valida la listad de adUnits para mostrar el sticky
     *
     * @param listHuecos - lista de adUnits
     */
    @Override
    public void validateAdUnits(List<UEAdItem> listHuecos) {
        // A null or empty list closes the sticky. Any other list reloads, even with no "bottom"
        // item, which reloads the previous sticky if one is set.
        if (listHuecos == null || listHuecos.isEmpty()) {
            closeSticky();
        } else {
            setFixedPosition(listHuecos);
            loadSticky();
        }
    }

}
