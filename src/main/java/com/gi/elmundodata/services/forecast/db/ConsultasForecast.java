/*
 * Static data access for forecast cities kept in a SQLite database opened through
 * DataBaseHelperInAsset from an asset path, plus cursor readers, date parsing and a country-code
 * CSV loader. initialize must run first, since every database getter goes through
 * dataBaseHelperInAsset. Two static handle fields are shared by all callers: db serves the city
 * queries and updates through getReadableDataBase and getWritableDataBase, and mDb serves
 * getDataBase, existe and execSQL. Each getter closes whatever handle its field held before
 * opening a new one. The city methods close their handle as soon as DBAdapter or QueryGenericDao
 * returns, then turn each row map into a ForecastCity.
 */
package com.gi.elmundodata.services.forecast.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.gi.elmundodata.database.DBAdapter;
import com.gi.elmundodata.database.article.QueryGenericDao;
import com.gi.androidutilities.db.DataBaseHelperInAsset;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConsultasForecast {
    // HashMap para los nombres de ciudades y sus paises
    private static HashMap<String, String> hashMapCitysAndCountries;

    /**
     * Log tag for the messages written by parseaDate and execSQL.
     */
    static String tag = "ConsultasElTiempo";

    /**
     * Asset file and database name handed to DataBaseHelperInAsset in initialize.
     */
    public static final String PATH_DATA_BASE_ASSETS = "db/db_ciudad_html.mp3";
    public static final String DATA_BASE_NAME = "db_ciudad_html_v2";

    static DataBaseHelperInAsset dataBaseHelperInAsset;
    /**
     * Filled by parseCountryCodes with the code from the first CSV column mapped to the name from
     * the third.
     */
    private static HashMap<String, String> mapCountryCodes; // Mapa de los codigos de paises Con su forma larga
    /**
     * Handle used by getDataBase, postFetch, existe and execSQL; each getDataBase call closes and
     * replaces it.
     */
    static SQLiteDatabase mDb;
    /**
     * Handle used by the city methods and returned by getReadableDataBase and getWritableDataBase;
     * the next call to either closes a handle taken earlier, so none can be kept across calls.
     */
    private static SQLiteDatabase db;

    /**
     * SQL fragments; the public ones carry their own surrounding spaces so they can be
     * concatenated directly, e.g. SELECT_ALL + FROM + ciudad gives SELECT *  FROM ciudad.
     */
    static String insertInto = "INSERT INTO";
    static String VALUES = "VALUES";
    public static String SELECT_ALL = "SELECT * ";
    public static String FROM = " FROM ";
    public static String JOIN = " JOIN ";
    public static String NATURAL_JOIN = " NATURAL JOIN ";
    public static String ON = " ON ";
    public static String WHERE = " WHERE ";
    public static String AND = " AND ";
    public static String LIKE = " LIKE ";

    /**
     * Prefix that getUrlBase puts in front of relative forecast paths; setUrlBase replaces it for
     * all later calls.
     */
    public static String urlBase = "http://www.news.example/tiempo/pronostico/";

    /**
     * Table and column names of the ciudad table, used to build the where and order clauses below.
     */
    final static String TABLE_CIUDAD = "ciudad";
    final static String TABLE_CIUDAD_ID = "_id";
    final static String TABLE_CIUDAD_TX_NOMBRE = "nombre";
    final static String TABLE_CIUDAD_TX_URL_PRONOSTICO = "url_pronostico";
    final static String TABLE_CIUDAD_NU_ID_LUGAR = "id_lugar";
    final static String TABLE_CIUDAD_NU_ORDER_CIUDAD = "order_ciudad";
    final static String TABLE_CIUDAD_NU_VISIBLE = "visible";
    final static String TABLE_CIUDAD_TX_COUNTRY_NAME = "country_name";
    final static String TABLE_CIUDAD_NU_IS_FORECAST_MINI = "is_forecast_mini";

    /**
     * Inicializa el helper de la base de datos incluida en los assets.
     */
    public static void initialize(Context context) {
        // Until this runs dataBaseHelperInAsset is null, so it has to precede every other database
        // method.
        dataBaseHelperInAsset = new DataBaseHelperInAsset(context, DATA_BASE_NAME, 1, context.getPackageName(), PATH_DATA_BASE_ASSETS);
    }

    /**
     * Looks up one city by _id; id 7 gives the filter _id = 7, and a null id gives _id = null,
     * which matches no row. Returns null when no row matches.
     */
    public static ForecastCity fetchCity(Integer id) {
        String where = TABLE_CIUDAD_ID + " = " + id;
        db = getReadableDataBase();
        List<HashMap<String, Object>> citiesHashMap = DBAdapter.getInstance().fetchConcrete(db, TABLE_CIUDAD, null, where, null, null,
                TABLE_CIUDAD_NU_ORDER_CIUDAD);
        // The rows are already copied into the list of maps, so the handle can be closed before
        // the ForecastCity objects are built.
        db.close();
        ForecastCity forecastCity = null;
        if (citiesHashMap != null && citiesHashMap.size() > 0) {
            forecastCity = new ForecastCity(citiesHashMap.get(0));
        }
        return forecastCity;
    }

    /**
     * Returns the cities ordered by order_ciudad; true filters on visible = 1, while false leaves
     * the filter string empty.
     */
    public static List<ForecastCity> fetchCities(boolean onlyVisibles) {
        List<ForecastCity> cities = new ArrayList<ForecastCity>();
        String where = "";
        if (onlyVisibles) {
            where = TABLE_CIUDAD_NU_VISIBLE + " = " + 1;
        }
        db = getReadableDataBase();
        List<HashMap<String, Object>> citiesHashMap = DBAdapter.getInstance().fetchConcrete(db, TABLE_CIUDAD, null, where, null, null,
                TABLE_CIUDAD_NU_ORDER_CIUDAD);
        db.close();
        for (HashMap<String, Object> forecastCityHashMap : citiesHashMap) {
            ForecastCity forecastCity = new ForecastCity(forecastCityHashMap);
            cities.add(forecastCity);
        }
        return cities;
    }

    /**
     * Prefix search on the city name. Single quotes are doubled so the text stays inside the
     * literal: O'Do gives nombre LIKE 'O''Do%' COLLATE LOCALIZED, compared with Android's locale
     * collation. A null text becomes the literal prefix null.
     */
    public static List<ForecastCity> fetchCities(String textLike) {
        List<ForecastCity> cities = new ArrayList<ForecastCity>();
        // se escapan las comillas simples del texto buscado
        String where = TABLE_CIUDAD_TX_NOMBRE + LIKE + "'" + (textLike != null ? textLike.replace("'", "''") : null)
                + "%' COLLATE LOCALIZED";
        db = getReadableDataBase();
        List<HashMap<String, Object>> citiesHashMap = DBAdapter.getInstance().fetchConcrete(db, TABLE_CIUDAD, null, where, null, null,
                TABLE_CIUDAD_NU_ORDER_CIUDAD);
        db.close();
        for (HashMap<String, Object> forecastCityHashMap : citiesHashMap) {
            ForecastCity forecastCity = new ForecastCity(forecastCityHashMap);
            cities.add(forecastCity);
        }
        return cities;
    }

    /**
     * Returns the first city by order_ciudad whose is_forecast_mini is '1', or null when no row is
     * flagged.
     */
    public static ForecastCity fetchCityTiempoMini() {
        ForecastCity cityResult = null;
        List<ForecastCity> cities = new ArrayList<ForecastCity>();
        String where = TABLE_CIUDAD_NU_IS_FORECAST_MINI + " = '1'";
        db = getReadableDataBase();
        List<HashMap<String, Object>> citiesHashMap = DBAdapter.getInstance().fetchConcrete(db, TABLE_CIUDAD, null, where, null, null,
                TABLE_CIUDAD_NU_ORDER_CIUDAD);
        db.close();
        for (HashMap<String, Object> forecastCityHashMap : citiesHashMap) {
            ForecastCity forecastCity = new ForecastCity(forecastCityHashMap);
            cities.add(forecastCity);
        }

        if (cities.size() > 0) {
            cityResult = cities.get(0);
        }

        return cityResult;
    }

    /**
     * Runs raw SQL on a fresh mDb handle and returns the cursor after that handle is closed, so
     * the caller reads only what getCount has already loaded.
     */
    private static Cursor postFetch(String sql) {
        Cursor c = null;

        mDb = getDataBase();
        c = mDb.rawQuery(sql, null);
        int count = c.getCount(); // fuerza la ejecucion de la consulta antes de cerrar
        mDb.close();
        return c;
    }

    /**
     * Writes every city through one writable handle, inserting or updating by the _id column, and
     * closes the handle once after the loop.
     */
    public static void updateData(Collection<ForecastCity> listForecastCity) {
        db = getWritableDataBase();
        for (ForecastCity forecastCity : listForecastCity) {

            QueryGenericDao.getInstance().insertOrUpdate(db, TABLE_CIUDAD, "_id", "_id", forecastCity);

        }
        db.close();
    }

    /**
     * Wraps the single city in a list so it takes the same insert-or-update path.
     */
    public static void updateData(ForecastCity forecastCity) {
        List<ForecastCity> forecastCities = new ArrayList<ForecastCity>();
        forecastCities.add(forecastCity);
        updateData(forecastCities);
    }

    /**
     * Sets is_forecast_mini to '0' on every row holding '1', so fetchCityTiempoMini returns null
     * until some row is flagged again; runs through DBAdapter.execSQL on the shared db handle.
     */
    public static void removeTiempoMini() {
        db = getWritableDataBase();
        String tableName = TABLE_CIUDAD;
        String columName = TABLE_CIUDAD_NU_IS_FORECAST_MINI;
        String set = columName + " = '0'";
        String sql = "UPDATE " + tableName + " SET " + set + " WHERE " + columName + " = '1'";
        DBAdapter.execSQL(db, sql);
        db.close();
    }

    /**
     * Replaces the five acute vowels, lower and upper case, with plain ones, so Málaga gives
     * Malaga. Returns null when nothing changed, so a non-null result always differs from the
     * input.
     */
    private static String quitaAcentos(String string) {
        String resultado = string;
        resultado = resultado.replaceAll("á", "a"); // letra a
        resultado = resultado.replaceAll("é", "e"); // letra e
        resultado = resultado.replaceAll("í", "i"); // letra i
        resultado = resultado.replaceAll("ó", "o"); // letra o
        resultado = resultado.replaceAll("ú", "u"); // letra u

        resultado = resultado.replaceAll("Á", "A"); // letra A
        resultado = resultado.replaceAll("É", "E"); // letra E
        resultado = resultado.replaceAll("Í", "I"); // letra I
        resultado = resultado.replaceAll("Ó", "O"); // letra O
        resultado = resultado.replaceAll("Ú", "U"); // letra U

        if (resultado.equals(string)) {
            resultado = null;
        }
        return resultado;
    }

    /**
     * The cursor must already be on a row, and getColumnIndexOrThrow throws
     * IllegalArgumentException when the column is absent; the same holds for the other readers
     * below.
     */
    public static int getInt(String columName, Cursor c) {
        int resultado;
        int columIndex = c.getColumnIndexOrThrow(columName);
        resultado = c.getInt(columIndex);
        return resultado;
    }

    /**
     * The cursor's primitive long is boxed, so the result is never null.
     */
    public static Long getLong(String columName, Cursor c) {
        Long resultado;
        int columIndex = c.getColumnIndexOrThrow(columName);
        resultado = c.getLong(columIndex);
        return resultado;
    }

    public static String getString(String columName, Cursor c) {
        String resultado;
        int columIndex = c.getColumnIndexOrThrow(columName);
        resultado = c.getString(columIndex);
        return resultado;
    }

    /**
     * Returns null for a NULL column, empty text or the text null. Otherwise it tries the default
     * locale's medium date format first and, when that fails, the patterns of parseaDate.
     */
    public static Date getDate(String columName, Cursor c) {

        Date resultado;
        int columIndex = c.getColumnIndexOrThrow(columName);
        String date = c.getString(columIndex);

        if (date != null && !date.equals("null") && !date.equals("")) {
            DateFormat df = DateFormat.getDateInstance();
            try {
                resultado = df.parse(date);
            } catch (ParseException e) {
                resultado = parseaDate(date);
            }
        } else {
            resultado = null;
        }

        return resultado;

    }

    /**
     * Tries six patterns in turn and returns the first successful parse: the weekday-first pattern
     * with a zone, then day-month-year forms with and without time. Month and weekday names are
     * matched in the default locale, hh is the 12-hour hour, and each parse only has to match the
     * start of the text. If every pattern fails it logs the text and returns null.
     */
    public static Date parseaDate(String date) {
        String simpleDateFormat = "EEE, dd MMM yyyy HH:mm:ss Z";
        SimpleDateFormat date2 = new SimpleDateFormat(simpleDateFormat);
        Date resultado = null;
        try {
            resultado = date2.parse(date);
        } catch (ParseException e) {
            try {
                simpleDateFormat = "dd-MM-yyyy hh:mm:ss";
                date2 = new SimpleDateFormat(simpleDateFormat);
                resultado = date2.parse(date);
            } catch (Exception ex) {
                try {
                    simpleDateFormat = "dd-MM-yyyy ";
                    date2 = new SimpleDateFormat(simpleDateFormat);
                    resultado = date2.parse(date);
                } catch (Exception ex2) {
                    try {
                        simpleDateFormat = "d-MM-yyyy hh:mm:ss";
                        date2 = new SimpleDateFormat(simpleDateFormat);
                        resultado = date2.parse(date);
                    } catch (Exception ex3) {
                        try {
                            simpleDateFormat = "dd-M-yyyy hh:mm:ss";
                            date2 = new SimpleDateFormat(simpleDateFormat);
                            resultado = date2.parse(date);
                        } catch (Exception ex4) {
                            try {
                                simpleDateFormat = "d-M-yyyy hh:mm:ss";
                                date2 = new SimpleDateFormat(simpleDateFormat);
                                resultado = date2.parse(date);
                            } catch (Exception ex5) {
                                Log.e(tag, "error al parsear la fecha resultado '" + date + "'");
                            }
                        }
                    }
                }
            }
        }
        return resultado;
    }

    public static double getDouble(String columName, Cursor c) {

        double resultado;
        int columIndex = c.getColumnIndexOrThrow(columName);
        resultado = c.getDouble(columIndex);
        return resultado;

    }

    /**
     * True for true in any letter case or for 1, and false for any other text such as yes or 0.
     * The column must not be NULL, since equalsIgnoreCase is called on the value read.
     */
    public static Boolean getBoolean(String columName, Cursor c) {

        String resultadoString;
        Boolean resultadoBoolean;
        int columIndex = c.getColumnIndexOrThrow(columName);
        resultadoString = c.getString(columIndex);

        if (resultadoString.equalsIgnoreCase("true")) {
            resultadoBoolean = true;
        } else if (resultadoString.equals("1")) {
            resultadoBoolean = true;
        } else {
            resultadoBoolean = false;
        }
        return resultadoBoolean;

    }

    /**
     * Loads the country-code CSV from assets into mapCountryCodes. The maps are created only once,
     * so repeated calls add to and overwrite the same entries. If the asset cannot be opened, the
     * stream stays null and the reader constructor throws NullPointerException. That exception is
     * caught below, and the map is left as it was.
     */
    public static void parseCountryCodes(Context context) {

        if (mapCountryCodes == null) {
            mapCountryCodes = new HashMap<String, String>();
        }

        if (hashMapCitysAndCountries == null) {
            hashMapCitysAndCountries = new HashMap<String, String>();
        }

        InputStream is = null;
        try {
            is = context.getAssets().open("country_codes/codigos_paises.csv");
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        }

        BufferedReader reader = null;
        String linea = "";
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            try {
                linea = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

            while (reader != null && linea != null) {
                // Fields are split on every comma, quoted or not; lines with fewer than three
                // fields are skipped.
                String[] arrayCodes = linea.split(",");
                if (arrayCodes.length > 2) {
                    // The first column becomes the key and the third the value, both with quotes
                    // removed and trimmed; the second column is not read.
                    String codeFirst = arrayCodes[0];
                    String codeSecond = arrayCodes[2];
                    // Html.fromHtml decodes entities, so "Espa&ntilde;a" becomes "España" before
                    // quotes are stripped and the value trimmed.
                    Spanned codeSecondSpanned = Html.fromHtml(codeSecond);
                    codeFirst = codeFirst.replace("\"", "");
                    codeSecond = codeSecondSpanned.toString();
                    codeSecond = codeSecond.replace("\"", "");
                    codeFirst = codeFirst.trim();
                    codeSecond = codeSecond.trim();
                    mapCountryCodes.put(codeFirst, codeSecond);
                }

                try {
                    linea = reader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read error ends the loop and keeps the entries read so far.
                    break;
                }
            }

        } catch (NullPointerException e) {

            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the asset stream; the stream is closed on its own
                // only when the reader was never built.
                if (reader != null) {
                    reader.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports whether table has a row whose rowIdName equals idValue, bound as a query argument
     * from idValue.toString(). It is synchronized on the class, opens mDb through getDataBase and
     * closes it on every path. If the query throws IllegalStateException, the cursor stays null
     * and the result is true.
     */
    private static synchronized boolean existe(String table, String rowIdName, Object idValue) {
        boolean result = false;
        mDb = getDataBase();

        Cursor c = null;
        try {
            String selection = rowIdName + " = ?";
            String[] clauseArgs = new String[] { idValue.toString() };
            String groupBy = null;
            String having = null;
            String orderBy = null;
            String[] columnsSelected = new String[] { rowIdName };
            c = mDb.query(table, columnsSelected, selection, clauseArgs, groupBy, having, orderBy);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                if (c.getCount() > 0) {
                    result = true;
                    mDb.close();
                    c.close();
                } else {
                    mDb.close();
                    c.close();
                }
            } else {
                mDb.close();
                result = true;
            }
        }
        return result;
    }

    /**
     * Closes the previous mDb and opens a readable one from the helper. Errors while opening are
     * only printed, and the field then keeps its earlier, already closed value, or null.
     */
    public static SQLiteDatabase getDataBase() {

        if (mDb != null) {
            try {
                mDb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            mDb = dataBaseHelperInAsset.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mDb;

    }

    /**
     * Runs one statement on a fresh mDb handle; a failure is logged with the statement and not
     * rethrown, and the handle is closed either way.
     */
    private static void execSQL(String sql) {
        mDb = getDataBase();
        try {
            mDb.execSQL(sql);
        } catch (Exception e) {
            Log.e(tag, "La operaci\ufffdn SQL: " + sql + " || No se pudo ralizar");
            Log.e(tag, "No se pudo ralizar. " + e.toString());
            e.printStackTrace();
        }

        try {
            mDb.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the parts with single spaces, so the caller supplies parentheses and quoting: table
     * ciudad, columns (_id, nombre) and values (1, 'Madrid') give INSERT INTO ciudad (_id, nombre)
     * VALUES (1, 'Madrid').
     */
    public static void insertInto(String table, String nombreColumnas, String valores) {
        String sql = insertInto + " " + table + " " + nombreColumnas + " " + VALUES + " " + valores;
        execSQL(sql);
    }

    /**
     * Replaces each single quote with a double quote and turns null into an empty string, so O'Do
     * becomes O"Do.
     */
    private static String stringToOkStringToSave(String string) {

        if (string != null) {
            return string.replace("'", "\"");
        } else {
            return "";
        }
    }

    /**
     * Plain concatenation with no separator added; the default urlBase ends in a slash, so the
     * argument is a path without a leading one.
     */
    public static String getUrlBase(String urlWithoutBase) {
        return urlBase + urlWithoutBase;
    }

    /**
     * @param urlBase
     *            the urlBase to set
     */
    public static void setUrlBase(String urlBase) {
        ConsultasForecast.urlBase = urlBase;
    }
    
    
    /**
     * @return Una instancia SQLiteDatabase abierta para leer
     */
    public static SQLiteDatabase getReadableDataBase() {
        // Closes the handle from any earlier call, including one a caller may still be holding,
        // before opening a new one; errors from the helper's open are not caught here.
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        db = dataBaseHelperInAsset.getReadableDatabase();
        return db;
    }

    /**
     * @return Una instancia SQLiteDatabase abierta para escribir
     */
    public static SQLiteDatabase getWritableDataBase() {
        // Follows the same replacement rule as getReadableDataBase but opens the database for
        // writing; updateData and removeTiempoMini get their handle here.
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        db = dataBaseHelperInAsset.getWritableDatabase();
        return db;
    }

}
