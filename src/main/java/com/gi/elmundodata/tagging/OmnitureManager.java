/*
 * Sends analytics for the app through the shared ADMS_Measurement instance. init configures the
 * report suite and server, and onResume and onPause start and stop activity tracking on it. Every
 * trackXxx method first writes the common app and device variables, then adds its own variables,
 * sends them, and calls clearVars so values do not leak into the next hit. For sections, a
 * type-specific helper fills the channel and the prop1 to prop3 path. trackSections then fills in
 * defaults and paywall data, builds the hier and prop40 strings from that path, and sends the page
 * view.
 */
package com.gi.elmundodata.tagging;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.gi.androidutilities.util.log.LogUtility;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.data.SoftPaywallData;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.article.Article;
import com.gi.elmundopaywall.PaywallManager;

import java.util.Hashtable;

public class OmnitureManager implements ITaggingManager {

	/**
	 * Holds the lazily created singleton that getInstance returns.
	 */
	private static OmnitureManager omnitureManager;
	private static final String TAG = OmnitureManager.class.getSimpleName();

	// Regular vars
	private static final String DEFAULT_PROP_VALUE = "";
	/**
	 * Written into the next free path slot when a section is shown without an article;
	 * ARTICLE_NOTICIA is written there when an article is shown.
	 */
	private static final String ARTICLE_PORTADILLA = "portadilla";
	private static final String ARTICLE_NOTICIA = "noticia";
	private static final String TRACKING_RSID = "YOUR_REPORT_SUITE_ID";
	private static final String TRACKING_SERVER = "metrics.example";
	Hashtable<String, Object> contextData;

	// Prop Values
	private static final String NAME_DEVICE = "android";
	private static final String NAME_APP = "diario";
	private static final String TYPE_NEWS = "noticias";
	private static final String TYPE_IMAGENES = "imagenes";
	private static final String TYPE_VIDEOS = "videos";
	private static final String TYPE_FAV = "favoritos";
	private static final String TYPE_SERVICES = "servicios";
	private static final String TYPE_CONFIGURE = "configuracion";
	private static final String SECTION_VIDEO = "video";
	private static final String SECTION_PORTADA = "portada";
	private static final String SECTION_FAVORITOS = "noticia";
	private static final String PROP30_VIDEO = "Video";
	private static final String PROP30_IMAGEN = "Foto";
	private static final String PROP2_VIDEO = "video";
	private static final String SECTION_PORTADA_VIDEOS = "portada videos";
	private static final String SECTION_PORTADA_FAVORITOS = "portada favoritos";
	private static final String NAME_SECTION_SERVICIOS = "servicios";
	private static final String NAME_SECTION_CONFIGURACION = "configuración";
	private static final String CHANNEL = "APP diario.example";

	// Defaults
	private static final String DEFAULT_PAYWALL_VALUE = "No conocido";
	private static final String DEVICE_UNKNOWN = "unknown";
	
	// Hier
	private static final String HIER_ELEMENT_FORMAT = "%s|";
	private static final String HIER_FORMAT = HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT + HIER_ELEMENT_FORMAT;;
	
	// prop40
	private static final String PROP40_ELEMENT_FORMAT = "%s:";
	private static final String PROP40_FORMAT = PROP40_ELEMENT_FORMAT + PROP40_ELEMENT_FORMAT + PROP40_ELEMENT_FORMAT + PROP40_ELEMENT_FORMAT + PROP40_ELEMENT_FORMAT + PROP40_ELEMENT_FORMAT;

	private Context context;

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static OmnitureManager getInstance() {

		if (omnitureManager == null) {
			omnitureManager = new OmnitureManager();
		}
		return omnitureManager;
	}

	/**
	 * Keeps the application context and configures measurement. The argument must be an Activity
	 * instance, because it is cast to Activity and a plain Context would throw ClassCastException.
	 */
	public void init(Context context) {

		this.context = context.getApplicationContext();

		OmnitureManager.configureAppMeasurement((Activity) context);
	}

	/**
	 * Sends the given event string directly. Unlike the trackXxx methods, it sets no common
	 * variables and does not clear any.
	 */
	public void tag(String content) {
		ADMS_Measurement s = ADMS_Measurement.sharedInstance();

		// Continue with activity tracking
		// activity tracked in onResume

		s.trackEvents(content);
	}

