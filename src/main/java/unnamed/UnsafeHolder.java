package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * The one sun.misc.Unsafe instance that the lock-free nodes, queues and continuations use for
 * their volatile field access and compare-and-swap. Callers read it under two names (UNSAFE and
 * unsafe); both hold the same instance, taken once at class load from Unsafe's theUnsafe field.
 */
public final class UnsafeHolder {
    public static final Unsafe UNSAFE;
    public static final Unsafe unsafe;

    static {
        Unsafe instance;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            instance = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Without Unsafe none of its users can work, so the class fails to initialize.
            throw new ExceptionInInitializerError(e);
        }
        UNSAFE = instance;
        unsafe = instance;
    }

    private UnsafeHolder() {
    }
}
