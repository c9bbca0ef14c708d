package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a Session2 from two text providers, a config and a scheduled executor.
 */
public interface SessionFactory {
    Session2 create(TextProvider textProvider, TextProvider textProvider2, SessionConfig3 sessionConfig, ScheduledExecutorService scheduledExecutorService);
}
