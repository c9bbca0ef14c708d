/*
 * Callbacks the host app supplies for image loading, JSON fetching and section lookup. The detail
 * presenter reaches it through UEAltaVozManager and calls onNoticiaStart() just before it queues
 * an article for reading.
 */
package es.telvaro.uealtavoz.interfaces;

import android.content.Context;
import android.widget.ImageView;

import es.telvaro.uealtavoz.custom.UEVozRepository;

import java.util.Map;

public interface AltaVozListener {
    void loadDrawableFromUrl(String url, ImageView imageView, UEVozAsyncLoadListener listener);
    void onNoticiaStart();
    String getJSONFromURL(Context context, String url, boolean useBBDD);
    /**
     * Unlike getJSONFromURL(), the result arrives through the listener rather than being returned.
     */
    void getJSONFromURLWithHeaders(Context context, String url, boolean useBBDD, Map<String, String> headers, UEVozRepository.OnItemCompletedListener listener);
    void onTitularStart(int position);
    String getSectionUrl(String selectedPaper);
    String htmlToJson(String json);
}
