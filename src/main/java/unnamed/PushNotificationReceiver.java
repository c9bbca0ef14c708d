/*
 * Handles broadcasts for a NotificationBaseActivity, with behavior chosen by mode. Mode 0 turns a
 * push intent into an in-app floating notification. Any other mode treats the broadcast as a
 * connectivity change: it records the result in host.hasNetwork and shows or hides the
 * connectivity banner.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gi.elmundo.main.R;

public final class PushNotificationReceiver extends BroadcastReceiver {

    public final int mode;
    public final NotificationBaseActivity host;

    public PushNotificationReceiver(NotificationBaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // The title and url extras are both required. The id, type and api id extras may
                // be missing and then reach showFloatingNotification as null.
                if (intent.hasExtra("notification_title")
                        && intent.hasExtra("notification_url")) {
                    String title = intent.getStringExtra("notification_title");
                    String untouchableImage = intent.getStringExtra("notification_url");
                    String source = intent.getStringExtra("notification_id");
                    String containerId = intent.getStringExtra("notification_type");
                    intent.getStringExtra("notification_img");
                    String email = intent.getStringExtra("notification_id_api");
                    NotificationBaseActivity receiverHost = this.host;
                    receiverHost.showFloatingNotification(title, untouchableImage, source, containerId, email);
                }
                return;

            default:
                NotificationBaseActivity host = this.host;
                // The banner view is looked up on first use and cached on the host. It stays null
                // if the layout has no such view.
                if (host.notificationView == null) {
                    host.notificationView = host.findViewById(R.id.connectivity_info);
                }
                if (AppUtils5.isNetworkAvailable(context)) {
                    host.hasNetwork = true;
                    View view = host.notificationView;
                    // Views and messages are refreshed only when the device comes back online
                    // while the banner is showing, so repeated online broadcasts do not refresh
                    // the screen again.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        host.notificationView.setVisibility(View.GONE);
                        host.setupViews();
                        host.notifyMessagesChanged();
                    }
                } else {
                    host.hasNetwork = false;
                    View view = host.notificationView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

}
