/*
 * Builds analytics parameter maps for page views, articles behind pay or sign walls, videos and
 * shares, and hands them to an injected analytics interface. Each builder that makes a new map
 * starts from the seven-argument createCommonTrackParams. That method fills domain, section, id,
 * time, login and device keys, using DEFAULT_VALUE where input is missing. It also derives
 * be_page_url from the domain, "android" and the non-default sections. The other builders then add
 * or overwrite keys on that map, and protected hooks let subclasses change URL and hierarchy
 * segments. The only state is fixed at construction, and trackData and trackAction pass finished
 * maps on, doing nothing when the interface is null.
 */
package com.ue.projects.framework.ueanalitica.firebase;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener;
import com.ue.projects.framework.ueanalitica.manager.UEActionTracker;
import com.ue.projects.framework.ueanalitica.manager.UELifecycleTracker;
import com.ue.projects.framework.ueanalitica.manager.UEStateTracker;
import com.ue.projects.framework.ueanalitica.manager.UEVideoTracker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the state, lifecycle, action and video tracker interfaces in one object; the
 * lifecycle part is empty, so all work happens in the map builders and the two forwarding calls.
 */
public class UEFirebaseTracker implements UEStateTracker, UELifecycleTracker, UEActionTracker, UEVideoTracker {

	protected final static Locale SPANISH_LOCALE = new Locale("es", "ES");

	protected final static String DATE_FORMAT = "dd/MM/yy";

	protected final static String TIME_FORMAT = "HH";

	public final static String DEFAULT_VALUE_CONTENT_TYPE = "pagecontent";

	public final static String VIDEO_CT = "videoct";

	protected final static String DEVICE_NAME = "Android";

	public final static String APP_NAME_MARCA = "app-marca";

	public final static String APP_NAME_MARCA_CLARO = "app-marca-claro";

	public final static String APP_NAME_RADIO_MARCA = "app-radio-marca";

	public final static String APP_NAME_ELMUNDO = "elmundo";

	public final static String APP_NAME_EXPANSION = "expansion";

	public final static String APP_ID = "appid";

	public final static String BE_TEXT_JOURNALIST = "be_text_journalist";

	public final static String BE_VIDEO_TAGS = "be_video_tags";

	public final static String BE_DATE_FIRST_PUBLIC = "be_date_first_publication";

	public final static String BE_PAGE_CONTENT_TYPE = "be_page_content_type";

	public final static String BE_PAGE_ARTICLE_TITLE = "be_page_article_title";

	public final static String DEFAULT_VALUE = "sin especificar";

	public final static String DOMINIO_MARCA = "sports-daily.example";

	public final static String DOMINIO_ELMUNDO = "world-daily.example";

	public final static String DOMINIO_EXPANSION = "business-daily.example";

	public final static String BE_PAGE_DOMAIN = "be_page_domain";

	public final static String BE_PAGE_SECTION = "be_page_section";

	public final static String BE_PAGE_SUBSECTION = "be_page_subsection";

	public final static String BE_PAGE_SUBSECTION1 = "be_page_subsection1";

	public final static String BE_PAGE_SUBSECTION2 = "be_page_subsection2";

	public final static String MULTIMEDIA_TYPE_ALL = "imagenes|videos";

	public final static String MULTIMEDIA_TYPE_IMAGEN = "imagenes";

	public final static String MULTIMEDIA_TYPE_VIDEO = "videos";

	public final static String SWIPE_TYPE_LEFT = "sw-left";

	public final static String SWIPE_TYPE_RIGHT = "sw-right";

	public final static String ANALITICA_COUNT_VALUE_TIMESTAMP_KEY = "ANALITICA_COUNT_VALUE_TIMESTAMP_KEY";

	public final static String ANALITICA_COUNT_VALUE_KEY = "ANALITICA_COUNT_VALUE_KEY";

	public static final int MAX_TIME_BETWEEN_COUNTS = 15 * 60;

	/**
	 * May be null; every read checks for null, and a null listener counts as logged out and not
	 * premium.
	 */
	protected final UETrackerListener mLoginInterface;

	/**
	 * May be null; then the tracking calls do nothing and no app id or extra params are added to
	 * maps.
	 */
	private final UEFirebaseAnalyticInterface mFirebaseAnalyticInterface;

	protected String mAppName;

	/**
	 * Device id sent as udid; falls back to the interface's app id, and stays null when both are
	 * empty.
	 */
	protected String mAndroidId;

