/*
 * Serves as the abstract base for the app's fragments. It saves the tracked flag in the state
 * bundle and answers the auto-refresh ad callbacks. reloadHueco marks an ad item as a refresh and
 * hands it to the recycler's ad adapter. isHuecoLoaded tells the refresher whether a slot's banner
 * is already showing.
 */
package com.gi.elmundo.main.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.interfaces.AutoRefreshHuecoInterface;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.PublicidadRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment;

public abstract class BaseFragment extends UEBaseFragment implements AutoRefreshHuecoInterface
{
    /**
     * Starts true for every new fragment instance.
     */
    protected boolean loadHuecosPending = true;
    protected static final String ANALYTIC_TRACKED_KEY = "ANALYTIC_TRACKED_KEY";
    protected boolean tracked;


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Saved under ANALYTIC_TRACKED_KEY before the superclass writes its own state.
        outState.putBoolean(ANALYTIC_TRACKED_KEY, tracked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void reloadHueco(ViewGroup huecoContainer, UEAdItem adItem)
    {
        Log.d("AUTORELOAD_ADS", "reloadHueco: " + adItem.getId() + " p=" + adItem.getParams().get("p"));
        // Adds rfrsh=1 only when the key is absent, so repeated reloads never add the parameter
        // twice.
        if(!adItem.getParams().containsKey("rfrsh"))
        {
            Bundle params = new Bundle();
            params.putString("rfrsh", "1");
            adItem.addParams(params);
        }
        // If the auto-refresh list has no PublicidadRecyclerAdapter, the reload does nothing.
        PublicidadRecyclerAdapter adapter = getPublicidadRecyclerAdapter(mAutoRefreshRecyclerView);
        if(adapter != null)
        {
            adapter.startLoadHueco(huecoContainer, adItem);
        }
    }

    @Override
    public boolean isHuecoLoaded(View view, UEAdItem adItem)
    {
        Log.d("AUTORELOAD_ADS", "isHuecoLoaded: " + adItem.getId() + " p=" + adItem.getParams().get("p"));
        // Returns false in the background, when the view is null or when it has no bannerview
        // child. Otherwise it reports that banner's isLoaded().
        return !isBackground && view != null && view.findViewById(R.id.bannerview) != null
            && ((UEBannerView) view.findViewById(R.id.bannerview)).isLoaded();
    }
}
