package unnamed;

import java.util.RandomAccess;

/**
 * Random-access base with {@code int} elements.
 */
public abstract class IntList2 extends AbstractNumberList implements RandomAccess {

  /**
   * Backing storage, with getInt and addInt left to subclasses.
   */
  public int[] values;

  public abstract void addInt(int element);

  public abstract int getInt(int index);
}
