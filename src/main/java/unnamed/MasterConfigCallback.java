/*
 * Handles the result of a request for the master configuration. On success it parses the JSON
 * response into a MasterData holding domain replacement rules, a UeConfig built from the "config"
 * object, and the edition list of the highest qualifying entry in "versiones". It then stores each
 * part through MasterManager, reinitialises UEMaster and EnlacesURL from storage and saves the
 * logo URLs. On error it falls back to a previously stored master if that has an edition. Every
 * branch of both callbacks ends in one call to the EventCallback2, either onDone or onEvent with a
 * message. Per-edition settings can override fields of the UeConfig, so "config" is parsed before
 * "versiones".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.EnlacesURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterConfigCallback implements ConnectionsInterface {
   /**
    * Highest version_code of a "versiones" entry this app accepts; -1 lifts the limit so the
    * highest entry of all is taken.
    */
   final int versionCode;
   /**
    * Passed to MasterManager.saveEdition together with the parsed editions.
    */
   final String country;
   /**
    * Gets the outcome: onDone once a master is ready, or onEvent with an error text otherwise.
    */
   final EventCallback2 masterInterface;
   final Context context;

   public MasterConfigCallback(int versionCode, Context context, String COUNTRY, EventCallback2 masterInterface) {
      this.versionCode = versionCode;
      this.context = context;
      this.country = COUNTRY;
      this.masterInterface = masterInterface;
   }

   @Override
   public final void onError(String error) {
      // A failed request is still reported as done when stored preferences already hold a master
      // with an edition; UEMaster and EnlacesURL are then initialised from that stored copy, and
      // only without one does the error text go to onEvent.
      if (MasterManager.getEdition(MasterManager.loadFromPreferences(this.context)) != null) {
         UEMaster.initFromStoredMaster(this.context);
         EnlacesURL.init(this.context);
         this.masterInterface.onDone();
      } else {
         this.masterInterface.onEvent(error);
      }
   }

   @Override
   public final void onSuccess(String response) {
      int versionCode = this.versionCode;
      MasterData masterData = new MasterData();
      // An empty or null response leaves masterData null, which skips all saving and ends in the
      // "Version edition is null" event.
      if (TextUtils.isEmpty(response)) {
         masterData = null;
      } else {
         // Any JSONException stops parsing where it is thrown, but masterData stays non-null, so
         // whatever was already set on it is still saved below.
         try {
            JSONObject json = new JSONObject(response);
            JSONArray replacements = json.optJSONArray("replacements");
            // setReplacementList is only called when the array exists; an empty array gives an
            // empty list.
            if (replacements != null) {
               ArrayList<DomainRule> domains = new ArrayList();

               for (int i = 0; i < replacements.length(); i++) {
                  JSONObject replacement = replacements.optJSONObject(i);
                  // universal defaults to false, and missing domain or replacement keys become
                  // empty strings through optString.
                  DomainRule domainRule = new DomainRule(
                     replacement.optString("domain"), replacement.optString("replacement"), replacement.optBoolean("universal", false)
                  );
                  domains.add(domainRule);
               }

               masterData.setReplacementList(domains);
            }

            JSONObject configurations = json.optJSONObject("config");
            // setUeConfig is only called when a "config" object exists; the per-edition overrides
            // further down each test getUeConfig for null before writing.
            if (configurations != null) {
               TaboolaConfig taboolaConfig = ComparatorFactory.parseTaboolaConfig(configurations);
               // CMP and Facebook settings start as empty strings and are filled only when their
               // sub-objects exist, so UeConfig gets a non-null object for both either way.
               CmpConfig cmpConfig = new CmpConfig("", "");
               JSONObject cmpConfigJson = configurations.optJSONObject("cmp");
               if (cmpConfigJson != null) {
                  cmpConfig.setBeforeCmp(cmpConfigJson.optString("before_cmp"));
                  cmpConfig.setAfterCmp(cmpConfigJson.optString("after_cmp"));
               }

               BazarConfig bazarConfig = ComparatorFactory.parseBazarConfig(configurations);
               UEFacebookConfig uei = new UEFacebookConfig("", "");
               JSONObject fb = configurations.optJSONObject("facebook");
               if (fb != null) {
                  uei.setAppId(fb.optString("app_id"));
                  uei.setClientToken(fb.optString("client_token"));
               }

               WelredorConfig welredorConfig = ComparatorFactory.parseWelredorConfig(configurations);
               UeDidomiConfig ueDidomiConfig = ComparatorFactory.parseDidomiConfig(configurations);
               UeOpenInWebConfig openInWebConfig = ComparatorFactory.parseOpenInWebConfig(configurations);
               // Unlike the CMP block, this stays null when "renovate_cookies" is absent; both
               // ints default to 0 when their keys are missing.
               RenovateCookies renovateCookiesConfig = null;
               JSONObject renovateCookies = configurations.optJSONObject("renovate_cookies");
               if (renovateCookies != null) {
                  renovateCookiesConfig = new RenovateCookies(renovateCookies.optInt("time_renovate"), renovateCookies.optInt("delay_request"));
               }

               SurveyList surveyList = ComparatorFactory.parseSurveyList(configurations);
               ArrayList campaigns = ComparatorFactory.parseCampaigns(configurations);
               UsuarioContactoConfig usuarioContactoConfig = ComparatorFactory.parseUsuarioContactoConfig(configurations);
               UeAnalyticsConfig analyticsConfig = ComparatorFactory.parseAnalyticsConfig(configurations);
               // The A/B switch defaults to inactive with a percentage of 0 when "robas_test_ab"
               // is missing or lacks these keys.
               UeDfpTestAB dfpTestAb = new UeDfpTestAB();
               JSONObject dfpTestAbJson = configurations.optJSONObject("robas_test_ab");
               if (dfpTestAbJson != null) {
                  dfpTestAb.setActivate(dfpTestAbJson.optBoolean("activate", false));
                  dfpTestAb.setPercentage(dfpTestAbJson.optInt("percentage", 0));
               }

               PremiumConfig premiumConfig = ComparatorFactory.parsePremiumConfig(configurations);
               UeLoginConfig loginConfig = ComparatorFactory.parseLoginConfig(configurations);
               // Autoplay starts as (false, 1) and the object only changes it when its "activate"
               // flag is true: {"activate":true} without "times" gives active with 1 time, while
               // {"times":3} alone keeps the defaults.
               UEAutoplayConfig autoplayConfig = new UEAutoplayConfig(false, 1);
               JSONObject autoplay = configurations.optJSONObject("autoplay");
               if (autoplay != null && autoplay.optBoolean("activate", false)) {
                  autoplayConfig.activate();
                  autoplayConfig.setTimes(autoplay.optInt("times", 1));
               }

               NoAdsTestAB noAdsTestAB = ComparatorFactory.parseNoAdsTestAB(configurations);
               // Unlike autoplay, the mere presence of "legacy_test_ab" enables it, even with no
               // keys inside; both segments and the interval then default to 0.
               LegacyTestAB legacyTestAbConfig = new LegacyTestAB(false, 0, 0, 0);
               JSONObject legacyTestAb = configurations.optJSONObject("legacy_test_ab");
               if (legacyTestAb != null) {
                  legacyTestAbConfig.enable();
                  legacyTestAbConfig.setSegmentA(legacyTestAb.optInt("segment_a", 0));
                  legacyTestAbConfig.setSegmentB(legacyTestAb.optInt("segment_b", 0));
                  legacyTestAbConfig.setIntervalSegmentA(legacyTestAb.optInt("segment_a_interval"));
               }

               String apiDirectUrl = configurations.optString("api_directos_url");
               String apiTimelineUrl = configurations.optString("api_timeline_url");
               // Entries keep their array order; a missing code or name becomes an empty string.
               ArrayList<DefaultIndexItem> defaultIndex = new ArrayList();
               JSONArray defaultIndexes = configurations.optJSONArray("default_index");
               if (defaultIndexes != null) {
                  for (int i = 0; i < defaultIndexes.length(); i++) {
                     JSONObject indexDef = defaultIndexes.optJSONObject(i);
                     String codInstrumento = indexDef.optString("cod_instrumento");
                     String nombre = indexDef.optString("nombre");
                     defaultIndex.add(new DefaultIndexItem(codInstrumento, nombre));
                  }
               }

               // Falls back to 100 when the key is missing or not numeric.
               int signWallTestPro = configurations.optInt("misvalores-signwall-test", 100);
               // Stays null when "loginTestABC" is absent; otherwise csp defaults to an empty
               // string and both limits to 0.
               LoginTestAbc loginTestAbcConfig = null;
               JSONObject loginTestAbc = configurations.optJSONObject("loginTestABC");
               if (loginTestAbc != null) {
                  loginTestAbcConfig = new LoginTestAbc(
                     loginTestAbc.optString("csp"), loginTestAbc.optInt("limitAB"), loginTestAbc.optInt("limitBC")
                  );
               }

               SectionConfig sectionConfig = ComparatorFactory.parseSectionConfig(configurations);
               UEPianoConfig pianoConfig = ComparatorFactory.parsePianoConfig(configurations);
               // Roots are read from the top-level JSON, not from "config"; the extra map parsed
               // next is the base that edition "extra" objects are merged into.
               ArrayList roots = ComparatorFactory.parseRoots(json);
               HashMap headerAB = ComparatorFactory.parseExtraMap(configurations.optJSONObject("extra"));
               // Some of these parts (open-in-web, renovate cookies, the Welredor, Didomi, survey
               // and Piano configs, and extra) can be replaced later by values from the selected
               // edition.
               UeConfig ueConfig = new UeConfig(
                  taboolaConfig,
                  premiumConfig,
                  loginConfig,
                  autoplayConfig,
                  cmpConfig,
                  bazarConfig,
                  analyticsConfig,
                  usuarioContactoConfig,
                  uei,
                  welredorConfig,
                  ueDidomiConfig,
                  openInWebConfig,
                  renovateCookiesConfig,
                  surveyList,
                  campaigns,
                  dfpTestAb,
                  headerAB,
                  defaultIndex,
                  apiDirectUrl,
                  apiTimelineUrl,
                  signWallTestPro,
                  loginTestAbcConfig,
                  noAdsTestAB,
                  sectionConfig,
                  legacyTestAbConfig,
                  pianoConfig,
                  roots
               );
               masterData.setUeConfig(ueConfig);
            }

            // Unlike the opt calls, getJSONArray throws when "versiones" is missing or not an
            // array; the catch then ends parsing with no editions set, while replacements and
            // config already parsed are still saved.
            JSONArray editions = json.getJSONArray("versiones");
            // Version code of the entry last taken; starting at -1 lets a first qualifying entry
            // with a code of 0 or more be taken.
            int oldVersionCode = -1;

            for (int i = 0; i < editions.length(); i++) {
               JSONObject edition = editions.optJSONObject(i);
               int editionVersionCode = edition.optInt("version_code");
               // An entry qualifies when its code is at most the app's (or the app's is -1) and
               // above the last one taken, so the highest qualifying entry wins whatever the array
               // order. E.g. app 50 with codes 30, 45, 60, 40: 30 is taken, then 45; 60 is above
               // 50 and 40 is below 45, so the editions of 45 remain. With equal codes only the
               // first is taken.
               if ((editionVersionCode <= versionCode || versionCode == -1) && oldVersionCode < editionVersionCode) {
                  JSONArray jsonParts = edition.optJSONArray("ediciones");
                  ArrayList<WidgetConfig> parts = new ArrayList();
                  if (jsonParts != null) {
                     for (int j = 0; j < jsonParts.length(); j++) {
                        JSONObject jsonPart = jsonParts.optJSONObject(j);
                        // Null or non-object entries in "ediciones" are skipped without adding a
                        // WidgetConfig.
                        if (jsonPart != null) {
                           WidgetConfig widgetConfig = new WidgetConfig();
                           widgetConfig.setShowNavbar(jsonPart.optBoolean("show_navbar", false));
                           widgetConfig.setCountryCode(jsonPart.optString("country_code"));
                           widgetConfig.setCountryName(jsonPart.optString("country_name"));
                           widgetConfig.setLanguageName(jsonPart.optString("language_name"));
                           widgetConfig.setUrlDfp(jsonPart.optString("url_dfp"));
                           widgetConfig.setUrlMenu(jsonPart.optString("url_menu"));
                           widgetConfig.setUrlMenuConfig(jsonPart.optString("url_menu_config"));
                           widgetConfig.setUrlNavBar(jsonPart.optString("url_navBar"));
                           widgetConfig.setUrlRadiomarca(jsonPart.optString("url_radiomarca"));
                           widgetConfig.setUrlMediapro(jsonPart.optString("url_mediapro"));
                           widgetConfig.setCsp(jsonPart.optString("csp"));
                           widgetConfig.setPlayerIdDailymotion(jsonPart.optString("playerId_dailymotion"));
                           widgetConfig.setUrlMigrationDailymotion(jsonPart.optString("url_migration_dailymotion"));
                           widgetConfig.setUrlMatchingWebNative(jsonPart.optString("url_matching_web_native"));
                           widgetConfig.setUrlNotificationServices(jsonPart.optString("url_notification_services"));
                           widgetConfig.setApiDirectosUrl(jsonPart.optString("api_directos_url"));
                           widgetConfig.setLogo(jsonPart.optString("logo"));
                           // isNull is true both for a missing key and for JSON null, so the dark
                           // logo falls back to the normal logo in either case; an empty string is
                           // kept as is.
                           String logoDark = jsonPart.isNull("logo_dark") ? jsonPart.optString("logo") : jsonPart.optString("logo_dark");
                           widgetConfig.setLogoDark(logoDark);
                           widgetConfig.setIdSite(jsonPart.optString("id_site"));
                           widgetConfig.setIdAnalitica(jsonPart.optString("id_analitica"));
                           widgetConfig.setUrlUserGeo(jsonPart.optString("url_user_geo"));
                           widgetConfig.setUrlVideoCms(jsonPart.optString("url_video_cms"));
                           widgetConfig.setUrlPublisher(jsonPart.optString("url_publisher"));
                           widgetConfig.setUrlPublisherThumbnail(jsonPart.optString("url_publisher_thumbnail"));
                           widgetConfig.setUrlPublisherThumbnailCache(jsonPart.optString("url_publisher_thumbnail_cache"));
                           widgetConfig.setIdNotification(jsonPart.optString("id_notification"));
                           widgetConfig.setAnaliticaPrefijoNoticias(jsonPart.optString("analitica_prefijo_noticias"));
                           widgetConfig.setAnaliticaPrefijoDirectos(jsonPart.optString("analitica_prefijo_directos"));
                           widgetConfig.setCommentsBaseUrl(jsonPart.optString("comments_base_url", ""));
                           widgetConfig.setUseAtomos(jsonPart.optBoolean("use_atomos", false));
                           widgetConfig.setUseAtomosAds(jsonPart.optBoolean("use_atomos_ads", false));
                           widgetConfig.setUseDirectosHibridos(jsonPart.optBoolean("use_directos_hibridos", false));
                           widgetConfig.setMasterAutores(jsonPart.optString("master_autores"));
                           widgetConfig.setActivateSignwallV2(jsonPart.optBoolean("activate_signwall_v2", false));
                           widgetConfig.setTwitterUser(jsonPart.optString("twitter_user"));
                           widgetConfig.setUrlTypesBlocks(jsonPart.optString("url_types_blocks"));
                           widgetConfig.setUrlTemas(jsonPart.optString("url_temas"));
                           widgetConfig.setDomainPreferences(jsonPart.optString("domain_preferences"));
                           // An absent filter array leaves an empty list rather than null.
                           ArrayList<String> hideFilters = new ArrayList();
                           JSONArray hideFiltersJson = jsonPart.optJSONArray("hideFiltersTournaments");
                           if (hideFiltersJson != null) {
                              for (int k = 0; k < hideFiltersJson.length(); k++) {
                                 hideFilters.add(hideFiltersJson.getString(k));
                              }
                           }

                           widgetConfig.setHideFiltersTournaments(hideFilters);
                           // This and the following blocks write edition values into the shared
                           // UeConfig for every part of every qualifying entry, so the last part
                           // processed wins, and a value written by an entry later superseded in
                           // the version scan stays unless a later one writes the same field.
                           UeOpenInWebConfig openInWebConfigEdition = ComparatorFactory.parseOpenInWebConfig(jsonPart);
                           if (openInWebConfigEdition != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setUeOpenInWebConfig(openInWebConfigEdition);
                           }

                           JSONObject renovateCookiesEdition = jsonPart.optJSONObject("renovate_cookies");
                           RenovateCookies renovateCookiesConfigEdition = null;
                           if (renovateCookiesEdition != null) {
                              renovateCookiesConfigEdition = new RenovateCookies(
                                 renovateCookiesEdition.optInt("time_renovate"), renovateCookiesEdition.optInt("delay_request")
                              );
                           }

                           if (renovateCookiesConfigEdition != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setUeRenovateCookies(renovateCookiesConfigEdition);
                           }

                           WelredorConfig welredorConfigEdition = ComparatorFactory.parseWelredorConfig(jsonPart);
                           if (welredorConfigEdition != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setUeWelredorConfig(welredorConfigEdition);
                           }

                           UeDidomiConfig ueDidomiConfigEdition = ComparatorFactory.parseDidomiConfig(jsonPart);
                           if (ueDidomiConfigEdition != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setUeDidomiConfig(ueDidomiConfigEdition);
                           }

                           SurveyList surveyListEdition = ComparatorFactory.parseSurveyList(jsonPart);
                           if (surveyListEdition != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setUeSurveyUserZoom(surveyListEdition);
                           }

                           UEPianoConfig ueFacebookConfig = ComparatorFactory.parsePianoConfig(jsonPart);
                           if (ueFacebookConfig != null && masterData.getUeConfig() != null) {
                              masterData.getUeConfig().setPianoConfig(ueFacebookConfig);
                           }

                           // Edition extra entries are merged into the existing extra map,
                           // replacing values with the same key; when the config has no extra map
                           // the merge is skipped and the map stays null.
                           JSONObject extraJson = jsonPart.optJSONObject("extra");
                           if (extraJson != null) {
                              HashMap extra = ComparatorFactory.parseExtraMap(extraJson);
                              if (masterData.getUeConfig() != null) {
                                 Map currentExtra = masterData.getUeConfig().getExtra();
                                 if (currentExtra != null) {
                                    currentExtra.putAll(extra);
                                 }

                                 masterData.getUeConfig().setExtra(currentExtra);
                              }
                           }

                           // parentPreferences is only set when the array exists; non-numeric
                           // entries become 0 through optInt.
                           JSONArray parents = jsonPart.optJSONArray("parent_preferences");
                           ArrayList<Integer> parentsList = new ArrayList();
                           if (parents != null) {
                              for (int k = 0; k < parents.length(); k++) {
                                 parentsList.add(parents.optInt(k));
                              }

                              widgetConfig.setParentPreferences(parentsList);
                           }

                           JSONObject widgetOptaJson = jsonPart.optJSONObject("widget_opta");
                           if (widgetOptaJson != null) {
                              // The widget URL is read only when usa_widget_opta is true, so a
                              // disabled widget leaves it unset.
                              UrlState widgetOptaState = new UrlState();
                              boolean usaWidget = widgetOptaJson.optBoolean("usa_widget_opta");
                              widgetOptaState.setEnabled(usaWidget);
                              if (usaWidget) {
                                 widgetOptaState.setUrl(widgetOptaJson.optString("url_widget_opta"));
                              }

                              widgetConfig.setWidgetOpta(widgetOptaState);
                           }

                           JSONObject confJson = jsonPart.optJSONObject("conf");
                           if (confJson != null) {
                              // Every value of "conf" is stored as its string form, so numbers and
                              // booleans become text, e.g. {"a":1} gives "a" mapped to "1".
                              HashMap conf = new HashMap();
                              Iterator<String> keys = confJson.keys();

                              while (keys.hasNext()) {
                                 String key = keys.next();
                                 String value = confJson.optString(key);
                                 conf.put(key, value);
                              }

                              widgetConfig.setConf(conf);
                           }

                           JSONObject recommendationsJson = jsonPart.optJSONObject("recommendations");
                           if (recommendationsJson != null) {
                              // Recommendation IDs are only set when the object exists; missing
                              // strings become empty and missing indexes 0.
                              PartnerIds partnerIds = new PartnerIds();
                              partnerIds.setPartnerKey(recommendationsJson.optString("partner_key"));
                              partnerIds.setIdPhone(recommendationsJson.optString("id_phone"));
                              partnerIds.setSponsoredPhone(recommendationsJson.optString("sponsored_phone"));
                              partnerIds.setIdTablet(recommendationsJson.optString("id_tablet"));
                              partnerIds.setSponsoredTablet(recommendationsJson.optString("sponsored_tablet"));
                              partnerIds.setIndex(recommendationsJson.optInt("index"));
                              partnerIds.setSponsoredIndex(recommendationsJson.optInt("sponsored_index"));
                              widgetConfig.setRecommendations(partnerIds);
                           }

                           parts.add(widgetConfig);
                        }
                     }
                  }

                  // Each qualifying entry replaces the previous edition list rather than adding to
                  // it; an entry without "ediciones" sets an empty list.
                  masterData.setEditions(parts);
                  oldVersionCode = editionVersionCode;
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      // Replacements and config are saved only when they were parsed, so a response lacking them
      // makes no save call for them.
      if (masterData != null) {
         if (masterData.getReplacementList() != null) {
            MasterManager.saveReplacementDomains(this.context, masterData.getReplacementList());
         }

         if (masterData.getUeConfig() != null) {
            MasterManager.saveConfig(this.context, masterData.getUeConfig());
         }

         MasterManager.saveEdition(this.context, masterData, this.country);
         // The framework's UEMaster readers take the master just stored.
         UEMaster.initFromStoredMaster(this.context);
         // When MasterManager holds no edition after the save, the response is reported as a
         // format error and no logo URLs are stored.
         if (MasterManager.getEdition(MasterManager.getInstance()) != null) {
            MasterManager.loadBlogs(this.context, null);
            String logoUrl = MasterManager.getEdition(MasterManager.getInstance()).getLogo();
            // Both logo URLs go to the MASTER_PREF file, and apply
            // writes to disk asynchronously.
            SharedPreferences.Editor editor = this.context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE).edit();
            editor.putString(MasterManager.getLogoUrl(), logoUrl);
            editor.apply();
            String darkLogoUrl = MasterManager.getEdition(MasterManager.getInstance()).getLogoDark();
            SharedPreferences.Editor darkEditor = this.context.getSharedPreferences("MASTER_PREF", Context.MODE_PRIVATE).edit();
            darkEditor.putString(MasterManager.getDarkLogoUrl(), darkLogoUrl);
            darkEditor.apply();
            // EnlacesURL is initialised only after the master is stored, as in the fallback of
            // onError.
            EnlacesURL.init(this.context);
            // Even with an edition present, onDone is only sent when MasterManager reports ready,
            // after the videos interactor is notified.
            if (MasterManager.isReady()) {
               MasterManager.notifyVideosInteractor();
               this.masterInterface.onDone();
            } else {
               this.masterInterface.onEvent("Can't init master something was wrong");
            }
         } else {
            this.masterInterface.onEvent("Error en el formato del JSON");
         }
      } else {
         // Reached only for an empty response, since masterData is otherwise always created.
         this.masterInterface.onEvent("Version edition is null");
      }
   }
}
