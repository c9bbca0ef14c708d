package com.ue.projects.framework.uemenu.conectivity;

/**
 * Which mobile services the device has, for the menu entries that need them.
 */
public interface MobileServiceInterface {

    boolean isGoogleServices();

    boolean isHuaweiServices();
}
