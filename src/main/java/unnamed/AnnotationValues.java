/*
 * Wraps one annotation instance and turns each element the annotation type declares into a typed
 * argument object by invoking the element's method reflectively. Equality and hashing rely on the
 * identity of the wrapped instance, not its values.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationValues extends AnnotationArgumentBase {
	public final Annotation annotation;

	public AnnotationValues(Annotation annotation) {
		this.annotation = annotation;
	}

	public final ArrayList getArguments() {
		try {
			Annotation annotation = this.annotation;
			Name name;
			Object value;
			// Reflection returns declared methods in no guaranteed order, so the argument list
			// follows whatever order the JVM reports.
			Method[] methods = CommonUtils.getJavaClass(CommonUtils.getAnnotationClass(annotation)).getDeclaredMethods();
			ArrayList values = new ArrayList<>(methods.length);
			for (Method property : methods) {
				value = property.invoke(annotation);
				name = Name.identifier(property.getName());
				Class valueClass = value.getClass();
				List knownTypes = AnnotationCache.types;
				// Checks run in this order: enum, annotation, object array, Class, then literal; a
				// primitive array such as int[] is not an Object[], so it ends up as a
				// LiteralArgument.
				values.add(Enum.class.isAssignableFrom(valueClass) ? new EnumArgument(name, (Enum) value)
						: value instanceof Annotation ? new NestedAnnotationArgument(name, (Annotation) value)
						: value instanceof Object[] ? new ArrayArgument(name, (Object[]) value)
						: value instanceof Class ? new ClassArgument(name, (Class) value) : new LiteralArgument(name, value));
			}
			return values;
		} catch (Throwable thrown) {
			// Checked reflection failures such as an InvocationTargetException reach the caller
			// unwrapped and undeclared.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final int hashCode() {
		// Two distinct annotation instances with equal values still hash and compare as different
		// keys.
		return System.identityHashCode(annotation);
	}

	@Override
	public final boolean equals(Object obj) {
		if( obj instanceof AnnotationValues ) {
			AnnotationValues other = (AnnotationValues) obj;
			return annotation == other.annotation;
		}
		return false;
	}

	@Override
	public final String toString() {
		StringBuilder bld = new StringBuilder(AnnotationValues.class.getName());
		bld.append(": ").append(annotation);
		return bld.toString();
	}

	// rethrows checked reflection exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
