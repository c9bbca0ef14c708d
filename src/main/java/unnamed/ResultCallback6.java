/*
 * Callback that either receives the ready list of items or is told the work was cancelled.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback6 {
    void onItemsReady(ArrayList items);

    void onCancel();
}
