// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

public class EventExecutionContext {
    private final String experienceId;
    private final String executionId;

    public EventExecutionContext(String experienceId, String executionId) {
        this.experienceId = experienceId;
        this.executionId = executionId;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public String getExecutionId() {
        return executionId;
    }
}
