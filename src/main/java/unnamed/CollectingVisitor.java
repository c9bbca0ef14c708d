/*
 * Visitor that gathers every visited node into the supplied list, detaching each from its parent
 * first, and links edge targets back to their sources. Only edges ending at a
 * FunctionDescriptorBase are recorded; all other edges are ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectingVisitor extends Decryptor {

    public final ArrayList items;

    public CollectingVisitor(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void visitNode(ItemCollection nodeItemCollection) {
        NodeUtils.setParent(nodeItemCollection, null);
        this.items.add(nodeItemCollection);
    }

    @Override
    public final void visitEdge(ItemCollection fromItem, ItemCollection toItem) {
        if (!(toItem instanceof FunctionDescriptorBase)) {
            return;
        }
        final FunctionDescriptorBase base = (FunctionDescriptorBase) toItem;
        Map map = base.annotations;
        if (map == null) {
            map = new LinkedHashMap<>();
            base.annotations = map;
        }

        // Repeated edges to one target overwrite each other, keeping only the latest source.
        map.put(EmptyMarker.INSTANCE, fromItem);
    }
}