	/**
	 * Does nothing; session timing is driven by onResume and onPause instead.
	 */
	public void onStart(Activity context) {

	}

	public void onStop(Activity context) {

	}

	/**
	 * Passes the activity so the shared instance can be obtained with a context, then opens
	 * activity tracking, which onPause closes.
	 */
	public void onResume(Activity context) {
		ADMS_Measurement s = ADMS_Measurement.sharedInstance(context);

		// Activity tracking
		s.startActivity(context);
	}

	public void onPause(Activity context) {
		ADMS_Measurement s = ADMS_Measurement.sharedInstance();

		// Activity tracking
		s.stopActivity();
	}

	/**
	 * Configuration has to run before any data is collected, which is why init calls it first.
	 */
	public static void configureAppMeasurement(Activity activity) {

		// initialize and be sure to apply any optional settings prior to
		// collecting data

		ADMS_Measurement s = ADMS_Measurement.sharedInstance(activity);

		s.configureMeasurement(TRACKING_RSID, TRACKING_SERVER);
	}

	/**
	 * Sends event5 with the user name in prop11 and evar11, on top of the common variables.
	 */
	public void trackUserLogged(String username) {
		LogUtility.d(TAG, "**********************Omniture Init USER LOGGED******************************");
		final ADMS_Measurement s = ADMS_Measurement.sharedInstance();
		
		setCommonProperties(s);

		//set prop 11, evar 11
		s.setProp(11, username);
		s.setEvar(11, s.getProp(11));

		LogUtility.d(TAG, "Prop11: " + s.getProp(11));
		
		s.trackEvents("event5");
		LogUtility.d(TAG, "event5");
		
		//clear variables
		s.clearVars();
		
		LogUtility.d(TAG, "**********************Omniture End USER LOGGED******************************");
	}
	
	/**
	 * Sends event1 with only the common variables set, then clears them.
	 */
	public void trackUserLogout () {
		
		LogUtility.d(TAG, "**********************Omniture Init USER LOGOUT******************************");
		
		final ADMS_Measurement s = ADMS_Measurement.sharedInstance();
		
		setCommonProperties(s);

		s.trackEvents("event1");
		LogUtility.d(TAG, "event1");
		
		s.clearVars();
		
		LogUtility.d(TAG, "**********************Omniture End USER LOGOUT******************************");
	}
	
	/**
	 * Same pattern as the logout tracking, but sends event2.
	 */
	public void trackEvent2 () {
		
		LogUtility.d(TAG, "**********************Omniture Init USER LOGOUT******************************");
		
		final ADMS_Measurement s = ADMS_Measurement.sharedInstance();

		setCommonProperties(s);
		
		s.trackEvents("event2");
		LogUtility.d(TAG, "event2");
		
		s.clearVars();
		
		LogUtility.d(TAG, "**********************Omniture End USER LOGOUT******************************");
	}
	
	/**
	 * Sends event7 when playback starts and event8 when it stops, each with only the common
	 * variables.
	 */
	public void trackVideoStatus (boolean startPlaying) {
		
		LogUtility.d(TAG, "**********************Omniture Init VIDEO STATUS -> StartPlaying: " + startPlaying + "******************************");
	
		final ADMS_Measurement s = ADMS_Measurement.sharedInstance();

		setCommonProperties(s);
		
		String event = "";
		if (startPlaying)
			event = "event7";
		else event = "event8";
		
		s.trackEvents(event);
		LogUtility.d(TAG, event);
		
		s.clearVars();
		
		LogUtility.d(TAG, "**********************Omniture End VIDEO STATUS -> StartPlaying: " + startPlaying + "******************************");
		
	}

	/**
	 * Tracks a section with the paywall counter treated as not updated.
	 */
	public void trackSetion(Context context, Section section, Article article) {
		trackSetion(context, section, article, false);
	}

