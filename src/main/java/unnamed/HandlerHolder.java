package unnamed;

/**
 * Plain mutable holder with public fields; each field starts null and assignment is unchecked.
 */
public final class HandlerHolder {
    public DialogWindowParamsProvider dialogWindowParamsProvider;
    public javax.inject.Provider primaryProvider;
    public javax.inject.Provider secondaryProvider;
    public javax.inject.Provider tertiaryProvider;

    /** The main-thread handler, made on first use (see getHandler). */
    public static volatile android.os.Handler mainHandler;

    /** A handler on the main looper, shared by every caller; posts run on the UI thread. */
    public static android.os.Handler getHandler() {
        if (mainHandler == null) {
            synchronized (HandlerHolder.class) {
                if (mainHandler == null) {
                    mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