	public UEFirebaseTracker(Context context, String appName, UETrackerListener loginInterface, UEFirebaseAnalyticInterface firebaseAnalyticInterface) {
		String androidId = null;
		if (context != null) {
			// A null context skips the secure-settings lookup, leaving only the app id fallback.
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		// The fallback applies only when the settings id is null or empty and an interface exists;
		// the raw app id is stored here, while createCommonTrackParams sends only its MD5 under
		// APP_ID.
		if (TextUtils.isEmpty(androidId) && firebaseAnalyticInterface != null) {
			final String appId = firebaseAnalyticInterface.getAppId();
			if (!TextUtils.isEmpty(appId)) {
				androidId = appId;
			}
		}
		mAndroidId = androidId;
		this.mAppName = appName;
		this.mLoginInterface = loginInterface;
		this.mFirebaseAnalyticInterface = firebaseAnalyticInterface;
	}

	/**
	 * Truncates to at most numChars characters, e.g. ("abcdef", 3) gives "abc"; shorter text comes
	 * back unchanged. texto must not be null, since length() is called on it.
	 */
	public static String limitNumChars(String texto, int numChars) {
		if (texto.length() > numChars) {
			texto = texto.substring(0, numChars);
		}
		return texto;
	}

	/**
	 * Returns the versionName of the running package, or null for a null context or any lookup
	 * failure.
	 */
	public static String getAppVersionName(Context context) {
		if (context == null) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (final Exception e) {
			return null;
		}
	}

	@Override
	public void trackData(Context context, HashMap<String, Object> trackParams) {
		// The page name is read from be_page_url, which createCommonTrackParams sets on every map
		// it builds; the cast needs that entry to be a String or absent.
		String pageName = (String) trackParams.get("be_page_url");
		if (mFirebaseAnalyticInterface != null) {
			mFirebaseAnalyticInterface.trackData(context, pageName, trackParams);
		}
	}

	@Override
	public void trackAction(Context context, String actionName,
			HashMap<String, Object> trackParams) {
		if (mFirebaseAnalyticInterface != null) {
			mFirebaseAnalyticInterface.trackAction(context, actionName, trackParams);
		}
	}

	/**
	 * No setup, resume or pause work is done; the tracker's state is fixed in the constructor.
	 */
	@Override
	public void init(Context context, String versionAppName) {
	}

	@Override
	public void resumeTracker() {
	}

	@Override
	public void pauseTracker() {
	}

	@Override
	public HashMap<String, Object> createTrackParams(Context context, String appVersion, String[] sections, String title, String paywallState, boolean isPwa) {
		// Shortcut that passes null for every optional article field, so each of them falls back
		// to its default.
		return createTrackParams(context, appVersion, sections, null, title, null, null, paywallState, null, null, null, null, null, null, null, null, isPwa);
	}

	@Override
	public HashMap<String, Object> createTrackParams(Context context, String appVersion, String[] sections, String newsId, String title, String metaKeywords, String typeMultimediaElement, String paywallState, String universalArticleType, String typeArticleSwiped, String scrolDepth, String trafficSource, String seoJournalistName, String articleTags, String templateMediaMode, String originArticleUrl, boolean isPwa) {
		// The common map supplies the section and subsection keys that the hierarchy below reads
		// back.
		final HashMap<String, Object> paramsMap = createCommonTrackParams(context, appVersion, sections, newsId, title, paywallState, originArticleUrl);

		String pageUrlReferrer = UEFirebaseTracker.DEFAULT_VALUE;
		// Only an Activity exposes a referrer; the authority part of its URI is used, otherwise
		// DEFAULT_VALUE stays.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity.getReferrer() != null && !TextUtils.isEmpty(activity.getReferrer().getAuthority())) {
				pageUrlReferrer = activity.getReferrer().getAuthority();
			}
		}
		paramsMap.put("be_page_url_referrer", pageUrlReferrer);
		// SEO keywords are cut to 100 characters here, unlike in the video builder, which stores
		// them uncut.
		paramsMap.put("be_text_seoTags", !TextUtils.isEmpty(metaKeywords) ? limitNumChars(metaKeywords, 100) : DEFAULT_VALUE);
		paramsMap.put("be_page_multimedia", !TextUtils.isEmpty(typeMultimediaElement) ? typeMultimediaElement : DEFAULT_VALUE);
		paramsMap.put("be_page_cms_template", !TextUtils.isEmpty(universalArticleType) ? universalArticleType : DEFAULT_VALUE);
		// Navigation type defaults to "origen" rather than DEFAULT_VALUE.
		paramsMap.put("be_navigation_type", !TextUtils.isEmpty(typeArticleSwiped) ? typeArticleSwiped : "origen");
		paramsMap.put("be_scroll_type", !TextUtils.isEmpty(scrolDepth) ? scrolDepth : DEFAULT_VALUE);
		paramsMap.put("be_source", !TextUtils.isEmpty(trafficSource) ? trafficSource : DEFAULT_VALUE);
		paramsMap.put(BE_TEXT_JOURNALIST, !TextUtils.isEmpty(seoJournalistName) ? seoJournalistName : DEFAULT_VALUE);
		paramsMap.put("iab_taxonomies", !TextUtils.isEmpty(articleTags) ? articleTags : DEFAULT_VALUE);
		paramsMap.put("taboola_mode", !TextUtils.isEmpty(templateMediaMode) ? templateMediaMode : DEFAULT_VALUE);
		// Pipe-separated path of domain, "android", the section (kept even when it is
		// DEFAULT_VALUE), then one segment per non-null sections[1..6] entry, read back from the
		// stored subsection keys. E.g. app name "news" and sections {"Deportes", "Futbol"} give
		// "news|android|deportes|futbol". An empty but non-null entry still adds a segment holding
		// DEFAULT_VALUE.
		paramsMap.put("be_page_hierarchy", getBePageHierarchyDomain(paramsMap) + "|" + getBePageHierarchySubdomain()
				+ getBePageHierarchySection(paramsMap.get(BE_PAGE_SECTION))
				+ ((sections != null && sections.length > 1 && sections[1] != null) ? "|" + paramsMap.get(BE_PAGE_SUBSECTION1) : "")
				+ ((sections != null && sections.length > 2 && sections[2] != null) ? "|" + paramsMap.get(BE_PAGE_SUBSECTION2) : "")
				+ ((sections != null && sections.length > 3 && sections[3] != null) ? "|" + paramsMap.get("be_page_subsection3") : "")
				+ ((sections != null && sections.length > 4 && sections[4] != null) ? "|" + paramsMap.get("be_page_subsection4") : "")
				+ ((sections != null && sections.length > 5 && sections[5] != null) ? "|" + paramsMap.get("be_page_subsection5") : "")
				+ ((sections != null && sections.length > 6 && sections[6] != null) ? "|" + paramsMap.get("be_page_subsection6") : ""));

