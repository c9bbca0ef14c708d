// Stand-in for com.comscore.streaming.AssetMetadata of the comScore Android analytics SDK, which no registry serves:
// the common base of content and ad metadata, holding the labels it was built with.
package com.comscore.streaming;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AssetMetadata {

    protected final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }
}
