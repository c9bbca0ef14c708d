/*
 * A RecyclerView swipe callback for SavedNewsFragment rows. While a row moves, it paints a
 * background that depends on how far the row has moved against a third of width. It then puts the
 * icon at the text margin, centred in the row's height, and draws it only for a positive offset. A
 * finished swipe removes the item at its absolute adapter position, and drag moves do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

import com.gi.elmundo.main.R;

public final class SwipeDeleteCallback extends SwipeCallbackBase {
    public final SavedNewsFragment fragment;
    public final int width;
    public final Context context;
    public final Drawable icon;

    public SwipeDeleteCallback(SavedNewsFragment savedNewsFragment, int width, Context context, Drawable drawable) {
        super(0, 8);
        this.fragment = savedNewsFragment;
        this.width = width;
        this.context = context;
        this.icon = drawable;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, float f, float f2, int actionState, boolean active) {
        float abs = Math.abs(f);
        int width = this.width;
        // The division is done in integers before the cast: a width of 1000 gives 333.0, and 100
        // gives 33.0.
        float f3 = (float) (width / 3);
        Context context = this.context;
        // An offset of exactly the threshold, or one past it on the negative side (say -400 with
        // width 1000), hits neither branch, so no background is painted.
        if (abs < f3) {
            canvas.drawColor(-7829368);
        } else if (f > f3) {
            canvas.drawColor(context.getColor(android.R.color.holo_red_light));
        }
        int margin = MathKt.roundToInt(this.fragment.getResources().getDimension(R.dimen.text_margin));
        Drawable drawable = this.icon;
        // Centres the icon vertically: a row 120 high with an icon 48 high gives 36; with no icon
        // this is half the row height.
        int height = (holder.itemView.getHeight() - (drawable != null ? drawable.getIntrinsicHeight() : 0)) / 2;
        if (drawable != null) {
            int top = holder.itemView.getTop();
            int top2 = holder.itemView.getTop();

            // Bounds run from the left margin across the icon's own width, with the top at the
            // row's top plus the centring offset.
            drawable.setBounds(new Rect(margin, top + height, drawable.getIntrinsicWidth() + margin, drawable.getIntrinsicHeight() + top2 + height));
        }
        if (f > 0.0f && drawable != null) {
            drawable.draw(canvas);
        }
        // super runs last, so the row itself is drawn over the background and icon painted above.
        super.onChildDraw(canvas, recyclerView, holder, f, f2, actionState, active);
    }

    @Override
    public final void onMove(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
    }

    @Override
    public final void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        this.fragment.removeItem(holder.getAbsoluteAdapterPosition());
    }
}
