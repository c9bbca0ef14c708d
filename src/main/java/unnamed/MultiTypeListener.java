package unnamed;

import com.gi.elmundo.main.datatypes.CompanyDetail;
import com.gi.elmundo.main.parser.ParseDataTask;
import com.gi.elmundo.main.parser.clasificacion.JSONDetailCompanyParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse listener of the detail tasks, by kind. Kind 4 (the only one in use, MultiTypeHandler4 11):
 * the company detail's JSON is parsed off the main thread, then the company is stored in the
 * fragment and, while it still has a view, bound and given its paywall (as the named
 * CompanyProfileFragment's populate + loadPiano).
 */
public final class MultiTypeListener implements ParseDataTask.OnParseTaskListener<CompanyDetail> {
    public final int kind;
    public final Object target;
    /** The response the request returned; parsed instead of the task's own argument (same text). */
    public final String json;
    /** Passed by the caller as false; no step of the company load reads it. */
    public final boolean flag;

    public MultiTypeListener(int kind, Object target, String json, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.json = json;
        this.flag = flag;
    }

    @Override
    public CompanyDetail parseJson(String data) {
        // A JSONException gives null, and bindCompany then closes the host activity.
        try {
            return JSONDetailCompanyParser.Companion.parseCompany(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onFinish(CompanyDetail company) {
        CompanyDetailFragment fragment = (CompanyDetailFragment) target;
        fragment.company = company;
        // Binding uses getString and the views, so it runs only while the fragment is attached
        // and still has a view. The company is stored either way.
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.bindCompany(true);
            fragment.setupPaywall();
        }
    }
}
