/*
 * Holds settings for a download request, filled with fixed defaults by the constructor. The four
 * timeouts and both range bounds start at Integer.MAX_VALUE, counts and offsets start at 0, and
 * flags start false except enabled. After construction only rangeStart, rangeEnd, enabled,
 * currentOrder and count can change.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;

public class DownloadConfig {
    public final int callTimeout;
    public final boolean cacheable;
    public final int connectTimeout;
    public final ImmutableList defaultOrder;
    public final HashMap headers;
    public int rangeStart;
    public final int readTimeout;
    public final int writeTimeout;
    public int rangeEnd;
    public final int maxLength;
    public boolean enabled;
    public final ImmutableList sortOrder;
    public final int priority;
    public final int retryCount;
    public final int maxSize;
    public final ImmutableList fallbackOrder;
    public ImmutableList currentOrder;
    public int count;
    public final int offset;
    public final boolean verbose;
    public final boolean strict;
    public final HashSet tags;

    public DownloadConfig() {
        connectTimeout = Integer.MAX_VALUE;
        readTimeout = Integer.MAX_VALUE;
        writeTimeout = Integer.MAX_VALUE;
        callTimeout = Integer.MAX_VALUE;

        rangeStart = Integer.MAX_VALUE;
        rangeEnd = Integer.MAX_VALUE;

        this.enabled = true;
        com.google.common.collect.UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        // sortOrder, defaultOrder, fallbackOrder and currentOrder all start as the same empty
        // ImmutableList instance.
        this.sortOrder = ImmutableList.of();
        this.priority = 0;
        this.defaultOrder = this.sortOrder;
        this.retryCount = 0;
        this.maxSize = Integer.MAX_VALUE;
        this.maxLength = Integer.MAX_VALUE;
        this.fallbackOrder = this.defaultOrder;
        this.currentOrder = this.fallbackOrder;
        this.count = 0;
        this.offset = 0;
        this.verbose = false;
        this.strict = false;
        this.cacheable = false;
        // Each instance gets its own empty header map and tag set.
        this.headers = new HashMap();
        this.tags = new HashSet();
    }

    /**
     * Sets both range bounds, enables the config again and returns this for chaining; start and
     * end are not compared.
     */
    public DownloadConfig setRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        this.enabled = true;
        return this;
    }
}
