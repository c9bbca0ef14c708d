/*
 * Runnable that pushes a dark-mode flag into a banner's web view by sending a script call, and
 * does nothing once the banner is destroyed.
 */
package unnamed;

public final class DarkModeRunnable implements Runnable {
    public final tv.melsadex.sdk.internal.BannerWidget controller;
    public final boolean darkMode;

    @Override
    public final void run() {
        tv.melsadex.sdk.internal.BannerWidget controller = this.controller;
        boolean darkMode = this.darkMode;
        // The destroyed check is made when the runnable runs, not when it is created, so a banner
        // destroyed in between is skipped.
        if (!controller.destroyed) {
            tv.melsadex.sdk.internal.WebViewController bridge = (tv.melsadex.sdk.internal.WebViewController) controller.scriptSender;
            // The boolean concatenates as the text true or false, for example setDarkMode(true);.
            String script = "OBBridge.darkModeHandler.setDarkMode(" + darkMode + ");";
            bridge.scriptSink.send(script);
        }
    }

    public DarkModeRunnable(tv.melsadex.sdk.internal.BannerWidget controller, boolean darkMode) {
        this.controller = controller;
        this.darkMode = darkMode;
    }
}
