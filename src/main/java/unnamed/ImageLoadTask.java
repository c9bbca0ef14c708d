package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads a notification picture asynchronously (kind 5, PlatformHelper.showNewsNotification): run on
 * the main thread, Picasso loads the url resized to 300 px wide, and onLoaded gets the bitmap, or
 * null when the load failed. Picasso holds its targets weakly, so a pending task keeps itself in
 * PENDING until the load ends.
 */
public final class ImageLoadTask implements ResultSupplier, Target {
    static final Set<ImageLoadTask> PENDING = new HashSet<>();

    public final int kind;
    public final String url;
    public final Function1 onLoaded;

    public ImageLoadTask(int kind, String url, Function1 onLoaded) {
        this.kind = kind;
        this.url = url;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke() {
        PENDING.add(this);
        Picasso.get().load(this.url).resize(300, 0).into(this);
        return Unit.INSTANCE;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        PENDING.remove(this);
        this.onLoaded.invoke(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        PENDING.remove(this);
        this.onLoaded.invoke(null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
