/*
 * Static helpers in four groups: reflection, Kotlin-style collections, shared preferences and a
 * Volley request queue. The reflection helpers explain why a class cannot be instantiated and
 * resolve generic type arguments by walking superclass and interface chains, with
 * getSupertypeArgument, getRawClass and resolveTypeVariable all leaning on
 * getParameterizedSupertype. Every preference read goes through getPrefs. getPrefs may move a key
 * from the legacy "JsonInfo" file into the package-named preferences before the value is read,
 * while the put methods write straight to the package-named file. The abstract members are left to
 * subclasses, and the static block builds shared constants once at class load.
 */
package unnamed;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistry;

import androidx.compose.ui.input.pointer.AndroidPointerIconType;

import com.google.common.base.Preconditions;
import com.iabtcf.decoder.DecoderOption;
import com.iabtcf.decoder.TCString;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.EmptyList;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class CommonUtils2 {
    public static final ObjectFactory3 pool3;
    public static final AndroidPointerIconType queue1000;
    public static final AndroidPointerIconType queue1002;

    static {
        // Runs once when the class loads, so every user of these fields shares the same instances.
        queue1000 = new AndroidPointerIconType(1000);
        new AndroidPointerIconType(1007);
        new AndroidPointerIconType(1008);
        queue1002 = new AndroidPointerIconType(1002);
        pool3 = new ObjectFactory3(3);
    }

    public abstract long readLong();
    public abstract float readFloat(ShapeAppearanceTarget input);
    public abstract void writeFloat(ShapeAppearanceTarget output, float value);
    public abstract void reset();

    /**
     * Collects every reason that applies and joins them into one message, keeping the reflective
     * failure as the cause. For a public, abstract, non-static inner class whose only constructor
     * takes the outer instance, the message reads "unable to create new instance of class X
     * because it is abstract and because it is not static and because it has no accessible default
     * constructor". If no reason applies, the message ends after the class name.
     */
    public static IllegalArgumentException newInstanceError(Class clazz, ReflectiveOperationException cause) {
        StringBuilder sb = new StringBuilder();
        sb.append("unable to create new instance of class ");
        sb.append(clazz.getName());
        List<String> whyUnconstructible = (List<String>) new ArrayList<String>();
        boolean needSeparator = false;

        if (clazz.isArray()) {
            whyUnconstructible.add("because it is an array");
        } else if (clazz.isPrimitive()) {
            whyUnconstructible.add("because it is primitive");
        } else if (clazz == Void.class) {
            whyUnconstructible.add("because it is void");
        } else {
            int modifiers = clazz.getModifiers();
            // Interfaces also carry the abstract modifier, so the else-if keeps an interface from
            // getting both reasons.
            if (Modifier.isInterface(modifiers)) {
                whyUnconstructible.add("because it is an interface");
            } else if (Modifier.isAbstract(modifiers)) {
                whyUnconstructible.add("because it is abstract");
            }

            // A non-static nested class needs an enclosing instance, so a plain no-arg
            // instantiation cannot work.
            if (clazz.getEnclosingClass() != null && !Modifier.isStatic(modifiers)) {
                whyUnconstructible.add("because it is not static");
            }

            // Non-public classes skip the constructor probe, so their reason is phrased as a
            // possibility.
            if (!Modifier.isPublic(modifiers)) {
                whyUnconstructible.add("possibly because it is not public");
            } else {
                try {
                    // getConstructor finds only public constructors, so a public class whose
                    // no-arg constructor is not public also gets this reason.
                    clazz.getConstructor();
                } catch (NoSuchMethodException ex) {
                    whyUnconstructible.add("because it has no accessible default constructor");
                }
            }
        }

        // The first reason is preceded by a single space and each later one by " and ".
        for (String reason : whyUnconstructible) {
            if (needSeparator) {
                sb.append(" and");
            } else {
                needSeparator = true;
            }
            sb.append(" ").append(reason);
        }

        return new IllegalArgumentException(sb.toString(), cause);
    }

    /**
     * Covers raw array classes such as String[].class and generic arrays such as List<String>[] or
     * T[].
     */
    public static boolean isArrayType(Type type) {
        if (type instanceof GenericArrayType) {
            return true;
        }
        return type instanceof Class && ((Class) type).isArray();
    }

    public static boolean isAssignableEither(Class classA, Class classB) {
        return classA.isAssignableFrom(classB) || classB.isAssignableFrom(classA);
    }

    /**
     * An Iterable is returned as it is, and any other non-array object fails the precondition with
     * IllegalArgumentException. Primitive arrays cannot be cast to Object[], so they get
     * PrimitiveArrayIterable. Object arrays get an Arrays.asList view backed by the same array.
     */
    public static Iterable asIterable(Object o) {
        if (o instanceof Iterable) {
            return (Iterable) o;
        }
        Class oClass = o.getClass();
        Preconditions.checkArgument(oClass.isArray(), "not an array or Iterable: %s", oClass);

        return (oClass.getComponentType().isPrimitive())
                ? new PrimitiveArrayIterable(o)
                : Arrays.asList((Object[]) o);
    }

    /**
     * Class.newInstance calls the no-arg constructor. Its two reflective failures are turned into
     * the explanatory IllegalArgumentException built above.
     */
    public static Object newInstance(Class clazz) {
        try {
            return clazz.newInstance();
        } catch (IllegalAccessException illegalAccessException) {
            throw newInstanceError(clazz, illegalAccessException);
        } catch (InstantiationException instantiationException) {
            throw newInstanceError(clazz, instantiationException);
        }
    }

    /**
     * Only the initializer is checked for null, using a Kotlin-style message; computeIfAbsent is
     * passed through as it is.
     */
    public static SoftLazyValue lazySoftValue(Object computeIfAbsent, ResultSupplier initializer) {
        if (initializer == null) {
            String name = "lazySoft";
            String kotlinClass = "kotlin/reflect/jvm/internal/ReflectProperties";
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "initializer", kotlinClass, name);
            throw new IllegalArgumentException(format);
        }
        return new SoftLazyValue(computeIfAbsent, initializer);
    }

    /**
     * A non-empty call returns a fixed-size list backed by the varargs array, and an empty call
     * returns the shared EmptyList singleton.
     */
    public static List listOf(Object... values) {
        if (values.length > 0) {
            return Arrays.asList(values);
        }

        return EmptyList.INSTANCE;
    }
    /**
     * A null argument yields the empty list, so the result never holds a null element.
     */
    public static List singletonOrEmpty(Object singleElement) {
        if (singleElement != null) {
            return Collections.singletonList(singleElement);
        }

        return EmptyList.INSTANCE;
    }

    /**
     * Size 0 gives EmptyList, size 1 gives a new immutable one-element list, and any larger size
     * returns the same list object. For example, [7] becomes a separate singletonList(7), while
     * [1, 2] comes back unchanged.
     */
    public static final List trimList(List list) {
        final int i = list.size();
        if (i == 0) return EmptyList.INSTANCE;
        if (i != 1) return list;
        return Collections.singletonList(list.get(0));
    }

    /**
     * Non-empty input is copied into a new ArrayList, so later changes to the list do not touch
     * the caller's array.
     */
    public static ArrayList newArrayList(Object... initialElements) {
        return (initialElements.length == 0)
                ? new ArrayList()
                : new ArrayList(Arrays.asList(initialElements));
    }

    // Returns the preferences holding key; when typeId names the value type, a key found only in
    // the legacy "JsonInfo" file is moved into the app preferences first.
    public static SharedPreferences getPrefs(Context context, int typeId, String key) {
        // The main file name comes from getPrefsName, the same name every put method writes to.
        SharedPreferences mainPrefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);

        // A key already in the main file needs no migration.
        if (mainPrefs.contains(key)) return mainPrefs;

        SharedPreferences oldPrefs = context.getSharedPreferences("JsonInfo", Context.MODE_PRIVATE);
        // A key found in neither file resolves to the main file, so reads get defaults and writes
        // land there.
        if (!oldPrefs.contains(key)) return mainPrefs;

        // Type id 0 only locates the key and moves nothing; removePreference uses it so removal
        // hits whichever file holds the key.
        if (typeId == 0) return oldPrefs;

        try {
            // Ids 1 to 5 copy the value as string, boolean, int, long and string set in that
            // order.
            if (typeId == 1) {
                String stringValue = oldPrefs.getString(key, null);
                // A null string is not copied.
                if (stringValue != null) {
                    mainPrefs.edit().putString(key, stringValue).apply();
                }

            } else if (typeId == 2) {
                boolean boolValue = oldPrefs.getBoolean(key, false);
                mainPrefs.edit().putBoolean(key, boolValue).apply();

            } else if (typeId == 3) {
                int intValue = oldPrefs.getInt(key, 0);
                mainPrefs.edit().putInt(key, intValue).apply();

            } else if (typeId == 4) {
                long longValue = oldPrefs.getLong(key, 0L);
                mainPrefs.edit().putLong(key, longValue).apply();

            } else if (typeId == 5) {
                Set<String> stringSetValue = oldPrefs.getStringSet(key, null);
                mainPrefs.edit().putStringSet(key, stringSetValue).apply();
            }

            // After the key is removed here, the next lookup finds it in the main file at the
            // first check, so each key is migrated once.
            oldPrefs.edit().remove(key).apply();
            return mainPrefs;
        } catch (ClassCastException error) {
            Log.d("preferences move", "moveParam: " + error);
            return mainPrefs;
        }
    }

    public static void removePreference(Context context, String key, boolean useCommit) {
        if (context == null) return;

        // Id 0 locates the key without migrating it, so the remove applies to the file that holds
        // it.
        int storageNamespace = 0;
        SharedPreferences.Editor editor = getPrefs(context, storageNamespace, key).edit();

        editor.remove(key);

        // commit writes synchronously, and apply queues the write in the background.
        if (useCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static String getStringPref(Context context, String key) {
        if (context != null) {
            String value;

            // Id 1 migrates a legacy string before the read.
            int storageNamespace = 1;
            SharedPreferences prefs = getPrefs(context, storageNamespace, key);

            try {
                value = prefs.getString(key, "");
            } catch (ClassCastException error) {
                value = prefs.getBoolean(key, false) ? "1" : "0";
                prefs.edit().remove(key).apply();
                prefs.edit().putString(key, value).apply();
            }

            if (value != null) return value;
        }

        // A null context yields "".
        return "";
    }

    public static String getStringPrefOr(Context context, String key, String defaultValue) {
        if (context != null) {
            String value;

            // Same path as getStringPref, but a missing key yields defaultValue.
            int storageNamespace = 1;
            SharedPreferences prefs = getPrefs(context, storageNamespace, key);

            try {
                value = prefs.getString(key, defaultValue);
            } catch (ClassCastException error) {
                value = prefs.getBoolean(key, false) ? "1" : "0";
                prefs.edit().remove(key).apply();
                prefs.edit().putString(key, value).apply();
            }

            // A null context, or a null result such as a missing key with a null default, falls
            // through to "".
            if (value != null) return value;
        }

        return "";
    }

    public static boolean getBooleanPref(Context context, String key, Boolean defaultValue) {
        // A null context yields false whatever the default.
        if (context == null) return false;

        int storageNamespace = 2;
        SharedPreferences prefs = getPrefs(context, storageNamespace, key);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Writes to the main file without looking at the legacy file. Since the main file then
     * contains the key, getPrefs stops at its first check and never reads a legacy copy again.
     */
    public static void putBooleanPref(Context context, String key, Boolean value) {
        if (context == null) return;

        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Id 4 migrates a legacy long first, and a missing key reads as 0.
     */
    public static long getLongPref(Context context, String key) {
        int storageNamespace = 4;
        SharedPreferences prefs = getPrefs(context, storageNamespace, key);

        long defaultValue = 0L;
        return prefs.getLong(key, defaultValue);
    }

    public static void putLongPref(Context context, String key, Long value) {
        if (context == null) return;

        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        // A null value is dropped rather than stored, so it cannot clear an existing entry.
        if (value == null || context == null) return;

        SharedPreferences prefs = context.getSharedPreferences(
                getPrefsName(context),
                Context.MODE_PRIVATE
        );

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Joins the package name and "_preferences" with StringJoiner2. Every accessor uses this name
     * for the main file.
     */
    public static String getPrefsName(Context context) {
        String packageName = context.getPackageName();
        String characters = "_preferences";
        String postfix = characters;

        return StringJoiner2.join(packageName, postfix);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Covers every valid index of the collection. Size 3 gives 0..2, and an empty collection gives
     * 0..-1, an empty range.
     */
    public static IntRange rangeOf(Collection collection) {
        return new IntRange(0, collection.size() - 1);
    }

    /**
     * An empty list gives -1.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static Object toTypedArray(Collection collection, Class clazz) {
        // Collection.toArray cannot fill a primitive array, so each element is unboxed into the
        // array with Array.set. Array.set throws IllegalArgumentException for a null element or
        // one whose type does not match.
        if (clazz.isPrimitive()) {
            Object result = Array.newInstance(clazz, collection.size());
            int i = 0;

            for (Object item : collection) {
                Array.set(result, i, item);
                i += 1;
            }

            return result;
        } else {
            // The array is sized to the collection, so toArray fills and returns this same array.
            Object[] result = (Object[]) Array.newInstance(clazz, collection.size());
            return collection.toArray(result);
        }
    }

    // Scrambles the bits of a hash code with two multiplications and a rotation.
    public static int mixHash(int positionEncoding) {
        final long hashBit = -862048943;
        long bitPosition = positionEncoding;
        // The product is computed in long, and the int cast keeps only its low 32 bits, which
        // matches int multiplication with overflow.
        long operation = bitPosition * hashBit;

        int continueShift = 15;
        int shiftedBit = Integer.rotateLeft(((int) operation), continueShift);

        final long threshold = 461845907;
        long temp = (long) shiftedBit * threshold;

        // An input of 0 maps to 0.
        return (int) temp;
    }

    public static int hashOf(Object dataValue) {
        // A null value hashes like a value whose hashCode is 0.
        int hashCode = (dataValue != null) ? dataValue.hashCode() : 0;

        return mixHash(hashCode);
    }

    public static ArrayList mutableListOf(Object... elements) {
        return (elements.length == 0)
                ? new ArrayList()
                : new ArrayList(Arrays.asList(elements));
    }

    /**
     * Takes the argument at index from the parameterization of genericClass found above the given
     * type. If that argument is a type variable, it is resolved against the starting type, and it
     * is returned as it is when that fails. For class StrList extends ArrayList<String>, calling
     * it with ArrayList.class and index 0 gives String. It returns null when no parameterized form
     * of genericClass is found.
     */
    public static Type getSupertypeArgument(Type clsOrParamType, Class genericClass, int index) {
        ParameterizedType supertypeParams = getParameterizedSupertype(clsOrParamType, genericClass);
        if(supertypeParams == null) {
            return null;
        } else {
            Type paramType = supertypeParams.getActualTypeArguments()[index];
            if(paramType instanceof TypeVariable) {
                Type resolvedType = resolveTypeVariable(Arrays.asList(new Type[]{clsOrParamType}), (TypeVariable)paramType);
                if(resolvedType != null) {
                    return resolvedType;
                }
            }

            return paramType;
        }
    }

    /**
     * The argument must be an array type. A non-array Class yields null from getComponentType.
     */
    public static Type getComponentType2(Type arrayType) {
        if(arrayType instanceof GenericArrayType) {
            return ((GenericArrayType)arrayType).getGenericComponentType();
        } else {
            return ((Class)arrayType).getComponentType();
        }
    }

    /**
     * Walks up from context and returns the first parameterized type whose raw class is rawSuper,
     * or null if the walk reaches Object or a type with no superclass. Interfaces are scanned only
     * at steps where the current type is parameterized, and the first one assignable to rawSuper
     * is followed. For StrList extends ArrayList<String> with rawSuper ArrayList, the step from
     * StrList reaches ArrayList<String>, which is returned. Any context that is neither a Class
     * nor a ParameterizedType yields null.
     */
    public static ParameterizedType getParameterizedSupertype(Type context, Class rawSuper) {
        if (context instanceof Class || context instanceof ParameterizedType) {
            outer:
            while (context != null && context != Object.class) {
                Class thisClass;
                if (context instanceof Class) {
                    thisClass = (Class) context;
                } else {
                    ParameterizedType parameterizedType = (ParameterizedType) context;
                    thisClass = (Class) parameterizedType.getRawType();
                    if (thisClass == rawSuper) {
                        return parameterizedType;
                    }
                    if (rawSuper.isInterface()) {
                        for (Type interfaceType : thisClass.getGenericInterfaces()) {
                            if (rawSuper.isAssignableFrom(interfaceType instanceof Class ? (Class) interfaceType
                                    : (Class) ((ParameterizedType) interfaceType).getRawType())) {
                                context = interfaceType;
                                // Skips the superclass step, so the walk continues down the
                                // matching interface.
                                continue outer;
                            }
                        }
                    }
                }
                context = thisClass.getGenericSuperclass();
            }
        }
        return null;
    }

    public static Class getRawClass(List contextChain, Type type) {
        // Type variables are resolved first, and one that cannot be resolved becomes null, which
        // maps to Object.class below.
        if(type instanceof TypeVariable) {
            type = resolveTypeVariable(contextChain, (TypeVariable)type);
        }

        boolean isGenericArray = type instanceof GenericArrayType;
        boolean isNull = false;
        if(isGenericArray) {
            // A generic array maps to the class of a zero-length array of its raw component. For
            // example, List<String>[] gives List[].class.
            return Array.newInstance(getRawClass(contextChain, getComponentType2(type)), 0).getClass();
        } else if(type instanceof Class) {
            return (Class)type;
        } else if(type instanceof ParameterizedType) {
            return (Class)((ParameterizedType)type).getRawType();
        } else {
            if(type == null) {
                isNull = true;
            }

            // Only null reaches this point legitimately, and anything else, such as a wildcard,
            // fails with IllegalArgumentException.
            Preconditions.checkArgument(isNull, "wildcard type is not supported: %s", type);
            return Object.class;
        }
    }

    /**
     * Searches contextChain from its last entry to its first for a parameterization of the class
     * that declares the variable, then takes the argument in the variable's position. With chain
     * [StrList.class] and ArrayList's variable E, it finds ArrayList<String> and returns String. A
     * variable declared by a method, or one with no matching context, gives null.
     */
    public static Type resolveTypeVariable(List contextChain, TypeVariable typeVariable) {
        GenericDeclaration declaration = typeVariable.getGenericDeclaration();
        if (declaration instanceof Class) {
            Class cls = (Class) declaration;
            int contextIndex = contextChain.size();
            ParameterizedType supertype = null;
            while (supertype == null && --contextIndex >= 0) {
                supertype = getParameterizedSupertype((Type) contextChain.get(contextIndex), cls);
            }

            if (supertype != null) {
                TypeVariable[] typeParameters = cls.getTypeParameters();
                int i = 0;
                while (i < typeParameters.length && !typeParameters[i].equals(typeVariable)) {
                    i++;
                }

                Type argument = supertype.getActualTypeArguments()[i];
                // An argument that is itself a variable of an outer class is resolved again
                // through the same chain.
                if (argument instanceof TypeVariable) {
                    Type resolved = resolveTypeVariable(contextChain, (TypeVariable) argument);
                    if (resolved != null) {
                        return resolved;
                    }
                }

                return argument;
            }
        }

        return null;
    }

    public static AbstractCallbackBase createFail(AppHelpers appMetadata) {
        new MultiHolder(11);
        appMetadata.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Returns a map with a single "timestamp" entry holding the source's millis value.
     */
    public static HashMap timestampMap(TimeSource timestamp) {
        String key = "timestamp";

        HashMap map = new HashMap();
        map.put(key, timestamp.millis());
        return map;
    }

    /**
     * Delegates to the IAB TCF decoder, passing the decoder options through unchanged.
     */
    public static TCString parseToken(String token, DecoderOption... features) {
        return TCString.decode(token, features);
    }

    public static final void bindSavedState(ViewModel $this$enableSavedStateHandles, SavedStateRegistry registry, Lifecycle lifecycle) {
        // The handle controller is kept under the tag "androidx.lifecycle.savedstate.vm.tag".
        LegacySavedStateHandleController.attachHandleIfNeeded($this$enableSavedStateHandles, registry, lifecycle);
    }

    /**
     * Searches the whole list, which must be sorted ascending by compareValues. It returns a
     * matching index, or -(insertion point + 1) when the element is absent. Searching [1, 3, 5]
     * for 4 moves low to 2 and high to 1, then returns -3. With duplicates, any one matching index
     * may be returned.
     */
    public static int binarySearch(ArrayList $this$binarySearch, Comparable element) {
        int fromIndex1 = 0;
        int toIndex = $this$binarySearch.size();
        int size = $this$binarySearch.size();

        // Validate the parameters
        if (fromIndex1 > toIndex) {
            String lazyMessage = MiscUtil.concatWithInts(fromIndex1, toIndex, "fromIndex (", ") is greater than toIndex (", ").");
            Failures.illegalArgument(lazyMessage);
            return 0;
        }

        if (toIndex > size) {
            String lazyMessage = MiscUtil.concatWithInts(toIndex, size, "toIndex (", ") is greater than size (", ").");
            throw new IndexOutOfBoundsException(lazyMessage);
        }

        int low = fromIndex1;
        int high = toIndex - 1;

        // Perform the binary search
        while (low <= high) {
            // An unsigned shift gives the right midpoint even if low + high overflows int.
            int mid = (low + high) >>> 1;
            Comparable midVal = (Comparable) $this$binarySearch.get(mid);
            int cmp = ComparisonsKt.compareValues(midVal, element);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid; // Key found
            }

        }

        return -(low + 1);  // Key not found
    }

    // Builds the request queue and starts its cache worker and network workers.
    public static com.android.volley.RequestQueue startDispatcher(Context context) {
        // Volley.newRequestQueue: a BasicNetwork over HurlStack and a DiskBasedCache in <cacheDir>/volley.
        // The stack rewrites urls by the content.server setting, as VolleyConnection's queue does.
        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack(com.gi.elmundo.main.config.ServerSettings::resolve));
        // The application context is captured so the cache supplier does not hold the caller's
        // possibly shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        com.android.volley.toolbox.DiskBasedCache.FileSupplier cacheDirSupplier = new com.android.volley.toolbox.DiskBasedCache.FileSupplier() {
            private java.io.File cacheDir;

            @Override
            public java.io.File get() {
                // Created lazily and kept; nothing is created on disk here.
                if (cacheDir == null) {
                    cacheDir = new java.io.File(applicationContext.getCacheDir(), "volley");
                }
                return cacheDir;
            }
        };
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(new com.android.volley.toolbox.DiskBasedCache(cacheDirSupplier), network);

        // start() tells any workers already on the queue to quit, then starts the cache worker and
        // one network worker for each slot (4).
        queue.start();

        // The returned queue's worker threads keep running until the caller stops the queue.
        return queue;
    }
}
