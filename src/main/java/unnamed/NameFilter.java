/*
 * Predicate matching NamedEntry3 entries whose name equals the given one; an entry with a null
 * name throws NullPointerException.
 */
package unnamed;

import java.util.function.Predicate;

public final class NameFilter
  implements Predicate
{
  public final String name;

  public NameFilter(String name)
  {
    this.name = name;
  }

  @Override
  public final boolean test(Object entry)
  {
    return ((NamedEntry3) entry).name.equals(this.name);
  }
}
