package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.gi.elmundo.main.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Finishes a news notification once its picture was loaded off the calling thread
 * (PlatformHelper.showNewsNotification, when Picasso refused to load on the main thread): with a
 * bitmap it gets the big picture style, without one the big text style, exactly as the direct path
 * does, and is then posted.
 */
public final class NotificationFallback implements Function1 {
    public final NotificationCompat.Builder builder;
    public final String title;
    public final Context context;
    public final int notificationId;

    public NotificationFallback(NotificationCompat.Builder builder, String title, Context context, int notificationId) {
        this.builder = builder;
        this.title = title;
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public Object invoke(Object result) {
        Bitmap picture = (Bitmap) result;
        String appName = "Daily Gazette";
        if (picture != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(picture);
            bigPictureStyle.setBigContentTitle(appName);
            bigPictureStyle.setSummaryText(this.title);
            this.builder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(this.title);
            bigTextStyle.setBigContentTitle(appName);
            bigTextStyle.setSummaryText(this.context.getString(R.string.notification_ver_en_app_text));
            this.builder.setStyle(bigTextStyle);
        }
        Notification notification = this.builder.build();
        PlatformHelper.postNotification(this.context, notification, this.notificationId);
        return Unit.INSTANCE;
    }
}
