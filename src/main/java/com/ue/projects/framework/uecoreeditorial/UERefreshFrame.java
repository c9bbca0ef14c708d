package com.ue.projects.framework.uecoreeditorial;

import android.os.Bundle;

/**
 * A screen whose data can be reloaded, with or without arguments for the reload.
 */
public interface UERefreshFrame {

    void refreshData();

    void refreshData(Bundle args);
}
