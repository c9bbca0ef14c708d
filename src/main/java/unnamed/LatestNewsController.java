package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the "ultima hora" (latest news) list shown by the home widget cells (the app's counterpart
 * of the framework's UEUltimaHoraManager). items stays null until the first parse; each parse
 * replaces it.
 */
public final class LatestNewsController {

    /**
     * The shared controller, created on first access.
     */
    public static final Lazy instance = LazyKt.lazy(LatestNewsController::new);

    public ArrayList<NewsItem> items;

    /**
     * Reads the "ultima_hora" array, at most numElements entries (none when numElements is 0 or
     * less and the array is longer): one lite news item per object entry (titulo, url, section,
     * entradilla, publishedAt), of type "noticia". Entries that are not objects are skipped but
     * still count toward the limit. Malformed JSON leaves an empty list.
     */
    public final void parse(String json, int numElements) {
        ArrayList<NewsItem> articles = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(json).optJSONArray("ultima_hora");
            if (array != null) {
                int count = array.length() > numElements ? Math.max(numElements, 0) : array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject entry = array.optJSONObject(i);
                    if (entry != null) {
                        articles.add(liteItem(entry.optString("titulo"), entry.optString("url"), entry.optString("section"),
                                entry.optString("entradilla"), entry.optString("publishedAt")));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items = articles;
    }

    /**
     * A news item of type "noticia" with only these fields set; every other field keeps its
     * default (the mask keeps titulo, type, entradilla, publishedAt and sectionId).
     */
    public static NewsItem liteItem(String title, String link, String sectionId, String entradilla, String publishedAt) {
        NewsItem item = new NewsItem(null, title, "noticia", null, null, entradilla, publishedAt, null, sectionId, null,
                null, null, null, null, null, null, false, false, false, false, null, null, null, null, false, false,
                null, true, link, null, null, null, 0xFFFFFE99);
        item.setLink(link);
        return item;
    }
}
