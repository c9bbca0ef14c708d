package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.gi.elmundo.main.interfaces.ImageListener;

/**
 * Channel logo listener of the TV guide grid: once the logo has loaded, the row's bar takes the
 * logo's vibrant colour at half alpha (same as GuiaTVCanalesGridFragment's channel listener).
 */
public final class ChannelImageListener implements ImageListener {
    private final GuiaTvViewHolder holder;

    public ChannelImageListener(GuiaTvViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        Drawable drawable = holder.channelImage.getDrawable();
        Bitmap originalImage = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (originalImage != null) {
            Palette palette = Palette.from(originalImage).generate();
            int colorPrimary = palette.getVibrantColor(Color.BLACK);
            // Only the alpha is scaled (by 0.5); the RGB channels stay.
            holder.barColor = Color.argb(Math.round(Color.alpha(colorPrimary) * 0.5f), Color.red(colorPrimary), Color.green(colorPrimary), Color.blue(colorPrimary));
            if (holder.horizontalBar != null) {
                holder.horizontalBar.setBarColor(holder.barColor);
            }
        }
    }

    @Override
    public void onError() {
    }
}
