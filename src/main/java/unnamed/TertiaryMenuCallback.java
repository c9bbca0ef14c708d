package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * Parse result of MenuLoadingFragment's third ("atomos") menu, as the named GetMenuTask's parseMenuNavBar
 * listener: a parsed menu's JSON is cached ("MENU_JSON_NAVBAR", the named key; read back by
 * AtomsMenuLoadCallback when the request fails) and kept as thirdRequest; a failed parse retries with the
 * cached JSON. Once the three menus are in, the host listener gets the second one (as MenuTaskCallback).
 */
public final class TertiaryMenuCallback implements MenuCallback {
    public final MenuLoadingFragment owner;
    public final String json;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;

    public TertiaryMenuCallback(MenuLoadingFragment owner, String json, ArrayList primaryItems, ArrayList secondaryItems) {
        this.owner = owner;
        this.json = json;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    @Override
    public void onMenuLoading() {
        MenuCallback listener = this.owner.listener;
        if (listener != null) {
            listener.onMenuLoading();
        }
    }

    @Override
    public void onMenuLoaded(MenuModel menu) {
        MenuLoadingFragment frag = this.owner;
        if (menu == null) {
            Log.d("GetMenuTask", "Error parsing NAVBAR MENU");
            String cached = CommonUtils2.getStringPref(frag.getContext(), "MENU_JSON_NAVBAR");
            if (!TextUtils.isEmpty(cached) && !cached.equals(this.json)) {
                frag.startTertiaryParser(this.primaryItems, this.secondaryItems, cached);
            }
        } else {
            Context context = frag.getContext();
            if (context != null) {
                context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                        .putString("MENU_JSON_NAVBAR", this.json).apply();
            }
            frag.thirdRequest = menu;
        }
        MenuCallback listener = frag.listener;
        if (listener != null && frag.firstRequest != null && frag.secondRequest != null && frag.thirdRequest != null) {
            listener.onMenuLoaded(frag.secondRequest);
        }
    }

    @Override
    public void onVersionControl(MenuError error) {
    }
}
