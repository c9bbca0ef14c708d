package unnamed;

/**
 * Marks an analytics plugin that follows the app's foreground/background changes (through
 * PluginCallbacks.onReady/onFailed); it declares no members of its own.
 */
public interface AppLifecycleListener {
}
