/*
 * Declares one accessor that returns a container ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewGroupProvider {
	ViewGroup getContainer();
}
