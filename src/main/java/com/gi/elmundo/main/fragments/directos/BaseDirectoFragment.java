package com.gi.elmundo.main.fragments.directos;

import com.gi.elmundo.main.fragments.BaseFragment;

/**
 * Base of the tabs of a live event that name the action bar themselves while selected; the live event screens
 * (CronicaFutbolFragment, DirectoFutbolFragment) fall back to the tab's label for any other tab.
 */
public abstract class BaseDirectoFragment extends BaseFragment {

    public abstract String getActionBarTitle();
}