	/**
	 * Returns without sending anything when section is null; otherwise a page view is always sent
	 * through trackSections. Section types are compared with equals on getType(), so the type must
	 * be non-null. The common variables are set first, so a helper can override them, for example
	 * prop19.
	 */
	public void trackSetion(Context context, Section section, Article article,
			boolean paywallCounterUpdated) {

		if (section == null)
			return;

		LogUtility.d(TAG, "**********************Omniture Init TRACK_SECTION******************************");

		boolean setAppState = false;

		final ADMS_Measurement s = ADMS_Measurement.sharedInstance();

		setCommonProperties(s);

		if (section.getType().equals("rss")) {
			trackSectionNews(s, section, article, paywallCounterUpdated);
		} else if (section.getType().equals("favorites")) {
			trackSectionFavorites(s, section, article);

		} else if (section.getType().equals("videos")) {
			trackSectionVideosImagenes(s, section, article, TYPE_VIDEOS,
					PROP30_VIDEO);
		} else if (section.getType().equals("images")) {
			trackSectionVideosImagenes(s, section, article, TYPE_IMAGENES,
					PROP30_IMAGEN);

		} else if (section.getType().equals("trailer")) {
			trackSectionTrailer(s, section, article);

		} else if (section.getType().equals("tv")
				|| section.getType().equals("tiempo")) {
			trackSectionServiceConfiguration(s, section, TYPE_SERVICES);
		} else if (section.getType().equals("edit_menu")
				|| section.getType().equals("offline_mode")
				|| section.getType().equals("login_dialog")) {
			trackSectionServiceConfiguration(s, section, TYPE_CONFIGURE);
		} else if (section.getType().equals("muro")) {
			// The muro type sets only prop1, and setAppState makes trackSections send event25 as
			// well.
			setAppState = true;
			s.setProp(1, "muro");
			s.setEvar(2, s.getProp(1));
		} else if (section.getParent() != null) {

			// When the type matches nothing above, the section is classed by the title of its
			// grandparent, or of its parent if there is no grandparent. The match is
			// case-insensitive against "servicios" or "configuración". With no match or no parent,
			// only the common variables are sent.
			if (section.getParent().getParent() != null) {

				if (section.getParent().getParent().getTitleSection()
						.equalsIgnoreCase("servicios")) {
					trackSectionServiceConfiguration(s, section,
							TYPE_SERVICES);
				} else if (section.getParent().getParent().getTitleSection()
						.equalsIgnoreCase("configuración")) {
					trackSectionServiceConfiguration(s, section,
							TYPE_CONFIGURE);
				}
			} else {

				if (section.getParent().getTitleSection()
						.equalsIgnoreCase("servicios")) {
					trackSectionServiceConfiguration(s, section,
							TYPE_SERVICES);
				} else if (section.getParent().getTitleSection()
						.equalsIgnoreCase("configuración")) {
					trackSectionServiceConfiguration(s, section,
							TYPE_CONFIGURE);
				}
			}

		}
		// Common tracking (Hier, Prop40...)
		trackSections(context, s, setAppState);

		LogUtility.d(TAG, "**********************Omniture End TRACK_SECTION******************************");
	}

	/**
	 * Fills the channel and prop1 to prop3 path from the section's depth in the tree. It records
	 * in parentProp and parentEvar the next free slot for the article level. Example: for Madrid
	 * under España under a root section, channel is "españa", prop1 is "madrid", and the slot is
	 * prop2 with evar3. Deeper trees set no path and no slot.
	 */
	private void trackSectionNews(ADMS_Measurement s, Section section,
			Article article, boolean paywallCounterUpdated) {

		// Dim Prop32
		s.setProp(32, TYPE_NEWS);
		s.setEvar(45, s.getProp(32));

		// Prop1 or Prop2 or Prop3?
		Integer parentProp = null;
		Integer parentEvar = null;

		// With no parent, or a parent that has no parent, the section's own title is the channel
		// and the article level goes to prop1.
		if (section.getParent() != null
				&& section.getParent().getParent() != null) {

			if (section.getParent().getParent().getParent() == null) {

				// Channel
				s.setChannel(section.getParent().getTitleSection()
						.toLowerCase());
				s.setEvar(1, s.getChannel());

				// Prop1
				s.setProp(1, section.getTitleSection()
						.toLowerCase());
				s.setEvar(2, s.getProp(1));

				parentProp = 2;
				parentEvar = 3;
			}

			else if (section.getParent().getParent().getParent()
					.getParent() == null) {

				// Channel
				s.setChannel(section.getParent().getParent()
						.getTitleSection().toLowerCase());
				s.setEvar(1, s.getChannel());

				// Prop1
				s.setProp(1, section.getParent()
						.getTitleSection().toLowerCase());
				s.setEvar(2, s.getProp(1));

				// Prop2
				s.setProp(2, section.getTitleSection()
						.toLowerCase());
				s.setEvar(3, s.getProp(2));

				parentProp = 3;
				parentEvar = 4;
			}

		} else {
			// Channel
			s.setChannel(section.getTitleSection().toLowerCase());
			s.setEvar(1, s.getChannel());
			parentProp = 1;
			parentEvar = 2;
		}

		// Prop30
		if (article != null) {
			// A video takes precedence over an image; with neither, prop30 stays empty.
			if (article.hasVideo()) {
				s.setProp(30, PROP30_VIDEO);
				s.setEvar(30, s.getProp(30));
			} else if (article.getImageUrl() != null) {
				s.setProp(30, PROP30_IMAGEN);
				s.setEvar(30, s.getProp(30));
			}
		}

		// Article values
		setArticlePropertiesRSS(s, article, parentProp, parentEvar,
				paywallCounterUpdated);

	}

