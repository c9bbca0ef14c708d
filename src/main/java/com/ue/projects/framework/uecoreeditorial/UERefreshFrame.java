package com.ue.projects.framework.uecoreeditorial;

import android.os.Bundle;

/**
 * A screen whose data can be reloaded, with or without arguments for the reload.
 */
public interface UERefreshFrame {

    void refreshData();

    void refreshData(Bundle args);

    /** Reloads the data of the screen's child screens. */
    void refreshDataChildren();

    /** Reloads the data of the screen's child screens with these arguments. */
    void refreshDataChildren(Bundle args);
}
