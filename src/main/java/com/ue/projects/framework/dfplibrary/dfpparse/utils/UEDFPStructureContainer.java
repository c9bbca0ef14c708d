package com.ue.projects.framework.dfplibrary.dfpparse.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdTime;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdUnit;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEDFPStructure;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEVideoDailymotion;
import com.ue.projects.framework.dfplibrary.dfpparse.parser.DfpXmlParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Holds the ads configuration (UEDFPStructure) of the process and answers the lookups of
 * UEDFPHelper: the positions and ad items of a section and model, with the ad unit path of the
 * section applied; the configuration values; and whether an interstitial position may show again
 * (the times of the last shows are kept in a small database).
 */
public class UEDFPStructureContainer {

    private static final String TAG = "UEDFPStructureContainer";

    private static final String[] AD_UNIT_KEYWORDS = {"noticia", "cronica", "portadilla", "video"};

    private static UEDFPStructureContainer INSTANCE;

    private volatile UEDFPStructure dfpStructure;
    private AdBuilderInterface adBuilderInterface;

    /**
     * Lets the app change every ad request before it is sent (banners, natives and
     * interstitials).
     */
    public interface AdBuilderInterface {
        void appManagementBuilder(AdManagerAdRequest.Builder builder, boolean isBanner);

        void appManagementInterstitialBuilder(AdManagerAdRequest.Builder builder, boolean isBanner);
    }

    protected UEDFPStructureContainer() {
    }

