/*
 * Holds five int-keyed SparseArrays created empty at construction, plus a fixed maximum width and
 * height. session and handler are the only non-final fields and start null.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStore {
    public final SparseArray callbacks;
    public final int maxHeight;
    public final int maxWidth;
    public StoreSession session;
    public final SparseArray models;
    public StoreHandler handler;
    public final SparseArray states;
    public final SparseArray tags;
    public final SparseArray views;

    public SparseStore(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        this.callbacks = new SparseArray();
        this.views = new SparseArray();
        this.models = new SparseArray();
        this.states = new SparseArray();
        this.tags = new SparseArray();
    }
}
