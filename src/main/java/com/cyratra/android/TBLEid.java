package com.cyratra.android;

import java.util.List;

/**
 * An extended identifier the publisher passes to the SDK: the source that issued the ids and
 * the ids themselves.
 */
public class TBLEid {

    private final String source;
    private final List<TBLEidUid> uids;

    public TBLEid(String source, List<TBLEidUid> uids) {
        this.source = source;
        this.uids = uids;
    }

    public String getSource() {
        return source;
    }

    public List<TBLEidUid> getUids() {
        return uids;
    }
}
