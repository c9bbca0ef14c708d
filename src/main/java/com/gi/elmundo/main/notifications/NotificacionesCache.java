/*
 * Remembers, in one private SharedPreferences file, which notification ids have been seen and
 * which id belongs to a URL. Id entries map an id to itself and URL entries map a URL to an id, so
 * both kinds share one key space and one size count. A single lazily created instance serves all
 * callers, and each method reads the file afresh, so no entries are held in memory.
 */
package com.gi.elmundo.main.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class NotificacionesCache {

    private static final String NOMBRE_PREFERENCIAS_NOTIFICACIONES_EM = "notificacioneselmundosharedpreferences";

    // Tamano maximo de la cache de ids de notificaciones ya mostradas.
    // Si se supera, se elimina una de las claves guardadas.

    private static final int TAMANIO_MAXIMO_ID = 20;

    /**
     * Instancia de esta clase
     */
    private static NotificacionesCache notificacionesCache;

    /**
     * Created on the first call and reused after that.
     */
    public static NotificacionesCache getInstance() {
        if (notificacionesCache == null) {
            notificacionesCache = new NotificacionesCache();
        }
        return notificacionesCache;
    }

    /**
     * A null context stores nothing. Eviction is checked before the write: when the file already
     * holds more than 20 entries, one key is removed in the same edit, so 21 stored entries plus a
     * new id gives 22 and ends back at 21. The removed key is whichever the map's iterator yields
     * first, not necessarily the oldest, and it may be a URL entry.
     */
    public void putIdNotification(Context context, String notificacionId) {
        if (context == null) {
            return;
        }

        SharedPreferences notificacionesPreferences = context.getSharedPreferences(
            NOMBRE_PREFERENCIAS_NOTIFICACIONES_EM,
            Context.MODE_PRIVATE
        );

        String strEliminar = null;
        try {
            Map map = notificacionesPreferences.getAll();
            if (map != null && map.size() > TAMANIO_MAXIMO_ID) {
                // Obtengo la clave que quiero eliminar de la cache.
                strEliminar = (String) map.keySet().iterator().next();
            }
        } catch (Exception ex) {
            // A failure while reading the map only skips eviction; the new id is still stored.
            ex.printStackTrace();
        }

        SharedPreferences.Editor notificacionesEditor = notificacionesPreferences.edit();

        notificacionesEditor.putString(notificacionId, notificacionId);

        if (strEliminar != null) {
            notificacionesEditor.remove(strEliminar);
        }

        notificacionesEditor.apply();
    }

    /**
     * Returns false for a null context or a read error, so callers will treat the id as not seen.
     */
    public boolean containIdNotificacion(Context context, String notificacionId) {
        if (context == null) {
            return false;
        }

        SharedPreferences notificacionesPreferences = context.getSharedPreferences(
            NOMBRE_PREFERENCIAS_NOTIFICACIONES_EM,
            Context.MODE_PRIVATE
        );

        try {
            Map map = notificacionesPreferences.getAll();
            if (map != null) {
                return map.containsKey(notificacionId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Both helpers open the same file as the methods above and return null for a null context.
     * Their callers then hit a NullPointerException, which their catch blocks log.
     */
    private static SharedPreferences getNotificationsPreferences(Context context) {
        if (context == null) {
            return null;
        } else {
            final String PREFERENCIAS_NOTIFICACIONES = NOMBRE_PREFERENCIAS_NOTIFICACIONES_EM;
            return context.getSharedPreferences(
                PREFERENCIAS_NOTIFICACIONES,
                Context.MODE_PRIVATE
            );
        }
    }

    private static SharedPreferences getIdsNotificationsPreferences(Context context) {
        if (context == null) {
            return null;
        } else {
            final String PREFERENCIAS_ID_NOTIFICACIONES = NOMBRE_PREFERENCIAS_NOTIFICACIONES_EM;
            return context.getSharedPreferences(
                PREFERENCIAS_ID_NOTIFICACIONES,
                Context.MODE_PRIVATE
            );
        }
    }

    /**
     * Entries are keyed by URL, so storing the same URL again overwrites its id.
     */
    public void putUrlNotification(Context context, String urlNotificacion, String id) {
        SharedPreferences notificacionesPreferences =
            NotificacionesCache.getNotificationsPreferences(context);
        try {
            SharedPreferences.Editor notificacionesEditor = notificacionesPreferences.edit();
            notificacionesEditor.putString(urlNotificacion, id);
            notificacionesEditor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the stored id, an empty string when the URL is unknown, or null when reading fails,
     * including for a null context.
     */
    public String containUrlNotificacion(Context context, String url) {
        SharedPreferences notificacionesPreferences =
            NotificacionesCache.getNotificationsPreferences(context);
        try {
            return notificacionesPreferences.getString(url, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void deleteUrlNotificacion(Context context, String url) {
        SharedPreferences notificacionesPreferences =
            NotificacionesCache.getNotificationsPreferences(context);
        try {
            SharedPreferences.Editor notificacionesEditor = notificacionesPreferences.edit();
            notificacionesEditor.remove(url);
            notificacionesEditor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the whole file, id and URL entries alike, in the map's string form, or EMPTY when it
     * cannot be read.
     */
    public String getIdNotificacionCached(Context context) {
        SharedPreferences notificacionesPreferences =
            NotificacionesCache.getIdsNotificationsPreferences(context);
        try {
            Map map = notificacionesPreferences.getAll();
            return map.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "EMPTY";
        }
    }
}
