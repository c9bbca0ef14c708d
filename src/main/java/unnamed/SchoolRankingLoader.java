package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Parses the school evolutions JSON (school key -> {year: score}) off the main thread for
 * SchoolRankingFragment (AppDataManager kind 14 starts it and keeps it in the fragment's
 * autoRefresher). Port of the named ParseEvolutionsAsyncTask onto AsyncTaskBase3, like the
 * fragment's rankings task (BackgroundTask "ParseRankingsTask").
 * Each school map also gets "LASTYEAR": the last numeric year key seen for that school ("" when
 * it has none). Malformed JSON gives null; the listener then keeps the
 * previous evolutions. A cancelled task reports nothing.
 */
public final class SchoolRankingLoader extends AsyncTaskBase3 {

    /** Receives the parsed evolutions (null after a parse error). */
    public interface Listener {
        void updateConfig(Map map);
    }

    public final Listener listener;

    public SchoolRankingLoader(Listener listener) {
        super("ParseEvolutionsAsyncTask");
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object first = params != null && params.length > 0 ? params[0] : null;
        String data = first != null ? first.toString() : "";
        String lastYear = "";
        HashMap<String, Map<String, String>> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                lastYear = "";
                JSONObject values = jsonObject.optJSONObject(key);
                HashMap<String, String> evolutions = new HashMap<>();
                if (values != null) {
                    Iterator<String> years = values.keys();
                    while (years.hasNext()) {
                        String year = years.next();
                        if (isNumeric(year)) {
                            evolutions.put(year, values.optString(year));
                            lastYear = year;
                        }
                    }
                }
                evolutions.put("LASTYEAR", lastYear);
                result.put(key, evolutions);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (isCancelled()) {
            return;
        }
        if (listener != null) {
            listener.updateConfig((Map) result);
        }
    }

    private static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
