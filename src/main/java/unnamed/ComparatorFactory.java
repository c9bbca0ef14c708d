/*
 * Gathers static helpers of two kinds. The first kind is a null-first comparison shared by several
 * comparator entry points, plus helpers for argument checks and continuations. The second is one
 * parser per section of the master configuration. Most parsers pull their own key with
 * optJSONObject or optJSONArray and return null when that key is missing or has another JSON type,
 * so callers can tell an absent section from an empty one. Inside a section, org.json's opt
 * accessors supply the fallbacks: an empty string, 0 or the stated boolean. Two private helpers
 * keep null for fields whose absence matters. The class has no fields, so the parsers can be
 * called in any order.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.datatype.master.UESurvey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared helpers of comparators and coroutine code: null-safe natural ordering (null first),
 * argument checks, and the intercepted form of a continuation; and the parsers of the sections of
 * the master configuration ("config", or an edition's part that overrides it), each null when
 * its section is absent.
 */
public final class ComparatorFactory {

    /**
     * The class has only static members, so the private constructor stops it from being
     * instantiated.
     */
    private ComparatorFactory() {
    }

    /**
     * Natural order with null before any value: negative when a comes first, 0 when equal.
     */
    @SuppressWarnings("unchecked")
    public static int compareValues(Comparable a, Comparable b) {
        // The same reference counts as equal without calling compareTo, and this includes both
        // being null: compareValues(null, null) gives 0.
        if (a == b) {
            return 0;
        }
        // Null sorts first: compareValues(null, "a") gives -1 and compareValues("a", null) gives
        // 1.
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Both values are non-null here and a's own compareTo decides, so a and b must be mutually
        // comparable, or compareTo may throw ClassCastException.
        return a.compareTo(b);
    }

