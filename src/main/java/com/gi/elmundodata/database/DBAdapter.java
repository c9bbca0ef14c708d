/*
 * Keeps one shared registry of SQLite databases keyed by name and runs generic SQL against them,
 * returning rows as lists of column-name-to-value maps. A caller first registers an open helper
 * with init, then obtains a connection through getDb or open, which cache it in a second map and
 * switch on foreign-key enforcement. Reads go through a cursor walk that converts each column with
 * obtainAtributeValue. Writes either build INSERT or UPDATE text with "?" placeholders from a
 * table's real column names, or go through the framework's insert and delete. The counter dbOpened
 * is shared by getDb and close.
 */
package com.gi.elmundodata.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@SuppressLint("NewApi")
public class DBAdapter {
	     
    public static final String	NULL					   = "null";
    private static final String	insertInto             = "INSERT INTO";
    private static final String	VALUES                 = "VALUES";
    public static final String  FROM                   = " FROM ";
    public static final String  SELECT_ALL             = "SELECT * ";
    public static final String	NATURAL_JOIN           = " NATURAL JOIN ";
    public static final String	WHERE                  = " WHERE ";
    public static final String	JOIN                   = " JOIN ";
    public static final String	ON                     = " ON ";
    public static final String	AND                    = " AND ";
	
    /**
     * Single shared instance; both maps and the open counter live on it, so every caller sees the
     * same helpers and connections.
     */
    private   static DBAdapter   dbAdapter;
    
    // El SQLiteOpenHelper encapsula el código para la creación y manejo de las tablas que conforman la base de datos.
    private HashMap<String, SQLiteOpenHelper> dbHelperHashMap;
    // Esta clase define los comandos para el manejo de la base de datos.
    private HashMap<String, SQLiteDatabase>   dbHashMap;

    /**
     * Incremented by getDb each time it has to open a connection, and decremented by close.
     */
    private int dbOpened = 0;
    
    /**
     * Created lazily on first call; later calls return the same object.
     */
    public static DBAdapter getInstance(){
    	if(dbAdapter == null){
    		dbAdapter = new DBAdapter();
    	}
    	return dbAdapter;
    }

    public void init(Context context, String dataBaseName, int dataBaseVersion, DBCreator dbCreator, IDBInitializeData dbInitializer) throws SQLException {
     	SQLiteOpenHelper dbHelper = getDBHelperHashMap().get(dataBaseName);
    	// A helper is replaced only when none is registered, or when it is a DBHelper whose
    	// version differs from the requested one. A helper of another SQLiteOpenHelper type is
    	// kept whatever version is asked for.
    	if(dbHelper == null || ((dbHelper instanceof DBHelper) && ((DBHelper)dbHelper).getDataBaseVersion() != dataBaseVersion)){
    		// Se crea un DBHelper nuevo si no existe o si ha cambiado la versión de la base de datos
    		Log.w("tag", "init dbHelper " + dbHelper);
    		dbHelper = new DBHelper(context, dataBaseName, dataBaseVersion, dbCreator, dbInitializer);
    		addDBHelper(dataBaseName, dbHelper);
    	}
    }
    
    public void init(Context context, String dataBaseName, int dataBaseVersion, DBCreator dbCreator, IDBInitializeData dbInitializer, SQLiteOpenHelper dbHelper) throws SQLException {
    	// A helper passed in is registered as given and replaces any helper already under that
    	// name; only a null helper falls back to the five-argument init.
    	if(dbHelper != null){
    		Log.w("tag", "init dbHelper " + dbHelper);
    		addDBHelper(dataBaseName, dbHelper);
    	} else{
    		init(context, dataBaseName, dataBaseVersion, dbCreator, dbInitializer);
    	}
    }
    
