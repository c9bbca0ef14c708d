package unnamed;

import android.content.Context;

/**
 * Parse result of MenuLoadingFragment's second (background / lateral) menu, as the named GetMenuTask's
 * parseMenuLateral listener: a failed parse becomes an empty menu, so it never blocks the combined
 * result; once the three menus are in, the host listener gets the second one (the same rule
 * MenuTaskCallback applies to the main menu). Version-control matches are only forwarded by the main menu.
 */
public final class SecondaryMenuCallback implements MenuCallback {
    public final MenuLoadingFragment owner;
    public final String json;

    public SecondaryMenuCallback(MenuLoadingFragment owner, String json) {
        this.owner = owner;
        this.json = json;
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
        frag.secondRequest = menu == null ? new MenuModel() : menu;
        Context context = frag.getContext();
        if (menu != null && context != null) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                    .putString("MENU_JSON_LATERAL", this.json).apply();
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
