package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

/**
 * Checks an article's main embed against the master's list of sources that must be shown as web
 * content (the open-in-web config's openMainDetailSrc), as the framework graph cell does for its
 * elements.
 */
public final class EmbedRenderer {

    private EmbedRenderer() {
    }

    /**
     * True when the item's original html contains one of the listed sources; the item then drops
     * its url and loads that original html. False without a loaded master, html or list.
     */
    public static boolean canRender(Context context, WebItem item) {
        if (UEMaster.isInitialized() && item.html != null) {
            UEConfig config = UEMaster.getMaster(context).getmConfig();
            if (config != null && config.getUeOpenInWebConfig() != null && config.getUeOpenInWebConfig().getOpenMainDetailSrc() != null) {
                for (String source : config.getUeOpenInWebConfig().getOpenMainDetailSrc()) {
                    if (item.originalHtml != null && item.originalHtml.contains(source)) {
                        item.url = null;
                        if (!TextUtils.isEmpty(item.originalHtml)) {
                            item.html = item.originalHtml;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The same check for an embed block: true when its iframe html contains one of the listed
     * sources, so the cell shows that iframe rather than the embed's source url. False without a
     * loaded master, iframe or list.
     */
    public static boolean canRender(Context context, EmbedData data) {
        if (UEMaster.isInitialized() && data.embedIframe != null) {
            UEConfig config = UEMaster.getMaster(context).getmConfig();
            if (config != null && config.getUeOpenInWebConfig() != null && config.getUeOpenInWebConfig().getOpenMainDetailSrc() != null) {
                for (String source : config.getUeOpenInWebConfig().getOpenMainDetailSrc()) {
                    if (data.embedIframe.contains(source)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
