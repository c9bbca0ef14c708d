package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * The app's purchases manager, registered in UECoreManager. The framework calls none of its
 * methods yet; it only keeps the reference for the app's screens.
 */
public interface UEPurchasesInterface {
}
