// Stand-in for the Google Interactive Media Ads SDK's instrumentation record
// (com.google.ads.interactivemedia.v3.impl.data.InstrumentationData), which no registry serves. The SDK reports its own
// failures and latencies with it. Only what the tree names: the component and method constants it passes, and the
// factory of a latency measurement (its record as Base64 text).
package com.google.ads.interactivemedia.v3.impl.data;

/** One instrumentation record: when, from where, and what. */
public final class InstrumentationData {

    /** The part of the SDK that reports. */
    public enum Component {
        LATENCY_MEASUREMENT_TRACKER,
        NATIVE_ESP,
        SPAM_MS_PARAMETER_LOADER
    }

    /** The operation that reports. */
    public enum Method {
        COLLECT_SIGNALS,
        FLUSH_LATENCY_MEASUREMENT,
        GET_SPAM_MS_PARAMETER,
        LOAD_ADAPTER
    }

    public final long timestampMs;
    public final Component component;
    public final Method method;
    public final Object errorEvent;
    public final Object state;
    public final String payload;

    private InstrumentationData(long timestampMs, Component component, Method method, Object errorEvent, Object state,
            String payload) {
        this.timestampMs = timestampMs;
        this.component = component;
        this.method = method;
        this.errorEvent = errorEvent;
        this.state = state;
        this.payload = payload;
    }

    /** A latency measurement of component/method, its encoded record as text. */
    public static InstrumentationData createForLatencyMeasurement(long timestampMs, Component component, Method method,
            String payload) {
        return new InstrumentationData(timestampMs, component, method, null, null, payload);
    }
}
