package unnamed;

/**
 * Marks an object that identifies the place a log statement was made (a LogSite, or a key
 * derived from one); per-site state is kept under such keys. It declares no members.
 */
public interface LogSiteKey {
}
