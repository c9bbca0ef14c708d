/*
 * Relays menu loading results to the owning fragment and its listener. A parsed menu is cached as
 * JSON in the preferences file named after the package, and is stored on the fragment as
 * firstRequest and in the global app container. A failed parse retries with the cached JSON when
 * that differs from the input. Once the fragment's three requests are all set, the listener
 * receives secondRequest.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class MenuTaskCallback implements MenuCallback {
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final String json;
    public final boolean showMenu;
    public final MenuLoadingFragment owner;

    public MenuTaskCallback(MenuLoadingFragment owner, boolean showMenu, ArrayList primaryItems,
                     ArrayList secondaryItems, String json) {
        this.owner = owner;
        this.showMenu = showMenu;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.json = json;
    }

    @Override
    public final void onMenuLoading() {
        // With no listener attached, the loading notice is dropped.
        MenuCallback listener = this.owner.listener;
        if (listener != null) {
            listener.onMenuLoading();
        }
    }

    @Override
    public final void onMenuLoaded(MenuModel menu) {
        if (menu != null) {
            // Save JSON to SharedPreferences
            Context context = this.owner.getContext();
            if (context != null) {
                // Mode 0 is MODE_PRIVATE, so only this app can read the file.
                SharedPreferences prefs = context.getSharedPreferences(
                        context.getPackageName() + "_preferences", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // apply writes asynchronously, so the cached JSON may reach disk after this method
                // returns.
                editor.putString("MENU_JSON", json).apply();
            }
            // Marks the first of the three requests checked below.
            this.owner.firstRequest = menu;
            AppContainer2.instance.mainMenu = menu;
        } else {
            Log.d("GetMenuTask", "Error parsing MAIN MENU");
            // Fall back to the last cached menu JSON
            String cached = CommonUtils2.getStringPref(
                    this.owner.getContext(), "MENU_JSON");
            // The retry is skipped when the cache is empty or holds the same JSON that just
            // failed, which would only fail again.
            if (!TextUtils.isEmpty(cached) && !cached.equals(this.json)) {
                this.owner.startParserWithListener(cached, this.showMenu,
                        this.primaryItems, this.secondaryItems);
            }
        }

        MenuLoadingFragment frag = this.owner;
        // The listener fires only when all three requests are set, and it receives secondRequest
        // rather than the menu just loaded; after a failed parse firstRequest may still be null,
        // so nothing fires.
        if (frag.firstRequest != null && frag.secondRequest != null
                && frag.thirdRequest != null) {
            MenuCallback listener = frag.listener;
            if (listener != null) {
                listener.onMenuLoaded(this.owner.secondRequest);
            }
        }
    }

    @Override
    public final void onVersionControl(MenuError error) {
        // Version-control errors pass straight through to the fragment's listener when one is
        // attached.
        MenuCallback listener = this.owner.listener;
        if (listener != null) {
            listener.onVersionControl(error);
        }
    }
}
