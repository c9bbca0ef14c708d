/*
 * Reflective view of a callable member: call it by position or by a map of arguments, and read its
 * signature, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CallableMember extends HasAnnotations {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    kotlin.reflect.KType getReturnType();

    List getTypeParameters();

    kotlin.reflect.KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
