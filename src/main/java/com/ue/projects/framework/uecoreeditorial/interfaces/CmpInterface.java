package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * The app's consent manager, registered in UECoreManager. The framework calls none of its
 * methods yet; it only keeps the reference for the app's screens.
 */
public interface CmpInterface {
}
