/*
 * Describes a serialisable type: its serial name and kind, plus indexed elements with names,
 * descriptors, annotations and optionality. By default a descriptor has no annotations and is
 * neither inline nor nullable.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public abstract interface Descriptor {
    int indexOf(String name);

    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    List getElementAnnotations(int index);

    Descriptor getElementDescriptor(int index);

    String getName(int index);

    String getSerialName();

    boolean isElementOptional(int index);

    default boolean isInline() {
        return false;
    }

    default boolean isNullable() {
        return false;
    }

    AudioFrameUtils getKind();

    int size();
}
