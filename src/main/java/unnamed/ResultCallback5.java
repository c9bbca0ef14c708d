/*
 * Callback that builds an object from a Firebase component container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

public interface ResultCallback5 {
    Object onResult(ComponentContainer dependencies);
}
