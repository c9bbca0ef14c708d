package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Reply to MenuLoadingFragment's main menu request (MenuLoadingFragment.loadMasterConfig). As in the named
 * GetMenuTask: the menu JSON is parsed at once; with no background (lateral) menu URL the main parse
 * reports straight to the host listener, otherwise it waits for the other menus (MenuTaskCallback). On a
 * network failure the last cached main menu JSON ("MENU_JSON") is parsed the same way; with no cache
 * nothing is parsed. (Written under its own name: the caller's "Holder4" names another class elsewhere.)
 */
public final class MainMenuLoadCallback implements LoadListener {
    public final MenuLoadingFragment fragment;
    public final String backgroundMenuUrl;
    public final ArrayList emptyItemListSections;
    public final ArrayList withItemListSections;

    public MainMenuLoadCallback(MenuLoadingFragment fragment, String backgroundMenuUrl,
                                ArrayList emptyItemListSections, ArrayList withItemListSections) {
        this.fragment = fragment;
        this.backgroundMenuUrl = backgroundMenuUrl;
        this.emptyItemListSections = emptyItemListSections;
        this.withItemListSections = withItemListSections;
    }

    @Override
    public void onSuccess(String jsonMenu) {
        parse(jsonMenu);
    }

    @Override
    public void onFailure2(VolleyError error) {
        String cached = CommonUtils2.getStringPref(this.fragment.getContext(), "MENU_JSON");
        if (!TextUtils.isEmpty(cached)) {
            parse(cached);
        }
    }

    private void parse(String jsonMenu) {
        this.fragment.startParserWithListener(jsonMenu, TextUtils.isEmpty(this.backgroundMenuUrl),
                this.emptyItemListSections, this.withItemListSections);
    }
}
