package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Reply to MenuLoadingFragment's third menu request (the edition's navbar menu URL, urlMenuNavBar, as in the
 * named GetMenuTask). The JSON goes to MenuLoadingFragment.startTertiaryParser with the two section lists.
 * On a network failure the last cached copy ("MENU_JSON_NAVBAR", the named GetMenuTask's key, written by
 * TertiaryMenuCallback after a successful parse) is parsed instead; with no cache nothing is parsed.
 * The caller fills the fields before handing it to the request.
 */
public final class AtomsMenuLoadCallback implements LoadListener {
    public MenuLoadingFragment fragment;
    public ArrayList primarySections;
    public ArrayList secondarySections;

    public AtomsMenuLoadCallback() {
    }

    @Override
    public void onSuccess(String jsonMenu) {
        this.fragment.startTertiaryParser(this.primarySections, this.secondarySections, jsonMenu);
    }

    @Override
    public void onFailure2(VolleyError error) {
        String cached = CommonUtils2.getStringPref(this.fragment.getContext(), "MENU_JSON_NAVBAR");
        if (!TextUtils.isEmpty(cached)) {
            this.fragment.startTertiaryParser(this.primarySections, this.secondarySections, cached);
        }
    }
}
