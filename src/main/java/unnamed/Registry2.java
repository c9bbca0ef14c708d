/*
 * A named registry that appends each new element name together with its descriptor, an empty
 * defaults list and a false flag. The four lists stay aligned by index.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.HashSet;

public final class Registry2 {
    public final String name;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList elements;
    public final ArrayList defaults;
    public final ArrayList flags;

    public Registry2(String name) {
        this.name = name;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.elements = new ArrayList();
        this.defaults = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(Registry2 registry, String name, Descriptor descriptor) {
        // A duplicate name is rejected before any list changes, so the lists stay aligned. The
        // message includes the registry name, for example "Element with name 'id' is already
        // registered in User".
        if (!registry.nameSet.add(name)) {
            StringBuilder msg = new StringBuilder("Element with name '").append(name).append("' is already registered in ");
            msg.append(registry.name);
            throw new IllegalArgumentException(msg.toString());
        }
        registry.names.add(name);
        registry.elements.add(descriptor);
        registry.defaults.add(EmptyList.INSTANCE);
        registry.flags.add(false);
    }
}
