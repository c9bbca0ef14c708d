package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the "most read" list shown by the home widget cells (the app's counterpart of the
 * framework's UELoMasLeidoManager). items stays null until the first parse; each parse replaces it.
 */
public final class MostReadController {

    /**
     * The shared controller, created on first access.
     */
    public static final Lazy instance = LazyKt.lazy(MostReadController::new);

    public ArrayList<NewsItem> items;

    /**
     * Reads the "mas_leidas" array: one lite news item per object entry (titulo, url, section),
     * of type "noticia". Entries that are not objects are skipped. Malformed JSON leaves an empty
     * list.
     */
    public final void parse(String json) {
        ArrayList<NewsItem> articles = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).optJSONArray("mas_leidas");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.optJSONObject(i);
                    if (entry != null) {
                        articles.add(LatestNewsController.liteItem(entry.optString("titulo"), entry.optString("url"),
                                entry.optString("section"), null, null));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items = articles;
    }
}
