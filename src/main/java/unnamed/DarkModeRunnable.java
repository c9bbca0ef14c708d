package unnamed;

public final class DarkModeRunnable implements Runnable {
    public final tv.melsadex.sdk.internal.c controller;
    public final boolean darkMode;

    @Override
    public final void run() {
        tv.melsadex.sdk.internal.c controller = this.controller;
        boolean darkMode = this.darkMode;
        int staticState = tv.melsadex.sdk.internal.c.r;
        if (!controller.h_2) {
            tv.melsadex.sdk.internal.u bridge = (tv.melsadex.sdk.internal.u) controller.p;
            String script = "OBBridge.darkModeHandler.setDarkMode(" + darkMode + ");";
            bridge.a.a(script);
        }
    }

    public DarkModeRunnable(tv.melsadex.sdk.internal.c controller, boolean darkMode) {
        this.controller = controller;
        this.darkMode = darkMode;
    }
}
