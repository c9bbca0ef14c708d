/*
 * Mutable holder for a RecyclerView's scroll positions, offset and drag flag, with no logic.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public RecyclerView recyclerView;
    public int pendingPosition;
    public int lastPosition;
    public int offset;
    public boolean isDragging;
}
