/*
 * Walks a list in both directions from a start index without changing it; add and set throw
 * UnsupportedOperationException. The bounds use the size taken at construction, so later changes
 * to the list's length do not move them.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementList;
import java.util.ListIterator;

public final class ImmutableListIterator extends IteratorBase implements ListIterator {
  public final int size;
  public int cursor;
  public final java.util.List list;

  public ImmutableListIterator(java.util.List list, int index) {
    super(4);
    int size = list.size();
    // The start may equal the size, which puts the cursor after the last element. If the report
    // call returns, throw null raises NullPointerException.
    if (index >= 0 && index <= size) {
      this.size = size;
      this.cursor = index;
      this.list = list;
    } else {
      ErrorReporter3.reportIndexOutOfBounds(CommonHelpers.badPositionIndex(index, size, "index"));
      throw null;
    }
  }

  public final Object getItem(int i) {
    return this.list.get(i);
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      // Returns the item at the cursor, then advances it. With size 3 and cursor 2, this returns
      // index 2 and leaves the cursor at 3, where hasNext is false.
      return this.getItem(this.cursor++);
    }
    PrebidSdkHelper.throwNoSuchElement();
    return null;
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final Object previous() {
    if (this.hasPrevious()) {
      // Moves back first, then reads. With cursor 3, this returns index 2, after which nextIndex
      // is 2 and previousIndex is 1.
      return this.getItem(--this.cursor);
    }
    PrebidSdkHelper.throwNoSuchElement();
    return null;
  }

  @Override
  public final int previousIndex() {
    return this.cursor - 1;
  }

  @Override
  public final void add(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object object) {
    throw new UnsupportedOperationException();
  }
}
