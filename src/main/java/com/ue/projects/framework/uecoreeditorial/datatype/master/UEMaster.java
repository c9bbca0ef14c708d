/*
 * Keeps the app's master settings in one shared instance. These are the edition chosen for the
 * device's country, the config block and the domain replacement lists, all parsed from a master
 * JSON. init fetches that JSON, picks the edition by country code, and stores edition, config and
 * replacements as Gson JSON in the "MasterPrefs" preferences; logo URLs and blog data go to a
 * separate "MASTER_PREF" file. getMaster refills any null field from those stored strings, so a
 * later run can read the last good master without a network call. Most static feature checks first
 * require isInitialized and then read a flag from the edition or the config.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.gi.elmundo.main.config.ServerSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.parser.UEMasterParser;
import com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UEMaster {
    // SharedPreferences
    private static final String PREFS_TAG = "MasterPrefs";
    /**
     * Keys inside "MasterPrefs"; getMaster reads them back and the set methods write them, so
     * renaming one orphans data already stored on devices.
     */
    private static final String EDITION_TAG = "EDITION_TAG";
    private static final String CONFIG_TAG = "CONFIG_TAG";
    private static final String DOMAIN_REPLACEMENTS_TAG = "DOMAIN_REPLACEMENTS";
    /**
     * Prefixes completed with the edition's country code, so each country keeps its own logo
     * entries in "MASTER_PREF".
     */
    private static final String URL_LOGO_MASTER = "URL_LOGO_MASTER_";
    private static final String URL_LOGO_DARK_MASTER = "URL_LOGO_DARK_MASTER_";
    private static final String BASE64_LOGO_MASTER = "BASE64_LOGO_MASTER_";

    public static final String DAILYMOTION = "dailymotion";
    public static final String EXOPLAYER = "ExoPlayer";
    public static final String OOYALA = "ooyala";
    public static final String YOUTUBE = "youtube";

    /**
     * Single instance created eagerly; every static method reads and writes its fields, so state
     * is shared process-wide.
     */
    private static final UEMaster ourInstance = new UEMaster();
    private Edition mEdition;
    /**
     * All replacements from the master, keyed by domain; mUniversalReplacementDomains holds only
     * the subset flagged universal, and only that subset is used when fixing image URLs.
     */
    private Map<String, String> mReplacementDomains;
    private Map<String, String> mUniversalReplacementDomains;
    private UEConfig mConfig;

    /**
     * Static and filled either by parseBlogs after a download or lazily from the stored
     * "blogs_data" string in getBlogs.
     */
    private static Map<String, BlogItem> mBlogs;

    private UEVideosInteractor mUeVideosInteractor;
    /**
     * Set by init and initFromStoredMaster and never cleared here; isInitialized stays false until
     * one of them has run, even when getMaster has loaded an edition from preferences.
     */
    private boolean masterJSONRequested = false;

    public static boolean LOG_ENABLED = false;

    public interface MasterInterface {
        void onMasterInitialized();

        void onMasterError(String error);
    }

    /**
     * Implemented outside this class; initKalturaUrls is called whenever an edition becomes
     * available: after a successful init, when the interactor is registered late, or when
     * getMaster loads a stored edition.
     */
    public interface UEVideosInteractor {
        /**
         * Devuelve la url de un recurso de kaltura con medidas maximas.
         */
        String generateImagenLandscapeURLKaltura(Context context, String entryID, String maxSize);

        /**
         * Devuelve la url de un recurso de kaltura con medidas maximas genéricas (calculadas)
         */
        String generateImagenLandscapeURLKaltura(Context context, String entryID);

        /**
         * Devuelve la url de un recurso de kaltura con medidas de Píxeles
         */
        String generateImagenURLPXKaltura(String entryID, int dpWidth, int dpHeight, String aspectRatio);

        /**
         * Realiza la captura de la url del kaltura que se pasa por parámetro
         */
        void openExternalVideo(String urlVideo, String profile);

        /**
         * Inicializa las urls de kaltura a partir de la edición
         */
        void initKalturaUrls(Edition edition);
    }

    /**
     * Unchecked, so callers of getMaster, which declares it, are not forced to catch it.
     */
    public static class MasterException extends RuntimeException {

        public MasterException() {
        }

        public MasterException(String message) {
            super(message);
        }

        public MasterException(String message, Throwable cause) {
            super(message, cause);
        }

        public MasterException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Requests the master URL and, on success, applies it in a fixed order. Replacements and
     * config are stored first because loadBlogs reads "blogs_url" from the config extras. The
     * edition must be set before the logo keys are built, since they use its country code. The
     * callback reports success only if isInitialized passes, which also needs a non-empty menu URL
     * in the edition.
     */
    public static void init(final Context context, final String masterURL, final int versionCode, final String countryCode, final MasterInterface masterInterface) {

        ourInstance.masterJSONRequested = true;

        // The flag marks the request as made even if the download later fails, so a stored edition
        // can still satisfy isInitialized.
        UECoreManager.Companion.getInstance().getConnectionsDataInterface().getStringRequest(masterURL, true, new ConnectionsInterface(

        ) {
            @Override
            public void onSuccess(String jsonAsString) {
                // A null result from the parser ends here, before any stored data is touched.
                VersionEdition versionEdition = UEMasterParser.getMasterFromData(jsonAsString, versionCode);
                if (versionEdition == null) {
                    masterInterface.onMasterError("Version edition is null");
                    return;
                } else if (versionEdition.getReplacementList() != null)
                    setReplacementDomains(context, versionEdition.getReplacementList());
                if(versionEdition.getUeConfig() != null)
                    setConfig(context, versionEdition.getUeConfig());

                // Leaves mEdition null only when the master has no editions and nothing could be
                // read back from preferences.
                setEditionByVersionCode(context, versionEdition, countryCode);
                if (ourInstance.mEdition == null) {
                    masterInterface.onMasterError("Error en el formato del JSON");
                    return;
                }

                // Blogs load in the background with no callback; the master is reported ready
                // without waiting for them.
                UEMaster.loadBlogs(context, null);

                saveUrlLogo(context, ourInstance.mEdition.getLogo());
                saveUrlLogoDark(context, ourInstance.mEdition.getLogoDark());
                EnlacesURL.init(context);
                if (isInitialized()) {
                    initVideos();
                    masterInterface.onMasterInitialized();
                } else {
                    masterInterface.onMasterError("Can't init master something was wrong");
                }
            }

            @Override
            public void onError(String error) {
                // Offline fallback: getMaster fills the edition from the last stored master, and
                // if one exists the app is told initialization succeeded without fresh data.
                if (getMaster(context).mEdition != null) {
                    EnlacesURL.init(context);
                    masterInterface.onMasterInitialized();
                } else {
                    masterInterface.onMasterError(error);
                }
            }
        });
    }

    /**
     * The app's start loads the master through MasterManager (this master under the app's name),
     * which stores the edition, config and domain replacements under the same "MasterPrefs" keys
     * that getMaster reads. Takes that load as this master's init: what was read before it is
     * dropped and read again from the stored master.
     */
    public static void initFromStoredMaster(Context context) {
        ourInstance.masterJSONRequested = true;
        ourInstance.mReplacementDomains = null;
        ourInstance.mEdition = null;
        ourInstance.mConfig = null;
        getMaster(context);
    }

    /**
     * Hands the current edition to the video interactor, if one is registered, so it can build its
     * Kaltura URLs.
     */
    private static void initVideos(){
        if (ourInstance.mUeVideosInteractor != null) {
            ourInstance.mUeVideosInteractor.initKalturaUrls(ourInstance.mEdition);
        }
    }

    /**
     * If the master is already initialized the interactor is fed the edition at once; otherwise it
     * is fed later by initVideos or by getMaster loading a stored edition.
     */
    public static void setVideosInteractor(UEVideosInteractor ueVideosInteractor) {
        ourInstance.mUeVideosInteractor = ueVideosInteractor;
        if (UEMaster.isInitialized()) {
            ourInstance.mUeVideosInteractor.initKalturaUrls(ourInstance.getEdition());
        }
    }

    /**
     * Lazy loader: each of the three fields is read from "MasterPrefs" only while it is null, so
     * values set by init are never overwritten. A missing key yields an empty string, which is
     * logged; if Gson returns null for it, the field stays null and the next call tries again. The
     * instance is returned in every case, so its fields may still be null.
     */
    public static UEMaster getMaster(Context context) throws MasterException {
        if (ourInstance.mReplacementDomains == null) {
            Gson gson = new Gson();
            SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
            String jsonData = myPrefs.getString(DOMAIN_REPLACEMENTS_TAG, "");
            if (TextUtils.isEmpty(jsonData)) Log.d("Master", "Master may not have initialized");
            List<DomainReplacement> obj = gson.fromJson(jsonData, new TypeToken<List<DomainReplacement>>() {
            }.getType());
            // Both maps are derived from the same stored list, so they stay consistent with each
            // other.
            ourInstance.mReplacementDomains = getReplacementsAsMap(obj);
            ourInstance.mUniversalReplacementDomains = getUniversalReplacementsAsMap(obj);
        }
        if (ourInstance.mEdition == null) {
            Gson gson = new Gson();
            SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
            String jsonData = myPrefs.getString(EDITION_TAG, "");
            if (TextUtils.isEmpty(jsonData)) Log.d("Master", "Master may not have initialized");
            Edition obj = gson.fromJson(jsonData, new TypeToken<Edition>() {
            }.getType());
            ourInstance.mEdition = obj;
            // The interactor only hears about an edition loaded here when it was registered before
            // this call.
            if (ourInstance.mUeVideosInteractor != null) ourInstance.mUeVideosInteractor.initKalturaUrls(obj);
        }
        if (ourInstance.mConfig == null) {
            Gson gson = new Gson();
            SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
            String jsonData = myPrefs.getString(CONFIG_TAG, "");
            if (TextUtils.isEmpty(jsonData)) Log.d("Master", "Master may not have initialized");
            UEConfig obj = gson.fromJson(jsonData, new TypeToken<UEConfig>() {
            }.getType());
            ourInstance.mConfig = obj;
        }
        return ourInstance;
    }

    /**
     * Picks the edition whose country code matches, ignoring case; for example "ES" matches an
     * edition coded "es". The previous mEdition is not cleared first. With no match it falls back
     * to the first edition only when nothing is held yet; otherwise an edition from an earlier
     * load stays. The chosen edition is written to preferences, and when none is found the stored
     * one is read back through getMaster.
     */
    private static void setEditionByVersionCode(Context context, VersionEdition versionEdition, String countryCode) {
        for (int i = 0; versionEdition != null && versionEdition.getEditions() != null && i <
                versionEdition.getEditions().size(); i++) {
            if (versionEdition.getEditions().get(i).getCountryCode().equalsIgnoreCase(countryCode)) {
                ourInstance.mEdition = versionEdition.getEditions().get(i);
                break;
            }
        }

        if (versionEdition != null && versionEdition.getEditions() != null && !versionEdition.getEditions().isEmpty() && ourInstance.mEdition == null) {
            ourInstance.mEdition = versionEdition.getEditions().get(0);
        }

        if (ourInstance.mEdition != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<Edition>() {
            }.getType();
            String obj = gson.toJson(ourInstance.mEdition, listType);

            SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putString(EDITION_TAG, obj);
            editor.apply();
        } else {
            getMaster(context);
        }
    }

    /**
     * Needs all three: a request made through init or initFromStoredMaster, an edition, and a
     * non-empty menu URL in it. An edition without a menu URL counts as not initialized.
     */
    public static boolean isInitialized() {
        return ourInstance.masterJSONRequested && ourInstance.mEdition != null && !TextUtils.isEmpty(ourInstance.mEdition.getUrlMenu());
    }

    /**
     * Instance getters return the shared fields, so any UEMaster reference sees the same values.
     */
    public Edition getEdition() {
        return ourInstance.mEdition;
    }

    public Map<String, String> getReplacementDomains() {
        return ourInstance.mReplacementDomains;
    }

    public Map<String, String> getUniversalReplacementDomains() {
        return ourInstance.mUniversalReplacementDomains;
    }

    public static UEVideosInteractor getUeVideosInteractor() {
        return ourInstance.mUeVideosInteractor;
    }

    /**
     * Key example: country code "es" gives "URL_LOGO_MASTER_es". These key builders need mEdition
     * to be non-null.
     */
    private static String getLogoSPKey() {
        return URL_LOGO_MASTER + ourInstance.mEdition.getCountryCode();
    }

    private static String getLogoSPKeyDark() {
        return URL_LOGO_DARK_MASTER + ourInstance.mEdition.getCountryCode();
    }

    private static String getLogo64SPKey() {
        return BASE64_LOGO_MASTER + ourInstance.mEdition.getCountryCode();
    }

    /**
     * Returns null rather than an empty map for a null or empty list. A duplicate domain keeps the
     * last replacement in the list.
     */
    private static Map<String, String> getReplacementsAsMap(List<DomainReplacement> domainReplacementList) {
        if (domainReplacementList == null || domainReplacementList.isEmpty()) return null;

        Map<String, String> mapDomains = new HashMap<>();
        for (DomainReplacement domainReplacement : domainReplacementList) {
            mapDomains.put(domainReplacement.getDomain(), domainReplacement.getReplacement());
        }
        return mapDomains;
    }
    /**
     * Same contract as getReplacementsAsMap, keeping only entries flagged universal; a list with
     * no universal entries gives an empty map, not null.
     */
    private static Map<String, String> getUniversalReplacementsAsMap(List<DomainReplacement> domainReplacementList) {
        if (domainReplacementList == null || domainReplacementList.isEmpty()) return null;

        Map<String, String> mapDomains = new HashMap<>();
        for (DomainReplacement domainReplacement : domainReplacementList) {
            if (domainReplacement.isUniversal())
                mapDomains.put(domainReplacement.getDomain(), domainReplacement.getReplacement());

        }
        return mapDomains;
    }

    /**
     * Updates memory and persists the raw list as JSON, so getMaster can rebuild both maps after a
     * restart.
     */
    private static void setReplacementDomains(Context context, List<DomainReplacement> replacementDomains) {
        ourInstance.mReplacementDomains = getReplacementsAsMap(replacementDomains);



        Gson gson = new Gson();
        Type listType = new TypeToken<List<DomainReplacement>>() {
        }.getType();
        String obj = gson.toJson(replacementDomains, listType);

        SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString(DOMAIN_REPLACEMENTS_TAG, obj);
        editor.apply();
        ourInstance.mUniversalReplacementDomains = getUniversalReplacementsAsMap(replacementDomains);
    }

    /**
     * Memory and "MasterPrefs" get the same object, so a later getMaster keeps this config instead
     * of reading it back.
     */
    private static void setConfig(Context context, UEConfig config) {

        ourInstance.mConfig = config;

        Gson gson = new Gson();
        Type listType = new TypeToken<UEConfig>() {
        }.getType();
        String obj = gson.toJson(config, listType);

        SharedPreferences myPrefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putString(CONFIG_TAG, obj);
        editor.apply();
    }

    /**
     * Devuelve la url del logo del master ( cabecera )
     */
    public static String getLogoUrl(Context context) {
        if (ourInstance.mEdition == null) return null;

        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
            final String logoKey = Utils.isDarkTheme(context) ? getLogoSPKeyDark() : getLogoSPKey();
            return sharedPreferences.getString(logoKey, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first carousel entry whose block equals tabName exactly; a null carousel list
     * throws inside the try and ends as null.
     */
    public static UEBlockExtraInfo getUEBlock(String tabName) {
        if (ourInstance.mEdition == null || tabName == null) return null;

        try {
            List<UEBlockExtraInfo> typesCarousel = ourInstance.mEdition.getTypesCarousel();
            if (!typesCarousel.isEmpty()) {
                for (UEBlockExtraInfo blockCarousel : typesCarousel) {
                    if (TextUtils.equals(tabName, blockCarousel.getBlock())) {
                        return blockCarousel;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the logo only when it is not an http or https URL, for example a bare name such as
     * "logo_es"; a full URL or a null logo gives null.
     */
    public static String getLogoName() {
        if (ourInstance.mEdition == null) return null;

        try {
            String logoURL = ourInstance.mEdition.getLogo();
            if (logoURL.startsWith("http://") || logoURL.startsWith("https://")) return null;
            else return logoURL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void saveUrlLogo(Context context, String urlLogo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getLogoSPKey(), urlLogo);
        editor.apply();
    }

    private static void saveUrlLogoDark(Context context, String urlLogoDark) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getLogoSPKeyDark(), urlLogoDark);
        editor.apply();
    }

    /**
     * These helpers share "MASTER_PREF" with the logo keys; only the "blogs_data" key is used with
     * them in this class.
     */
    private static void saveJsonInfo(Context context, String key, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    private static void removeJsonInfo(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    private static String getJsonInfo(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public UEConfig getmConfig() {
        return mConfig;
    }

    public static void setLogEnabled(boolean value){
        LOG_ENABLED = value;

    }

    /**
     * The url of an image to load: the first replacement domain that changes it is applied, then the url is
     * read from the content server when one is set (ServerSettings.resolve; unset, it stays as it is).
     */
    public static String fixURLWithReplacementDomains(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (ourInstance.mUniversalReplacementDomains == null || ourInstance.mUniversalReplacementDomains.isEmpty()) return ServerSettings.resolve(url);

        String fixedUrl = url;
        for (String domain : ourInstance.mUniversalReplacementDomains.keySet()) {
            String replacement = ourInstance.mUniversalReplacementDomains.get(domain);
            if (replacement != null && domain != null)
                fixedUrl = fixedUrl.replace(domain, replacement);
            // Only the first domain that changes the url is applied
            if (!TextUtils.equals(fixedUrl, url))
                break;
        }
        return ServerSettings.resolve(fixedUrl);
    }

    public String getConfigExtraParam(String key) {
        return getConfigExtraParam(key, null);
    }


    /**
     * A key present with a null value returns null rather than def, because only containsKey is
     * checked.
     */
    public String getConfigExtraParam(String key, String def) {
        if (mConfig == null || mConfig.getExtra() == null || !mConfig.getExtra().containsKey(key)) {
            return def;
        }
        return mConfig.getExtra().get(key);
    }

    /**
     * Delegates to the survey config; a null context, an uninitialized master or a missing config
     * gives null.
     */
    public UESurvey getSurveyFromSection(Context context, String section) {
        if (context == null || !isInitialized() || mConfig == null || mConfig.getUeSurveyUserZoom() == null) {
            return null;
        }
        return mConfig.getUeSurveyUserZoom().getUESurvey(context, section);
    }

    /**
     * Parses the stored "blogs_data" only on first access while mBlogs is null, so a later
     * download replaces it through parseBlogs, not here. With nothing stored, the result is null.
     */
    public static Map<String, BlogItem> getBlogs(Context context) {
        if (mBlogs == null && !TextUtils.isEmpty(getJsonInfo(context, "blogs_data")))
            parseBlogs(getJsonInfo(context, "blogs_data"));
        return mBlogs;
    }

    /**
     * Does nothing when the config has no "blogs_url", and then the callback is never called. On
     * success the raw JSON is stored before parsing so getBlogs can rebuild the map after a
     * restart. With a null context the data is neither stored nor parsed, and the caller is not
     * notified.
     */
    public static void loadBlogs(final Context context, final ConnectionsInterface connectionsInterface) {
        final String blogsUrl = ourInstance.getConfigExtraParam("blogs_url");
        if (blogsUrl != null) {

            UECoreManager.Companion.getInstance().getConnectionsDataInterface()
                    .getStringRequest(blogsUrl, true, new ConnectionsInterface() {
                        @Override
                        public void onSuccess(String jsonData) {
                            if (context != null) {
                                saveJsonInfo(context, "blogs_data", jsonData);
                                parseBlogs(jsonData);
                                if (connectionsInterface != null)
                                    connectionsInterface.onSuccess(jsonData);
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (connectionsInterface != null)
                                connectionsInterface.onError(errorMsg);
                        }
                    });

        }

    }

    /**
     * mBlogs is replaced with an empty map before parsing, so a JSONException leaves only the
     * blogs read up to that point. Missing fields become empty strings through optString, so a
     * blog without an id is keyed by "". A repeated id keeps the later blog.
     */
    private static void parseBlogs(String jsonData) {
        try {
            mBlogs = new HashMap<>();
            JSONObject json = new JSONObject(jsonData);
            JSONArray arrayBlogs = json.optJSONArray("blogs");
            if (arrayBlogs != null) {
                for (int i = 0; i < arrayBlogs.length(); i++) {
                    JSONObject jsonBlog = arrayBlogs.getJSONObject(i);
                    if (jsonBlog != null) {
                        String id = jsonBlog.optString("id");
                        String imageURL = jsonBlog.optString("imagen");
                        String name = jsonBlog.optString("nombre");
                        String author = jsonBlog.optString("autor");
                        String blogThemeColor = jsonBlog.optString("tema");
                        String url = jsonBlog.optString("url");
                        String description = jsonBlog.optString("descripcion");
                        String feedURL = jsonBlog.optString("rss");
                        boolean showOnMainPage = jsonBlog.optBoolean("en_modulo_portadilla", false);

                        BlogItem blogItem = new BlogItem(id, name, author, blogThemeColor, url, imageURL, description, feedURL, showOnMainPage);
                        mBlogs.put(id, blogItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These edition flags all return false when there is no context or the master is not
     * initialized.
     */
    public static boolean isUseAtomos(Context context) {
        if (context != null && UEMaster.isInitialized())
            return getMaster(context).getEdition().isUseAtomos();
        return false;
    }

    public static boolean isUseAtomosAds(Context context) {
        if (context != null && UEMaster.isInitialized())
            return getMaster(context).getEdition().isUseAtomosAds();
        return false;
    }

    public static boolean isUseDirectosHibridos(Context context) {
        if (context != null && UEMaster.isInitialized())
            return getMaster(context).getEdition().isUseDirectosHibridos();
        return false;
    }

    public static boolean isSignwallEnabled(Context context) {
        if (context != null && UEMaster.isInitialized())
            return getMaster(context).getEdition().isActiveSignwall();
        return false;
    }

    /**
     * False unless config and analytics config both exist and the analytics config asks for it.
     */
    public static boolean isCompassEnabled(Context context) {
        if (context != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = getMaster(context).getmConfig();
            if(ueConfig != null){
                UEAnaliticaConfig analiticaConfig = ueConfig.getAnaliticaConfig();
                if(analiticaConfig != null){
                    return analiticaConfig.getSendCompass();

                }
            }
        }
        return false;
    }

    /**
     * The feed counts as enabled only when the item count is set and above zero and the feed flag
     * is on.
     */
    public static boolean isTaboolaFeedEnabled(Context context) {
        if (context != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = getMaster(context).getmConfig();
            if(ueConfig != null){
                UETaboolaConfig taboolaConfig = ueConfig.getTaboolaConfig();
                if(taboolaConfig != null && taboolaConfig.getNumItemsNativeFeed() != null &&
                        taboolaConfig.getNumItemsNativeFeed() > 0){
                    return taboolaConfig.getFeedActive();
                }
            }
        }
        return false;
    }

    /**
     * Changes only the config held in memory and does not write it back to preferences. A null or
     * zero item count becomes 30 so the count check in isTaboolaFeedEnabled can pass.
     */
    public static boolean setTaboolaFeedEnabled(Context context, boolean activa) {
        if (context != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = getMaster(context).getmConfig();
            if(ueConfig != null){
                UETaboolaConfig taboolaConfig = ueConfig.getTaboolaConfig();
                if(taboolaConfig != null){
                    taboolaConfig.setFeedActive(activa);
                    if(taboolaConfig.getNumItemsNativeFeed() == null || taboolaConfig.getNumItemsNativeFeed() == 0)
                        taboolaConfig.setNumItemsNativeFeed(30);
                }
            }
        }
        return false;
    }

    public static boolean isReloadHuecosEnabled(Context context) {
        return isConfigEnabled(context, "reload_ad_when_visibility_changes");
        
    }

    /**
     * Unlike the other checks, this defaults to true when the master or the Piano config is
     * missing.
     */
    public static boolean isPianoAllowed(Context mActivity) {

        if (mActivity != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = getMaster(mActivity).getmConfig();
            if(ueConfig != null){
                UEPianoConfig pianoConfig = ueConfig.getPianoConfig();
                if(pianoConfig != null){
                    return pianoConfig.getAllowPiano();
                }
            }
        }
        return true;
    }

    public static boolean forceHiddePianoSuscriptor(Context mActivity) {

        if (mActivity != null && UEMaster.isInitialized()) {
            UEConfig ueConfig = getMaster(mActivity).getmConfig();
            if(ueConfig != null){
                UEPianoConfig pianoConfig = ueConfig.getPianoConfig();
                if(pianoConfig != null){
                    return pianoConfig.getForceHiddenSuscriptor();
                }
            }
        }
        return false;
    }

    /**
     * Returns the subscription of the first web entry whose app id equals id exactly; an empty id
     * or any missing level gives null.
     */
    public static UEOzoneSubscription getOzoneSubscription(Context mActivity, String id) {
        if (mActivity != null && UEMaster.isInitialized() && !TextUtils.isEmpty(id)) {
            UEConfig ueConfig = getMaster(mActivity).getmConfig();
            if(ueConfig != null){
                UEPremiumConfig premiumConfig = ueConfig.getPremiumConfig();
                if(premiumConfig != null){
                    List<SubscriptionWeb> webList = premiumConfig.getSubscriptionWeb();
                    if(webList != null){
                        for (SubscriptionWeb web: webList) {
                            String idApp = web.getIdApp();
                            if(idApp != null && idApp.equals(id)){
                                return web.getOzoneSubscription();
                            }
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * Does not require isInitialized; getMaster may read the edition from preferences. A value
     * counts as enabled only if it is exactly the string "true", so "TRUE" or "1" give false.
     */
    public static boolean isConfigEnabled(Context mActivity, String config){
        if(mActivity != null &&
                getMaster(mActivity).mEdition != null &&
                    getMaster(mActivity).mEdition.getConfiguration() != null &&
                    getMaster(mActivity).mEdition.getConfiguration().containsKey(config)){
            return TextUtils.equals(getMaster(mActivity).mEdition.getConfiguration().get(config), "true");
        }
        return false;
    }
}
