package com.ue.projects.framework.dfplibrary.dfp.interstitial;

/**
 * Shared state of the interstitial (full screen) ads of the app: whether one is being loaded
 * (locked), has loaded, has been shown, and whether the reader is in an area where showing one is
 * allowed (interaction area).
 */
public class InterstitialDFPSingleton {

    private static final InterstitialDFPSingleton INSTANCE = new InterstitialDFPSingleton();

    private boolean locked;
    private boolean interstitialLoaded;
    private boolean interstitialShowed;
    private boolean interactionArea;

    private InterstitialDFPSingleton() {
    }

    public static InterstitialDFPSingleton getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized void setLocked(boolean locked) {
        this.locked = locked;
    }

    public synchronized boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    public synchronized void setInterstitialLoaded(boolean interstitialLoaded) {
        this.interstitialLoaded = interstitialLoaded;
    }

    public synchronized boolean isInterstitialShowed() {
        return interstitialShowed;
    }

    public synchronized void setInterstitialShowed(boolean interstitialShowed) {
        this.interstitialShowed = interstitialShowed;
    }

    public synchronized boolean isInteractionArea() {
        return interactionArea;
    }

    public synchronized void setInteractionArea(boolean interactionArea) {
        this.interactionArea = interactionArea;
    }
}
