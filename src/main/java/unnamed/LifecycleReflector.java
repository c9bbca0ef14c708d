/*
 * Classifies a LifecycleObserver class and caches the result per class. The result is 2 when a
 * generated adapter constructor is found for the class, or adapters can be combined from its
 * observer supertypes, and those constructors go into constructorCache. The result is 1 for
 * classes with OnLifecycleEvent methods, with a type-1 supertype, with no observer supertypes, or
 * with no canonical name. The result is 0 when a lookup fails. Calls for supertypes recurse
 * through resolveObserverType, so the caches fill from the top of the hierarchy down.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LifecycleReflector {
    /**
     * Maps a class to its resolved type. Results of 0 are never stored, so those classes are
     * resolved again on the next call.
     */
    public static final HashMap observerTypeCache = new HashMap();
    /**
     * Maps each type-2 class to its list of adapter constructors, which are combined from
     * supertypes when the class has no adapter of its own.
     */
    public static final HashMap constructorCache = new HashMap();

    /**
     * Every path ends in an exception. A successful construction throws ClassCastException, and
     * each reflective failure is rethrown wrapped in a RuntimeException.
     */
    public static void verifyAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            constructor.newInstance(observer);
            // the created instance cannot be used as an adapter here
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveObserverType(Class<?> klass) {
        Integer cachedType = (Integer) observerTypeCache.get(klass);
        if (cachedType != null) {
            return cachedType;
        }
        String canonicalName = klass.getCanonicalName();
        int type = 1;
        // getCanonicalName is null for anonymous and local classes. Those classes skip all lookups
        // and are cached as type 1.
        if (canonicalName != null) {
            List adapters = null;
            AccessibleObject generatedAdapter;
            try {
                Package classPackage = klass.getPackage();
                // The adapter name drops the package prefix, replaces dots with underscores and
                // appends the suffix. Example: a.b.Outer.Inner becomes
                // a.b.Outer_Inner_LifecycleAdapter.
                String adapterName = klass.getCanonicalName();
                String name = classPackage != null ? classPackage.getName() : "";
                if (name.length() != 0) {
                    adapterName = adapterName.substring(name.length() + 1);
                }
                // generated adapter class named after the observer class
                adapterName = StringsKt.replace(adapterName, ".", "_", false).concat("_LifecycleAdapter");
                // The adapter must declare a constructor that takes the observer class, and that
                // constructor is made accessible before it is cached.
                generatedAdapter = Class.forName(name.length() != 0 ? name + "." + adapterName : adapterName).getDeclaredConstructor(klass);
                if (!generatedAdapter.isAccessible()) {
                    generatedAdapter.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                generatedAdapter = null;
            } catch (NoSuchMethodException e2) {
                ErrorReporter3.report(e2);
                return 0;
            }
            if (generatedAdapter != null) {
                constructorCache.put(klass, Collections.singletonList(generatedAdapter));
                type = 2;
            } else {
                ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
                // Results are cached per class in ClassInfoCache. Only a negative result is stored
                // here; when an annotated method is found, createInfo receives all declared
                // methods and the scan stops.
                HashMap hasLifecycleMethods = classInfoCache.hasLifecycleMethods;
                Boolean cachedValue = (Boolean) hasLifecycleMethods.get(klass);
                boolean hasAnnotatedMethods;
                if (cachedValue == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e3) {
                        ErrorLogger.log("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e3);
                        return 0;
                    }
                    hasAnnotatedMethods = false;
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                            classInfoCache.createInfo(klass, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                    }
                    if (!hasAnnotatedMethods) {
                        hasLifecycleMethods.put(klass, Boolean.FALSE);
                    }
                } else {
                    hasAnnotatedMethods = cachedValue;
                }
                // A class without annotated methods inherits from its observer supertypes. Any
                // type-1 supertype makes it type 1 immediately. Otherwise the adapter lists are
                // concatenated, superclass first and then interfaces in declaration order.
                if (!hasAnnotatedMethods) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        if (resolveObserverType(superclass) == 1) {
                            observerTypeCache.put(klass, type);
                            return type;
                        }
                        adapters = new ArrayList((Collection) constructorCache.get(superclass));
                    }
                    for (Class cls : klass.getInterfaces()) {
                        if (cls != null && LifecycleObserver.class.isAssignableFrom(cls)) {
                            if (resolveObserverType(cls) == 1) {
                                observerTypeCache.put(klass, type);
                                return type;
                            }
                            if (adapters == null) {
                                adapters = new ArrayList();
                            }
                            adapters.addAll((Collection) constructorCache.get(cls));
                        }
                    }
                    // A null list means no observer supertype was found, so the type stays 1.
                    if (adapters != null) {
                        constructorCache.put(klass, adapters);
                        type = 2;
                    }
                }
            }
        }
        observerTypeCache.put(klass, type);
        return type;
    }
}