	/**
	 * With an article, it adds the title and a prop1 level; without one, only the favorites
	 * channel is set.
	 */
	private void trackSectionFavorites(ADMS_Measurement s, Section section,
			Article article) {

		// Dim Prop32
		s.setProp(32, TYPE_FAV);
		s.setEvar(45, s.getProp(32));

		// Prop56
		if (article != null) {
			s.setProp(56, article.getTitle());
			s.setEvar(56, s.getProp(56));

			// Channel
			s.setChannel(SECTION_PORTADA_FAVORITOS);
			s.setEvar(1, s.getChannel());

			// Prop1
			s.setProp(1, SECTION_FAVORITOS);
			s.setEvar(2, s.getProp(1));

		} else {
			// Channel
			s.setChannel(SECTION_PORTADA_FAVORITOS);
			s.setEvar(1, s.getChannel());
		}

	}

	/**
	 * Shared by the videos and images types. The channel is set only for videos: the video section
	 * when an article is shown, the video front page otherwise. Images get no channel.
	 */
	private void trackSectionVideosImagenes(ADMS_Measurement s, Section section,
			Article article, String typeProp32, String typeProp30) {

		// Dim Prop32
		s.setProp(32, typeProp32);
		s.setEvar(45, s.getProp(32));

		if (article != null) {
			// Prop30
			s.setProp(30, typeProp30);
			s.setEvar(30, s.getProp(30));

			// Prop 20
			s.setProp(20, article.getTitle());
			s.setEvar(20, s.getProp(20));

			// Prop56
			s.setProp(56, article.getTitle());
			s.setEvar(56, s.getProp(56));

			// Channel
			if (typeProp32.equals(TYPE_VIDEOS)) {
				s.setChannel(SECTION_VIDEO);
				s.setEvar(1, s.getChannel());
			}
		} else if (typeProp32.equals(TYPE_VIDEOS)) {
			// Channel
			s.setChannel(SECTION_PORTADA_VIDEOS);
			s.setEvar(1, s.getChannel());
		}

	}

	/**
	 * Files trailers under services. The channel is the parent's title, prop1 is the section's
	 * title, and prop2 is "video" for an article or "portadilla" for a listing.
	 */
	private void trackSectionTrailer(ADMS_Measurement s, Section section,
			Article article) {

		// Dim Prop32
		s.setProp(32, TYPE_SERVICES);
		s.setEvar(45, s.getProp(32));

		// Channel
		if (section.getParent() != null) {
			s.setChannel(section.getParent().getTitleSection().toLowerCase());
			s.setEvar(1, s.getChannel());
		}

		// Prop1
		s.setProp(1, section.getTitleSection().toLowerCase());
		s.setEvar(2, s.getProp(1));

		if (article != null) {
			// Prop2
			s.setProp(2, PROP2_VIDEO);
			s.setEvar(3, s.getProp(2));

			// Prop30
			s.setProp(30, PROP30_VIDEO);
			s.setEvar(30, s.getProp(30));

			// Prop 20
			s.setProp(20, article.getTitle());
			s.setEvar(20, s.getProp(20));

			// Prop56
			s.setProp(56, article.getTitle());
			s.setEvar(56, s.getProp(56));

		} else {
			// Prop2
			s.setProp(2, ARTICLE_PORTADILLA);
			s.setEvar(3, s.getProp(2));
		}

	}

