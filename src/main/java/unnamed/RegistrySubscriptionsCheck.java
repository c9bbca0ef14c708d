package unnamed;

import android.text.TextUtils;

import com.gi.elmundo.main.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Answer of the registry subscription check of the debug screen (ClickDispatcher6 case 5, the
 * "registry" button of StartUpInfo): UERegistroManager.fetchSubscriptions hands over the registry's
 * JSON, whose "allowed" products list the subscription pids the user holds; the result row shows
 * them one per paragraph, or the registry's error text.
 */
public final class RegistrySubscriptionsCheck implements ResultCallback8 {
    public final StartUpInfo info;

    public RegistrySubscriptionsCheck(StartUpInfo info) {
        this.info = info;
    }

    @Override
    public void onSuccess(String response) {
        ArrayList<String> pids = new ArrayList<>();
        try {
            JSONObject allowed = new JSONObject(response).optJSONObject("allowed");
            if (allowed != null) {
                Iterator<String> keys = allowed.keys();
                while (keys.hasNext()) {
                    JSONObject product = allowed.optJSONObject(keys.next());
                    JSONArray productPids = product != null ? product.optJSONArray("pids") : null;
                    if (productPids != null) {
                        for (int i = 0; i < productPids.length(); i++) {
                            pids.add(productPids.optString(i));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        info.showResult(R.id.debug_subs_registry_result, pids.isEmpty()
                ? "El usuario no tiene suscripciones en el registro" : TextUtils.join("\n\n", pids));
    }

    @Override
    public void onError(String error) {
        info.showResult(R.id.debug_subs_registry_result, error);
    }
}
