/*
 * Produces instances by invoking a stored reflective method on its target, passing the class as
 * the single argument. Classes that fail the instantiability check are reported through
 * Errors.fail instead.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends ObjectAllocator {
	public final Method method;
	public final Object target;

	public ReflectiveAllocator(Method method, Object obj) {
		super();
		this.method = method;
		this.target = obj;
	}

	@Override
	public final Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
		String reason = ClassNames.checkInstantiable(clazz);
		// A null reason means the class passed the check.
		if (reason == null) {
			Object[] args = new Object[1];
			args[0] = clazz;
			return this.method.invoke(this.target, args);
		}
		Errors.fail("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
		// Reached only if Errors.fail returns normally.
		return null;
	}
}
