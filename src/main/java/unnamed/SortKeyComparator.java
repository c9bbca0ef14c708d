package unnamed;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final ServiceHub serviceHub;

    public SortKeyComparator(ServiceHub serviceHub) {
        this.serviceHub = serviceHub;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ConfigChange first = (ConfigChange) obj;
        ConfigChange second = (ConfigChange) obj2;
        // Both changes must carry a child key. Ordering is then delegated to the hub's secondary
        // comparator, which must be a NamedNodeComparator.
        Tasks.checkState(first.childKey != null && second.childKey != null);
        return ((NamedNodeComparator) this.serviceHub.secondary).compare(new NamedNode(first.childKey, first.indexedNode.node), new NamedNode(second.childKey, second.indexedNode.node));
    }
}
