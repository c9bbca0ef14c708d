package com.gi.elmundo.main.guiatv.scroll;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps a set of horizontal scroll views at the same horizontal position. Each client is kept under
 * its index (the hours bar at 0, channel rows at their position plus 1), so a recycled row simply
 * replaces the view stored for its index. The last position reached is kept in left.
 */
public class ScrollManager implements ScrollListener {

    private final SparseArray<CustomHorizontalScrollView> clients = new SparseArray<>();
    private int left = 0;
    // Set while the other clients are being moved, so their own callbacks are not propagated again.
    private boolean isSyncing = false;

    public void addScrollClient(CustomHorizontalScrollView client, int position) {
        clients.put(position, client);
        client.setScrollListener(this);
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void onScrollChanged(View sender, int x, int y, int oldX, int oldY) {
        if (isSyncing) {
            return;
        }
        isSyncing = true;
        left = x;
        for (int i = 0; i < clients.size(); i++) {
            CustomHorizontalScrollView client = clients.valueAt(i);
            if (client != sender) {
                client.scrollTo(x, 0);
            }
        }
        isSyncing = false;
    }
}
