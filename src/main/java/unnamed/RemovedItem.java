/*
 * Wraps a pointer-input Node and prints it as "Removed[" plus the node.
 */
package unnamed;

import androidx.compose.ui.input.pointer.Node;

public final class RemovedItem {
    public final Node item;

    public RemovedItem(Node item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
