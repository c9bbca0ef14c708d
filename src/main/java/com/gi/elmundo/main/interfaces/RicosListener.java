package com.gi.elmundo.main.interfaces;

import android.os.Parcelable;

import com.gi.elmundo.main.datatypes.ricos.RichProfile;

import java.util.List;

/**
 * Interfaz para recuperar la lista de perfiles de ricos
 */
public interface RicosListener extends Parcelable {

    /**
     * The interface extends Parcelable so an implementation can travel in a Bundle or Intent.
     */
    List<RichProfile> getRicosList();
}