    public static synchronized UEDFPStructureContainer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UEDFPStructureContainer();
        }
        return INSTANCE;
    }

    /******************** CREATION ********************/

    /**
     * Builds the structure from the XML resource named resource (res/xml), on this thread.
     */
    public void createSyncDFPStructure(Context context, String resource) {
        int resourceId = context.getResources().getIdentifier(resource, "xml", context.getPackageName());
        if (resourceId != 0) {
            setDfpStructure(context, DfpXmlParser.getUEDFPStructureFromXml(context, resourceId));
        } else {
            Log.e(TAG, "DFP XML not found: " + resource);
        }
    }

    /**
     * Same as createSyncDFPStructure, on a background thread; the structure is available once it
     * has been read.
     */
    public void createAsyncDFPStructure(final Context context, final String resource) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> createSyncDFPStructure(appContext, resource), "UEDFPStructure").start();
    }

    /**
     * Builds the structure from the JSON file named resource in res/raw (or, when there is no such
     * file, from resource as the JSON text itself).
     */
    public void createDFPStructureFromJson(Context context, String resource) {
        createDFPStructureFromJson(context, resource, null);
    }

    /**
     * As createDFPStructureFromJson, and every position also sends the adomik group (the
     * ADOMIK_PARAM key-value) when it is not empty.
     */
    public void createDFPStructureFromJson(Context context, String resource, String adomik) {
        UEDFPStructure structure = DfpXmlParser.getUEDFPAndroidStructureFromJson(readRawResource(context, resource));
        if (structure != null && !TextUtils.isEmpty(adomik)) {
            structure.addParamToAllItems(UEDFPHelper.ADOMIK_PARAM, adomik);
        }
        setDfpStructure(context, structure);
    }

    /**
     * Builds the structure from the JSON of the ads server, drops the show times that no gap
     * needs any more and starts the Prebid SDK when the configuration asks for it.
     */
    public void createDFPAndroidStructureFromJson(Context context, String json) {
        setDfpStructure(context, DfpXmlParser.getUEDFPAndroidStructureFromJson(json));
    }

    private void setDfpStructure(final Context context, UEDFPStructure structure) {
        if (structure == null) {
            return;
        }
        this.dfpStructure = structure;
        if (context != null) {
            UEAdTime times = structure.getTimes();
            purgeShowTimes(context, times != null ? times.getGlobalAppTimeGap() : 0);
            Log.d("PrebidMobile", "initPrebidMobileSdk is called from " + UEDFPStructureContainer.class.getSimpleName());
            new Handler(Looper.getMainLooper()).post(() -> UEDFPHelper.getInstance().initPrebidMobileSdk(context, UEDFPStructureContainer.this));
        }
    }

    private static String readRawResource(Context context, String resource) {
        if (context == null || TextUtils.isEmpty(resource)) {
            return resource;
        }
        int resourceId = context.getResources().getIdentifier(resource, "raw", context.getPackageName());
        if (resourceId == 0) {
            return resource;
        }
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "Could not read the DFP JSON " + resource, e);
            return null;
        }
    }

    /******************** CONFIGURATION ********************/

    public boolean isDFPStructureAvailable() {
        return dfpStructure != null;
    }

    public UEDFPStructure getDfpStructure() {
        return dfpStructure;
    }

    public AdBuilderInterface getAdBuilderInterface() {
        return adBuilderInterface;
    }

    public void setAdBuilderInterface(AdBuilderInterface adBuilderInterface) {
        this.adBuilderInterface = adBuilderInterface;
    }

    /** Null when there is no structure or the key is absent. */
    public String getConfigurationValue(String key) {
        UEDFPStructure structure = dfpStructure;
        return structure != null ? structure.getConfigValue(key) : null;
    }

    /** Does nothing before the structure exists. */
    public void setConfigurationValue(String key, String value) {
        UEDFPStructure structure = dfpStructure;
        if (structure != null) {
            structure.putConfigValue(key, value);
        }
    }

    /** The flags of the configuration are on only for the exact text "true". */
    private boolean isConfigFlagOn(String key) {
        return TextUtils.equals("true", getConfigurationValue(key));
    }

    public boolean hasToShowAmazonAds() {
        return isConfigFlagOn(UEDFPHelper.CONFIG_USE_AMAZON_ADS_KEY);
    }

    public boolean hasToShowPrebidAds() {
        return isConfigFlagOn(UEDFPHelper.CONFIG_USE_PREBID_ADS_KEY);
    }

    public boolean isPrebidAdsEnabled() {
        return hasToShowPrebidAds();
    }

    public String getPrebidServerAccountId() {
        return getConfigurationValue(UEDFPHelper.CONFIG_PREBID_SERVER_ACCOUNT_ID_KEY);
    }

    public boolean hasToSendNewsKeyValues() {
        return isConfigFlagOn(UEDFPHelper.CONFIG_SEND_NEWS_KEY_VALUES);
    }

    /************* VIDEO ***************/

    public void setVideoDFP(String video) {
        UEDFPStructure structure = dfpStructure;
        if (structure != null) {
            structure.setVideo(video);
        }
    }

    public String getVideoAdsUrl() {
        UEDFPStructure structure = dfpStructure;
        return structure != null ? structure.getVideo() : null;
    }

    public UEVideoDailymotion getVideoAdsDailymotion() {
        UEDFPStructure structure = dfpStructure;
        return structure != null ? structure.getVideoDailymotion() : null;
    }

    /******************** AD UNITS ********************/

    /**
     * The ad unit path of a section: the one the "adunits" list gives it, else one built from the
     * universal ad unit (config "universal_adunits"): each "_"-separated part of the section
     * becomes a path segment (the words noticia, cronica, portadilla and video, and empty parts, are
     * left out except as the last part, unless "replacement_universal_adunits" gives them a
     * replacement), and the page kind adds a suffix. For example universal "/1234/site/" and
     * "deportes_futbol_noticia" give "/1234/site/deportes/futbol/noticia/n". Null when the section
     * has no ad unit.
     */
    private String resolveAdUnit(UEDFPStructure structure, String section) {
        if (section == null) {
            return null;
        }
        if (structure.getAdUnits() != null && structure.getAdUnits().containsKey(section)) {
            return structure.getAdUnits().get(section);
        }
        String universal = structure.getConfigValue(UEDFPHelper.CONFIG_UNIVERSAL_ADSUNIT_KEY);
        if (TextUtils.isEmpty(universal)) {
            return null;
        }
        JSONObject replacements = null;
        String replacementsText = structure.getConfigValue(UEDFPHelper.CONFIG_UNIVERSAL_REPLACES_KEY);
        if (!TextUtils.isEmpty(replacementsText)) {
            try {
                replacements = new JSONObject(replacementsText);
            } catch (JSONException e) {
                Log.e(TAG, "Malformed " + UEDFPHelper.CONFIG_UNIVERSAL_REPLACES_KEY, e);
            }
        }
        String suffix = "";
        if (section.contains("noticia")) {
            suffix = "/n";
        } else if (section.contains("portadilla")) {
            suffix = "/p";
        } else if (section.contains("video")) {
            suffix = "/vc";
        } else if (section.contains("cronica")) {
            suffix = "/cro";
        }
        StringBuilder path = new StringBuilder(universal);
        String[] parts = section.split("_", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            String part = parts[i];
            if (!part.isEmpty() && !Arrays.asList(AD_UNIT_KEYWORDS).contains(part)) {
                path.append(part).append("/");
            } else if (replacements != null && replacements.has(part)) {
                // Only the empty and keyword parts can be replaced; ordinary parts stay as they are.
                path.append(replacements.optString(part)).append("/");
            }
        }
        path.append(parts[parts.length - 1]);
        return path.append(suffix).toString();
    }

    /**
     * True when the section has an ad unit: it is listed in "adunits", or a universal ad unit is
     * configured. Sections listed in "no_ads_here" have none.
     */
    public boolean isAdUnitValid(String adUnitId) {
        UEDFPStructure structure = dfpStructure;
        if (structure == null || adUnitId == null || structure.isNoAdsSection(adUnitId)) {
            return false;
        }
        return (structure.getAdUnits() != null && structure.getAdUnits().containsKey(adUnitId))
                || !TextUtils.isEmpty(structure.getConfigValue(UEDFPHelper.CONFIG_UNIVERSAL_ADSUNIT_KEY));
    }

    /** True when a model of that name exists. */
    public boolean isModelValid(String model) {
        UEDFPStructure structure = dfpStructure;
        return structure != null && structure.getModel(model) != null;
    }

    /** True when the model has an ad unit of that type. */
    public boolean hasAdUnitModel(String model, String adUnitType) {
        return findAdUnit(model, adUnitType) != null;
    }

    private UEAdUnit findAdUnit(String model, String adUnitType) {
        UEDFPStructure structure = dfpStructure;
        List<UEAdUnit> adUnits = structure != null ? structure.getModel(model) : null;
        if (adUnits != null) {
            for (UEAdUnit adUnit : adUnits) {
                if (TextUtils.equals(adUnit.getType(), adUnitType)) {
                    return adUnit;
                }
            }
        }
        return null;
    }

    /**
     * A copy of the model's ad unit of that type placed in the section (its items carry their ad
     * unit ids). Null when the section shows no ads or has no ad unit, or the model has no such
     * type.
     */
    public UEAdUnit getAdUnit(String section, String model, String adUnitType) {
        UEDFPStructure structure = dfpStructure;
        UEAdUnit adUnit = findAdUnit(model, adUnitType);
        if (structure == null || adUnit == null || structure.isNoAdsSection(section)) {
            return null;
        }
        String path = resolveAdUnit(structure, section);
        if (path == null) {
            return null;
        }
        UEAdUnit placed = adUnit.clone();
        placed.setAdUnitId(path);
        return placed;
    }

    /**
     * All the positions of the model (every type, in position order) as one ad unit placed in the
     * section. Null as in getAdUnit.
     */
    public UEAdUnit getAdUnit(String section, String model) {
        UEDFPStructure structure = dfpStructure;
        if (structure == null || structure.getModel(model) == null || structure.isNoAdsSection(section)) {
            return null;
        }
        String path = resolveAdUnit(structure, section);
        if (path == null) {
            return null;
        }
        List<UEAdItem> items = collectItems(section, model, null);
        UEAdUnit placed = new UEAdUnit(model, items.toArray(new UEAdItem[0]));
        placed.setAdUnitId(path);
        return placed;
    }

    /**
     * Copies of the items of the model's ad units whose type is one of types (every type when
     * types is empty), placed in the section and sorted by position (items with no position
     * first, in configuration order). A non-empty contentUrl becomes the content URL of every
     * item. Empty when the section shows no ads or has no ad unit.
     */
    private List<UEAdItem> collectItems(String section, String model, String contentUrl, String... types) {
        List<UEAdItem> items = new ArrayList<>();
        UEDFPStructure structure = dfpStructure;
        if (structure == null || structure.isNoAdsSection(section)) {
            return items;
        }
        List<UEAdUnit> adUnits = structure.getModel(model);
        String path = resolveAdUnit(structure, section);
        if (adUnits == null || path == null) {
            return items;
        }
        List<String> typeList = types != null && types.length > 0 ? Arrays.asList(types) : null;
        for (UEAdUnit adUnit : adUnits) {
            if (typeList == null || typeList.contains(adUnit.getType())) {
                UEAdUnit placed = adUnit.clone();
                placed.setAdUnitId(path);
                if (placed.getItems() != null) {
                    items.addAll(Arrays.asList(placed.getItems()));
                }
            }
        }
        // Stable sort: equal positions keep the order of the configuration.
        Collections.sort(items, (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
        if (!TextUtils.isEmpty(contentUrl)) {
            for (UEAdItem item : items) {
                item.setContentUrl(contentUrl);
            }
        }
        return items;
    }

    private static List<UEAdItem> customItems(List<UEAdItem> items) {
        List<UEAdItem> custom = new ArrayList<>();
        for (UEAdItem item : items) {
            if (item.getPosition() < 0) {
                custom.add(item);
            }
        }
        return custom;
    }

    private static UEAdItem itemAt(List<UEAdItem> items, int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private static Integer[] positions(List<UEAdItem> items) {
        TreeSet<Integer> positions = new TreeSet<>();
        for (UEAdItem item : items) {
            if (item.getPosition() >= 0) {
                positions.add(item.getPosition());
            }
        }
        return positions.toArray(new Integer[0]);
    }

    /******************** LOOKUPS ********************/

    /**
     * The positions (ascending, each once) of the section's own model for those types; items with
     * no position are not counted (see hasCustomPosition).
     */
    public Integer[] getPositionsList(String section, String... types) {
        return positions(collectItems(section, section, null, types));
    }

    public Integer[] getPositionsListByModel(String section, String model, String... types) {
        return positions(collectItems(section, model, null, types));
    }

    public List<UEAdItem> getUEAdItemsList(String section, String model, String... types) {
        return collectItems(section, model, null, types);
    }

    /** The items of every type of the model; subType is the content URL of the page. */
    public List<UEAdItem> getUEAdItemsListByModel(String section, String model, String subType) {
        return collectItems(section, model, subType);
    }

    /** The items of the type key of the model; value is the content URL of the page. */
    public List<UEAdItem> getUEAdItemsListByModel(String section, String model, String key, String value) {
        return collectItems(section, model, value, key);
    }

    /** The items of those types of the model; subType is the content URL of the page. */
    public List<UEAdItem> getUEAdItemsListByModel(String section, String model, String subType, String... types) {
        return collectItems(section, model, subType, types);
    }

    /**
     * As getUEAdItemsListByModel, and every item also sends the key-value param = extraParam
     * (the user's geo targeting) when both are given.
     */
    public List<UEAdItem> getUEAdItemsListByModelGeoDFP(String section, String model, String param, String extraParam, String subType, String... types) {
        List<UEAdItem> items = collectItems(section, model, subType, types);
        if (!TextUtils.isEmpty(param) && extraParam != null) {
            Bundle geo = new Bundle();
            geo.putString(param, extraParam);
            for (UEAdItem item : items) {
                item.addParams(geo);
            }
        }
        return items;
    }

    private static String[] fotogaleriaTypes(UEDFPStructure structure, String model) {
        List<String> types = new ArrayList<>();
        List<UEAdUnit> adUnits = structure != null ? structure.getModel(model) : null;
        if (adUnits != null) {
            for (UEAdUnit adUnit : adUnits) {
                if (adUnit.getType() != null && adUnit.getType().contains("fotogaleria")) {
                    types.add(adUnit.getType());
                }
            }
        }
        return types.toArray(new String[0]);
    }

    /** The photo gallery items (types named "..._fotogaleria") of the model adAdvise. */
    public List<UEAdItem> getUEAdItemsListTypeFotogaleria(String section, String adAdvise) {
        String[] types = fotogaleriaTypes(dfpStructure, adAdvise);
        return types.length > 0 ? collectItems(section, adAdvise, null, types) : new ArrayList<>();
    }

    public Integer[] getPositionsArrayTypeFotogaleria(String section) {
        String[] types = fotogaleriaTypes(dfpStructure, section);
        return types.length > 0 ? positions(collectItems(section, section, null, types)) : new Integer[0];
    }

    /** True when the section's own model has items with no position of those types. */
    public boolean hasCustomPosition(String section, String... types) {
        return !customItems(collectItems(section, section, null, types)).isEmpty();
    }

    public boolean hasCustomPositionByModel(String section, String model, String key) {
        return !customItems(collectItems(section, model, null, key)).isEmpty();
    }

    /** The pos-th item with no position of the list types of the section's own model. */
    public UEAdItem getUEAdItemCustomTypeList(String section, int pos) {
        return itemAt(customItems(collectItems(section, section, null, UEDFPHelper.TYPE_LIST_ARRAY)), pos);
    }

    public UEAdItem getUEAdItemCustomTypeList(String section, String adAdvise, int pos) {
        return itemAt(customItems(collectItems(section, adAdvise, null, UEDFPHelper.TYPE_LIST_ARRAY)), pos);
    }

    public UEAdItem getUEAdItemCustomByModel(String section, String model, int pos) {
        return itemAt(customItems(collectItems(section, model, null)), pos);
    }

    public UEAdItem getUEAdItemCustomTypeListByModel(String section, String model, String key, int pos) {
        return itemAt(customItems(collectItems(section, model, null, key)), pos);
    }

    /******************** SHOW TIMES ********************/

    /**
     * True when the item may show again: its own time gap (seconds) has passed since it was last
     * shown in the section, and the app-wide gap has passed since any item was shown. Sections
     * in "no_ads_here" never show ads.
     */
    public boolean hasToShowAds(Context context, String section, UEAdItem item) {
        UEDFPStructure structure = dfpStructure;
        if (context == null || item == null || structure == null || structure.isNoAdsSection(section)) {
            return false;
        }
        long now = System.currentTimeMillis();
        long globalGapMillis = structure.getTimes() != null ? structure.getTimes().getGlobalAppTimeGap() * 1000L : 0L;
        try {
            SQLiteDatabase database = TimingDatabase.get(context).getReadableDatabase();
            long lastTime = 0L;
            try (Cursor cursor = database.query(TimingDatabase.TABLE, new String[]{TimingDatabase.LAST_TIME},
                    TimingDatabase.SELECTION, selectionArgs(section, item), null, null, null)) {
                if (cursor.moveToFirst()) {
                    lastTime = cursor.getLong(0);
                }
            }
            long lastAnyTime = 0L;
            try (Cursor cursor = database.rawQuery("SELECT MAX(" + TimingDatabase.LAST_TIME + ") FROM " + TimingDatabase.TABLE, null)) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    lastAnyTime = cursor.getLong(0);
                }
            }
            return now - lastTime >= item.getTimeGap() * 1000L && now - lastAnyTime >= globalGapMillis;
        } catch (SQLiteException e) {
            Log.e(TAG, "Could not read the ad show times", e);
            return true;
        }
    }

    /** Records that the item has just been shown in the section. */
    public void setLastShowMedia(Context context, String section, UEAdItem item) {
        if (context == null || item == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(TimingDatabase.ID_SECTION, String.valueOf(section));
        values.put(TimingDatabase.AD_UNIT_TYPE, String.valueOf(item.getId()));
        values.put(TimingDatabase.POSITION, item.getPosition());
        values.put(TimingDatabase.TIME_GAP, item.getTimeGap());
        values.put(TimingDatabase.LAST_TIME, System.currentTimeMillis());
        try {
            TimingDatabase.get(context).getWritableDatabase()
                    .insertWithOnConflict(TimingDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException e) {
            Log.e(TAG, "Could not save the ad show time", e);
        }
    }

    /** Forgets the last show of the item in the section (its ad did not load). */
    public void resetLastShowMedia(Context context, String section, UEAdItem item) {
        if (context == null || item == null) {
            return;
        }
        try {
            TimingDatabase.get(context).getWritableDatabase()
                    .delete(TimingDatabase.TABLE, TimingDatabase.SELECTION, selectionArgs(section, item));
        } catch (SQLiteException e) {
            Log.e(TAG, "Could not reset the ad show time", e);
        }
    }

    /** Drops the rows whose own gap and the app-wide gap have both passed. */
    private static void purgeShowTimes(Context context, int globalAppTimeGap) {
        long now = System.currentTimeMillis();
        try {
            // Bound as numbers: text parameters would compare as text with the numeric expressions.
            TimingDatabase.get(context).getWritableDatabase().execSQL("DELETE FROM " + TimingDatabase.TABLE
                    + " WHERE " + TimingDatabase.TIME_GAP + " * 1000 + " + TimingDatabase.LAST_TIME + " < ? AND ? + "
                    + TimingDatabase.LAST_TIME + " < ?", new Object[]{now, globalAppTimeGap * 1000L, now});
        } catch (SQLiteException e) {
            Log.e(TAG, "Could not purge the ad show times", e);
        }
    }

    private static String[] selectionArgs(String section, UEAdItem item) {
        return new String[]{String.valueOf(section), String.valueOf(item.getId()), String.valueOf(item.getPosition())};
    }

    /** The database of the last show time of each section, ad unit type and position. */
    public static final class TimingDatabase extends SQLiteOpenHelper {

        static final String TABLE = "timingtable";
        static final String ID_SECTION = "id_section";
        static final String AD_UNIT_TYPE = "ad_unit_type";
        static final String POSITION = "position";
        static final String TIME_GAP = "time_gap";
        static final String LAST_TIME = "last_time";
        static final String SELECTION = ID_SECTION + "=? AND " + AD_UNIT_TYPE + "=? AND " + POSITION + "=?";

        public static TimingDatabase instance;

        private TimingDatabase(Context context) {
            super(context, "DFP.db", null, 2);
        }

        /** For callers that keep the shared instance themselves (name "DFP.db", version 2). */
        public TimingDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        static synchronized TimingDatabase get(Context context) {
            if (instance == null) {
                instance = new TimingDatabase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID_SECTION + " TEXT, " + AD_UNIT_TYPE + " TEXT, "
                    + POSITION + " INTEGER, " + TIME_GAP + " INTEGER, " + LAST_TIME + " INTEGER, PRIMARY KEY ("
                    + ID_SECTION + ", " + AD_UNIT_TYPE + ", " + POSITION + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
