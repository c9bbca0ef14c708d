/*
 * Implements the FutureAtomics field operations through sun.misc.Unsafe, using field offsets that
 * the static initializer resolves once. The initializer first asks for Unsafe directly; when
 * refused, it searches by reflection, privileged or plain. It then records offsets for the
 * waiters, listeners and value fields of WaiterQueue and the thread and next fields of
 * WaiterNode2. The compare-and-swap methods retry only while the field still holds the expected
 * value, and clearWaiters and exchangeListeners build on them.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess extends FutureAtomics
{
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long nextOffset;
    public static final Unsafe UNSAFE;
    public static final long listenersOffset;
    public static final long threadOffset;

    public UnsafeAccess(int marker)
    {
    }

    static
    {
        // These defaults remain if setup fails: UNSAFE null and offsets 0, so any later call that
        // reaches UNSAFE throws NullPointerException.
        Unsafe ready = null;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        initialize:
        {
            Unsafe instance;
            try
            {
                // Unsafe.getUnsafe throws SecurityException for callers not loaded by the
                // bootstrap class loader, which sends control to the reflective paths.
                instance = Unsafe.getUnsafe();
            }
            catch (SecurityException tryReflectionInstead)
            {
                // try AccessController.doPrivileged first, then plain reflection
                try
                {
                    Object[] args = {(PrivilegedExceptionAction<Unsafe>) UnsafeAccess::findUnsafe};
                    try
                    {
                        // The class is looked up by name, so if AccessController or its method is
                        // unavailable, the catch below calls findUnsafe directly.
                        instance = (Unsafe) Class.forName("java.security.AccessController")
                                .getMethod("doPrivileged", PrivilegedExceptionAction.class)
                                .invoke(null, args);
                    }
                    catch (Exception e)
                    {
                        instance = findUnsafe();
                    }
                }
                catch (Exception e)
                {
                    Logs.error("Could not initialize intrinsics", e);
                    // Leaves the block with every default unchanged.
                    break initialize;
                }
            }
            try
            {
                // If a named field is missing, the offsets found before it are still assigned, but
                // UNSAFE stays null because ready is set last.
                waiters = instance.objectFieldOffset(WaiterQueue.class
                        .getDeclaredField("c"));
                listeners = instance.objectFieldOffset(WaiterQueue.class
                        .getDeclaredField("b"));
                value = instance.objectFieldOffset(WaiterQueue.class
                        .getDeclaredField("a"));
                thread = instance.objectFieldOffset(WaiterNode2.class
                        .getDeclaredField("a"));
                next = instance.objectFieldOffset(WaiterNode2.class
                        .getDeclaredField("b"));
                ready = instance;
            }
            catch (NoSuchFieldException e)
            {
                ErrorReporter3.report(e);
            }
        }
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = ready;
    }

    private static Unsafe findUnsafe() throws IllegalAccessException
    {
        // Returns the first declared field whose value, read with a null receiver, is an Unsafe
        // instance.
        for (Field field : Unsafe.class.getDeclaredFields())
        {
            field.setAccessible(true);
            final Object x = field.get(null);
            if (Unsafe.class.isInstance(x))
            {
                return Unsafe.class.cast(x);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public final void setThread(WaiterNode2 node, Thread newValue)
    {
        UNSAFE.putObject(node, threadOffset, newValue);
    }

    @Override
    public final void setNext(WaiterNode2 node, WaiterNode2 newValue)
    {
        UNSAFE.putObject(node, nextOffset, newValue);
    }

    @Override
    public final boolean casWaiters(WaiterQueue future, WaiterNode2 expect, WaiterNode2 update)
    {
        // The swap either succeeds, returning true, or fails; after a failure it tries again only
        // if the field still equals expect, and otherwise returns false. casListeners and casValue
        // follow the same rule.
        while (true)
        {
            if (UNSAFE.compareAndSwapObject(future, waitersOffset, expect, update))
            {
                return true;
            }
            if (UNSAFE.getObject(future, waitersOffset) != expect)
            {
                return false;
            }
        }
    }

    @Override
    public final boolean casListeners(PlayerFuture future, ListenerNode expect, ListenerNode update)
    {
        while (true)
        {
            if (UNSAFE.compareAndSwapObject(future, listenersOffset, expect, update))
            {
                return true;
            }
            if (UNSAFE.getObject(future, listenersOffset) != expect)
            {
                return false;
            }
        }
    }

    @Override
    public final WaiterNode2 clearWaiters(PlayerFuture future)
    {
        // Swaps the waiter list for SENTINEL and returns the old list, writing nothing if it
        // already is SENTINEL; a list headed by node N returns N and leaves SENTINEL in place.
        WaiterNode2 sentinel;
        WaiterNode2 a;
        do
        {
            sentinel = future.c;
            a = WaiterNode2.SENTINEL;
        }
        while (a != sentinel && !casWaiters(future, sentinel, a));
        return sentinel;
    }

    @Override
    public final ListenerNode exchangeListeners(PlayerFuture future, ListenerNode update)
    {
        // Loops until update is installed and returns the list it replaced; no write happens when
        // the list already equals update.
        ListenerNode listeners;
        do
        {
            listeners = future.b;
        }
        while (update != listeners && !casListeners(future, listeners, update));
        return listeners;
    }

    @Override
    public final boolean casValue(WaiterQueue future, Object expect, Object update)
    {
        while (true)
        {
            if (UNSAFE.compareAndSwapObject(future, valueOffset, expect, update))
            {
                return true;
            }
            if (UNSAFE.getObject(future, valueOffset) != expect)
            {
                return false;
            }
        }
    }

}
