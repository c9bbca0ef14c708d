// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model.events;

public class Meter implements EventType {
    public enum MeterState {
        ACTIVE,
        EXPIRED
    }

    private final String meterName;
    private final MeterState state;

    public Meter(String meterName, MeterState state) {
        this.meterName = meterName;
        this.state = state;
    }

    public String getMeterName() {
        return meterName;
    }

    public MeterState getState() {
        return state;
    }
}
