/*
 * Groups three separate, initially empty lists for items, listeners and errors, created with each
 * instance and never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class EventLists {
  public final ArrayList items = new ArrayList();
  public final ArrayList listeners = new ArrayList();
  public final ArrayList errors = new ArrayList();

  public EventLists() {}
}
