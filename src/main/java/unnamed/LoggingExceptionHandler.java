/*
 * Logs any uncaught exception with its thread's name at error level.
 */
package unnamed;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AppLogger.logger.error("An exception has been raised by {}", (Object) thread.getName(), throwable);
    }
}
