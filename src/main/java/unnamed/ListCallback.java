/*
 * Callback that receives loaded items as an ArrayList through one method.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onItemsLoaded(ArrayList list);
}
