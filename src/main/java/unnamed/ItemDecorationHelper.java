package unnamed;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the rows, and pushes it up when
 * the next section's header reaches it. The header layout and data come from the ScrollAdapter
 * (AgendaFragment / ResultsCalendarFragment add it for their agenda adapters).
 */
public final class ItemDecorationHelper extends RecyclerView.ItemDecoration {

    private final ScrollAdapter adapter;
    private View headerView;
    private int headerLayout;

    public ItemDecorationHelper(ScrollAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = adapter.getHeaderPosition(topPosition);
        View header = getHeaderView(parent, headerPosition);
        measureHeader(parent, header);

        // The first row below the pinned header's bottom edge: when it is the next header, the
        // pinned one is pushed up by the overlap.
        View next = getChildInContact(parent, header.getBottom(), headerPosition);
        if (next != null) {
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition != RecyclerView.NO_POSITION && adapter.isHeader(nextPosition)) {
                canvas.save();
                canvas.translate(0f, (float) (next.getTop() - header.getHeight()));
                header.draw(canvas);
                canvas.restore();
                return;
            }
        }
        header.draw(canvas);
    }

    private View getHeaderView(RecyclerView parent, int headerPosition) {
        int layout = adapter.getStickyHeaderLayout();
        if (headerView == null || headerLayout != layout) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        adapter.bindHeaderData(headerView, headerPosition);
        return headerView;
    }

    private static View getChildInContact(RecyclerView parent, int contactPoint, int currentHeaderPosition) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == currentHeaderPosition) {
                continue;
            }
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /** Lays the header out at the list's width (minus padding) and its own wrapped height. */
    private static void measureHeader(ViewGroup parent, View header) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}
