/*
 * Background task that parses CMS content for a section and hands the result to the callback.
 * doInBackground loads the regular and live notice rules from the core application, downloading
 * the regular ones when none are stored. It then parses with SportEventParser when the section
 * contains "directo", and with BaseParser otherwise. Any failure is printed and gives null, which
 * still reaches the callback unless the task was cancelled.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseCmsAsyncTask extends AsyncTaskBase3
{
    public final CmsParseCallback callback;
    public final Context context;
    public final String cmsUrl;
    public final String section;

    public ParseCmsAsyncTask(CmsParseCallback callback, Context context, String cmsUrl, String section) {
        super("ParseCMSAsync");
        this.callback = callback;
        this.context = context;
        this.cmsUrl = cmsUrl;
        this.section = section;
    }

    /**
     * Parses the string as JSON. Returns true only when tipoAcceso is "signwall", the edition is
     * enabled, and the user is not logged in, holds no subscription with PurchaseFlowHelper, and
     * is not subscribed per UERegistroManager. Malformed JSON gives false.
     */
    public final boolean isSignwall(String json) {
        try {
            String accessType = new JSONObject(json).optString("tipoAcceso");
            Context context = this.context;
            if (TextUtils.equals(accessType, "signwall") && MasterManager.isEditionEnabled(context)) {
                UERegistroManager.getInstance();
                if (!UERegistroManager.isLoggedIn(context) && !PurchaseFlowHelper.getInstance(context).hasAnySubscription()) {
                    UERegistroManager.getInstance();
                    if (!UERegistroManager.isSubscribed(context)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Void[] params = (Void[]) args;
        Context context = this.context;
        String cmsUrl = this.cmsUrl;
        boolean optionD;
        String rules;
        String liveRules;
        try {
            // An empty cmsUrl ends the task with null; a null one throws here and also gives null
            // through the catch below.
            if (cmsUrl.length() == 0 || TextUtils.isEmpty(cmsUrl)) {
                return null;
            }
            com.ue.projects.framework.uecoreeditorial.application.UECoreApplication provider = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance();
            InitGuard.check();
            optionD = false;
            rules = provider.getNoticeJsonRules(context, false);
            InitGuard.check();
            liveRules = provider.getNoticeJsonRules(context, true);
            // Only the regular rules have a download fallback; liveRules may stay empty.
            if (TextUtils.isEmpty(rules)) {
                rules = com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(context, "https://rules.example/reglas/parser_cronicas_v2_android.json", com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.PERSISTENT, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String section = this.section;
        try {
            if (section != null && StringsKt.contains(section, "directo", false)) {
                return SportEventParser.createArticle((ContentItem) new SportEventParser().openStream(cmsUrl, liveRules, true, true), section);
            }
            // Option C applies only when the edition enables it and isSignwall is false; option D
            // follows the same rule, since optionD is always false at this point.
            return BaseParser.create(1, MasterManager.isEditionOptionC(context) && !this.isSignwall(cmsUrl),
                    MasterManager.isEditionOptionD(context) && !this.isSignwall(cmsUrl) ? true : optionD)
                    .parse(cmsUrl, rules, liveRules, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        NewsItem item = (NewsItem) result;
        // A cancelled task drops its result without calling back.
        if (this.isCancelled()) {
            return;
        }

        this.callback.onParsed(item);
    }
}
