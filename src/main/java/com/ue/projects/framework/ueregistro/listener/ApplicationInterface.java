package com.ue.projects.framework.ueregistro.listener;

/**
 * What the app tells the registration screens about itself; set on UERegistroManager by the app.
 */
public interface ApplicationInterface {

    /**
     * Whether the app offers the El Club membership, whose block and terms the login and
     * additional-data screens then show.
     */
    boolean isElClubEnabled();
}
