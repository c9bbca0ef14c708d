package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Task posted on a row's view. The action depends on taskId, and payload is cast to the type that
 * case expects: 2 lays a block row's list out again once its adapter is set (CmsListFragment2.bindBlock).
 */
public final class HolderTask implements Runnable {
    public final int taskId;
    public final Object payload;

    public HolderTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 2:
                RecyclerView list = ((BlockHolder) this.payload).recyclerView;
                RecyclerView.LayoutManager layoutManager = list != null ? list.getLayoutManager() : null;
                if (layoutManager != null) {
                    layoutManager.requestLayout();
                }
                return;
            default:
                return;
        }
    }
}
