package com.ue.projects.framework.dfplibrary.dfp.interstitial;

/**
 * Events of an interstitial ad shown in a fragment. isStateSaved lets the fragment avoid
 * transactions once the host activity has saved its state.
 */
public interface OnInterstitialFragmentListener {

    void onInterstitialClosed();

    void onInterstitialFailedToLoad(int errorCode);

    void onInterstitialLoaded();

    void onInterstitialOpened();

    boolean isStateSaved();
}
