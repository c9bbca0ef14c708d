/*
 * Callback that receives a list of items through setItems.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback {
	void setItems(List items);
}
