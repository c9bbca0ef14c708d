/*
 * Immutable set of exactly one element: size is 1, contains, hashing and toString all go through
 * the stored element, and iteration wraps it in SingleElementIterator2.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    this.element = element;
  }

  @Override
  public final ImmutableListIterator uncheckedIterator() {
    return new SingleElementIterator2(this.element);
  }

  @Override
  public final boolean contains(Object target) {
    // Uses the element's equals, so contains(null) is false under the equals contract.
    return this.element.equals(target);
  }

  @Override
  public final ImmutableListBase2 asImmutableList() {
    IndexedListIterator sharedIterator = ImmutableListBase2.SHARED_ITERATOR;
    Object[] elements = new Object[]{this.element};
    // Rejects a null element before building the one-element list.
    CollectionViews.checkElementNotNull(0, elements[0]);
    return ImmutableListBase2.createFromArray(1, elements);
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int hashCode() {
    // A set's hash is the sum of its element hashes, which for one element is that element's own
    // hash.
    return this.element.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return new SingleElementIterator2(this.element);
  }

  @Override
  public final int copyIntoArray(Object[] target) {
    // Writes slot 0 only and reports one element copied.
    target[0] = this.element;
    return 1;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    String string = this.element.toString();
    int length = String.valueOf(string).length();
    // Capacity covers the two brackets: an element printing as ab gives capacity 4 and the result
    // [ab].
    StringBuilder builder = new StringBuilder(length + 2);
    return StringBuilderHelper.appendParts(builder, "[", string, "]");
  }
}
