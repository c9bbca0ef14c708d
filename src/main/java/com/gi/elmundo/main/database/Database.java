/*
 * Keeps favourite CMS items in one SQLite table, one row per item id, and reads them back as list
 * summaries or as full items parsed from saved JSON. Callers build a Database, call open() before
 * any other instance method and close() when done; the static helpers take that instance and
 * forward to private methods. Adding and removing share one path: toggle_fav applies the row cap,
 * then toggle_Fav tries an insert and turns a duplicate-key failure into a delete. DBOpenHelper
 * creates the schema from DatabaseConfiguration and migrates it with
 * DatabaseConstants.DB_UPGRADES.
 */
package com.gi.elmundo.main.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.favoritos.FavoritosItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class Database {

    private static String TAG = Database.class.getSimpleName();

    /**
     * Returned by toggle_fav when a new item would go past MAX_FAV_DATABASE_RECORS; FAV_ADDED and
     * FAV_NOT_ADDED report whether toggle_Fav inserted a row.
     */
    public static final int MAX_FAV_IN_DATABASE_FLAG = -1;
    public static final int FAV_ADDED = 1;
    public static final int FAV_NOT_ADDED = 0;

    /**
     * Null until open() runs, so every instance method that queries depends on open() having been
     * called first.
     */
    private SQLiteDatabase db;
    private DBOpenHelper dbHelper;


    public Database(Context _context){
        dbHelper = new DBOpenHelper(_context, DatabaseConfiguration.DATABASE_NAME, null, DatabaseConfiguration.DATABASE_VERSION);
    }

    /**
     * Order matters here. A null db gives FAV_NOT_ADDED; otherwise isFavorito runs first and may
     * rewrite the item's id, and an item that is not yet stored is refused once the count reaches
     * the cap. Example: with 400 rows a new item yields -1, while a stored item still reaches
     * toggle_Fav, is removed and returns FAV_NOT_ADDED.
     */
    public static int toggle_fav(Context context, Database db, CMSItem cmsItem, String jsonContent){
        return ((db == null)) ? FAV_NOT_ADDED : ((!db.isFavorito(cmsItem) && db.getFavCount() >= DatabaseConstants.MAX_FAV_DATABASE_RECORS) ? MAX_FAV_IN_DATABASE_FLAG : db.toggle_Fav(context, cmsItem, jsonContent));
    }

    /**
     * Unlike toggle_fav and checkFavorito, this and the other static forwarders do not check db
     * for null.
     */
    public static ArrayList<String> getFavListIds (Database db){
        return db.getFavListIds();
    }

    /**
     * Reads only the id column, newest first by the stored fecha text; an empty table gives an
     * empty list.
     */
    private ArrayList<String> getFavListIds(){

        ArrayList<String> listaIds = new ArrayList<>();

        try (Cursor cur = db.query(DatabaseConstants.FAVORITOS_TABLE,
                new String[]{DatabaseConstants.FAVORITOS_KEY_ID},
                null, null, null, null, DatabaseConstants.FAVORITOS_KEY_FECHA + " DESC")) {

            for(cur.moveToFirst();!cur.isAfterLast();cur.moveToNext()) {
                listaIds.add(cur.getString(cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_ID)));
            }

        }

        return listaIds;

    }

    public static int getFavCount(Database db){
        return db.getFavCount();
    }

    public static CMSList getFavList(Database db){
        return db.getFav();
    }

    /**
     * Deletes the rows for all listed ids in one statement, then empties the caller's list in
     * place.
     */
    public static void deleteFavoritosList(Database db, ArrayList<CMSItem> listaFavoritos){

        db.deleteMultipleFavoritosItems(listaFavoritos);

        listaFavoritos.clear();

    }

    public static boolean checkFavorito(Database db, CMSItem  cmsItem){
        return (db != null) && db.isFavorito(cmsItem);
    }

    public void open() {
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL ( "PRAGMA foreign_keys = ON;" );
        } catch (SQLiteException ex){
            db = dbHelper.getReadableDatabase();
        }
    }

    public void close() {
        db.close();
    }

    public boolean isOpen() {
        return ((db != null) && db.isOpen());
    }

    /**
     * Builds a full row from the item and tries to insert it. The primary key on id makes a second
     * insert of the same id throw SQLiteConstraintException, which becomes a delete. Only a
     * successful insert returns FAV_ADDED; a delete, a null item, an empty id or another SQLite
     * error leaves id at -1.
     */
    private int toggle_Fav(Context context, CMSItem cmsItem, String jsonContent){
        long id = -1;
        ContentValues values = new ContentValues();

        if (cmsItem != null &&
                !TextUtils.isEmpty(cmsItem.getId())) {

            values.put(DatabaseConstants.FAVORITOS_KEY_ID, (TextUtils.isEmpty(cmsItem.getId())? "" : cmsItem.getId()));
            // Missing text fields are stored as "" rather than NULL.
            values.put(DatabaseConstants.FAVORITOS_KEY_SECCION, (TextUtils.isEmpty(cmsItem.getSectionName()) ? "" : cmsItem.getSectionName()));
            values.put(DatabaseConstants.FAVORITOS_KEY_CINTILLO, (TextUtils.isEmpty(cmsItem.getCintillo()) ? "" : cmsItem.getCintillo()));
            values.put(DatabaseConstants.FAVORITOS_KEY_TITULAR, (TextUtils.isEmpty(cmsItem.getTitulo()) ? "" : cmsItem.getTitulo()));

            // Only the first signature's name is kept; no signatures gives "".
            values.put(DatabaseConstants.FAVORITOS_KEY_AUTOR, (cmsItem.getFirmas() == null || cmsItem.getFirmas().size() <= 0)?"":cmsItem.getFirmas().get(0).getName());

            // Stored as formatted text, and the list queries sort this column descending as text,
            // so undated items ("") come after all dated ones.
            values.put(DatabaseConstants.FAVORITOS_KEY_FECHA, (TextUtils.isEmpty(cmsItem.getPublishedAt()) ? "" : cmsItem.getFormatPublishedAt("yyyy-MM-dd'T'HH:mm:ssZ")));

            // Only an image thumbnail fills the multimedia URL, sized by the thumbnail aspect
            // ratio and the tablet flag; otherwise the column is left out of values and stays
            // NULL.
            if ( cmsItem.getThumbnail() != null ) {
                Multimedia multi = cmsItem.getThumbnail();
                if (multi instanceof  MultimediaImage) {
                    String multi_url = Utils.getUrlImage((MultimediaImage) multi, cmsItem.getThumbARatio(), false, context.getResources().getBoolean(R.bool.device_is_tablet));
                    values.put(DatabaseConstants.FAVORITOS_KEY_MULTIMEDIA_URL, multi_url);
                }
            }



            int hasVideo = cmsItem instanceof NoticiaItem && ((NoticiaItem)cmsItem).hasVideoPrincipal() ? 1:0;

            // A video thumbnail's id goes into this column; any other thumbnail, or none, stores
            // "".
            values.put(DatabaseConstants.FAVORITOS_KEY_KALTURA_ID, (cmsItem.getThumbnail() != null && cmsItem.getThumbnail() instanceof MultimediaVideo)?cmsItem.getThumbnail().getId():"");
            
            values.put(DatabaseConstants.FAVORITOS_KEY_TIENE_VIDEO, hasVideo );

            values.put(DatabaseConstants.FAVORITOS_KEY_TIPO_ELEMENTO, (TextUtils.isEmpty(cmsItem.getType()) ? "" : cmsItem.getType()));

            String itemUrl = cmsItem.getLink();

            // CMS detail pages are stored as their JSON URL
            if (cmsItem.getLink() != null && com.gi.elmundo.main.utils.Utils.isCMSDetailPattern(cmsItem.getLink())) {
                itemUrl = com.gi.elmundo.main.utils.Utils.htmlToJsonNoticia(context, cmsItem.getLink());
            }

            values.put(DatabaseConstants.FAVORITOS_KEY_ITEM_URL, (TextUtils.isEmpty(itemUrl) ? "" : itemUrl));

            // getFavItem later parses this JSON back into a full item; an empty value makes
            // getFavItem return null.
            values.put(DatabaseConstants.FAVORITOS_KEY_ITEM_JSON, (TextUtils.isEmpty(jsonContent) ? "" : jsonContent));

            try {
                id = db.insertOrThrow(DatabaseConstants.FAVORITOS_TABLE, null, values);
                Log.d(TAG, "[" + TAG + "][toggle_Fav]: Add");
            } catch (SQLiteConstraintException n){
                // The item is already a favourite, so toggling removes it
                db.delete(DatabaseConstants.FAVORITOS_TABLE, DatabaseConstants.FAVORITOS_KEY_ID + "=?", new String[]{cmsItem.getId()});
                Log.d(TAG, "[" + TAG + "][toggle_Fav]: Delete");
            } catch ( SQLiteException exception){
                Log.d(TAG, "[" + TAG + "][toggle_Fav]: SQLite Error");
                exception.printStackTrace();
            }
            values.clear();
        }
        return ((id == -1) ? FAV_NOT_ADDED : FAV_ADDED) ;
    }


    /**
     * Reports whether any row has the item's id. For links matching the direct-URL pattern, it
     * first replaces the item's own id with the one taken from the link, and the caller's object
     * keeps that change. Because toggle_fav calls this before toggle_Fav, the replaced id is the
     * one stored. A null item or any exception during the query gives false.
     */
    private boolean isFavorito(CMSItem _cmsItem){
        boolean est = false;
        Cursor cur = null;

        if (_cmsItem != null)
            try {
                if(_cmsItem.getLink() != null && com.gi.elmundo.main.utils.Utils.isCMSDirectoUrl(_cmsItem.getLink()))
                    _cmsItem.setId(com.gi.elmundo.main.utils.Utils.getCMSDirectoID(_cmsItem.getLink()));

                cur = db.query(DatabaseConstants.FAVORITOS_TABLE,
                        null,
                        DatabaseConstants.FAVORITOS_KEY_ID + " = ?",
                        new String[]{String.valueOf(_cmsItem.getId())}, null, null, null);
                if (cur != null && cur.getCount() > 0) {
                    est = true;
                }
            } catch (Exception _e) {
                _e.printStackTrace();
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }

        return est;
    }

    /**
     * Replaces only the JSON column of the row with this id and returns true when a row changed;
     * an unknown id inserts nothing and returns false.
     */
    public boolean updateFavJson(String itemId, String itemJson) {

        ContentValues values = new ContentValues();

        values.put(DatabaseConstants.FAVORITOS_KEY_ITEM_JSON, (TextUtils.isEmpty(itemJson)? "" : itemJson));

        long updatedID = db.update(DatabaseConstants.FAVORITOS_TABLE, values, DatabaseConstants.FAVORITOS_KEY_ID + " = ?", new String[]{String.valueOf(itemId)});

        return updatedID > 0;

    }

    /**
     * Reads the saved JSON for one id and parses it with the given rule sets and flags. Since id
     * is the primary key, the loop sees at most one row; a missing row or empty JSON returns null
     * without creating the parser.
     */
    public CMSItem getFavItem(String itemId, String favParserRules, String favParserRulesAtomos, boolean useAtomos, boolean useAtomosAd) {

        String itemJson = null;
        Cursor cur = null;

        try {

            cur = db.query(DatabaseConstants.FAVORITOS_TABLE,
                    new String[] { DatabaseConstants.FAVORITOS_KEY_ITEM_JSON },
                    DatabaseConstants.FAVORITOS_KEY_ID + " = ?",
                    new String[]{String.valueOf(itemId)}, null, null, null);

            while (cur.moveToNext()) {
                itemJson = cur.getString(cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_ITEM_JSON));
            }

        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        if (!TextUtils.isEmpty(itemJson)) {

            UECMSParser cmsParser = UECMSParser.getInstance(UECMSParser.TypeService.JSON, useAtomos, useAtomosAd);

            CMSItem itemParsed = cmsParser.parseItem(itemJson, favParserRules, favParserRulesAtomos);

            return itemParsed;

        } else {
            return null;
        }

    }

    /**
     * Loads every row, newest first, as FavoritosItem objects built from the summary columns; the
     * stored JSON is not read here.
     */
    private CMSList getFav(){
        CMSList myList = new CMSList();

        Cursor cur = null;
        try {
            cur = db.query(DatabaseConstants.FAVORITOS_TABLE,
                    new String[]{
                            DatabaseConstants.FAVORITOS_KEY_ID,
                            DatabaseConstants.FAVORITOS_KEY_SECCION,
                            DatabaseConstants.FAVORITOS_KEY_CINTILLO,
                            DatabaseConstants.FAVORITOS_KEY_TITULAR,
                            DatabaseConstants.FAVORITOS_KEY_AUTOR,
                            DatabaseConstants.FAVORITOS_KEY_FECHA,
                            DatabaseConstants.FAVORITOS_KEY_MULTIMEDIA_URL,
                            DatabaseConstants.FAVORITOS_KEY_TIENE_VIDEO,
                            DatabaseConstants.FAVORITOS_KEY_TIPO_ELEMENTO,
                            DatabaseConstants.FAVORITOS_KEY_ITEM_URL,
                            DatabaseConstants.FAVORITOS_KEY_KALTURA_ID },
                    null, null, null, null, DatabaseConstants.FAVORITOS_KEY_FECHA+" DESC");
            for ( cur.moveToFirst() ; !cur.isAfterLast() ; cur.moveToNext() ) {
                myList.add(rowToFavoritosItem(cur));
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return myList;
    }

    /**
     * count(*) yields a single row, so the loop reads it once.
     */
    private int getFavCount(){
        int favCount = 0;
        Cursor cur = null;
        try {
            cur = db.query(DatabaseConstants.FAVORITOS_TABLE,
                    new String[]{"count(*)"},
                    null, null, null, null, null);
            while (cur.moveToNext()) {
                favCount = cur.getInt(0);
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return favCount;
    }

    /**
     * Builds one placeholder per id; three items give "id IN (?, ?, ?)" with the ids bound in the
     * same order. A null or empty list issues no statement.
     */
    private void deleteMultipleFavoritosItems(ArrayList<CMSItem> listaNoticiasAEliminar){

        if ( listaNoticiasAEliminar != null && !listaNoticiasAEliminar.isEmpty() ) {
            String[] ids = new String[listaNoticiasAEliminar.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = String.valueOf(listaNoticiasAEliminar.get(i).getId());
            }
            db.delete(DatabaseConstants.FAVORITOS_TABLE,
                    DatabaseConstants.FAVORITOS_KEY_ID + " IN (" + TextUtils.join(", ", Collections.nCopies(ids.length, "?")) + ")",
                    ids);
        }

    }

    private void deleteFavoritoItem(FavoritosItem favoritosItem){

        if ( favoritosItem != null ) {
            db.delete(DatabaseConstants.FAVORITOS_TABLE, DatabaseConstants.FAVORITOS_KEY_ID + "=?", new String[]{String.valueOf(favoritosItem.getId())});
        }

    }

    /**
     * Columns are read by name, so their order in the query does not matter. The argument order
     * here, with fecha before autor, must match FavoritosItem's constructor.
     */
    private CMSItem rowToFavoritosItem(Cursor _cur){
        return new FavoritosItem(
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_ID)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_SECCION)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_CINTILLO)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_TITULAR)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_FECHA)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_AUTOR)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_MULTIMEDIA_URL)),
                _cur.getInt(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_TIENE_VIDEO)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_TIPO_ELEMENTO)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_ITEM_URL)),
                _cur.getString(_cur.getColumnIndexOrThrow(DatabaseConstants.FAVORITOS_KEY_KALTURA_ID))
        );
    }


    /**
     * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
     * lower than DATABASE_VERSION.
     */
    private static class DBOpenHelper extends SQLiteOpenHelper {

        private DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        static void dropTables(SQLiteDatabase db) throws SQLiteException {
            for (String table : DatabaseConstants.tables)
                db.execSQL("DROP TABLE IF EXISTS " + table);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String create : DatabaseConfiguration.creates)
                db.execSQL(create);
        }

        /**
         * Example: from version 2 to 3, start is 1 - 1 = 0, so the single ALTER TABLE adding the
         * JSON column runs. From 1 to 3, start is -1, the array access throws, and the catch drops
         * and recreates every table, which discards stored favourites.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Runs the last (newVersion - oldVersion) upgrade steps; any failure rebuilds the schema
                int start = DatabaseConstants.DB_UPGRADES.length - (newVersion - oldVersion);
                for (int i = start, l = DatabaseConstants.DB_UPGRADES.length; i < l; ++i)
                    for (String sql : DatabaseConstants.DB_UPGRADES[i])
                        if (!TextUtils.isEmpty(sql))
                            db.execSQL(sql);

            } catch (Exception _e) {
                dropTables(db);
                onCreate(db);
            }
        }
    }

}
