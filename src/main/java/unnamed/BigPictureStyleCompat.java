package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Applies the big-picture notification style to the platform builder held in the environment.
 */
public final class BigPictureStyleCompat extends SelectableItem {
    public IconCompat bigPicture;
    public IconCompat bigLargeIcon;
    public boolean bigLargeIconSet;

    @Override
    public final void bind(ScopedEnvironment scopedEnvironment) {
        Notification.Builder builder = (Notification.Builder) scopedEnvironment.interpreter;
        Context context = (Context) scopedEnvironment.parent;
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(builder).setBigContentTitle(this.title);
        IconCompat iconCompat = this.bigPicture;
        if (iconCompat != null) {
            // From API 31 the picture is passed as an Icon; below that it is set only for a bitmap
            // icon, and otherwise the style gets no picture.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                BigPictureStyleHelper.setBigPicture(style, AppHelpers.createIcon(iconCompat, context));
            } else if (iconCompat.getType() == IconCompat.TYPE_BITMAP) {
                // getBitmap gives the stored bitmap (an adaptive one is converted to a legacy icon).
                style = style.bigPicture(this.bigPicture.getBitmap());
            }
        }
        // The flag separates a large icon cleared on purpose (null is passed on) from one never
        // set (left untouched).
        if (this.bigLargeIconSet) {
            IconCompat iconCompat3 = this.bigLargeIcon;
            if (iconCompat3 == null) {
                style.bigLargeIcon((Bitmap) null);
            } else {
                style.bigLargeIcon(AppHelpers.createIcon(iconCompat3, context));
            }
        }
        if (this.enabled) {
            style.setSummaryText(this.summary);
        }
        // On API 31+ this always turns off the collapsed picture and clears the description,
        // whatever the fields hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BigPictureStyleHelper.setShowBigPictureWhenCollapsed(style, false);
            BigPictureStyleHelper.setDescription(style, null);
        }
    }

    @Override
    public final String getKey() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
