package unnamed;

/**
 * Source of the default display: onDisplayReady hands the display to the listener, which updates
 * its refresh rate from it.
 */
public interface DisplayCallback {
    void onDisplayReady(RxCallbackAdapter refreshRateUpdateListener);
}
