package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Clip;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Keyboard helper for click handlers, and the image-URL choice for a ConfigModel image.
 */
public final class ViewUtils3 {
    private ViewUtils3() {
    }

    /** Closes the soft keyboard shown for the view's window, if any. */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The thumbnail URL of a ConfigModel image (the R8 copy of framework Utils.getUrlImage): the
     * image's url, replaced by the last matching clip in list order; small without full HD, medium
     * with full HD or a good network, large with both. Ratio "1:1" (the default when empty and not
     * full HD) takes the clip's square url, or its plain url when that is empty.
     */
    public static String buildThumbUrl(ConfigModel image, String ratio, boolean fullHD, boolean goodNetwork) {
        String mainUrl = image.getUrl() != null ? image.getUrl() : image.value;
        if (TextUtils.isEmpty(ratio) && !fullHD) {
            ratio = "1:1";
        }
        if (image.getClipUrls() != null) {
            for (Clip clip : image.getClipUrls()) {
                String cropUrl = clip.getSquareUrl();
                if (TextUtils.isEmpty(cropUrl)) {
                    cropUrl = clip.getUrl();
                }
                String clipUrl = "1:1".equals(ratio) ? cropUrl : clip.getUrl();
                if ("small".equals(clip.getName()) && !fullHD) {
                    mainUrl = clipUrl;
                }
                if ("medium".equals(clip.getName()) && (fullHD || goodNetwork)) {
                    mainUrl = clipUrl;
                }
                if ("large".equals(clip.getName()) && fullHD && goodNetwork) {
                    mainUrl = clipUrl;
                }
            }
        }
        return mainUrl;
    }

    /**
     * The URL to load for an image (the R8 copy of framework Utils.getPhantomImage, for the app's
     * ConfigModel images): the image's url, replaced by its clips in list order. A "medium" clip
     * always wins, a "large" one only when forceBig or on a tablet with Wi-Fi connected; any other
     * clip replaces a null or non-https url, or one from a smaller clip.
     */
    public static String getImageUrl(Context context, ConfigModel image, boolean forceBig) {
        // An image made from a plain src (ConfigModel(String), the article body's parser) keeps it in value.
        String urlImage = image.getUrl() != null ? image.getUrl() : image.value;
        if (image.getClipUrls() != null) {
            int oldSize = 0;
            boolean goodNetwork = forceBig || (Utils.checkWifiOnAndConnected(context)
                    && context.getResources().getBoolean(R.bool.device_is_tablet));
            for (Clip dataClip : image.getClipUrls()) {
                if (TextUtils.equals(dataClip.getName(), Utils.PHANTOM_MEDIUM)) {
                    urlImage = dataClip.getUrl();
                    continue;
                }
                if (goodNetwork && TextUtils.equals(dataClip.getName(), Utils.PHANTOM_LARGE)) {
                    urlImage = dataClip.getUrl();
                    continue;
                }
                int size = dataClip.getSize() != null ? dataClip.getSize() : 0;
                if (urlImage == null || !urlImage.startsWith("https") || oldSize < size) {
                    urlImage = dataClip.getUrl();
                    oldSize = size;
                }
            }
        }
        return urlImage;
    }
}
