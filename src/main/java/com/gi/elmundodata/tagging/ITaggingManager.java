package com.gi.elmundodata.tagging;

import android.app.Activity;

/**
 * 
 * Metodos comunes de los gestores de tagging (flurry, omniture): envio de un tag y comienzo y fin de
 * cada pantalla.
 *
 */
public interface ITaggingManager {

    void tag(String content);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
