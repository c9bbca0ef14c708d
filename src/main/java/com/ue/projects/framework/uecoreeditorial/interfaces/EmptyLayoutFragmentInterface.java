package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * A screen that shows an empty-state layout when it has nothing to show.
 */
public interface EmptyLayoutFragmentInterface {

    void showEmptyLayout(boolean hasToShow);
}
