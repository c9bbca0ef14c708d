// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase.perf.metrics.Trace, com.google.firebase:firebase-perf,
// not served on Maven Central). It only holds a trace's data under the field names the app's R8 code reads:
// d = name, k = start timer, l = end timer, e = counters by name, h = subtraces, g = sessions (also their lock).
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    public final String d;
    public final Map e = new ConcurrentHashMap();
    public final List g = Collections.synchronizedList(new ArrayList());
    public final ArrayList h = new ArrayList();
    public Timer k;
    public Timer l;
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.d = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
