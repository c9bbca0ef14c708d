/*
 * Names the favourites table and its columns, the favourites cap and the upgrade steps shared by
 * Database and DatabaseConfiguration.
 */
package com.gi.elmundo.main.database;

import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseConstants {

    /**
     * Each inner array is one version step, oldest first. onUpgrade runs the last (newVersion -
     * oldVersion) entries, so a new step goes at the end together with a higher DATABASE_VERSION.
     */
    public static final String[][] DB_UPGRADES = {
            {"ALTER TABLE " + DatabaseConstants.FAVORITOS_TABLE + " ADD COLUMN " + DatabaseConstants.FAVORITOS_KEY_ITEM_JSON + " text DEFAULT NULL" },
    };

    static final String FAVORITOS_TABLE = "favoritos";
    public static final String FAVORITOS_KEY_ID = "id";
    public static final String FAVORITOS_KEY_SECCION = "seccion";
    public static final String FAVORITOS_KEY_CINTILLO = "cintillo";
    public static final String FAVORITOS_KEY_TITULAR = "titular";
    public static final String FAVORITOS_KEY_AUTOR = "authr";
    public static final String FAVORITOS_KEY_FECHA = "fecha";
    public static final String FAVORITOS_KEY_MULTIMEDIA_URL = "multimedia_url";
    public static final String FAVORITOS_KEY_TIENE_VIDEO = "tiene_video";
    public static final String FAVORITOS_KEY_TIPO_ELEMENTO = "tipo_elemento";
    public static final String FAVORITOS_KEY_KALTURA_ID = "id_kaltura";
    public static final String FAVORITOS_KEY_ITEM_URL = "item_url";
    public static final String FAVORITOS_KEY_ITEM_JSON = "item_json";

    /**
     * toggle_fav refuses to add a new item once the table holds this many rows.
     */
    public static final int MAX_FAV_DATABASE_RECORS = 400;

    static ArrayList<String> tables = new ArrayList<>(Arrays.asList(
            FAVORITOS_TABLE
    ));

}
