/*
 * Creates the shared LOGGER once, during class initialization, over a backend named "Phlogger". If
 * no logging config has been published yet, the backend is a DeferredLogger with a placeholder
 * delegate. It is queued in PendingLoggers so that a later config can replace that delegate. If a
 * config already exists, a ConfiguredLogger is built straight from it. Either way the backend is
 * wrapped in a MultiRoleAdapter.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder {
   public static final MultiRoleAdapter LOGGER;

   static {
      ((DefaultPlatform)Platform.instance).getClass();
      AtomicReference configReference = DeferredLogger.configReference;
      Object config = configReference.get();
      String name = "Phlogger";
      LoggerBackend backend;
      if(config == null) {
         // a '$' found before any '.' (scanning from the end) marks a nested class name
         for(int i = 7; i >= 0; i--) {
            char ch = "Phlogger".charAt(i);
            if(ch == '$') {
               name = "Phlogger".replace('$', '.');
               break;
            }
            if(ch == '.') {
               break;
            }
         }
         DeferredLogger deferred = new DeferredLogger(name);
         backend = deferred;
         // Simple or fallback mode gives a SimpleLogger. Otherwise, configured mode gives a
         // ConfiguredLogger over the default names and sink at Level.OFF, and with no mode set the
         // delegate stays null.
         if(!DeferredLogger.simpleMode && !DeferredLogger.fallbackMode) {
            if(DeferredLogger.configuredMode) {
               LoggingConfig defaults = ConfiguredLogger.DEFAULT_CONFIG;
               Set loggerNames = defaults.loggerNames;
               LogSink sink = defaults.sink;
               Level level = Level.OFF;
               deferred.delegate = new ConfiguredLogger(name, level, loggerNames, sink);
            } else {
               deferred.delegate = null;
            }
         } else {
            deferred.delegate = new SimpleLogger(name);
         }
         ConcurrentLinkedQueue queue = PendingLoggers.queue;
         queue.offer(backend);
         // Checking again after the offer covers a config published between the first read and the
         // enqueue. The loop then drains every queued logger, not only this one, giving each a
         // ConfiguredLogger from the current config, and onConfigured runs afterwards.
         if(configReference.get() != null) {
            while(true) {
               DeferredLogger pending = (DeferredLogger)queue.poll();
               if(pending == null) {
                  break;
               }
               LoggingConfig current = (LoggingConfig)configReference.get();
               String pendingName = pending.name;
               Level level = current.level;
               Set loggerNames = current.loggerNames;
               LogSink sink = current.sink;
               pending.delegate = new ConfiguredLogger(pendingName, level, loggerNames, sink);
            }
            DeferredLogger.onConfigured();
         }
      } else {
         LoggingConfig current = (LoggingConfig)configReference.get();
         Level level = current.level;
         Set loggerNames = current.loggerNames;
         LogSink sink = current.sink;
         backend = new ConfiguredLogger("Phlogger", level, loggerNames, sink);
      }
      LOGGER = new MultiRoleAdapter(0, backend);
   }
}
