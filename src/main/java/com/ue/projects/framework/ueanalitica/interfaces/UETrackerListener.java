package com.ue.projects.framework.ueanalitica.interfaces;

/**
 * What the trackers need to know about the user from the app: the id of the registered user
 * (empty when not logged in), whether they are a subscriber, and the mode the content was loaded in.
 */
public interface UETrackerListener {

    String getUserId();

    boolean isPremium();

    String getModeLoaded();
}