    /**
     * Does nothing when no helper is registered under the name, and always returns this so calls
     * can be chained, as getDb does.
     */
    public DBAdapter open(String dataBaseName) {
    	SQLiteOpenHelper dbHelper = getDBHelperHashMap().get(dataBaseName);
    	if(dbHelper != null){
        	try{
        		HashMap<String, SQLiteDatabase> dbHashMap = getDBHashMap();
		    	SQLiteDatabase mDb = dbHashMap.get(dataBaseName);
		    	if(mDb == null){
		        	mDb = dbHelper.getWritableDatabase();
		        	dbHashMap.put(dataBaseName, mDb);
		        	setForeignKeyConstraintsEnabled(mDb, true);
		    	} else{
		    		Log.w(getClass().getCanonicalName(), dbOpened + " La SQLiteDatabase ya estaba creada");
		    		if(!mDb.isOpen()){
		    			Log.w(getClass().getCanonicalName(), dbOpened + " La SQLiteDatabase no estaba abierta");
		            	mDb = dbHelper.getWritableDatabase();
		            	dbHashMap.put(dataBaseName, mDb);
		            	setForeignKeyConstraintsEnabled(mDb, true);
		    		}  else{
			    		Log.w(getClass().getCanonicalName(), dbOpened + " La SQLiteDatabase ya estaba abierta");
		    		}
		    	}
        	} catch(NullPointerException e){
        		e.printStackTrace();
        	}
    	}
        return this;
    }
    
