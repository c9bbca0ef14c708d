/*
 * Creates objects of a given class without running that class's own constructors, and reads a
 * class's own fields by reflection. newUnsafeAllocator tries sun.misc.Unsafe.allocateInstance
 * first and, if that yields null, falls back to the internal ObjectStreamClass.newInstance route.
 * Both helpers swallow their exceptions and report failure as null, so the only exception a caller
 * sees comes from newUnsafeAllocator itself. Each helper calls assertInstantiable inside its own
 * try block.
 */
package com.cyratra.android.plus.common.global_components.blison;

import com.cyratra.androidinternal.utils.Logger;

import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;


public class ReflectionUtils {

    private static final String TAG = ReflectionUtils.class.getSimpleName();

    public ReflectionUtils() {
    }

    /**
     * Returns the fields declared directly by the object's class.
     *
     * @param src - Source object
     * @return Field objects array, or null on failure
     */
    public Field[] getAllClassFields(Object src) {
        // Inherited fields are not included. A null src throws NullPointerException inside the
        // try, which is logged, and null is returned.
        Field[] fields = null;
        try {
            fields = src.getClass().getDeclaredFields();
        } catch (Exception e) {
            Logger.e(TAG, e.getLocalizedMessage());
        }
        return fields;
    }

    /**
     * Never returns null: the result is either an instance whose fields hold their default values
     * or an Exception naming the class. For an interface or abstract class, each helper catches
     * assertInstantiable's UnsupportedOperationException, so the caller gets this generic
     * Exception instead.
     */
    public Object newUnsafeAllocator(Class<?> originalClass) throws Exception {
        // Attempt 1: Through sun.misc.Unsafe
        Object unsafeObject = allocateByJVMLowLevelMechanism(originalClass);

        if (unsafeObject == null) {
            //Attempt 2: Through internal ObjectStreamClass newInstance
            unsafeObject = allocateByUsingConstructorIdOfObjectStreamClass(originalClass);
        }

        if (unsafeObject == null) {
            throw new Exception("Cannot allocate " + originalClass);
        }

        return unsafeObject;
    }

    private Object allocateByJVMLowLevelMechanism(Class<?> originalClass) {
        try {
            // Every lookup here is reflective, so a runtime without Unsafe or its theUnsafe field
            // ends in the catch and returns null instead of failing.
            final Class<?> unsafe = Class.forName("sun.misc.Unsafe");
            // fetch Unsafe.theUnsafe
            final Field field = unsafe.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // get Unsafe instance.
            Object usrInstance = field.get(null);
            Method allocateInstance = unsafe.getMethod("allocateInstance", Class.class);
            // Validate clz is instantiable
            assertInstantiable(originalClass);
            return allocateInstance.invoke(usrInstance, originalClass);
        } catch (Exception e) {
            Logger.d(TAG, "Failed to allocate by using allocateInstance");
        }
        return null;
    }

    private Object allocateByUsingConstructorIdOfObjectStreamClass(Class<?> originalClass) {
        try {
            Method getConstructorId = ObjectStreamClass.class
                    .getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            // The constructor id is Object's, not originalClass's, so newInstance builds an
            // originalClass instance while running only Object's no-argument constructor.
            int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
            Method newInstance = ObjectStreamClass.class
                    .getDeclaredMethod("newInstance",
                            Class.class,
                            int.class);
            newInstance.setAccessible(true);
            // Validate clz is instantiable
            assertInstantiable(originalClass);
            Object instance = newInstance.invoke(null, originalClass, constructorId);
            return instance;
        } catch (Exception e) {
            Logger.d(TAG, "Failed to allocate by using newInstance of ObjectStreamClass");
        }
        return null;
    }

    /**
     * Interfaces and abstract classes are refused with UnsupportedOperationException. This check runs just
     * before each allocation attempt.
     */
    private void assertInstantiable(Class<?> originalClass) {
        int modifiers = originalClass.getModifiers();

        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + originalClass.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + originalClass.getName());
        }
    }
}
