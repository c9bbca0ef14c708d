/*
 * An item list and an int counter side by side; EMPTY wraps an immutable empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ListBuffer {
  public final ArrayList items = new ArrayList();
  public int size = 0;

  public static final ListWrapper EMPTY = new ListWrapper(Collections.emptyList());

}