    /**
     * This method and the two below are plain aliases of compareValues that differ only in name,
     * so a change to the ordering belongs in compareValues.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    public static int compareStrings(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    public static int compareNames(Comparable a, Comparable b) {
        return compareValues(a, b);
    }

    /**
     * Throws IllegalArgumentException with the message when the condition does not hold.
     */
    public static void checkArgument(boolean condition, String message) {
        // The message is used only when the check fails; a true condition returns with no effect.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The continuation wrapped by its context's interceptor (dispatcher), so resuming it runs on
     * that dispatcher; the continuation itself when the context has none.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * The recommendations section ("taboola"); missing strings become empty and missing counts 0.
     */
    public static TaboolaConfig parseTaboolaConfig(JSONObject config) {
        // optJSONObject gives null both for a missing key and for a value that is not an object,
        // so either case makes the whole section null.
        JSONObject json = config.optJSONObject("taboola");
        if (json == null) {
            return null;
        }
        // Arguments are positional and must follow the TaboolaConfig constructor: three flags,
        // eleven strings, then two counts. Swapping two strings would still compile and put a
        // placement in the wrong field.
        return new TaboolaConfig(json.optBoolean("is_taboola_classic", false), json.optBoolean("usa_taboola", false),
                json.optBoolean("feed_active", false), json.optString("mode"), json.optString("publisher"),
                json.optString("publisher_en"), json.optString("target_type"), json.optString("page_type"),
                json.optString("placement"), json.optString("placement_dark"), json.optString("placement_feed"),
                json.optString("mode_subs"), json.optString("placement_subs"), json.optString("placement_subs_dark"),
                json.optInt("num_items_native", 0), json.optInt("num_items_native_feed", 0));
    }

    /**
     * The shop links section ("bazar"): the base url and, per name, its parameter ("members").
     */
    public static BazarConfig parseBazarConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("bazar");
        if (json == null) {
            return null;
        }
        // members stays null when there is no members object, which keeps a missing object apart
        // from an empty one, which gives an empty list.
        ArrayList<ConfigMember> members = null;
        JSONObject membersJson = json.optJSONObject("members");
        if (membersJson != null) {
            members = new ArrayList<>();
            Iterator<String> keys = membersJson.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // optString turns any value that is not a string into its text: {"a": 5} gives the
                // pair ("a", "5").
                members.add(new ConfigMember(name, membersJson.optString(name)));
            }
        }
        return new BazarConfig(json.optString("url"), members);
    }

    public static WelredorConfig parseWelredorConfig(JSONObject config) {
        // Each of the three values defaults to the empty string when it is missing.
        JSONObject json = config.optJSONObject("welredor");
        if (json == null) {
            return null;
        }
        return new WelredorConfig(json.optString("project_id"), json.optString("api_key"), json.optString("namespace"));
    }

    /**
     * The consent texts ("didomi"); days_access_register stays null when absent.
     */
    public static UeDidomiConfig parseDidomiConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("didomi");
        if (json == null) {
            return null;
        }
        // has is true even for an explicit JSON null or a value that is not a number, and optInt
        // then yields 0; only a missing key leaves null. optInt coerces numeric text, so
        // {"days_access_register": "30"} gives 30.
        Integer daysAccessRegister = json.has("days_access_register") ? json.optInt("days_access_register") : null;
        return new UeDidomiConfig(json.optString("text_cancel"), json.optString("text_accept"),
                json.optString("text_accept_screen_lock"), json.optString("text_cancel_subs"),
                json.optString("text_accept_subs"), json.optString("text_vendors"), daysAccessRegister,
                json.optString("csp"));
    }

    public static UeOpenInWebConfig parseOpenInWebConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("open_in_web");
        if (json == null) {
            return null;
        }
        // A missing or non-array open_out_link_web_view gives an empty list, not null, through
        // toStringList.
        return new UeOpenInWebConfig(toStringList(json.optJSONArray("open_out_link_web_view")));
    }

    /**
     * The surveys ("surveys"), each with its id, the sections it is offered in and its url.
     */
    public static SurveyList parseSurveyList(JSONObject config) {
        // A missing surveys array gives null, while an empty array gives a SurveyList with no
        // surveys.
        JSONArray json = config.optJSONArray("surveys");
        if (json == null) {
            return null;
        }
        ArrayList<UESurvey> surveys = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            JSONObject survey = json.optJSONObject(i);
            if (survey != null) {
                surveys.add(new UESurvey(survey.optString("id"), toStringList(survey.optJSONArray("sections")),
                        survey.optString("url")));
            }
        }
        return new SurveyList(surveys);
    }

    /**
     * The campaigns offered when the app opens ("open_app").
     */
    public static ArrayList parseCampaigns(JSONObject config) {
        // Like parseRoots, this returns null, not an empty list, when its key is missing or not an
        // array.
        return parseCampaignList(config.optJSONArray("open_app"));
    }

    /**
     * The campaigns of the whole master ("campaigns", beside "config").
     */
    public static ArrayList parseRoots(JSONObject master) {
        return parseCampaignList(master.optJSONArray("campaigns"));
    }

    /**
     * Serves both campaign lists. It returns null for a null array; otherwise it builds one banner
     * per object entry and skips any other entry.
     */
    private static ArrayList<CampaignBanner> parseCampaignList(JSONArray json) {
        if (json == null) {
            return null;
        }
        ArrayList<CampaignBanner> campaigns = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject campaign = json.optJSONObject(i);
            if (campaign == null) {
                continue;
            }
            JSONObject criteria = campaign.optJSONObject("criteria");
            // A campaign without criteria still parses: the empty object sends every count to 0
            // and every flag to the default written beside it.
            if (criteria == null) {
                criteria = new JSONObject();
            }
            // The defaults of the trigger flags are those of the locally built rating campaign.
            CampaignCriteria campaignCriteria = new CampaignCriteria(criteria.optInt("delay_days_between_banner_display"),
                    criteria.optInt("max_banner_display"), criteria.optInt("minimum_install_days"),
                    criteria.optInt("minimum_active_days"), criteria.optInt("active_days_period_days"),
                    criteria.optInt("minimum_sessions"), criteria.optInt("sessions_period_days"),
                    criteria.optInt("minimum_content_views_before_navigation"),
                    criteria.optBoolean("allow_trigger_live_event_notification", true),
                    criteria.optBoolean("allow_trigger_access_my_marca", true),
                    criteria.optBoolean("allow_trigger_content_views", true),
                    criteria.optBoolean("check_recent_crashes", false), criteria.optInt("recent_crashes_period_days"),
                    criteria.optInt("minimum_minutes_since_last_interstitial"), criteria.optBoolean("check_premium", false),
                    criteria.optBoolean("premium_required_value", false),
                    criteria.optBoolean("allow_show_after_saving", false), criteria.optInt("minimum_content_views"));
            // Start and end stay null when their key is absent, so only keys that are present
            // bound the campaign; a value that is present but cannot be read as a number becomes
            // 0.
            Long startsAt = campaign.has("starts_at_millis") ? campaign.optLong("starts_at_millis") : null;
            Long endsAt = campaign.has("ends_at_millis") ? campaign.optLong("ends_at_millis") : null;
            // enabled defaults to false, so a campaign is off unless the feed turns it on; id
            // falls back to the empty string.
            campaigns.add(new CampaignBanner(campaign.optString("id"), campaign.optBoolean("enabled", false),
                    campaignCriteria, optStringOrNull(campaign, "display_name"), optStringOrNull(campaign, "url"),
                    optStringOrNull(campaign, "section"), campaign.optInt("banner_height"), startsAt, endsAt));
        }
        return campaigns;
    }

    public static UsuarioContactoConfig parseUsuarioContactoConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("usuario_contacto");
        if (json == null) {
            return null;
        }
        return new UsuarioContactoConfig(json.optString("atencion_cliente"), json.optString("atencion_cliente_cc"),
                json.optString("equipo_moviles"), json.optString("faq_url"));
    }

    public static UeAnalyticsConfig parseAnalyticsConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("analitica");
        if (json == null) {
            return null;
        }
        // send_compass is false unless the section sets it.
        return new UeAnalyticsConfig(json.optBoolean("send_compass", false));
    }

    /**
     * The web subscriptions the app knows ("premium" / "subscriptions"); a null list when none.
     */
    public static PremiumConfig parsePremiumConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("premium");
        if (json == null) {
            return null;
        }
        JSONArray subscriptionsJson = json.optJSONArray("subscriptions");
        // Unlike a missing section, a missing subscriptions array still yields a PremiumConfig,
        // holding a null list.
        ArrayList<SubscriptionWeb> subscriptions = null;
        if (subscriptionsJson != null) {
            subscriptions = new ArrayList<>();
            for (int i = 0; i < subscriptionsJson.length(); i++) {
                JSONObject sub = subscriptionsJson.optJSONObject(i);
                if (sub == null) {
                    continue;
                }
                // success_message and ozone_subscription are optional: each stays null when it is
                // missing or not an object.
                UESuccessMessage successMessage = null;
                JSONObject message = sub.optJSONObject("success_message");
                if (message != null) {
                    successMessage = new UESuccessMessage(message.optString("icon"), message.optString("icon_dark"),
                            message.optString("text_logged"), message.optString("text_not_logged"));
                }
                OzoneSubscription ozoneSubscription = null;
                JSONObject ozone = sub.optJSONObject("ozone_subscription");
                if (ozone != null) {
                    ozoneSubscription = new OzoneSubscription(ozone.optString("id"), ozone.optString("discount"),
                            ozone.optString("name"), ozone.optString("name_with_discount"), ozone.optString("price"),
                            ozone.optString("price_with_discount"));
                }
                // isPiano has three states: null when the key is absent, otherwise the boolean,
                // with false for a value that is neither a boolean nor its text.
                Boolean isPiano = sub.has("is_piano") ? sub.optBoolean("is_piano") : null;
                // pv_to_show_offer falls back to 400 when missing. The text fields go through
                // optStringOrNull, so missing text stays null instead of becoming empty.
                subscriptions.add(new SubscriptionWeb(optStringOrNull(sub, "id_web"), optStringOrNull(sub, "id_producto_web"),
                        optStringOrNull(sub, "id_app"), optStringOrNull(sub, "id_swg"), isPiano,
                        optStringOrNull(sub, "title"), optStringOrNull(sub, "title_offer"), optStringOrNull(sub, "subtitle"),
                        optStringOrNull(sub, "price"), optStringOrNull(sub, "description"),
                        optStringOrNull(sub, "title_button"), sub.optBoolean("recommended", false),
                        sub.optBoolean("consent_access", false), sub.optBoolean("paywall", false),
                        sub.optInt("pv_to_show_offer", 400), successMessage, ozoneSubscription,
                        optStringOrNull(sub, "description_offer")));
            }
        }
        return new PremiumConfig(subscriptions);
    }

    /**
     * The login section ("login"); universe, control and min_time stay null when absent.
     */
    public static UeLoginConfig parseLoginConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("login");
        if (json == null) {
            return null;
        }
        // The two flags default to false; the three numbers use optIntOrNull, so a missing value
        // stays null rather than 0.
        return new UeLoginConfig(json.optBoolean("activate_login", false), json.optBoolean("before_purchase", false),
                optIntOrNull(json, "universe"), optIntOrNull(json, "control"), optIntOrNull(json, "min_time"));
    }

    /**
     * The no-ads test ("no_ads_test_ab"), shaped as the other A/B tests of the config.
     */
    public static NoAdsTestAB parseNoAdsTestAB(JSONObject config) {
        JSONObject json = config.optJSONObject("no_ads_test_ab");
        if (json == null) {
            return null;
        }
        // logged_users defaults to true, while the other flag and every count default to false or
        // 0; the segment ids default to empty strings.
        return new NoAdsTestAB(json.optBoolean("activate", false), json.optBoolean("logged_users", true),
                json.optInt("universe", 0), json.optInt("segment_a", 0), json.optInt("segment_b", 0),
                json.optString("id_segment_a"), json.optString("id_segment_b"));
    }

    /**
     * "My section" settings ("my_section"): the events limits and the news limits, the latter
     * with the keys of the menu's mySection_settings.
     */
    public static SectionConfig parseSectionConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("my_section");
        if (json == null) {
            return null;
        }
        JSONObject events = json.optJSONObject("events");
        if (events == null) {
            // A missing events object is replaced by an empty one, so EventsConfig is always
            // built, with zeros and false.
            events = new JSONObject();
        }
        EventsConfig eventsConfig = new EventsConfig(events.optInt("pin_max_num"), events.optInt("pin_max_days"),
                events.optInt("request_num_event"), events.optInt("frequency_refresh_hours"),
                events.optBoolean("get_finished_events", false), events.optInt("get_pending_events_days_for"));
        NewsSectionSettings limitPreferences = null;
        JSONObject limits = json.optJSONObject("limit_preferences");
        if (limits != null) {
            // The news settings exist only when limit_preferences does. Their custom items start
            // empty and are filled only from custom_items_news_section.
            ArrayList items = new ArrayList();
            JSONObject custom = limits.optJSONObject("custom_items_news_section");
            if (custom != null) {
                Iterator<String> keys = custom.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each key becomes a pair with its integer value; a value that is not a number
                    // becomes 0.
                    items.add(new ParcelPairItem(key, custom.optInt(key)));
                }
            }
            limitPreferences = new NewsSectionSettings(items, limits.optInt("number_maxTabs"),
                    limits.optInt("number_items_news_section"));
        }
        return new SectionConfig(eventsConfig, limitPreferences);
    }

    /**
     * The Piano section ("piano") and its one-free-month offer, whose missing values keep the
     * offer's defaults (7 days, 3 news, allowed after saving).
     */
    public static UEPianoConfig parsePianoConfig(JSONObject config) {
        JSONObject json = config.optJSONObject("piano");
        if (json == null) {
            return null;
        }
        // offer stays null when the section has no special_offer_one_free_month object, so the
        // defaults apply only inside that object.
        PianoSpecialOfferConfig offer = null;
        JSONObject offerJson = json.optJSONObject("special_offer_one_free_month");
        if (offerJson != null) {
            // Defaults apply per key, so {"show_after_news_view": 5} gives 7 days, 5 news and
            // true.
            offer = new PianoSpecialOfferConfig(offerJson.optInt("no_show_frecuency_days", 7),
                    offerJson.optInt("show_after_news_view", 3), offerJson.optBoolean("allow_show_after_saving", true));
        }
        return new UEPianoConfig(json.optBoolean("allow_piano", false), json.optBoolean("force_hidden_suscriptor", false),
                offer);
    }

    /**
     * Every value of json as text, so numbers and nested objects become their string form; an
     * empty map for a null json.
     */
    public static HashMap parseExtraMap(JSONObject json) {
        // A new map is returned on every call, even for null input, so callers can add to it.
        HashMap<String, String> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // For {"a":1,"b":{"c":2}} the map holds a → "1" and b → the nested object's JSON text.
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * Never returns null: a null array gives an empty list, and each element is stored through
     * optString, so numbers become their text.
     */
    private static ArrayList<String> toStringList(JSONArray json) {
        ArrayList<String> list = new ArrayList<>();
        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                list.add(json.optString(i));
            }
        }
        return list;
    }

    private static String optStringOrNull(JSONObject json, String key) {
        // isNull is true for a missing key and for an explicit JSON null, so both give null; any
        // other value comes back as text, for example 5 as "5".
        return json.isNull(key) ? null : json.optString(key);
    }

    private static Integer optIntOrNull(JSONObject json, String key) {
        // Only a missing key gives null; a key that holds JSON null or text that is not a number
        // gives 0.
        return json.has(key) ? json.optInt(key) : null;
    }
}
