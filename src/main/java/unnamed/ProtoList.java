package unnamed;

import java.util.List;

/**
 * The list type of a generated message's repeated field. Lists such as ProtoArrayList.EMPTY are
 * immutable; callers copy them before adding or setting elements.
 */
public interface ProtoList extends List {
}
