/*
 * Iterates over a ViewGroup's children by position, reading the live child count on each hasNext.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator, KMappedMarker {
    public final ViewGroup viewGroup;

    public int index;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.viewGroup.getChildCount();
    }

    @Override // java.util.Iterator
    public Object next() {
        int position = this.index;
        this.index = position + 1;
        View childAt = this.viewGroup.getChildAt(position);
        if (childAt != null) {
            return childAt;
        }
        // A null child, for example at a position past the end, is reported through
        // MultiPurposeHelper.throwIndexOutOfBounds.
        MultiPurposeHelper.throwIndexOutOfBounds();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        // Steps back to the child last returned and removes it; after next returned child 2, index
        // 3 drops to 2 and the former child 3 comes next.
        this.index--;
        this.viewGroup.removeViewAt(this.index);
    }
}
