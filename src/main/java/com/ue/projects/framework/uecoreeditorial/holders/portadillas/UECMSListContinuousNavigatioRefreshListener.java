package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

/**
 * Told when the reader reaches the end of a list with continuous navigation, to load what follows.
 */
public interface UECMSListContinuousNavigatioRefreshListener {

    void onContinuousNavigationRefresh();
}
