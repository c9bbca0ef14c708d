package unnamed;

/**
 * Read-only session view: label, count, active flag and configuration.
 */
public interface SessionInfo2 extends DataSource {
    String getLabel();
    int getCount();
    boolean isActive();
    SessionConfig getConfig();
}
