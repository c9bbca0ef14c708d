package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Taps on the related news of an article.
 */
public interface UERelatedNewsInterface {

    void onRelatedItemClick(String url);
}
