/*
 * Lookup contract that tests a du5 and Name pair, maps a ClassId to an sn9, and lists the children
 * of a du5.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

public interface ViewTranslationSource {
    boolean canTranslate(du5 packageName, Name name);

    sn9 getTranslation(ClassId classIdRef);

    Collection getChildren(du5 packageName);
}
