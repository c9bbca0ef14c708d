package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Told when a link of a text is tapped, instead of the app's default link handling.
 */
public interface OnTextLinkClicked {

    void onClicked(String url);
}