	/**
	 * Sets the path the same way trackSectionNews does, but adds no article level. A section four
	 * or more levels deep gets only prop32.
	 */
	private void trackSectionServiceConfiguration(ADMS_Measurement s,
			Section section, String serviceType) {

		// Dim Prop32
		s.setProp(32, serviceType);
		s.setEvar(45, s.getProp(32));

		if (section.getParent() != null
				&& section.getParent().getParent() != null) {

			if (section.getParent().getParent().getParent() == null) {
				// Channel
				s.setChannel(section.getParent().getTitleSection()
						.toLowerCase());
				s.setEvar(1, s.getChannel());

				// Prop1
				s.setProp(1, section.getTitleSection()
						.toLowerCase());
				s.setEvar(2, s.getProp(1));

			}

		} else {
			// Channel
			s.setChannel(section.getTitleSection().toLowerCase());
			s.setEvar(1, s.getChannel());
		}

	}

	/*
	 * Article data
	 */
	private void setArticlePropertiesRSS(ADMS_Measurement s,
			final Article article, final Integer parentProp,
			final Integer parentEvar, boolean paywallWeCounterUpdated) {

		// With an article, the title goes to prop20 and prop56. The free slot gets "noticia", and
		// prop19 reflects the counter flag. Without an article, the slot gets "portadilla". In
		// both cases nothing is written when the depth gave no slot.
		if (article != null) {
			// Prop 20
			s.setProp(20, article.getTitle());
			s.setEvar(20, s.getProp(20));

			// Prop56
			s.setProp(56, article.getTitle());
			s.setEvar(56, s.getProp(56));

			if (parentProp != null && parentEvar != null) {
				// Prop1/Prop2/Prop3
				s.setProp(parentProp, ARTICLE_NOTICIA);
				s.setEvar(parentEvar, s.getProp(parentProp));

				// Dim prop19
				s.setProp(
						19,
						paywallWeCounterUpdated ? "actualizado"
								: "no actualizado");
				s.setEvar(19, s.getProp(19));
			}

		} else if (parentProp != null && parentEvar != null) {
			// Prop1/Prop2/Prop3
			s.setProp(parentProp, ARTICLE_PORTADILLA);
			s.setEvar(parentEvar, s.getProp(parentProp));
		}

	}

	/**
	 * Writes the values every hit carries: app name, device, OS release as "Android " plus the
	 * build release string, and prop19 defaulting to "no actualizado". Each prop is copied into
	 * its evar by reading it back, so the two always match.
	 */
	private void setCommonProperties(final ADMS_Measurement s) {

		// Prop7
		s.setProp(7, NAME_APP);
		s.setEvar(7, s.getProp(7));

		// Prop33/Evar36
		s.setProp(33, NAME_DEVICE);
		s.setEvar(36, s.getProp(33));
		
		String OSVersion = "Android " + android.os.Build.VERSION.RELEASE;
		s.setProp(52, OSVersion);
		s.setEvar(52, s.getProp(52));

		// dim prop19/evar19 Paywall DIM
		s.setProp(19, "no actualizado");
		s.setEvar(19, s.getProp(19));

	}

	/**
	 * Sends a page view without event25.
	 */
	private void trackSections(Context context, ADMS_Measurement s) {
		trackSections(context, s, false);
	}

	/**
	 * setDefaultPropValues must run first, because it replaces nulls with "" so that the length
	 * checks below never see null. It also adds the paywall data. The local names are shifted:
	 * prop1 holds the channel, prop2 holds prop(1), and so on. After track() and the optional
	 * event25, clearVars resets the shared instance for the next hit.
	 */
	private void trackSections(Context context, ADMS_Measurement s,
			boolean setAppState) {

		// Set Default Prop values
		setDefaultPropValues(context, s);

		String prop7 = propString(s.getProp(7));
		String prop33 = propString(s.getProp(33));
		String prop32 = propString(s.getProp(32));
		String prop1 = propString(s.getChannel());
		String prop2 = propString(s.getProp(1));
		String prop3 = propString(s.getProp(2));
		String prop4 = propString(s.getProp(3));
		String prop56 = propString(s.getProp(56));

		// hier
		final String hier = createHier(prop7, prop33, prop32, prop1, prop2,
				prop3, prop4, prop56);

		// Prop40
		final String prop40 = createProp40(prop32, prop1, prop2, prop3, prop4,
				prop56);

		// Hier
		s.setHier(1, hier);

		// Prop40
		s.setProp(40, prop40);
		s.setEvar(40, s.getProp(40));

		// App state from Prop40
		s.setAppState(s.getProp(40));

		// Log new measurements values
		logMeasurement(s);

		// TrackApp
		s.track();

		if (setAppState) {
			s.trackEvents("event25");
		}

		// Clear variables
		s.clearVars();

	}

