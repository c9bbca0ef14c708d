package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target of the comments screen's profile menu item: the loaded avatar replaces the
 * item's icon (the placeholder or the initial letter set before the load). A failed load keeps
 * that icon. Picasso holds targets weakly, so the activity keeps a reference while it loads.
 */
public final class AvatarCallback implements Target {
    public final Activity activity;
    public final MenuItem menuItem;

    public AvatarCallback(Activity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (activity.isFinishing()) {
            return;
        }
        menuItem.setIcon(new BitmapDrawable(activity.getResources(), bitmap));
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // The icon set before the load stays.
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
        // The placeholder is set by the activity before the load starts.
    }
}
