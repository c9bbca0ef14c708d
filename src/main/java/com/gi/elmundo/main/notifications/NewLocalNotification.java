/*
 * Builds and posts a local news notification from a DatosAdjuntosNotification. The public notify
 * fills a builder with the message, a tap intent to MainContainerActivity and a fresh id. It then
 * either adds a big-text style and posts at once, or hands off to loadImage when an image is
 * given. loadImage tries a synchronous fetch, switches to Picasso's asynchronous load when that
 * throws IllegalStateException, and picks a picture or text style from the result. The private
 * notify makes sure the channel exists and posts under a fixed tag.
 */
package com.gi.elmundo.main.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;

public class NewLocalNotification{

    private static final String NOTIFICATION_TAG = "El Mundo";
    private static final String CHANNEL_ID = "elmundo_news";
    private static final String CHANNEL_NAME = "El Mundo";
    /**
     * Static and starting at zero in each process, it gives every posted notification its own id
     * and PendingIntent request code; this class only ever increments it.
     */
    public static int notificacionesEditorialCounter;

    /**
     * A null payload posts nothing. The title is always the fixed tag string, and both the
     * collapsed and the expanded text are the message.
     */
    public static void notify(Context context, DatosAdjuntosNotification datosAdjuntos){

        if (datosAdjuntos != null) {

            final String title = NOTIFICATION_TAG;
            final String text = datosAdjuntos.getMensaje();
            final String bigText = datosAdjuntos.getMensaje();
                        final String bigTextFinal = bigText;

            final String resumenText = context.getString(R.string.notification_ver_en_app_text);
            final String resumenTextFinal = resumenText;

            Intent intent = new Intent(context, MainContainerActivity.class);

            // Extras are only added when a URL is present, so a notification without one just
            // opens the activity. For an id of 123 the origin reads notificaciones/123, and with
            // no id it is just notificaciones.
            if (!TextUtils.isEmpty(datosAdjuntos.getUrl())) {
                intent.putExtra("arg_from", "notificaciones" + (!TextUtils.isEmpty(datosAdjuntos.getId()) ? "/" + datosAdjuntos.getId() : ""));
                intent.putExtra("arg_url_cms_item", datosAdjuntos.getUrl());
            }

            intent.setAction("notificaciones");

            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK opens
            // it in a fresh task rather than on top of the existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Use a counter as Id in order to be able to have multiple notifications.
            int idNotificacion = notificacionesEditorialCounter++;

            final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.drawable.ic_stat_launcher)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setTicker(datosAdjuntos.getMensaje())
                    .setChannelId(CHANNEL_ID);

            // Using the counter as request code keeps each PendingIntent distinct, because with
            // equal codes and equal intents FLAG_UPDATE_CURRENT would overwrite the extras of an
            // earlier notification. Android 12 and later require an explicit mutability flag,
            // which is why FLAG_IMMUTABLE is added there.
            int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;

            if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
            }

            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    idNotificacion,
                    intent,
                    pendingIntentFlags
                )
            );
            builder.setAutoCancel(true);

            // Each path posts exactly once.
            if (!TextUtils.isEmpty(datosAdjuntos.getImagen())) {

                loadImage(context, datosAdjuntos, title, bigTextFinal, idNotificacion, builder, resumenTextFinal);

            } else {

                builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(bigTextFinal)
                    .setBigContentTitle(title)
                    .setSummaryText(resumenTextFinal));

                notify(context, builder.build(), idNotificacion);
            }
        }
    }

    /**
     * Every path ends in one post with the same id, so the notification appears whether or not the
     * image arrives. Only a bitmap that loads gets the picture style, whose summary shows the
     * message rather than the view-in-app text.
     */
    private static void loadImage(
        final Context context,
        final DatosAdjuntosNotification datosAdjuntos,
        final String title,
        final String bigTextFinal,
        final int idNotificacion,
        final NotificationCompat.Builder builder,
        final String resumenTextFinal
    ) {
        try {
            Bitmap bitmap = UEImageLoader.getImage(
                context,
                datosAdjuntos.getImagen(),
                300,
                0
            );

            if (bitmap != null){
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle(title)
                    .setSummaryText(bigTextFinal));

                notify(context, builder.build(), idNotificacion);
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(bigTextFinal)
                    .setBigContentTitle(title)
                    .setSummaryText(resumenTextFinal));
                notify(context,  builder.build(), idNotificacion);
            }
        } catch (IOException e){
            e.printStackTrace();
            builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(bigTextFinal)
                .setBigContentTitle(title)
                .setSummaryText(resumenTextFinal));
            notify(context, builder.build(), idNotificacion);
        } catch (IllegalStateException e){
            // Synchronous loading not allowed here: load asynchronously instead
            UEImageLoader.loadImage(
                context,
                datosAdjuntos.getImagen(),
                300,
                0,
                new Target() {
                    // Uses the builder and id captured from the enclosing call, so the late post
                    // still carries the same content intent and counter id.
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        builder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setBigContentTitle(title)
                            .setSummaryText(bigTextFinal));
                        // The class name is needed because inside this anonymous class the bare
                        // name notify resolves to Object.notify, which hides the enclosing
                        // overloads.
                        NewLocalNotification.notify(context,  builder.build(),idNotificacion);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        builder.setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(bigTextFinal)
                            .setBigContentTitle(title)
                            .setSummaryText(bigTextFinal));
                        NewLocalNotification.notify(context,  builder.build(), idNotificacion);
                    }

                    // Nothing is shown while the image loads; the notification is only posted from
                    // the two callbacks above.
                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                }
            );
        }
    }

    private static void notify(final Context context, final Notification notification, int id) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null){

            // Channels exist from Android 8.0 on. Creating one with an existing id does not change
            // its importance, so IMPORTANCE_HIGH only takes effect when the channel is first made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;

                NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

                nm.createNotificationChannel(mChannel);
            }

            // Posting uses the fixed tag plus the counter id, so a new id never replaces an
            // earlier notification. Runtime errors from the system are logged and dropped.
            try {
                nm.notify(NOTIFICATION_TAG, id, notification);
            }catch (RuntimeException ex){
                ex.printStackTrace();
            }
        }
    }
}
