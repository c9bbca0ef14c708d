package com.ue.projects.framework.uecoreeditorial.utils;

/**
 * The moments of a video's playback that are reported to the audience measurement
 * (UEAnalyticInterface.trackVideoMeasurement): its code is the action passed there.
 */
public enum UEAnalyticMeasurementAction {
    MEASURE_PLAY(1),
    MEASURE_PAUSE(2),
    MEASURE_RESUME(3),
    MEASURE_STOP(4);

    private final int action;

    UEAnalyticMeasurementAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
