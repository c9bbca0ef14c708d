/*
 * Maps the generic split(Object) onto splitToList(CharSequence); the base supports nothing else,
 * so splitToList and iterator throw unless overridden, and the final isEmpty always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractSplitter implements TitleProvider {

  @Override
  public List split(Object sequence) {
    // Any argument that is not a CharSequence fails here with ClassCastException.
    return splitToList((CharSequence) sequence);
  }

  public List splitToList(CharSequence sequence) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException
   */
  @Override
  public final boolean isEmpty() {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * @throws UnsupportedOperationException
   */
  @Override
  public Iterator iterator() {
    throw new UnsupportedOperationException();
  }
}
