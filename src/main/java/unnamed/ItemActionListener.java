/*
 * Receives a click on a content list item and a returned menu item.
 */
package unnamed;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(ContentList list, int position, View view);
    void onResultReceived(MenuItem2 menuItem);
}
