package com.gi.elmundo.main.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

/**
 * Contract for auto-refreshing an ad hueco: check whether it still qualifies, then reload it into
 * its container.
 */
public interface AutoRefreshHuecoInterface {

    // Comprobar si se siguen cumpliendo las condiciones requeridas para la carga del hueco
    boolean isHuecoLoaded(View publicidad, UEAdItem dfpAdItem);

    // Recargar el hueco
    void reloadHueco(ViewGroup container, UEAdItem ueAdItem);
}
