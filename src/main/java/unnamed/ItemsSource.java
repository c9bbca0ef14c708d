/*
 * Anything that can supply a raw List of items when asked.
 */
package unnamed;

import java.util.List;

public interface ItemsSource {
    List getItems();
}
