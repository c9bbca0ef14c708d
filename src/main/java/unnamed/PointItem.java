package unnamed;

import android.graphics.RectF;

/**
 * One rounded bar of the speech progress view: its centre (x, y), current height, the height it
 * may reach and its corner radius. rect is the area drawn, refreshed by invalidate.
 */
public final class PointItem {
    public int x;
    public int y;
    public int height;
    public final int maxHeight;
    public final int radius;
    public final RectF rect = new RectF();

    public PointItem(int x, int y, int height, int maxHeight, int radius) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.maxHeight = maxHeight;
        this.radius = radius;
        invalidate();
    }

    public final void invalidate() {
        rect.set(x - radius, y - height / 2f, x + radius, y + height / 2f);
    }
}