	/**
	 * Each non-empty value gets a "|" appended, and empty values are skipped, so no separators are
	 * doubled. The trailing "|" is cut at the end. Example: "diario", "android", "noticias",
	 * "españa", "madrid", "noticia" and empty values give
	 * "diario|android|noticias|españa|madrid|noticia". If every value is empty, the result is "".
	 */
	private String createHier(String prop7, String prop33, String prop32,
			String prop1, String prop2, String prop3, String prop4,
			String prop56) {

		String hier = "";

		if (prop7.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop7);
		if (prop33.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop33);
		if (prop32.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop32);
		if (prop1.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop1);
		if (prop2.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop2);
		if (prop3.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop3);
		if (prop4.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop4);
		if (prop56.length() > 0)
			hier = hier + String.format(HIER_ELEMENT_FORMAT, prop56);

		// Remove last character
		if (hier.length() > 0)
			hier = hier.substring(0, hier.length() - 1);

		return hier;
	}

	/**
	 * Builds the same path as createHier without app and device, joined by ":". For the example
	 * above it gives "noticias:españa:madrid:noticia", which also becomes the app state.
	 */
	private String createProp40(String prop32, String prop1, String prop2,
			String prop3, String prop4, String prop56) {

		String prop40 = "";

		if (prop32.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop32);
		if (prop1.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop1);
		if (prop2.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop2);
		if (prop3.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop3);
		if (prop4.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop4);
		if (prop56.length() > 0)
			prop40 = prop40 + String.format(PROP40_ELEMENT_FORMAT, prop56);

		// Remove last character
		if (prop40.length() > 0)
			prop40 = prop40.substring(0, prop40.length() - 1);

		return prop40;
	}

	/**
	 * Copies each path and common prop into its evar after swapping null for "". The props come
	 * first and the evars copy them, so each pair holds the same value.
	 */
	private void setDefaultPropValues(Context context, ADMS_Measurement s) {

		//Channel
		s.setChannel(propString(s.getChannel()));
		s.setEvar(1, s.getChannel());

		//Prop1
		s.setProp(1, propString(s.getProp(1)));
		s.setEvar(2, s.getProp(1));

		//Prop2
		s.setProp(2, propString(s.getProp(2)));
		s.setEvar(3, s.getProp(2));

		//Prop3
		s.setProp(3, propString(s.getProp(3)));
		s.setEvar(4, s.getProp(3));

		//Prop7
		s.setProp(7, propString(s.getProp(7)));
		s.setEvar(7, s.getProp(7));

		//Prop20
		s.setProp(20, propString(s.getProp(20)));
		s.setEvar(20, s.getProp(20));

		//Prop30
		s.setProp(30, propString(s.getProp(30)));
		s.setEvar(30, s.getProp(30));

		//Prop32
		s.setProp(32, propString(s.getProp(32)));
		s.setEvar(45, s.getProp(32));

		//Prop33
		s.setProp(33, propString(s.getProp(33)));
		s.setEvar(36, s.getProp(33));

		//Prop40
		s.setProp(40, propString(s.getProp(40)));
		s.setEvar(40, s.getProp(40));

		//Prop56
		s.setProp(56, propString(s.getProp(56)));
		s.setEvar(56, s.getProp(56));
		
		//Prop26
		String userEid = PaywallManager.INSTANCE.getProp26FromPreference(context);
		s.setProp(26, propString(userEid));
		s.setEvar(32, s.getProp(26));

		//Prop45
		String userType = PaywallManager.INSTANCE.getProp45FromPreference(context);
		s.setProp(45, propStringPaywall(userType));
		s.setEvar(10, s.getProp(45));
		
		// == Soft Paywall ==
		
		String userEmail = PaywallManager.INSTANCE.getUserId(context);		
		SoftPaywallData.User currentUser = SoftPaywallManager.INSTANCE.getCurrentUser(context);
		SoftPaywallData.Behaviour behaviour = SoftPaywallManager.INSTANCE.getUserBehaviour(context, currentUser);
		
		boolean anonymousUser = true;
		
		// A null current user counts as anonymous, the same as anonymous_user.
		if(currentUser != null && currentUser != SoftPaywallData.User.anonymous_user) {
			
			anonymousUser = false;	
		}
		
		
		// An anonymous user's id goes to prop67 and prop26 keeps the preference value. A known
		// user's id replaces prop26.
		if(anonymousUser) {
			
			s.setProp(67, propString(userEmail));
			s.setEvar(67, s.getProp(67));
		}
		
		else {
			
			s.setProp(26, propString(userEmail));
			s.setEvar(32, s.getProp(26));
		}
			
		// This replaces the preference-based prop45 on every hit with "Anónimo" or "De Pago".
		s.setProp(45, propStringPaywall(anonymousUser ? "Anónimo" : "De Pago"));
		s.setEvar(10, s.getProp(45));
		
		
		if(behaviour != null) {
			
			// Items seen is the allowance minus what is left. For example, a value of 10 with 3
			// left is sent as "7".
			int numberOfItemsSeen = behaviour.getValue() - behaviour.getLeft();			
			s.setProp(37, propString(String.valueOf(numberOfItemsSeen)));
			s.setEvar(37, s.getProp(37));
		}
		
		
		// == END: Soft Paywall ==

	}

