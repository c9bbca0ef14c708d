/*
 * A DataSource that also exposes a label, count, active flag and config.
 */
package unnamed;

public interface SessionInfo2 extends com.google.android.exoplayer2.upstream.DataSource {
    String getLabel();
    int getCount();
    boolean isActive();
    SessionConfig getConfig();
}