		return paramsMap;
	}

	/**
	 * Hook for the second hierarchy segment; subclasses may replace "android".
	 */
	protected String getBePageHierarchySubdomain() {
		return DEVICE_NAME.toLowerCase();
	}

	/**
	 * Prefixes the section with '|' and never drops it, unlike getBePageUrlSection, which omits
	 * DEFAULT_VALUE.
	 */
	protected String getBePageHierarchySection(Object section) {
		return '|' + String.valueOf(section);
	}

	/**
	 * Reads the domain back from the map, so it is null when no app name was set.
	 */
	protected Object getBePageHierarchyDomain(HashMap<String, Object> paramsMap) {
		return paramsMap.get("be_page_domain");
	}

	@Override
	public HashMap<String, Object> createTrackParamsWithPayWallAndSignWall(
			Context context, String appVersion, String[] sections,
			String newsId, String title, String metaKeywords,
			String typeMultimediaElement, String paywallState,
			String universalArticleType, String typeArticleSwiped,
			String scrolDepth, String trafficSource,
			String seoJournalistName, String articleTags,
			String templateMediaMode, String originArticleUrl,
			boolean isPwa, boolean isPayWallContent,
			boolean isVisiblePayWall,
			boolean isSignWallContent) {

		// The full article map arrives with be_content_premium and be_content_signwall at "0"; the
		// two puts below overwrite them with the real flags.
		final HashMap<String, Object> paramsMap = createTrackParams(context, appVersion, sections, newsId, title, metaKeywords,
				typeMultimediaElement, paywallState, universalArticleType,
				typeArticleSwiped, scrolDepth, trafficSource,
				seoJournalistName, articleTags, templateMediaMode,
				originArticleUrl, isPwa);

		paramsMap.put("be_content_premium",isPayWallContent ? "1":"0");
		paramsMap.put("be_content_signwall",isSignWallContent ? "1":"0");

		// Paywall takes precedence: when both flags are true only this branch runs and no signwall
		// detail is written.
		if (isPayWallContent) {
			// A visible paywall records the preview detail plus conversion data from the
			// lowercased first two sections and title; each section key is skipped when its entry
			// is missing or null.
			if (isVisiblePayWall) {
				paramsMap.put("be_content_premium_detail","cerrado: preview");

				if (sections != null) {
					if (sections.length > 0) {
						final String despiece = sections[0];
						if (despiece != null) {
							paramsMap.put("be_product_section_conversion", despiece.toLowerCase());
						}
					}

					if (sections.length > 1) {
						final String despiece = sections[1];
						if (despiece != null) {
							paramsMap.put("be_product_subsection_conversion", despiece.toLowerCase());
						}
					}
				}
				paramsMap.put("be_product_title_conversion",title.toLowerCase());
			} else {
				paramsMap.put("be_content_premium_detail","cerrado: completo");
			}
		}
		else if (isSignWallContent){
			// A user passes the signwall with a non-empty user id or premium status; only when
			// neither holds is the preview and its conversion data recorded. Title, journalist and
			// news id are stored as given, not lowercased.
			boolean hasUserId = (mLoginInterface != null && !TextUtils.isEmpty(mLoginInterface.getUserId()));
			boolean hasPremiumStatus = (mLoginInterface != null && mLoginInterface.isPremium());
			boolean isSignWallPreview = !hasUserId && !hasPremiumStatus;
			if (isSignWallPreview) {
				paramsMap.put("be_content_signwall_detail","signwall: preview");

				if (sections != null) {
					if (sections.length > 0) {
						final String despiece = sections[0];
						if (despiece != null) {
							paramsMap.put("be_signwal_section_conversion", despiece.toLowerCase());
						}
					}

					if (sections.length > 1) {
						final String despiece = sections[1];
						if (despiece != null) {
							paramsMap.put("be_signwal_subsection_conversion", despiece.toLowerCase());
						}
					}
				}

				paramsMap.put("be_signwall_title_conversion",title);
				paramsMap.put("be_signwall_journalist_conversion",seoJournalistName);
				paramsMap.put("be_signwall_newsID_conversion",newsId);

			} else {
				paramsMap.put("be_content_signwall_detail","signwall: completo");
			}
		}
		else {
			paramsMap.put("be_content_premium_detail","abierto");
			paramsMap.put("be_content_signwall_detail","abierto");
		}

		return paramsMap;
	}


	@Override
	public HashMap<String, String> createAdditionalTrackParams(
			HashMap<String, String> fixedParamsMap,
			HashMap<String, String> additionalParamsMap) {
		// Mutates and returns fixedParamsMap itself; on a duplicate key the additional value
		// replaces the fixed one.
		fixedParamsMap.putAll(additionalParamsMap);
		return fixedParamsMap;
	}

	@Override
	public HashMap<String, Object> createCommonTrackParams(String appVersion) {
		// Routes through the video builder with only appVersion set, so the result also carries
		// video defaults such as be_page_multimedia "videos" and be_page_content_type VIDEO_CT.
		return createTrackVideoParams(null, appVersion, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Extends the 22-argument video builder with journalist, first publication date and video
	 * tags, each defaulting to DEFAULT_VALUE when empty.
	 */
	public HashMap<String, Object> createTrackVideoParams(Context context, String appVersion, String videoName, String articlePosition, String categoryName, String metaKeywords, String brandVersion, boolean isPwa, boolean autoPlay, String videoId, String videoOrigin, String originArticleUrl, String sectionName, String subsectionName1, String playerVersion, String carType, String percentageStart, String progressTracking, String videoVersion, String componentType, String newsId, String seoJournalistName, String pubDate, String title) {
		final HashMap<String, Object> paramsMap = createTrackVideoParams(
				context, appVersion, videoName, articlePosition,
				categoryName, metaKeywords, brandVersion, isPwa, autoPlay,
				videoId, videoOrigin, originArticleUrl, sectionName,
				subsectionName1, playerVersion, carType, percentageStart,
				progressTracking, videoVersion, componentType, newsId, title);
		paramsMap.put(BE_TEXT_JOURNALIST, !TextUtils.isEmpty(seoJournalistName) ? seoJournalistName : DEFAULT_VALUE);
		paramsMap.put(BE_DATE_FIRST_PUBLIC, !TextUtils.isEmpty(pubDate) ? pubDate : DEFAULT_VALUE);
		paramsMap.put(BE_VIDEO_TAGS, !TextUtils.isEmpty(metaKeywords) ? metaKeywords : DEFAULT_VALUE);
		return paramsMap;
	}

	public HashMap<String, Object> createTrackVideoParams(Context context, String appVersion, String videoName, String articlePosition, String categoryName, String metaKeywords, String brandVersion, boolean isPwa, boolean autoPlay, String videoId, String videoOrigin, String originArticleUrl, String sectionName, String subsectionName1, String playerVersion, String carType, String percentageStart, String progressTracking, String videoVersion, String componentType, String newsId, String title) {
		// Sections are null, so the common map starts with DEFAULT_VALUE for section and
		// subsections and a be_page_url of just domain and "android"; both are replaced below.
		// VIDEO_CT goes in as paywallState, so be_page_content_type is always VIDEO_CT here.
		final HashMap<String, Object> paramsMap = createCommonTrackParams(context, appVersion, null, newsId, title, VIDEO_CT, originArticleUrl);

		paramsMap.put("be_video_name", !TextUtils.isEmpty(videoName) ? videoName : DEFAULT_VALUE);
		paramsMap.put("be_video_duration", !TextUtils.isEmpty(progressTracking) ? progressTracking : DEFAULT_VALUE);
		paramsMap.put("be_video_format", !TextUtils.isEmpty(videoVersion) ? videoVersion : DEFAULT_VALUE);
		paramsMap.put("be_video_broadcast_type", !TextUtils.isEmpty(componentType) ? componentType : DEFAULT_VALUE);
		paramsMap.put("be_page_multimedia", MULTIMEDIA_TYPE_VIDEO);
		paramsMap.put("be_video_category", !TextUtils.isEmpty(categoryName) ? categoryName : DEFAULT_VALUE);
		paramsMap.put("be_text_seoTags", !TextUtils.isEmpty(metaKeywords) ? metaKeywords : DEFAULT_VALUE);
		// Player and provider fall back to fixed names rather than DEFAULT_VALUE, while car type,
		// display percentage and video origin are left out entirely when empty.
		paramsMap.put("be_video_player", !TextUtils.isEmpty(playerVersion) ? playerVersion : "android player");
		if (!TextUtils.isEmpty(carType)) {
			paramsMap.put("be_car_type", carType);
		}
		paramsMap.put("be_video_provider", !TextUtils.isEmpty(brandVersion) ? brandVersion : "marca");
		if (!TextUtils.isEmpty(percentageStart)) {
			paramsMap.put("be_display_percentage", percentageStart);
		}
		paramsMap.put("be_video_autoplay", autoPlay ? "con autoplay" : "sin autoplay");
		paramsMap.put("be_video_id", !TextUtils.isEmpty(videoId) ? videoId : DEFAULT_VALUE);
		if (!TextUtils.isEmpty(videoOrigin)) {
			paramsMap.put("video_origin", videoOrigin);
		}

		// Colon-joined domain, "android", section and raw subsection, with any "/" then turned
		// into ":". E.g. "news", section "futbol" and subsection "liga/primera" give
		// "news:android:futbol:liga:primera".
		final String beVideoPageUrl = paramsMap.get("be_page_domain") + ":" + getBePageUrlSubdomain() + ":" + sectionName + ":" + subsectionName1;

		paramsMap.put("be_page_url", beVideoPageUrl.replace("/", ":"));

		// Section and subsections are stored as given here, without the lowercasing the common
		// builder applies.
		if (sectionName != null) {
			paramsMap.put(BE_PAGE_SECTION, sectionName);
		}

		// A slash-separated subsection is split into numbered keys from be_page_subsection1
		// upward, one per piece with no upper bound, e.g. "liga/primera" sets subsection1 "liga"
		// and subsection2 "primera"; numbered keys not reached keep DEFAULT_VALUE from the common
		// map.
		if (subsectionName1 != null) {
			if (subsectionName1.contains("/")) {
				final String[] subSections = subsectionName1.split("/");
				int subCounter = 0;
				for (String subSection : subSections) {
					final int subNum = ++subCounter;
					paramsMap.put(BE_PAGE_SUBSECTION + subNum, subSection);
				}
			} else {
				paramsMap.put(BE_PAGE_SUBSECTION1, subsectionName1);
			}
		}

		return paramsMap;
	}


	@Override
	public HashMap<String, Object> createTrackSharingParams(Context context, String appVersion,
			String typeItemShared) {
		// With no sections, ids or title, every page field takes its default and be_page_url is
		// just domain and "android".
		final HashMap<String, Object> paramsMap = createCommonTrackParams(context, appVersion,
				null, null, null, null, null);
		paramsMap.put("be_page_shared_content_platform", typeItemShared);
		return paramsMap;
	}

	@Override
	public HashMap<String, Object> createCommonTrackParams(Context context, String appVersion, String[] sections, String newsId, String title, String paywallState, String originArticleUrl) {
		// Key order matters: entries from getExtraParams can override the domain, section, news
		// id, title, web URL, time, wall flags and APP_ID written before them, but login, udid,
		// content type, subsections and be_page_url written afterwards replace any extra entry
		// with the same key.
		final HashMap<String, Object> paramsMap = new HashMap<>();

		// With an empty app name no domain key is written, so later reads of be_page_domain yield
		// null.
		if (!TextUtils.isEmpty(mAppName) ) {
			paramsMap.put("be_page_domain", mAppName);
		}

		// Sections are lowercased; a missing or empty entry stores DEFAULT_VALUE, so each section
		// key is always present.
		if (sections != null && sections.length > 0 && !TextUtils.isEmpty(sections[0])) {
			paramsMap.put(BE_PAGE_SECTION, sections[0].toLowerCase());
		} else {
			paramsMap.put(BE_PAGE_SECTION, DEFAULT_VALUE);
		}

		if (!TextUtils.isEmpty(newsId)) {
			paramsMap.put("be_page_newsID", newsId);
		} else {
			paramsMap.put("be_page_newsID", DEFAULT_VALUE);
		}

		if (!TextUtils.isEmpty(title)) {
			// Titles are capped at 100 characters.
			paramsMap.put(BE_PAGE_ARTICLE_TITLE, limitNumChars(title, 100));
		} else {
			paramsMap.put(BE_PAGE_ARTICLE_TITLE, DEFAULT_VALUE);
		}

		// URLs containing "/appdefault" are treated like an empty URL.
		if (!TextUtils.isEmpty(originArticleUrl) && !originArticleUrl.contains("/appdefault") ) {
			paramsMap.put("be_page_url_web", originArticleUrl);
		} else {
			paramsMap.put("be_page_url_web", DEFAULT_VALUE);
		}

		final Calendar calendar = Calendar.getInstance();
		addTimeParams(paramsMap, calendar);
		// Wall flags start at "0"; createTrackParamsWithPayWallAndSignWall overwrites them.
		paramsMap.put("be_content_premium", "0");
		paramsMap.put("be_content_signwall", "0");
		if (mFirebaseAnalyticInterface != null) {
			final String value = mFirebaseAnalyticInterface.getAppId();
			if (!TextUtils.isEmpty(value)) {
				// The app id goes under APP_ID only as its MD5 hex digest.
				paramsMap.put(APP_ID, md5(value));
			}
		}
		// Parametros extra para enviar a Firebas Analytics
		if (mFirebaseAnalyticInterface != null) {
			final Map<String, Object> extraParams = mFirebaseAnalyticInterface.getExtraParams();
			if (extraParams != null) {
				for (String key : extraParams.keySet()) {
					paramsMap.put(key, extraParams.get(key));
				}
			}
		}

		// user_nil_id is written only for a logged user, so readers must treat it as optional.
		if (mLoginInterface != null && !TextUtils.isEmpty(mLoginInterface.getUserId())) {
			paramsMap.put("login_status", "logged");
			paramsMap.put("user_nil_id", mLoginInterface.getUserId());
		} else {
			paramsMap.put("login_status", "not logged");
		}

		if (mLoginInterface != null && !TextUtils.isEmpty(mLoginInterface.getModeLoaded())) {
			paramsMap.put("be_amp_type", mLoginInterface.getModeLoaded());
		}

		// udid may be null when neither the settings id nor the app id was available.
		paramsMap.put("udid", mAndroidId);

		// An empty wall state falls back to DEFAULT_VALUE_CONTENT_TYPE rather than DEFAULT_VALUE.
		if (!TextUtils.isEmpty(paywallState)) {
			paramsMap.put(BE_PAGE_CONTENT_TYPE, paywallState);
		} else {
			paramsMap.put(BE_PAGE_CONTENT_TYPE, DEFAULT_VALUE_CONTENT_TYPE);
		}

		if (sections != null && sections.length > 1 && !TextUtils.isEmpty(sections[1]) ) {
			paramsMap.put(BE_PAGE_SUBSECTION1, sections[1].toLowerCase());
		} else {
			paramsMap.put(BE_PAGE_SUBSECTION1, DEFAULT_VALUE);
		}

		if (sections != null && sections.length > 2 && !TextUtils.isEmpty(sections[2]) ) {
			paramsMap.put(BE_PAGE_SUBSECTION2, sections[2].toLowerCase());
		} else {
			paramsMap.put(BE_PAGE_SUBSECTION2, DEFAULT_VALUE);
		}

		if (sections != null && sections.length > 3 && !TextUtils.isEmpty(sections[3]) ) {
			paramsMap.put("be_page_subsection3", sections[3].toLowerCase());
		} else {
			paramsMap.put("be_page_subsection3", DEFAULT_VALUE);
		}

		if (sections != null && sections.length > 4 && !TextUtils.isEmpty(sections[4]) ) {
			paramsMap.put("be_page_subsection4", sections[4].toLowerCase());
		} else {
			paramsMap.put("be_page_subsection4", DEFAULT_VALUE);
		}

		if (sections != null && sections.length > 5 && !TextUtils.isEmpty(sections[5]) ) {
			paramsMap.put("be_page_subsection5", sections[5].toLowerCase());
		} else {
			paramsMap.put("be_page_subsection5", DEFAULT_VALUE);
		}

		if (sections != null && sections.length > 6 && !TextUtils.isEmpty(sections[6]) ) {
			paramsMap.put("be_page_subsection6", sections[6].toLowerCase());
		} else {
			paramsMap.put("be_page_subsection6", DEFAULT_VALUE);
		}

		// Joins domain, "android" and each stored section or subsection 1..5 whose value does not
		// contain DEFAULT_VALUE, with ":" between them. E.g. "news" with sections {"Deportes", "",
		// "Liga"} stores subsection1 as DEFAULT_VALUE, giving "news:android:deportes:liga".
		// Subsection6 is never part of this base string.
		final String beEventCategory = paramsMap.get("be_page_domain") + ":" + getBePageUrlSubdomain() + getBePageUrlSection(paramsMap.get(BE_PAGE_SECTION))
				+ ((paramsMap.get(BE_PAGE_SUBSECTION1) != null && !paramsMap.get(BE_PAGE_SUBSECTION1).toString().contains(DEFAULT_VALUE)) ? ":" + getBePageUrlSubsection1(
				(String) paramsMap.get(BE_PAGE_SUBSECTION1)) : "")
				+ ((paramsMap.get(BE_PAGE_SUBSECTION2) != null && !paramsMap.get(BE_PAGE_SUBSECTION2).toString().contains(DEFAULT_VALUE)) ? ":" + getBePageUrlSubsection2(
				(String) paramsMap.get(BE_PAGE_SUBSECTION2)) : "")
				+ ((paramsMap.get("be_page_subsection3") != null && !paramsMap.get("be_page_subsection3").toString().contains(DEFAULT_VALUE)) ? ":" + getBePageUrlSubsection3(
				(String) paramsMap.get("be_page_subsection3")) : "")
				+ ((paramsMap.get("be_page_subsection4") != null && !paramsMap.get("be_page_subsection4").toString().contains(DEFAULT_VALUE)) ? ":" + getBePageUrlSubsection4(
				(String) paramsMap.get("be_page_subsection4")) : "")
				+ ((paramsMap.get("be_page_subsection5") != null && !paramsMap.get("be_page_subsection5").toString().contains(DEFAULT_VALUE)) ? ":" + getBePageUrlSubsection5(
				(String) paramsMap.get("be_page_subsection5")) : "");

		String finalEventLabel = beEventCategory;
		// Only pages with all seven sections, where the first is "directos" and the last two are
		// not one of the listed sub-pages, get subsection6 appended to the label.
		if (sections != null && sections.length > 6 && !TextUtils.isEmpty(sections[0]) && !TextUtils.isEmpty(sections[5]) && !TextUtils.isEmpty(sections[6])) {
			boolean isDirectos = sections[0].equalsIgnoreCase("directos");
			boolean isRetrasmision = sections[6].equalsIgnoreCase("retransmision");
			boolean isAlineacion = sections[6].equalsIgnoreCase("alineacion");
			boolean isEstadisticas = sections[6].equalsIgnoreCase("estadisticas");
			boolean isCronica = sections[5].equalsIgnoreCase("cronica");
			if (isDirectos && !isRetrasmision && !isAlineacion && !isEstadisticas && !isCronica) {
				finalEventLabel = beEventCategory
						+ ((paramsMap.get("be_page_subsection6") != null && !paramsMap.get("be_page_subsection5").toString().contains(DEFAULT_VALUE)) ? ":" + paramsMap.get(
						"be_page_subsection6") : "");
			}
		}

		if (!TextUtils.isEmpty(finalEventLabel)) {
			paramsMap.put("be_page_url", finalEventLabel);
		} else {
			paramsMap.put("be_page_url", DEFAULT_VALUE);
		}

		return paramsMap;
	}

	/**
	 * Identity hooks for each subsection segment of be_page_url; overriding one changes only that
	 * URL segment, not the stored subsection value.
	 */
	protected String getBePageUrlSubsection5(String subsection) {
		return subsection;
	}

	protected String getBePageUrlSubsection4(String subsection) {
		return subsection;
	}

	protected String getBePageUrlSubsection3(String subsection) {
		return subsection;
	}

	protected String getBePageUrlSubsection2(String subsection) {
		return subsection;
	}

	protected String getBePageUrlSubsection1(String subsection) {
		return subsection;
	}

	/**
	 * Second be_page_url segment, separate from getBePageHierarchySubdomain so a subclass can
	 * change the URL and hierarchy independently.
	 */
	protected String getBePageUrlSubdomain() {
		return DEVICE_NAME.toLowerCase();
	}

	/**
	 * Returns ":" plus the section, or nothing for null or exactly DEFAULT_VALUE; the subsection
	 * checks in createCommonTrackParams use contains instead of equals.
	 */
	protected String getBePageUrlSection(Object section) {
		if (section != null && !section.equals(DEFAULT_VALUE)) {
			return ":" + section;
		}
		return "";
	}

	/**
	 * All three values come from one Calendar, so hour, timestamp and weekday describe the same
	 * instant.
	 */
	protected void addTimeParams(HashMap<String, Object> paramsMap, Calendar calendar) {
		paramsMap.put("hour", getTime(calendar));
		paramsMap.put("timestamp", getTimeStamp(calendar));
		paramsMap.put("day_week", getDayOfWeek(calendar));
	}

	/**
	 * Time of day only, e.g. "14:05:09"; no date is included.
	 */
	protected String getTimeStamp(Calendar calendar) {
		final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", SPANISH_LOCALE);
		return dateFormat.format(calendar.getTime());
	}

	/**
	 * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
	 * array; names are English whatever the locale.
	 */
	protected String getDayOfWeek(Calendar calendar) {
		final String daysOfTheWeek[] = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
		return daysOfTheWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Two-digit 24-hour hour, e.g. "09" or "21".
	 */
	protected String getTime(Calendar calendar) {
		final SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT, SPANISH_LOCALE);
		return dateFormat.format(calendar.getTime());
	}

	@Override
	public void trackVideoAction(Context context, String actionName, String videoName, String articlePosition, String categoryName, String metaKeywords, String brandVersion, boolean isPwa, boolean autoPlay, String videoId, String videoOrigin, String originArticleUrl, String sectionName, String subsectionName, String playerVersion, String carType, String percentageStart, String progressTracking, String videoVersion, String componentType, String newsId, String seoJournalistName, String pubDate, String title) {
		// The app version is looked up on every call and may be null; the map then goes through
		// trackAction, so nothing is sent without an analytics interface.
		final HashMap<String, Object> paramsMap = createTrackVideoParams(context, getAppVersionName(context), videoName, articlePosition, categoryName, metaKeywords, brandVersion, isPwa, autoPlay, videoId, videoOrigin, originArticleUrl, sectionName, subsectionName, playerVersion, carType, percentageStart, progressTracking, videoVersion, componentType, newsId, seoJournalistName, pubDate, title);
		trackAction(context, actionName, paramsMap);
	}

	/**
	 * Receives finished maps and supplies the app id and extra params; the tracker holds one
	 * instance, which may be null.
	 */
	public interface UEFirebaseAnalyticInterface {

		void trackData(Context context, String pageName, HashMap<String, Object> trackParams);

		void trackAction(Context context, String actionName, HashMap<String, Object> trackParams);

		String getAppId();

		Map<String, Object> getExtraParams();
	}

	/**
	 * Returns the lowercase 32-character hex MD5 of the string's bytes in the platform default
	 * charset, or an empty string if MD5 is unavailable.
	 */
	public String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest)
				hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1, 3));
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

}