    /**
     * Esto activa o desactiva el restrictor a las ForeignKey
     * @param db
     * @param active
     */
    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db, boolean active) {
    	  if(active){
    		  db.execSQL("PRAGMA foreign_keys = ON");
    	  } else{
    		  db.execSQL("PRAGMA foreign_keys = OFF");
    	  }
    }
    
    /**
     * Añadimos el DBHelper al mapa para almacenarlo mientras aparezca en una aplicación
     * @param dataBaseName
     * @param dbHelper
     */
    private void addDBHelper(String dataBaseName, SQLiteOpenHelper dbHelper) {
        if(dbHelperHashMap == null){
        	dbHelperHashMap = new HashMap<String, SQLiteOpenHelper>();
        }
        getDBHelperHashMap().put(dataBaseName, dbHelper);
	}

	/**
	 * Returns true whenever a helper is registered under the name, and decrements the counter that
	 * getDb raises.
	 */
	public boolean close(String dataBaseName) {
    	boolean isClose = false;
		SQLiteOpenHelper sqLiteOpenHelper = getDBHelperHashMap().get(dataBaseName);
    	if(sqLiteOpenHelper != null){
	    	Log.w("DBAdapter", dbOpened + " DB closing " + dataBaseName);
	    	try{
	    		if(dbOpened <= 1){
	    		}
    			isClose = true;
	    		dbOpened--;
	    	} catch (Exception e){
	    		Log.w("DBAdapter", "¡¡DB ya estaba cerrada!! " + dataBaseName);
	    		e.printStackTrace();
	    	}
    	}
    	return isClose;
	}

	/**
	 * Obtiene los registros de la tabla que cumplen la selección indicada
	 * @param dbName
	 * @param tabla
	 * @param columsNames
	 * @param selection
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @return
	 */
    public List<HashMap<String, Object>> fetchConcrete(String dbName, String tabla, String[] columsNames, String selection, String groupBy, String having, String orderBy){
    	List<HashMap<String, Object>> result = null;
    	// getDb opens the connection if needed, so this overload may open the database; it returns
    	// null when no connection can be had.
    	SQLiteDatabase db = getDb(dbName);
    	if(db != null){
    		// accedemos a los elementos
    		result = fetchConcrete(db, tabla, columsNames, selection, groupBy, having, orderBy);
    	}
    	return result;
    }
    
	/**
	 * Obtiene los registros de la tabla que cumplen la selección indicada
	 * @param db
	 * @param tabla
	 * @param columsNames
	 * @param selection
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @return
	 */
	public List<HashMap<String, Object>> fetchConcrete(SQLiteDatabase db, String tabla, String[] columsNames, String selection, String groupBy, String having, String orderBy) {
		List<HashMap<String, Object>> result = null;
    	Cursor cursor = null;

    	if(db != null){
    		// accedemos a los elementos
    		cursor = db.query(tabla, columsNames, selection, null, groupBy, having, orderBy);
    	}
		if(cursor != null){
			result = getFetchGenericoConCursor(cursor);
			cursor.close();
		}
		return result;
	}
	
	/**
	 * getCount makes the cursor run its query now, before it is handed back.
	 */
	private Cursor fetchGenerico(SQLiteDatabase db, String tableName) {
 		String sql = SELECT_ALL + FROM + tableName;
 		
		Cursor c = db.rawQuery(sql, null);
		
		c.getCount();

	    return c;
	}
	
	/**
	 * Reads the name column of every row in sqlite_master whose type is 'table', which can include
	 * tables SQLite or Android create for their own use.
	 */
	public List<String> fetchTablesName(SQLiteDatabase db, String dbName) {
 		String sql = "select name from sqlite_master where type = 'table'";
 		
		Cursor c = db.rawQuery(sql, null);
		
		List<HashMap<String, Object>> list = getFetchGenericoConCursor(c);
		
		List<String> nameTables = new ArrayList<String>();
		{
			if(list != null){
		        for (HashMap<String, Object> hashMap : list) {
		        	Collection<Object> values = hashMap.values();
		        	for (Object value : values) {
		        		// Each row holds only the name column, so each map contributes exactly one
		        		// string.
		        		nameTables.add((String) value);
		        	}
				}
			}
		}

	    return nameTables;
	}

	/**
	 * Converts every row of the cursor into a map from column name to value and closes the cursor
	 * itself before returning.
	 */
	private List<HashMap<String, Object>> getFetchGenericoConCursor(Cursor c) {
		List<HashMap<String, Object>> objetos = new LinkedList<HashMap<String,Object>>();
		
        // moveToFirst followed by moveToPrevious leaves the cursor before the first row, so the
        // moveToNext loop visits every row including the first; on an empty cursor the loop never
        // runs and the list stays empty.
        c.moveToFirst();
		c.moveToPrevious();
		while(c.moveToNext()){
         	HashMap<String, Object> objeto = new HashMap<String, Object>();

 			int columCount = c.getColumnCount();
 			// recorremos las columnas y obtenemos un objeto
			for(int i=0; i < columCount;i++){
				String columName = c.getColumnName(i);
				Object atributeValue = obtainAtributeValue(c, i, columName);
				// Depositamos el objeto que hemos llegado a obtener y depositamos los resultados en el objeto
				objeto.put(columName, atributeValue);
			}
			objetos.add(objeto);
		} // End Loop
		c.close();
		return objetos;
	}

    /**
     * Insertamos un registro en la tabla tableName en la base de datos, solo si no existe ya un registro con ese ID
     * @param db
     * @param tableName tabla donde insertaremos el registro
     * @param columIDName Nombre de la columna ID
     * @param idRow id con el que se comprueba si el registro ya existe
     * @param values Valores a insertar
     */
    public void insert(SQLiteDatabase db, String tableName, String columIDName, Object idRow, HashMap<String, Object> values){
		// exists returns the table's column names only when no row already has this id, so a
		// non-null array here means the insert may go ahead.
		String[] columNamesArray = exists(db, tableName, columIDName, idRow);
		if(columNamesArray != null){
			String valores = "(";
			String columNames = "(";
			List<String> args = new ArrayList<String>();
			for(int i=0; i < columNamesArray.length;i++){
				// Only columns that both exist in the table and have a non-null value in the map
				// are written; map keys that are not table columns are ignored.
				Object valor = values.get(columNamesArray[i]);
				if(valor != null){
					valores += "?";
					args.add(valor.toString());
					columNames += columNamesArray[i] ;
					// The comma is added after a value unless it is the table's last column, so
					// when the last column has no value a trailing comma remains and is removed
					// below. Example: columns ID, NAME, AGE with only ID=5 set gives "(?," and
					// "(ID,", trimmed to "(?)" and "(ID)".
					if(i < columNamesArray.length - 1){
						valores += ",";
						columNames += ",";
					}
				}
			}
			if(valores.endsWith(",")){
				valores = valores.substring(0, valores.length()-1);
				columNames = columNames.substring(0, columNames.length()-1);
			}
			valores += ")";
			columNames += ")";
			// Every value is bound as its toString() text, so values reach SQLite as strings.
			insertInto(db, tableName, columNames, valores, args.toArray());
		} else{
			// Reached when a row with this id already exists; nothing is written.
			Log.w(getClass().getCanonicalName(), "el " + tableName + " ya existe " + idRow);
		}
	}
    
	/** 
     * Añadimos el registro en la base de datos
     * @param db
     * @param tableName
     * @param values
     * @return devuelve el ID de lo insertado o -1 si falló
     */
    public long insert(SQLiteDatabase db, String tableName, HashMap<String, Object> values) {
        ContentValues contentValues = new ContentValues();
        Set<String> keySetColums = values.keySet();
        // Null values are skipped, so those columns are left out of the insert; every other value
        // is stored as its string form.
        for (String key : keySetColums) {
        	Object value = values.get(key);
			if(value != null){
   				contentValues.put(key, value.toString());
			}
		}

        // Returns the new row id, or -1 when the framework insert fails.
        return insertInto(db, tableName, contentValues);
    }
    
    private void insertInto(SQLiteDatabase db, String table, String nombreColumnas, String valores, Object[] args){
    	// Produces text such as "INSERT INTO T (ID,NAME) VALUES (?,?)"; execSQL binds args to the
    	// placeholders in order.
    	String sql = insertInto + " " + table + " " + nombreColumnas + " " + VALUES + " " + valores;
    	execSQL(db, sql, args);
    }

    private long insertInto(SQLiteDatabase db, String table, ContentValues contentValues){
		return db.insert(table, null, contentValues);
    }
	
	public void updateValue(SQLiteDatabase db, String tableName, String columName, Object value, String columIDName, int id){
		// The new value is bound as a parameter, while the id is written into the SQL text as an
		// integer literal.
		String sql = "UPDATE " + tableName + " SET " + columName + " = ? WHERE " + columIDName + " = " + id;
		execSQL(db, sql, new Object[]{value.toString()});
	}
	
	public void update(SQLiteDatabase db, String tableName, String columName, Object value){
		// Has no WHERE clause, so the column is set to the value in every row of the table.
		String sql = "UPDATE " + tableName + " SET " + columName + " = ?";
		execSQL(db, sql, new Object[]{value.toString()});
	}
	
	public void update(SQLiteDatabase db, String tableName, String columIDName, Object idRowValue, HashMap<String, Object> values){
		// Asks for the table's column names through a query on the id; the array comes back
		// whether or not a row matches, and is null only when the id is null.
		String[] columNamesArray = getColumsNames(db, tableName, columIDName, idRowValue);
		if(columNamesArray != null){
			String set = "";
			List<String> args = new ArrayList<String>();
			for(int i=0; i < columNamesArray.length;i++){
				Object valor = values.get(columNamesArray[i]);
				if(valor != null){
					// Builds "A = ?,B = ?" from the columns that have values; as in insert, a
					// comma left after the last written column is trimmed below. Example: columns
					// ID, NAME, AGE with NAME="x" and AGE=3 gives "NAME = ?,AGE = ?" and args
					// ["x","3"].
					set += columNamesArray[i] + " = ?";
					args.add(valor.toString());
					if(i < columNamesArray.length - 1){
						set += ",";
					}
				}
			}
			if(set.endsWith(",")){
				set = set.substring(0, set.length()-1);
			}
			updateExecSQL(db, tableName, columIDName, idRowValue, set, args.toArray());
		} else{
			Log.w(getClass().getCanonicalName(), "el " + tableName + " ya existe " + idRowValue);
		}
	}

	/**
	 * The id is appended as the last bind argument, matching the final "?" after WHERE. Example:
	 * args ["x","3"] with id 7 become ["x","3","7"].
	 */
	private static void updateExecSQL(SQLiteDatabase db, String tableName, String columIDName, Object id, String set, Object[] args) {
		String sql = "UPDATE " + tableName + " SET " + set + " WHERE " + columIDName + " = ?";
		Object[] allArgs = Arrays.copyOf(args, args.length + 1);
		allArgs[args.length] = id.toString();
		execSQL(db, sql, allArgs);
	}

	/**
	 * Returns the table's column names only when no row has idValue in column rowIdName, and null
	 * when such a row exists. With a null idValue it runs an unfiltered SELECT * and returns the
	 * column names without checking any row.
	 */
	public synchronized String[] exists(SQLiteDatabase db, String table, String rowIdName, Object idValue){
    	// Devuelve los nombres de las columnas de la tabla solo si no existe ya un registro con ese ID
		String[] tableColumNames = null;
		SQLiteDatabase mDb = db;
    	boolean isnotNullId = true;
		Cursor c = null;
		if(idValue == null){
			isnotNullId = false;
	 		String sql = SELECT_ALL + FROM + table;
			c = mDb.rawQuery(sql, null);
		} else{
			try {
		    	String sql = SELECT_ALL + FROM + table + " MT WHERE MT." + rowIdName + " = ?";
		    	c = mDb.rawQuery(sql, new String[]{idValue.toString()});
			} catch (IllegalStateException e) {
				e.printStackTrace();
				if(isnotNullId ){
			    	if(c != null){
			    		c.close();
			    	}
				}
			}
			// A matching row means the record exists; closing the cursor here makes the isClosed
			// check below skip reading the names, so null is returned.
			if(c.getCount() > 0){
		    	c.close();
		    	tableColumNames = null;
			}
		}
		if(!c.isClosed()){
			tableColumNames = c.getColumnNames();
		}
    	// Closing an already closed cursor has no effect, so this line is reached on both paths.
    	c.close();
    	return tableColumNames;
	}
	
	public synchronized Object existsID(SQLiteDatabase db, String table, String rowIdName, Object idValue, String rowRealIDName){
		return existsID(db, table, rowIdName, idValue, rowRealIDName, null);
	}

	/**
	 * Looks up the row whose rowIdName equals idValue, optionally narrowed by whereClause joined
	 * with AND, and returns that row's rowRealIDName value. It returns null when no row or more
	 * than one row matches, or when idValue is null, since the resulting exception is caught and
	 * no cursor is made.
	 */
	public Object existsID(SQLiteDatabase db, String table, String rowIdName, Object idValue, String rowRealIDName, String whereClause) {
    	// Esta operación primero comprueba si el elemento existe en la base de datos
		Object o = null;
		Cursor c = null;
		String select = SELECT_ALL;
		
		String endWhereClause = "";
		if(whereClause != null){
			endWhereClause = AND + whereClause;
		}
		
		try{ 
	    	String sql = select + FROM + table + " MT WHERE MT." + rowIdName + " = ?" + endWhereClause;
	    	c = db.rawQuery(sql, new String[]{idValue.toString()});
		} catch(IllegalStateException e){
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

    	if(c != null){
	        if (c.getCount() == 1) {
	        	// getColumnIndex gives -1 for a column name that is not in the result.
	        	Integer columIndex = c.getColumnIndex(rowRealIDName);
				c.moveToFirst();
				o = obtainAtributeValue(c, columIndex, rowRealIDName);
	        }
	        c.close();
		}
    	return o;
	}

    public void delete(SQLiteDatabase mDb, String tableName, String columIDName, Object idRow, String whereClause) {
		String finalWhereClause = whereClause;
		// The extra clause, when given, is joined to the id condition with AND, so both must hold
		// for a row to be deleted.
		if(finalWhereClause == null){
			finalWhereClause = "";
		} else{
			finalWhereClause = AND + finalWhereClause;
		}
		
		// idRow is bound; whereClause is concatenated into the clause.
		mDb.delete(tableName, columIDName + " = ?" + finalWhereClause, new String[]{idRow.toString()});
	}

	/**
     * Borramos registros filtrados por la clausula sql WHERE
     * @param db
     * @param table
     * @param whereClause
     * @return el numero de registros eliminados
     */
    public int delete(SQLiteDatabase db, String table, String whereClause) {
		int result = 0;
		if(db != null){
			// SQLiteDatabase.delete with a null whereClause removes every row. The count returned
			// is 0 when db is null.
			result = db.delete(table, whereClause, null);
		}
		return result;
	}
    
    /**
     * Runs the three-table join below and turns its rows into maps; with SELECT * the three
     * tables' columns share one map, so equal column names collapse into one key.
     */
    public List<HashMap<String, Object>> getListFromDBFKJoin(SQLiteDatabase db, String tableMainName, String tableFKName, String tableMainFKColumName, String tableFKIDColumName, Object idFK, String tableJoinName, String tableMainJoinColumName, String tableJoinIDColumName){
    	Cursor c = fetchGenericoFKJoin(db, tableMainName, tableFKName, tableMainFKColumName, tableFKIDColumName, idFK, tableJoinName, tableMainJoinColumName, tableJoinIDColumName);
		List<HashMap<String, Object>> objetos = getFetchGenericoConCursor(c);
		c.close();
		return objetos;
    }

	private Cursor fetchGenericoFKJoin(SQLiteDatabase mDb, String tableMainName, String tableFKName, String tableMainFKColumName, String tableFKIDColumName, Object idFK, String tableJoinName, String tableMainJoinColumName, String tableJoinIDColumName) {
		// Joins the main table to the foreign-key table on TM.fk = TFK.id, keeps main rows whose
		// fk equals idFK, and joins the third table on TM.join column = TJ.id; the three tables
		// are aliased TM, TFK and TJ.
		String sql = SELECT_ALL + FROM + tableMainName + " TM, " + tableFKName + " TFK, " + tableJoinName + " TJ WHERE TM." + tableMainFKColumName + " = TFK." + tableFKIDColumName + " AND TM." + tableMainFKColumName + " = ? AND TM." + tableMainJoinColumName + " = TJ." + tableJoinIDColumName ;
		String[] args = new String[]{idFK.toString()};
		Cursor c = null;
		if(mDb != null){
			c = mDb.rawQuery(sql, args);
			// The cursor is null when mDb is null.
			c.getCount();
		}
	    return c;
	}
	
	/**
	 * Failures are caught and logged with the SQL text as the log tag, so callers never get an
	 * exception and cannot tell that the statement failed.
	 */
	public static void execSQL(SQLiteDatabase db, String sql){
		SQLiteDatabase mDb = db; 
		
		try {
			mDb.execSQL(sql);
		} catch (Exception e) {
			Log.e(sql, "La operación SQL: " + sql + " No se pudo ralizar");
			Log.e(sql, "No se pudo ralizar. " + e.toString());
			e.printStackTrace();
		}
	}

	// Ejecuta la sentencia con los valores enlazados a sus parámetros "?"
	private static void execSQL(SQLiteDatabase db, String sql, Object[] bindArgs){
		try {
			db.execSQL(sql, bindArgs);
		} catch (Exception e) {
			Log.e(sql, "La operación SQL: " + sql + " No se pudo ralizar");
			Log.e(sql, "No se pudo ralizar. " + e.toString());
			e.printStackTrace();
		}
	}

    public List<HashMap<String, Object>> getListFromDB(SQLiteDatabase db, String tableName) {
		Cursor c = fetchGenerico(db, tableName);
		List<HashMap<String, Object>> objetos = getFetchGenericoConCursor(c);
		c.close();
		return objetos;
	}
    
    
    /**
     * Picks the getter from the column's stored type where Cursor.getType exists, and otherwise
     * from the column name's prefix.
     */
    private Object obtainAtributeValue(Cursor c, int columnIndex, String columName) {
		Object value = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int type = c.getType(columnIndex);
			
			switch (type) {
			// INTEGER values are read with getInt and boxed as Integer, which is the type
			// getInteger casts to.
			case Cursor.FIELD_TYPE_INTEGER:{
				int res = c.getInt(columnIndex);
				value = res;
				break;
			}
			case Cursor.FIELD_TYPE_NULL:{
				// For a NULL column getString returns null, so the map holds null for that key.
				String res = c.getString(columnIndex);
				value = res;
				break;
			}
			case Cursor.FIELD_TYPE_FLOAT:{
				float res = c.getFloat(columnIndex);
				value = res;
				break;
			}
			case Cursor.FIELD_TYPE_STRING:{
				String res = c.getString(columnIndex);
				value = res;
				break;
			}

			// Any other stored type, such as BLOB, leaves the value null.
			default:
				break;
			}
		} else{
			// Example: "ID_USER" or "FK_CITY" is read as an int, "TX_NAME" as a string, "FL_PRICE"
			// as a float, and any other name as a string.
			if(columName.startsWith("NU_") || columName.startsWith("ID_") || columName.startsWith("FK_")){
				int res = c.getInt(columnIndex);
				value = res;
			} else if(columName.startsWith("TX")){
				String res = c.getString(columnIndex);
				value = res; 
			} else if(columName.startsWith("FL")){
				float res = c.getFloat(columnIndex);
				value = res;
			} else{
				try {
					value = c.getString(columnIndex);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return value;
	}
    
    /**
     * Returns null when idValue is null. Otherwise it runs a filtered SELECT * only to read the
     * column names, which the cursor reports even when no row matches.
     */
    public synchronized String[] getColumsNames(SQLiteDatabase db, String tableName, String rowIdName, Object idValue){
		String[] result = null;
    	if(idValue != null){
			String sql = SELECT_ALL + FROM + tableName + " MT WHERE MT." + rowIdName + " = ?";
			Cursor c = db.rawQuery(sql, new String[]{idValue.toString()});
			 
			result = c.getColumnNames();
			c.close();
    	} else{
    		Log.e("tag", "GET COLUM NAME IDVALUE NULL " + rowIdName);
    	}
		return result;
	}
    
    /**
     * Reopens when there is no cached connection or the cached one is closed. When no helper is
     * registered the result stays null, but the counter is still raised.
     */
    public SQLiteDatabase getDb(String dataBaseName){
        SQLiteDatabase db = getDBHashMap().get(dataBaseName);
    	if(db == null || !db.isOpen()){
        	DBAdapter dbAdapter = open(dataBaseName);
            db = dbAdapter.getDBHashMap().get(dataBaseName);
    		Log.w("DBAdapter", dbOpened + "DB opened " + dataBaseName);
            dbOpened++;
    	}
    	 
        return db;
    }

    /**
     * Pregunta si la base de base datos con nombre dataBaseName se encuentra abierta
     * @param dataBaseName
     * @return
     */
	public boolean isOpen(String dataBaseName) {
    	boolean result = false;
    	SQLiteDatabase db = getDBHashMap().get(dataBaseName);
    	if(db != null){
    		result = db.isOpen();
    	}
    	return result;
	}
    
	/**
	 * Creates the map on first use so callers never get null.
	 */
	public HashMap<String, SQLiteOpenHelper> getDBHelperHashMap() {
		if(dbHelperHashMap == null){
			dbHelperHashMap = new HashMap<String, SQLiteOpenHelper>();
		}
		return dbHelperHashMap;
	}

	private HashMap<String, SQLiteDatabase> getDBHashMap() {
		if(dbHashMap == null){
			dbHashMap = new HashMap<String, SQLiteDatabase>();
		}
		return dbHashMap;
	}
	
	public int getVersion(String dbName){
		// Defaults to 1 when the name has no registered helper or when its helper is not a
		// DBHelper.
		int version = 1;
    	SQLiteOpenHelper dbHelper = getDBHelperHashMap().get(dbName);
    	if(dbHelper != null && dbHelper instanceof DBHelper){
    		DBHelper dbHelper2 = (DBHelper)dbHelper;
    		if(dbHelper != null){
    			version = dbHelper2.getDataBaseVersion();
    		}
    	}
    	return version;
	}

	/**
	 * Dumps every registered database with its version, all of its tables and all of their rows.
	 * It opens each database through getDb, so it can raise the open counter.
	 */
	@Override
	public String toString() {
    	String saltoLinea = "\n";
    	StringBuffer result = new StringBuffer("***********************************");
    	HashMap<String, SQLiteOpenHelper> hashMapDBHelper = getDBHelperHashMap();
    	Set<String> keySet = hashMapDBHelper.keySet();
    	for (String dbName : keySet) {
			result.append(saltoLinea + saltoLinea + dbName + " Version --> " + getVersion(dbName));
			SQLiteDatabase db = getDb(dbName);
			List<String> tableNames = fetchTablesName(db, dbName);
			for (String tableName : tableNames) {
				// añadimos los nombres de la tabla en la que nos encontramos
				result.append("\n\n___" + tableName + "___");
				result.append(saltoLinea);
				
				List<HashMap<String, Object>> rows = getListFromDB(db, tableName);
				result.append(rows.toString());
			}
		}
    	result.append(saltoLinea + saltoLinea + saltoLinea + "***_-_-_-_-_-_-_-_-_-_-***");
		return result.toString();
	}
	
	public String toString(String dbName) {
    	String saltoLinea = "\n";
    	StringBuffer result = new StringBuffer("***********************************");
    	// The call only makes sure the helper map exists; its result is not used.
    	getDBHelperHashMap();
		result.append(saltoLinea + saltoLinea + dbName + " Version --> " + getVersion(dbName));
		SQLiteDatabase db = getDb(dbName);
		List<String> tableNames = fetchTablesName(db, dbName);
		for (String tableName : tableNames) {
			// añadimos los nombres de la tabla en la que nos encontramos
			result.append("\n\n___" + tableName + "___");
			result.append(saltoLinea);
			
			List<HashMap<String, Object>> rows = getListFromDB(db, tableName);
			result.append(rows.toString());
		}
		
    	result.append(saltoLinea + saltoLinea + saltoLinea + "***_-_-_-_-_-_-_-_-_-_-***");
		return result.toString();
	}

	public String toString(String dbName, String[] tables) {
		
		StringBuffer result = new StringBuffer("***" + dbName + "***:\n\n");
		SQLiteDatabase db = getDb(dbName); 
		// When the database cannot be opened, only the header line with the name is returned.
		if(db != null){
	    	for (int i = 0; i < tables.length; i++) {
				
	    		result.append("___" + tables[i] + "___");
	    		List<HashMap<String, Object>> list = getListFromDB(db, tables[i]);
	    		result.append(list.toString());
	    		
	    		result.append("\n\n");
			}
		}
    	
		return result.toString();
	}

	/**
	 * Devuelve el valor en entero de la columna del hashMap, proporcionandole el hashMap y el nombre de la columna
	 * @param hashMap
	 * @param columName
	 * @return
	 */
    public static Integer getInteger(HashMap<String, Object> hashMap, String columName){
    	Integer result = null;
		Object tmp = hashMap.get(columName);
		if(tmp!= null){
			try {
				result = (Integer) tmp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return result;
    }

	/**
	 * Devuelve el valor en string de la columna del hashMap, proporcionandole el hashMap y el nombre de la columna
	 * @param hashMap
	 * @param columName
	 * @return
	 */
    public static String getString(HashMap<String, Object> hashMap, String columName){
    	String result = null;
		Object tmp = hashMap.get(columName);
		if(tmp!= null){
			try {
				result = (String) tmp;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return result;
    }
}
