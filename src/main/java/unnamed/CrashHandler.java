/*
 * Uncaught-exception handler that forwards each uncaught throwable, with the tag given at
 * construction, to the crash reporter in the container's services.
 */
package unnamed;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final AppContainer appContainer;
    public final String tag;

    public CrashHandler(AppContainer appContainer, String tag) {
        this.appContainer = appContainer;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        appContainer.getServices().crashReporter.report(e, tag);
    }
}
