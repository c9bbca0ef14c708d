/*
 * Holds display settings: custom query parameters and a container div id. The parameters are
 * merged across calls and kept as a URL-encoded query string, and the div id falls back to a
 * default.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TaboolaConfig2 {
    public final HashMap customQueryParams = new HashMap<>();
    public String templateContainerDivId = "taboola";
    public String customQueryParamsString;

    public final void setCustomQueryParams(HashMap map) {
        HashMap map2 = this.customQueryParams;
        // New entries are merged in, overriding equal keys, and the string is rebuilt from the
        // whole map with each pair prefixed by "&". For example, {"a": "x y"} gives "&a=x%20y";
        // the order follows HashMap iteration.
        map2.putAll(map);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            String strEncode = Uri.encode((String) entry.getKey());
            String strEncode2 = Uri.encode((String) entry.getValue());
            sb.append("&");
            sb.append(strEncode);
            sb.append("=");
            sb.append(strEncode2);
        }
        this.customQueryParamsString = sb.toString();
        Logger3.debug("xxe", "setCustomQueryParams() | Setting custom query params to: " + this.customQueryParamsString);
    }

    public final void setTemplateContainerDivId(String str) {
        // Null or empty input restores the default id instead of being stored.
        if (TextUtils.isEmpty(str)) {
            this.templateContainerDivId = "taboola";
        } else {
            this.templateContainerDivId = str;
        }
        Logger3.debug("xxe", "setTemplateContainerDivId() | Setting div id to: " + this.templateContainerDivId);
    }
}
