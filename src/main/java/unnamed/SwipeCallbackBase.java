package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback with fixed drag and swipe directions whose subclasses only say what a
 * move and a swipe of a row do (the recycler view and the swipe direction are not needed there).
 */
public abstract class SwipeCallbackBase extends ItemTouchHelper.SimpleCallback {

    public SwipeCallbackBase(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public abstract void onMove(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target);

    public abstract void onSwiped(RecyclerView.ViewHolder holder);

    /**
     * The row is handed to the subclass; it is never moved in the list here, so the helper is told
     * no move happened.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder,
                          @NonNull RecyclerView.ViewHolder target) {
        onMove(holder, target);
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        onSwiped(holder);
    }
}
