/*
 * Upserts one GenericDao row into a given table. It looks for an existing row whose match column
 * holds the same value as the object's own entry for that column, then updates that row or inserts
 * a new one. It can also write the resulting id back into the object.
 */
package com.gi.elmundodata.database.article;

import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.database.DBAdapter;

import java.util.HashMap;

public class QueryGenericDao {

    //Instance
    private static QueryGenericDao queryGenericDao = null;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static QueryGenericDao getInstance(){
        if(queryGenericDao == null)
            queryGenericDao = new QueryGenericDao();
        return queryGenericDao;
    }

    /**
     * Returns the id of the matched or inserted row. With null data nothing is written, and the
     * lookup result, possibly null, is returned without being stored in the object. DBAdapter
     * receives a copy of the object's map, not the map itself.
     */
    public Object insertOrUpdate(
            SQLiteDatabase db,
            String tableName,
            String tableColumValueExists,
            String tableColumNameID,
            GenericDao genericDao,
            boolean setID){

        Object id = DBAdapter.getInstance().existsID(
                db,
                tableName,
                tableColumValueExists,
                genericDao.get(tableColumValueExists),
                tableColumNameID
        );

        if(genericDao.getData()!=null){
            HashMap<String, Object> values = new HashMap<>(genericDao.getData());
            if(id!=null) {
                DBAdapter.getInstance().update(db, tableName, tableColumNameID, id, values);
            }else{
                id = DBAdapter.getInstance().insert(db, tableName, values);
            }
            if(setID){
                genericDao.set(tableColumNameID, id);
            }
        }

        return id;
    }
    /**
     * Convenience overload that always writes the id back into the object.
     */
    public Object insertOrUpdate(
            SQLiteDatabase db,
            String tableName,
            String tableColumValueExists,
            String tableColumNameID,
            GenericDao genericDao){
        return insertOrUpdate(db, tableName, tableColumValueExists, tableColumNameID, genericDao, true);
    }
}
