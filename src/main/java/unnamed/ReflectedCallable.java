/*
 * Abstracts a reflectively invoked member: call runs it with an argument array, and the other
 * methods expose its member, parameters and return type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectedCallable {

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Member getMember();

    List getParameters();

    Type getReturnType();
}
