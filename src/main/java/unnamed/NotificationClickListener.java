package unnamed;

import android.view.View;

/**
 * Click on the in-app notification card: the card is hidden and the host opens the notified
 * content (url, type and API id; the notification id is only carried along).
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationBaseActivity host;
    public final View card;
    public final String url;
    public final String id;
    public final String type;
    public final String apiId;

    public NotificationClickListener(NotificationBaseActivity host, View card, String url, String id, String type, String apiId) {
        this.host = host;
        this.card = card;
        this.url = url;
        this.id = id;
        this.type = type;
        this.apiId = apiId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.card.setVisibility(View.GONE);
        this.host.onNotificationData(this.url, this.type, this.apiId);
    }
}
