/*
 * Handles the result of a rules request for one of three fragment types, chosen by kind. On
 * success, kinds 0 and 1 parse the application's stored rules JSON into tag rules. They then start
 * a ParseLiveEventTask on the response, which reports to a RulesParsedCallback. Any other kind
 * saves the response in the NoticeRules preferences. On failure, kinds 0 and 1 show the fragment's
 * error state, and other kinds only log.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import java.util.HashMap;

public final class RulesCallback implements LoadListener {
    public final int kind;
    public final Fragment owner;
    public final boolean enabled;

    public RulesCallback(Fragment owner, boolean enabled, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void onFailure2(VolleyError actionCallback) {
        int kind = this.kind;
        Fragment owner = this.owner;
        // The cast of owner must match kind: LiveMatchDetailFragment for 0, LiveDetailFragment2
        // for 1 and MenuLoadingFragment otherwise. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                ((LiveMatchDetailFragment) owner).showError();
                return;
            case 1:
                ((LiveDetailFragment2) owner).showErrorState();
                return;
            default:
                Log.d("JSON-RULES", "RULES NOT FOUND");
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Fragment owner = this.owner;
        switch (kind) {
            case 0:
                // The tag rules come from stored JSON, not from str. The response str goes both to
                // the task as its input and to RulesParsedCallback.
                HashMap params = SpanishTextUtils.parseTagRules(UEApplication.getRulesJson(((LiveMatchDetailFragment) owner).getContext(), false));
                new ParseLiveEventTask(enabled, params, new RulesParsedCallback(this, enabled, str, 0)).start(new String[]{str});
                return;
            case 1:
                HashMap params2 = SpanishTextUtils.parseTagRules(UEApplication.getRulesJson(((LiveDetailFragment2) owner).getContext(), false));
                new ParseLiveEventTask(enabled, params2, new RulesParsedCallback(this, enabled, str, 1)).start(new String[]{str});
                return;
            default:
                Context context = ((MenuLoadingFragment) owner).getContext();
                // getContext returns null once the fragment is detached, and in that case the
                // response is dropped rather than stored.
                if (context != null) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("NoticeRules", Context.MODE_PRIVATE).edit();
                    // enabled picks the key, so the two variants are kept apart under
                    // RULES_JSON_ATOMOS and RULES_JSON. apply writes asynchronously.
                    edit.putString(enabled ? "RULES_JSON_ATOMOS" : "RULES_JSON", str);
                    edit.apply();
                    return;
                }
                return;
        }
    }
}
