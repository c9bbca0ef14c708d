/*
 * Applies Android's big-text notification style to the Notification.Builder held in the
 * interpreter field of the passed ScopedEnvironment. It sets the title and the expanded text, and
 * adds the summary only when enabled is true.
 */
package unnamed;

import android.app.Notification;

public final class BigTextNotificationStyle extends SelectableItem {
    public CharSequence bigText;

    @Override
    public final void bind(ScopedEnvironment pulsarNotificationBuilder) {
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle((Notification.Builder) pulsarNotificationBuilder.interpreter).setBigContentTitle(this.title).bigText(this.bigText);
        if (this.enabled) {
            bigTextStyle.setSummaryText(this.summary);
        }
    }

    @Override
    public final String getKey() {
        // The NotificationCompat big-text style class name serves as this style's key.
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
