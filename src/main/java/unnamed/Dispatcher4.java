/*
 * Callback pair that dispatches over a descriptor's items and handles an item collection, plus a
 * shared AdCallback.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import java.util.ArrayList;

public interface Dispatcher4 {
    public static final AdCallback factory = new AdCallback(24);

    void dispatch(ClassDescriptor descriptor, ArrayList items);

    void handle(ItemCollection context);
}
