/*
 * Orders ConfigChange values using the NodeIndex stored in serviceHub.secondary, comparing each
 * change's reason paired with its before node. Both reasons must be non-null, which
 * Decryptor.checkState checks first.
 */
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
        Decryptor.checkState(first.reason != null && second.reason != null);
        return ((NodeIndex) this.serviceHub.secondary).compare(new NamedNode(first.reason, first.before.node), new NamedNode(second.reason, second.before.node));
    }
}
