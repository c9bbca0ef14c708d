/*
 * Completes a LocalizationStrings instance by reading the same JSON object again as a flat string
 * map. The full map is copied into the instance's mapping cache first. Then four keys that are
 * already bound to fields are removed, and the rest becomes the instance's mutable strings map.
 */
package com.cyratra.android.plus.common;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.global_components.blison.BlisonDeserialize;
import com.cyratra.android.plus.common.global_components.blison.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocalizationStringsBlisonAdapter implements BlisonDeserialize.OnDeserializeConverterCallback {

    private static final String ISO_COUNTRY = "iso_country";
    private static final String SPONSORED="sponsored";
    private static final String LABEL_NOW = "label_now";
    private static final String NO_NETWORK_CONNECTION = "error_connection_not_available";

    /**
     * Removes each listed key from the map in place; listed keys that are absent are skipped.
     */
    private void removeImmutableKeys(ArrayList<String> keyList, Map<String, String> map){

        for(String key : keyList){
            map.remove(key);
        }
    }

    @Override
    public void onDeserialize(JSONObject json, Object object) {
        if (object instanceof LocalizationStrings){

            LocalizationStrings localizationStrings = (LocalizationStrings) object;

            // An immutable list which should be deserialize explicitly
            ArrayList<String> immutableKeyList = new ArrayList<>(Arrays.asList(ISO_COUNTRY,SPONSORED,LABEL_NOW,NO_NETWORK_CONNECTION));

            try {
                // For a JSON object with iso_country, sponsored and foo, the cache keeps all three
                // keys and the mutable map keeps only foo. The lang and
                // push_notification_breaking_text keys stay in both maps because they are not in
                // the list.
                Map<String,String> mutableLocalizationStringsHashmap = (Map<String, String>) new Blison().fromJson(json.toString(), new TypeToken<Map<String,String>>(){}.getType());

                if(mutableLocalizationStringsHashmap!=null) {
                    // Keep a copy of the full map before the immutable keys are removed
                    localizationStrings.setMappingCache(new HashMap<>(mutableLocalizationStringsHashmap));

                    removeImmutableKeys(immutableKeyList, mutableLocalizationStringsHashmap);

                    localizationStrings.setMutableLocalizationStringsHashMap(mutableLocalizationStringsHashmap);

                }


            } catch (Exception exception){
                // A failure is only printed, and the instance keeps whatever maps it already had.
                exception.printStackTrace();
            }

        }

    }

}
