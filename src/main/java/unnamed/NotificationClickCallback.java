package unnamed;

import android.content.Intent;

import com.cyratra.android.plus.notifications.push.OnClickUrlReceivedListener;
import com.gi.elmundo.main.activities.MainContainerActivity;

/**
 * Receives the URL behind a clicked content-recommendation push and hands the intent to the main
 * screen, which reads it from the "arg_url_cms_item" extra. deferOpen is passed on to
 * handleIntent (true while the menu is not loaded yet).
 */
public final class NotificationClickCallback implements OnClickUrlReceivedListener {
    public final MainContainerActivity activity;
    public final Intent intent;
    public final boolean deferOpen;

    public NotificationClickCallback(MainContainerActivity activity, Intent intent, boolean deferOpen) {
        this.activity = activity;
        this.intent = intent;
        this.deferOpen = deferOpen;
    }

    @Override
    public final void onClickUrlReceived(String clickUrl) {
        // The URL arrives asynchronously; the intent is handled on the main thread.
        this.intent.putExtra("arg_url_cms_item", clickUrl);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.handleIntent(intent, deferOpen);
            }
        });
    }
}
