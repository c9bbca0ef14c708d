/*
 * Holds the app's master configuration in one eager singleton: the current edition, the general
 * config, two domain replacement maps, a video provider and a static blog map. requestMasterJson
 * marks the master as requested and starts a download. The save methods then keep each result in
 * memory and persist it as Gson JSON in the "MasterPrefs" preferences. loadFromPreferences
 * restores any of those fields that are still null. Most queries go through isReady, which needs
 * the request flag and an edition with a menu url.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.BlogItem;
import unnamed.BlogsRequestCallback;
import unnamed.DomainRule;
import unnamed.EventCallback2;
import unnamed.JsonDownloader;
import unnamed.MasterConfigCallback;
import unnamed.MasterData;
import unnamed.OzoneSubscription;
import unnamed.PremiumConfig;
import unnamed.SubscriptionWeb;
import unnamed.TaboolaConfig;
import unnamed.UEPianoConfig;
import unnamed.UeAnalyticsConfig;
import unnamed.UeConfig;
import unnamed.VideoProvider;
import unnamed.ViewUtils3;
import unnamed.WidgetConfig;

public class MasterManager {
	public static boolean LOG_ENABLED = false;

	public static final String YOUTUBE = "youtube";
	public static final String DAILYMOTION = "dailymotion";
	public static final String OOYALA = "ooyala";
	public static final String EXOPLAYER = "ExoPlayer";
	/**
	 * Null until parseBlogs or getBlogs runs; keyed by blog id.
	 */
	private static Map<String, BlogItem> mBlogs;
	/**
	 * Created at class load; every static method reads or writes this one instance's fields.
	 */
	private static final MasterManager ourInstance = new MasterManager();
	/**
	 * Preferences file for edition, config and domain rules. Blogs and cached logos are read from
	 * a different file, "MASTER_PREF".
	 */
	private static final String PREFS_TAG = "MasterPrefs";
	private static final String EDITION_TAG = "EDITION_TAG";
	private static final String CONFIG_TAG = "CONFIG_TAG";
	private static final String DOMAIN_REPLACEMENTS_TAG = "DOMAIN_REPLACEMENTS";
	private static final String URL_LOGO_MASTER = "URL_LOGO_MASTER_";
	private static final String URL_LOGO_DARK_MASTER = "URL_LOGO_DARK_MASTER_";
	private static final String BASE64_LOGO_MASTER = "BASE64_LOGO_MASTER_";

	/**
	 * Set only by requestMasterJson and never reset here; one of the isReady conditions.
	 */
	private boolean masterJSONRequested;
	private WidgetConfig mEdition;
	private UeConfig mConfig;
	/**
	 * Holds only the rules marked universal; replaceDomains uses this map, not the full one.
	 */
	private Map<String, String> mUniversalReplacementDomains;
	private Map<String, String> mReplacementDomains;
	private VideoProvider mUeVideosInteractor;

	public static MasterManager getInstance() {
		return ourInstance;
	}

	public static WidgetConfig getEdition(MasterManager master) {
		return master.mEdition;
	}

	/**
	 * isReady already requires an edition, so the load here restores only domain rules or config
	 * that are still null. The same pattern repeats in the three checks below.
	 */
	public static boolean isEditionEnabled(Context context) {
		if(context != null && isReady()){
			loadFromPreferences(context);
			return ourInstance.mEdition.isActiveSignwall();
		}else {
			return false;
		}
	}

	public static boolean isEditionOptionC(Context context) {
		if(context != null && isReady()){
			loadFromPreferences(context);
			return ourInstance.mEdition.isUseAtomos();
		}else {
			return false;
		}
	}

	public static boolean isEditionOptionD(Context context) {
		if(context != null && isReady()){
			loadFromPreferences(context);
			return ourInstance.mEdition.isUseAtomosAds();
		}else {
			return false;
		}
	}

	public static boolean isEditionOptionE(Context context) {
		if(context != null && isReady()){
			loadFromPreferences(context);
			return ourInstance.mEdition.isUseDirectosHibridos();
		}else {
			return false;
		}
	}

	public static void loadBlogs(Context context, ConnectionsInterface connectionsInterface) {
		// Reads only the in-memory config, so nothing is downloaded until a config with a
		// "blogs_url" extra has been saved or loaded.
		String blogsUrl = ourInstance.getConfigValue("blogs_url", null);

		if (blogsUrl != null) {
			// waits for any holder of the downloader lock to release it
			synchronized (JsonDownloader.lock) {
			}
			JsonDownloader.Companion.getInstance().download(blogsUrl, true, new BlogsRequestCallback(context, connectionsInterface));
		}
	}

	public static void parseBlogs(String blogs) {
		try {
			// The map is replaced before parsing, so bad JSON leaves an empty or partial map
			// rather than the earlier one.
			mBlogs = new HashMap<>();
			JSONObject json = new JSONObject(blogs);
			JSONArray blogsArray = json.optJSONArray("blogs");
			if (blogsArray != null) {
				for (int i = 0; i < blogsArray.length(); i++) {
					JSONObject jsonObject = blogsArray.getJSONObject(i);
					if (jsonObject != null) {
						// optString gives "" for a missing key, so blogs without an id all share
						// the key "" and the last one wins.
						String id = jsonObject.optString("id");
						String image = jsonObject.optString("imagen");
						String name = jsonObject.optString("nombre");
						String authorName = jsonObject.optString("autor");
						String tagName = jsonObject.optString("tema");
						String url = jsonObject.optString("url");
						String description = jsonObject.optString("descripcion");
						String rssUrl = jsonObject.optString("rss");
						boolean moduleVisible = jsonObject.optBoolean("en_modulo_portadilla", false);

						BlogItem blog = new BlogItem(id, name, authorName, tagName, url, image, description, rssUrl, moduleVisible);
						mBlogs.put(id, blog);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void saveConfig(Context context, UeConfig config) {
		// Memory is updated at once; apply writes the preferences asynchronously.
		ourInstance.mConfig = config;
		Gson gson = new Gson();
		String jsonConfig = gson.toJson(config,
				new TypeToken<UeConfig>() {
				}.getType());
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(CONFIG_TAG, jsonConfig);
		editor.apply();
	}

	public static void saveEdition(Context context, MasterData masterData, String nameEdition) {
		for (int i = 0; masterData.getEditions() != null && i < masterData.getEditions().size(); i++) {
			// The first edition whose country code matches ignoring case wins.
			if (masterData.getEditions().get(i).getCountryCode().equalsIgnoreCase(nameEdition)) {
				ourInstance.mEdition = masterData.getEditions().get(i);
				break;
			}
		}

		// The first edition is a fallback only when none is set yet. An edition chosen earlier
		// therefore stays if the new name matches nothing.
		if (masterData.getEditions() != null && !masterData.getEditions().isEmpty() && ourInstance.mEdition == null) {
			ourInstance.mEdition = masterData.getEditions().get(0);
		}

		if(ourInstance.mEdition != null) {
			Gson gson = new Gson();
			Type widgetConfigType = new TypeToken<WidgetConfig>() {
			}.getType();
			String jsonEdition = gson.toJson(ourInstance.mEdition, widgetConfigType);
			final SharedPreferences prefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putString(EDITION_TAG, jsonEdition);
			editor.apply();
		}else{
			// With no editions at all and none in memory, the stored edition is restored instead.
			loadFromPreferences(context);
		}
	}

	public static void saveReplacementDomains(Context context, List domainRules) {
		// Both maps come from the same list. An empty or null list sets both to null.
		ourInstance.mReplacementDomains = toReplacementMap(domainRules);

		Gson gson = new Gson();
		String jsonDomainRules = gson.toJson(domainRules,
				new TypeToken<List<DomainRule>>() {
				}.getType());
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString(DOMAIN_REPLACEMENTS_TAG, jsonDomainRules);
		editor.apply();

		ourInstance.mUniversalReplacementDomains = toUniversalReplacementMap(domainRules);
	}

	public static void setVideosInteractor(VideoProvider videosInteractor) {
		ourInstance.mUeVideosInteractor = videosInteractor;
		// The edition's publisher URLs are applied now only when ready. Otherwise
		// loadFromPreferences or notifyVideosInteractor applies them later.
		if(isReady()) {
			ourInstance.mUeVideosInteractor.applyPublisherUrls(ourInstance.mEdition);
		}
	}

	public static String replaceDomains(String url) {
		if(TextUtils.isEmpty(url)){
			return null;
		}

		if(ourInstance.mUniversalReplacementDomains == null || ourInstance.mUniversalReplacementDomains.isEmpty()) {
			return url;
		}

		Iterator<String> keysIterator = ourInstance.mUniversalReplacementDomains.keySet().iterator();
		String newUrl = url;

		String key;
		String value;

		while (keysIterator.hasNext()) {
			key = keysIterator.next();
			value = ourInstance.mUniversalReplacementDomains.get(key);

			if (value != null && key != null) {
				newUrl = newUrl.replace(key, value);
			}

			if (!TextUtils.equals(newUrl, url)) {
				break;
			}
		}
		return newUrl;
	}

	public static boolean isConfigOptionEnabled(Context context) {
		UeConfig config;

		if (isReady() && (config = loadFromPreferences(context).getConfig()) != null) {
			UEPianoConfig pianoConfig = config.getPianoConfig();

			if (pianoConfig != null) {
				// Returns the piano config's forceHiddenSuscriptor; false when not ready or when
				// config or piano config is absent.
				return pianoConfig.getForceHiddenSuscriptor();
			}
		}
		return false;
	}

	public static Map getBlogs(Context context) {
		if (mBlogs == null) {
			// Lazily parses JSON cached under "blogs_data". Returns null if nothing was ever
			// parsed or stored.
			SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
			String savedBlogs = sharedPreferences.getString("blogs_data", null);
			if (!TextUtils.isEmpty(savedBlogs)) {
				parseBlogs(savedBlogs);
			}
		}
		return mBlogs;
	}

	public static WidgetConfig getCurrentEdition() {
		return ourInstance.mEdition;
	}

	public static String getEditionUrl() {
		if (ourInstance.mEdition == null) {
			return null;
		}

		try {
			String editionUrl = ourInstance.mEdition.getLogo();
			// Only a logo that is not an http or https URL is returned. A null logo throws, ends
			// in the catch and gives null.
			if (editionUrl.startsWith("http://") || editionUrl.startsWith("https://")) {
				return null;

			} else {
				return editionUrl;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds a preference key, not a URL, e.g. an edition of country code "x" gives "URL_LOGO_MASTER_x". Needs a
	 * current edition.
	 */
	public static String getLogoUrl() {
		return URL_LOGO_MASTER + ourInstance.mEdition.getCountryCode();
	}

	public static String getDarkLogoUrl() {
		return URL_LOGO_DARK_MASTER + ourInstance.mEdition.getCountryCode();
	}

	public static String getCachedLogoUrl(BaseActivity context) {
		if (ourInstance.mEdition == null) {
			return null;
		}

		try {
			SharedPreferences sharedPreferences = context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE);
			// Picks the dark or light key by the current theme; null when nothing is stored for
			// it.
			String lastVisitedEdition = sharedPreferences.getString(Utils.isDarkTheme(context) ? getDarkLogoUrl() : getLogoUrl(), null);

			return lastVisitedEdition;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Each part is restored only when its field is null, so values in memory always win. Gson
	 * returns null for an empty string, so a field never saved stays null and is read again on the
	 * next call.
	 */
	public static MasterManager loadFromPreferences(Context context) {
		if (ourInstance.mReplacementDomains == null) {
			Gson gson = new Gson();
			SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
			String jsonDomainRules = sharedPreferences.getString(DOMAIN_REPLACEMENTS_TAG, "");
			if (TextUtils.isEmpty(jsonDomainRules)) {
				Log.d("Master", "Master may not have initialized");
			}
			List domainRules = gson.fromJson(jsonDomainRules, new TypeToken<List<DomainRule>>() {
			}.getType());

			ourInstance.mReplacementDomains = toReplacementMap(domainRules);
			ourInstance.mUniversalReplacementDomains = toUniversalReplacementMap(domainRules);
		}

		if (ourInstance.mEdition == null) {
			Gson gson = new Gson();
			SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
			String jsonEdition = sharedPreferences.getString(EDITION_TAG, "");

			if (TextUtils.isEmpty(jsonEdition)) {
				Log.d("Master", "Master may not have initialized");
			}
			ourInstance.mEdition = gson.fromJson(jsonEdition, new TypeToken<WidgetConfig>() {
			}.getType());

			if(ourInstance.mUeVideosInteractor != null) {
				// A restored edition is passed straight to the video provider, as saveEdition's
				// callers do through notifyVideosInteractor.
				ourInstance.mUeVideosInteractor.applyPublisherUrls(ourInstance.mEdition);
			}
		}

		if (ourInstance.mConfig == null) {
			Gson gson = new Gson();
			SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_TAG, Context.MODE_PRIVATE);
			String jsonConfig = sharedPreferences.getString(CONFIG_TAG, "");

			if (TextUtils.isEmpty(jsonConfig)) {
				Log.d("Master", "Master may not have initialized");
			}
			ourInstance.mConfig = gson.fromJson(jsonConfig, new TypeToken<UeConfig>() {
			}.getType());
		}
		return ourInstance;
	}

	public static boolean hasValidAdConfig(Context context) {
		TaboolaConfig taboolaConfig;
		UeConfig config;

		// True only with a native feed count above zero and the feed active, e.g. 3 items and
		// active gives true; 0 items gives false.
		if (isReady() && (config = loadFromPreferences(context).getConfig()) != null &&
				(taboolaConfig = config.getTaboolaConfig()) != null && taboolaConfig.getNumItemsNativeFeed() != null &&
				taboolaConfig.getNumItemsNativeFeed() > 0 && taboolaConfig.getFeedActive()) {
			return true;

		} else {
			return false;
		}
	}

	public static OzoneSubscription findConfigItem(Context context, String idApp) {
		if (context != null && isReady() && !TextUtils.isEmpty(idApp)) {
			UeConfig config = loadFromPreferences(context).getConfig();
			if (config != null) {
				PremiumConfig premiumConfig = config.getPremiumConfig();
				if (premiumConfig != null) {
					List<SubscriptionWeb> subscriptions = premiumConfig.getSubscriptions();
					if (subscriptions != null) {
						for (SubscriptionWeb item : subscriptions) {
							String appId = item.getIdApp();
							// Case-sensitive exact match; the first subscription with that app id
							// wins.
							if (appId != null && appId.equals(idApp)) {
								return item.getOzoneSubscription();
							}
						}
					}
				}
			}
		}
		return null;
	}

	public static Map getReplacementDomains() {
		return ourInstance.mReplacementDomains;
	}

	/**
	 * Maps domain to replacement for every rule. A duplicate domain keeps the later rule; a null
	 * or empty list gives null, not an empty map.
	 */
	public static HashMap toReplacementMap(List domainRules) {
		if(domainRules == null || domainRules.isEmpty()){
			return null;
		}

		HashMap result = new HashMap();
		Iterator ruleIterator = domainRules.iterator();

		while(ruleIterator.hasNext()) {
			DomainRule rule = (DomainRule)ruleIterator.next();
			result.put(rule.getDomain(), rule.getReplacement());
		}

		return result;
	}

	public static VideoProvider getVideosInteractor() {
		return ourInstance.mUeVideosInteractor;
	}

	public static Map getUniversalReplacementDomains() {
		return ourInstance.mUniversalReplacementDomains;
	}

	/**
	 * Can return an empty map when no rule is universal; replaceDomains treats that the same as
	 * null.
	 */
	public static HashMap toUniversalReplacementMap(List domainRules) {
		if(domainRules == null || domainRules.isEmpty()){
			return null;
		}
		HashMap result = new HashMap();
		Iterator ruleIterator = domainRules.iterator();

		while(ruleIterator.hasNext()) {
			DomainRule rule = (DomainRule)ruleIterator.next();
			if(rule.isUniversal()) {
				result.put(rule.getDomain(), rule.getReplacement());
			}
		}

		return result;
	}

	public static void requestMasterJson(Context context, String jsonUrl, int loadCode, String jsonUrlDiferences, EventCallback2 callback) {
		// Set before the download, so isReady depends only on this flag and an edition with a
		// non-empty menu url, not on the download finishing.
		ourInstance.masterJSONRequested = true;

		// waits for any holder of the downloader lock to release it
		synchronized (JsonDownloader.lock) {
		}
		// The loadCode, the differences URL and the caller's callback travel with the
		// MasterConfigCallback, which receives the download.
		JsonDownloader.Companion.getInstance().download(jsonUrl, true, new MasterConfigCallback(loadCode, context, jsonUrlDiferences, callback));
	}

	public static void notifyVideosInteractor() {
		if(ourInstance.mUeVideosInteractor != null){
			ourInstance.mUeVideosInteractor.applyPublisherUrls(ourInstance.mEdition);
		}
	}

	public static boolean isNotificationEnabled(Context context) {
		UeConfig config;

		// True only when the analytics config exists and is enabled.
		if (context != null && isReady() && (config = loadFromPreferences(context).getConfig()) != null) {
			UeAnalyticsConfig analyticsConfig = config.getAnaliticaConfig();

			if (analyticsConfig != null && analyticsConfig.isEnabled()) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasEditionFlag(Context context, String flagKey) {
		// Unlike most checks this one does not need isReady, so it can restore a stored edition.
		// The flag counts only when its value is exactly "true".
		return context != null && loadFromPreferences(context).mEdition != null && loadFromPreferences(context).mEdition.getConfiguration() != null && loadFromPreferences(context).mEdition.getConfiguration().containsKey(flagKey) &&
				TextUtils.equals(loadFromPreferences(context).mEdition.getConfiguration().get(flagKey), "true");
	}

	/**
	 * Needs both a requested master JSON and a current edition with a non-empty menu url.
	 */
	public static boolean isReady() {
		if (!ourInstance.masterJSONRequested || ourInstance.mEdition == null || TextUtils.isEmpty(ourInstance.mEdition.getUrlMenu())) {
			return false;

		} else {
			return true;
		}
	}

	public static boolean isConfigDefaultEnabled(Context context) {
		UeConfig config;

		if (context != null && isReady() && (config = loadFromPreferences(context).getConfig()) != null) {
			UEPianoConfig pianoConfig = config.getPianoConfig();

			if (pianoConfig != null) {
				return pianoConfig.getAllowPiano();
			}
		}
		// Defaults to true when not ready or when no piano config exists, unlike the other checks,
		// which default to false.
		return true;
	}

	public final String getConfigValue(String key, String defaultValue) {
		// Reads only the in-memory config and never loads from preferences; returns defaultValue
		// until a config exists.
		if (mConfig != null && mConfig.getExtra() != null && mConfig.getExtra().containsKey(key)) {
			return mConfig.getExtra().get(key);
		}
		return defaultValue;
	}

	public final UESurvey getSurvey(Context context, String idSurvey) {
		// Delegates to the survey config; null when there is no context, the master is not ready,
		// or there is no config.
		if (context != null && isReady() && mConfig != null && mConfig.getUeSurveyUserZoom() != null) {
			return mConfig.getUeSurveyUserZoom().getSurvey(context, idSurvey);
		}
		return null;
	}

	public final UeConfig getConfig() {
		return mConfig;
	}
}