	/**
	 * Like propString, but a null becomes "No conocido" instead of "".
	 */
	private String propStringPaywall(String input) {
		String prop = DEFAULT_PAYWALL_VALUE;

		if (input != null)
			prop = input;

		return prop;
	}

	/**
	 * Turns null into "" so callers can call length() and concatenate without null checks.
	 */
	private String propString(String input) {
		String prop = DEFAULT_PROP_VALUE;

		if (input != null)
			prop = input;

		return prop;
	}

	/**
	 * Writes the path, common props and their evars to the debug log just before track(), so the
	 * log shows what is about to be sent. A null instance logs nothing.
	 */
	private void logMeasurement(ADMS_Measurement s) {

		if (s != null) {

			LogUtility.d(TAG,
					"*************** Loggin Measurement **********************");

			LogUtility.d(TAG, "Channel: " + s.getChannel() + " , Evar1: "
					+ s.getEvar(1));
			LogUtility.d(TAG, "Prop1 : " + s.getProp(1) + " , Evar2: "
					+ s.getEvar(2));
			LogUtility.d(TAG, "Prop2 : " + s.getProp(2) + " , Evar3: "
					+ s.getEvar(3));
			LogUtility.d(TAG, "Prop3 : " + s.getProp(3) + " , Evar4: "
					+ s.getEvar(4));
			LogUtility.d(TAG, "Prop7 : " + s.getProp(7) + " , Evar7: "
					+ s.getEvar(7));
			LogUtility.d(TAG, "Prop20 : " + s.getProp(20) + " , Evar20: "
					+ s.getEvar(20));
			LogUtility.d(TAG, "Prop26 : " + s.getProp(26) + " , Evar32: "
					+ s.getEvar(32));
			LogUtility.d(TAG, "Prop30 : " + s.getProp(30) + " , Evar30: "
					+ s.getEvar(30));
			LogUtility.d(TAG, "Prop32 : " + s.getProp(32) + " , Evar45: "
					+ s.getEvar(45));
			LogUtility.d(TAG, "Prop33 : " + s.getProp(33) + " , Evar36: "
					+ s.getEvar(36));
			LogUtility.d(TAG, "Prop45 : " + s.getProp(45) + " , Evar10: "
					+ s.getEvar(10));
			LogUtility.d(TAG, "Prop56 : " + s.getProp(56) + " , Evar56: "
					+ s.getEvar(56));
			LogUtility.d(TAG, "Hier1 : " + s.getHier(1));
			LogUtility.d(TAG, "Prop40 : " + s.getProp(40) + " , Evar40: "
					+ s.getEvar(40));

			LogUtility.d(TAG,
					"**********************************************************");

		}
	}

}
