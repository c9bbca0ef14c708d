/*
 * Memoizes the delegate's serializer lookup in two levels. ClassValueCache gives a per-class entry
 * holding a soft reference to a ResultMap, and that map's ConcurrentHashMap maps a wrapped
 * argument list to a ResultBox. On a miss the delegate is called with the original key and
 * arguments. Concurrent callers may each compute, and putIfAbsent decides which box every caller
 * returns.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches delegate results per key class and argument list. A thrown error is stored as a failure result
 * and returned, not retried.
 */
public final class CachedInvoker implements Invoker {
    public final Function2 delegate;
    public final ClassValueCache cache;

    public CachedInvoker(Function2 delegate) {
        this.delegate = delegate;
        this.cache = new ClassValueCache();
    }

    @Override
    public final Object invokeCached(kotlin.reflect.KClass key, ArrayList args) {
        ResultBox result;
        ResultMap resultMap;

        Class clazz = kotlin.jvm.JvmClassMappingKt.getJavaClass(key);
        SoftReferenceHolder entry = (SoftReferenceHolder) cache.get(clazz);
        Object cached = entry.ref.get();

        // The reference is read again under the entry's lock so two threads can't install separate
        // maps. Because it is a soft reference, the collector may clear it, and then a new empty
        // map is created here.
        if (cached == null) {
            synchronized (entry) {
                Object obj = entry.ref.get();

                if (obj == null) {
                    obj = new ResultMap();
                    entry.ref = new SoftReference<>(obj);
                }
                resultMap = (ResultMap) obj;
            }
        } else {
            resultMap = (ResultMap) cached;
        }

        // Arguments are wrapped so they can serve as a map key.
        ArrayList wrappedArgs = new ArrayList<ArgWrapper>(CollectionsKt.collectionSizeOrDefault(args, 10));

        for (Object item : args) {
            // Every argument must be a KType, or the cast throws.
            kotlin.reflect.KType argType = (kotlin.reflect.KType) item;
            ArgWrapper argWrapper = new ArgWrapper(argType);
            wrappedArgs.add(argWrapper);
        }

        ConcurrentHashMap resultCache = resultMap.cache;
        Object o = resultCache.get(wrappedArgs);
        if ((result = (ResultBox) o) == null) {
            Object o1;
            try {
                // The delegate gets the raw argument list, not the wrapped one used as the cache
                // key.
                kotlinx.serialization.KSerializer constant = (kotlinx.serialization.KSerializer) delegate.invoke(key, args);
                o1 = constant;
            } catch (Throwable e) {
                o1 = kotlin.ResultKt.createFailure(e);
            }
            Object value = o1;
            result = new ResultBox(value);

            ResultBox res = result;
            // If another thread stored a box first, that box wins, so all callers see one value
            // for this argument list.
            Object prevValue = resultCache.putIfAbsent(wrappedArgs, res);
            if (prevValue != null) {
                result = (ResultBox) prevValue;
            }
        }

        // Either the serializer or the failure object made in the catch block.
        return result.value;
    }
}
