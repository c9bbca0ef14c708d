/*
 * Mutable holder that ties a session record to its comScore streaming analytics, its content
 * metadata and an int state.
 */
package unnamed;

import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

public final class ComscoreSession {
    public SessionRecord adapter;
    public StreamingAnalytics analytics;
    public int state;
    public ContentMetadata metadata;
}
