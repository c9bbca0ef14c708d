/*
 * Iterates an ArrayHolder's data through an ArrayCursor and unwraps each entry with
 * ValueUnwrapper; hasNext and remove go straight to the cursor.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public final ArrayCursor cursor;

    @Override
    public final boolean hasNext() {
        return this.cursor.hasNext();
    }

    @Override
    public final Object next() {
        ArrayCursor itemHolder = this.cursor;
        // advance must run before the read, because next returns the entry at the cursor's updated
        // position.
        itemHolder.advance();
        return ValueUnwrapper.unwrap(itemHolder.holder.entries[itemHolder.position]);
    }

    @Override
    public final void remove() {
        this.cursor.remove();
    }

    public ElementIterator(ArrayHolder arrayHolder) {
        this.cursor = new ArrayCursor(arrayHolder.data);
    }
}
