/*
 * Edits a TrackingMessage by turning its enabled flag on or off or clearing its count. Each edit
 * calls copyOnWrite first.
 */
package unnamed;

public final class ReminderSettings extends AbstractMessageBuilder2 {
    public final void setEnabled(boolean enabled) {
        this.copyOnWrite();
        TrackingMessage.setEnabled((TrackingMessage)this.instance, enabled);
    }

    /**
     * Clears only the count. The enabled flag stays as it was.
     */
    public final void reset() {
        this.copyOnWrite();
        TrackingMessage.clearCount((TrackingMessage)this.instance);
    }

    public ReminderSettings(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
