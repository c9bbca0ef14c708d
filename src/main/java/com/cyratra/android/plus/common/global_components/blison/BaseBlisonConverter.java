/*
 * Holds the reflection helpers shared by the JSON converters: which fields take part, how target
 * instances are created, and lookup of type adapters by class. Instance creation first hands back
 * an empty collection or a default value for well-known types. It then tries the declared
 * no-argument constructor, and last falls back to ReflectionUtils' allocator. ReflectionUtils and
 * the adapter map are both created lazily on first use and then reused for the life of the
 * converter.
 */
package com.cyratra.android.plus.common.global_components.blison;

import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseBlisonConverter {

    private static final String TAG = "BaseBlisonConverter";

    /**
     * When true, only fields carrying Expose take part; transient fields are always left out
     * regardless.
     */
    private boolean mShouldExcludeWithoutExposeFields;
    private ReflectionUtils mReflectionUtils;
    /**
     * Adapters are keyed by Type and built on the first getTypeAdapter call.
     */
    private HashMap<Type, TypeAdapters.BaseTypeAdapter> mTypeAdapters;

    public BaseBlisonConverter(boolean shouldExcludeWithoutExposeFields) {
        this.mShouldExcludeWithoutExposeFields = shouldExcludeWithoutExposeFields;
    }

    /**
     * Produces a name for Class.forName. A parameterized type unwraps to its raw type, so
     * List<String> gives "java.util.List". Other Type kinds fall back to toString with a leading
     * "class " (6 characters) or "interface " (10 characters) removed.
     */
    private String getClassName(Type classType) {
        if (classType instanceof ParameterizedType) {
            return getClassName(((ParameterizedType) classType).getRawType());
        } else if (classType instanceof Class) {
            return ((Class<?>) classType).getName();
        } else {
            String fallbackTypeName = classType.toString();
            // handling usecase where toString creates "class A ..." or "interface A ..."
            if (fallbackTypeName.startsWith("class ")) {
                fallbackTypeName = fallbackTypeName.substring(6);
            } else if (fallbackTypeName.startsWith("interface ")) {
                fallbackTypeName = fallbackTypeName.substring(10);
            }
            return fallbackTypeName;
        }
    }
    
    /**
     * Extracts the raw class from a Type, handling both Class and ParameterizedType cases.
     * Returns null if the raw class cannot be determined.
     */
    private Class<?> getRawClass(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (rawType instanceof Class<?>) {
                return (Class<?>) rawType;
            }
        }
        return null;
    }


    /**
     * Transient fields are rejected before the Expose check, so a transient field with Expose is
     * still skipped.
     */
    public boolean fieldAllowedForSerializeOrDeserialize(Field field) {
        int fieldModifiers = field.getModifiers();
        if (Modifier.isTransient(fieldModifiers)) {
            return false;
        }else if (mShouldExcludeWithoutExposeFields) {
            return field.getAnnotation(Expose.class) != null;
        }

        return true;
    }

    /**
     * Ensures the lazily created ReflectionUtils exists before delegating.
     */
    public Field[] getAllClassFields(Object targetInstance) {
        initReflectionUtils();
        return mReflectionUtils.getAllClassFields(targetInstance);
    }


    private void initReflectionUtils() {
        if (mReflectionUtils == null) {
            mReflectionUtils = new ReflectionUtils();
        }
    }

    /**
     * Replaces the whole map; getTypeAdapter calls this only while the map is still null.
     */
    private void initTypeAdapters() {
        mTypeAdapters = TypeAdapters.init();
    }

    /**
     * Attempts to create a new instance for the provided collection, String or primitive type.
     * 
     * @param classType The Type representing the class to instantiate
     * @return A new instance or default value if supported, or null if not a known type
     */
    private Object tryCreateCollectionInstance(Type classType) {
        // Extract the raw class from the Type
        Class<?> rawClass = getRawClass(classType);
        // Type variables, wildcards and generic arrays land here and go on to the reflective path.
        if (rawClass == null) {
            // Cannot determine raw class, not a known collection
            return null;
        }
        
        // Handle Map types
        if (rawClass == Map.class || rawClass == HashMap.class) {
            // Collection interfaces such as Map cannot be built through a constructor, so they get
            // concrete defaults here. For example, Map<String, Integer> yields an empty HashMap;
            // other collection classes such as LinkedList are not matched and take the constructor
            // path.
            return new HashMap<>();
        }
        
        // Handle List types
        if (rawClass == List.class || rawClass == ArrayList.class) {
            return new ArrayList<>();
        }
        
        // Handle Set types
        if (rawClass == Set.class || rawClass == HashSet.class) {
            return new HashSet<>();
        }
        
        // String and primitive wrapper types get a default value
        if (rawClass == String.class) {
            // Every value returned here is non-null, so String and primitive types never reach
            // Class.forName.
            return "";
        }
        if (rawClass == Integer.class || rawClass == int.class) {
            return 0;
        }
        if (rawClass == Long.class || rawClass == long.class) {
            return 0L;
        }
        if (rawClass == Double.class || rawClass == double.class) {
            return 0.0;
        }
        if (rawClass == Float.class || rawClass == float.class) {
            return 0.0f;
        }
        if (rawClass == Boolean.class || rawClass == boolean.class) {
            return false;
        }
        
        // Not a known collection or primitive type
        return null;
    }

    /**
     * Returns a new instance for the Type, or null when the special-type defaults, the no-argument
     * constructor and the allocator all fail to give one.
     */
    public Object getClassInstanceWithAccessibilityByType(Type classType) {
        Object targetInstance = null;
        Class<?> outerClass = null;

        // Special handling for collection, String and primitive types
        Object specialTypeInstance = tryCreateCollectionInstance(classType);
        if (specialTypeInstance != null) {
            return specialTypeInstance;
        }

        try {
            outerClass = Class.forName(getClassName(classType));
            Constructor<?> constructor = null;
            try {
                // A missing no-argument constructor is only logged and leaves constructor null,
                // which sends control to the allocator fallback below.
                constructor = outerClass.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Logger.e(TAG, String.format("Default constructor is missing for classType - %s. exception - %s. please provide it for better work flow", classType, e));
            }
            if (constructor != null) {
                if (constructor.isAccessible()) {
                    targetInstance = constructor.newInstance();
                } else {
                    // Accessibility is turned on only for the call and then set back, so the
                    // constructor's flag is left as it was found.
                    constructor.setAccessible(true);
                    targetInstance = constructor.newInstance();
                    constructor.setAccessible(false);
                }
            }
        } catch (Throwable e) {
            // Catches class-loading and invocation failures alike. outerClass stays set if the
            // class loaded but construction failed, which still allows the allocator fallback.
            Logger.e(TAG, String.format("Failed creating class instance classType: %s, Can't find Constructor. exception - %s", classType, e));
        }

        if (targetInstance == null) {
            try {
                initReflectionUtils();
                if (outerClass != null) {
                    // The fallback is possible only when Class.forName succeeded above.
                    targetInstance = mReflectionUtils.newUnsafeAllocator(outerClass);
                } else {
                    Logger.e(TAG, "outerClass is null");
                }
            } catch (Exception e) {
                Logger.e(TAG, String.format("Unable to invoke no-args constructor for %s. exception - %s", classType, e));
            }

        }

        return targetInstance;
    }

    /**
     * Adapters are matched by exact class; null is returned when no adapter is registered or the
     * stored entry is null.
     */
    public TypeAdapters.BaseTypeAdapter getTypeAdapter(Class<?> dataTypeClassToExtract) {
        if (mTypeAdapters == null) {
            initTypeAdapters();
        }
        if (mTypeAdapters.containsKey(dataTypeClassToExtract)
                && mTypeAdapters.get(dataTypeClassToExtract) != null) {
            return mTypeAdapters.get(dataTypeClassToExtract);
        }
        // Not found returning null
        return null;
    }

    public <T> ArrayList<T> createListOfType(Class<T> dataTypeClassToExtract) {
        ArrayList<T> outputToReturn = new ArrayList<>();
        return outputToReturn;
    }

    public <T, R> HashMap<T, R> createHashMapWithSpecificTypes(Class<T> keyType, Class<R> valueType) {
        HashMap<T, R> hashMap = new HashMap<>();
        return hashMap;
    }
}
