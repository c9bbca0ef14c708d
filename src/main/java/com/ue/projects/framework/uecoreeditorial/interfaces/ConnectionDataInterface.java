package com.ue.projects.framework.uecoreeditorial.interfaces;

import android.view.View;

/**
 * The app's network access, as the framework uses it: text requests, and the opening of the links
 * a reader taps in a text (the app decides whether a link opens inside the app or outside).
 */
public interface ConnectionDataInterface {

    void getStringRequest(String url, boolean utf8Encoding, ConnectionsInterface connectionsInterface);

    /**
     * A link of a text was tapped in view; sectionId, when known, is the section the text belongs to.
     */
    void onUrlClicked(View view, String url, String sectionId);
}
