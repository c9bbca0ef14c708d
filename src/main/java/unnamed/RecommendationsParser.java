/*
 * Turns a recommendations JSON response into a TBLRecommendationsResponse. The "session" key
 * becomes the session ID and every other top-level key is deserialized into a TBLPlacement,
 * stamped with this parser's publisher, API key and base URL. The item models of each placement
 * are wrapped as recommendation items linked to that placement and to the listener.
 * addAudienceExchangeFlag separately marks an item JSON with whether its origin is "network".
 */
package unnamed;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLNativeListener;
import com.cyratra.android.tblnative.TBLItemModel;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationItem;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class RecommendationsParser {
   public final boolean useHttp;
   public final String publisherName;
   public final String overrideBaseUrl;
   /**
    * Its registry gets itemModelAdapter for TBLItemModel on each parseResponse call, before any
    * placement is read.
    */
   public final JsonDeserializer jsonDeserializer = new JsonDeserializer(Boolean.TRUE);
   public final int pageType;
   public final ItemModelAdapter itemModelAdapter = new ItemModelAdapter(this);
   /**
    * Read once at construction; its debugEnabled flag is what each placement's setUseHttp
    * receives.
    */
   public final ApiConfig globalEPs = Taboola.getTBLImpl().getNativeGlobalEPs();
   public final TBLNativeListener listener;
   public final String apiKey;

   public RecommendationsParser(
      String publisherName,
      String apiKey,
      String overrideBaseUrl,
      int pageType,
      boolean useHttp,
      TBLNativeListener listener
   ) {
      super();
      this.publisherName = publisherName;
      this.overrideBaseUrl = overrideBaseUrl;
      this.pageType = pageType;
      this.listener = listener;
      this.useHttp = useHttp;
      this.apiKey = apiKey;
   }

   /**
    * Writes custom_data.isAudienceExchange as the string "true" only when origin is exactly
    * "network" (case-sensitive), otherwise "false"; an existing custom_data object is kept and
    * extended. If custom_data is not a JSON object, the error is logged and no flag is written.
    */
   public static void addAudienceExchangeFlag(JSONObject jsonObject) {
      try {
         boolean audienceExchange = false;
         if (jsonObject.has("origin")) {
            audienceExchange = jsonObject.getString("origin").equals("network");
         }

         JSONObject customData;
         if (jsonObject.has("custom_data")) {
            customData = jsonObject.getJSONObject("custom_data");
         } else {
            customData = new JSONObject();
         }

         customData.put("isAudienceExchange", String.valueOf(audienceExchange));
         jsonObject.put("custom_data", customData);
      } catch (Exception e) {
         Logger.errorWithCause(
            "i76",
            "Failed to add audienceExchangeFlag, probably jsonObject attribute holds non JSONObject fields, received message " + e.getLocalizedMessage(),
            e
         );
      }
   }

   public final TBLRecommendationsResponse parseResponse(String response) {
      Logger.debug("i76", "response json : " + response);
      TBLRecommendationsResponse tblRecommendationsResponse = new TBLRecommendationsResponse();
      HashMap placementsMap = new HashMap();
      JsonDeserializer deserializer = this.jsonDeserializer;
      Registry registry = deserializer.registry;
      HashMap modelConfigs = registry.modelConfigs;
      // The model map is created on first use, and the adapter is registered again on every call,
      // overwriting any earlier entry for TBLItemModel.
      if (modelConfigs == null) {
         modelConfigs = new HashMap();
         registry.modelConfigs = modelConfigs;
      }

      modelConfigs.put(TBLItemModel.class, this.itemModelAdapter);

      try {
         JSONObject jsonObject = new JSONObject(response);
         Iterator keys = jsonObject.keys();

         while (keys.hasNext()) {
            String keyName = (String)keys.next();
            // getString yields the value as text, so each placement object is handed to the
            // deserializer as its JSON text.
            String keyValue = jsonObject.getString(keyName);
            // Matched case-insensitively, so "Session" is also taken as the session ID and not as
            // a placement.
            if (keyName.equalsIgnoreCase("session")) {
               tblRecommendationsResponse.setSessionId(keyValue);
            } else {
               TBLPlacement tblPlacement = (TBLPlacement)deserializer.fromJson(keyValue, TBLPlacement.class);
               tblPlacement.setPublisherName(this.publisherName);
               tblPlacement.setApikey(this.apiKey);
               tblPlacement.setOverrideBaseUrl(this.overrideBaseUrl);
               tblPlacement.setUseHttp(this.globalEPs.debugEnabled);
               ArrayList recommendationItems = new ArrayList();
               Iterator itemModels = tblPlacement.getItemModels().iterator();

               while (itemModels.hasNext()) {
                  TBLRecommendationItem recommendationItem = new TBLRecommendationItem((TBLItemModel)itemModels.next());
                  recommendationItem.setPlacement(tblPlacement);
                  recommendationItem.setTBLNativeListener(this.listener);
                  recommendationItems.add(recommendationItem);
               }

               tblPlacement.setRecommendationItems(recommendationItems);
               placementsMap.put(keyName, tblPlacement);
            }
         }

         // The map is set only after every key has been parsed; any exception drops all
         // placements, though a session ID read earlier stays, and the partly filled response is
         // still returned rather than null.
         tblRecommendationsResponse.setPlacementsMap(placementsMap);
      } catch (Exception e) {
         Logger.error(
            "i76",
            "TBLRecommendationsResponse - Failed to get value of specific key error message " + e.getLocalizedMessage()
         );
      }

      return tblRecommendationsResponse;
   }
}
