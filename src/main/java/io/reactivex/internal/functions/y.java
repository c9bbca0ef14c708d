/*
 * Holds shared instances of this package's function helpers, plus argument checks for null-safe
 * equality, null rejection and positive int and long values.
 */
package io.reactivex.internal.functions;

public abstract class y {
    public static final p a = new p(0);
    public static final m b = new m(0);
    public static final k c = new k();
    public static final l d = new l(0);
    /**
     * Kind 1, unlike d above, routes each Throwable to RxJavaPlugins.onError.
     */
    public static final l e = new l(1);
    public static final x f = new x();
    public static final n g = new n();
    public static final u h = new u();
    public static final s i = new s();
    public static final z j = new z();

    public static boolean a(Object obj, Object obj2) {
        // The same reference, including two nulls, counts as equal; otherwise a null first
        // argument is unequal and equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void b(Object obj, String str) {
        // Only a null object reaches requireNonNull, which reports it with str as the message.
        if (obj == null) {
            ObjectHelper.requireNonNull(obj, str);
        }
    }

    public static io.reactivex.functions.Function c(io.reactivex.functions.BiFunction function) {
        b(function, "f is null");
        return Functions.toFunction(function);
    }

    public static void d(int value, String str) {
        // Example: d(0, "bufferSize") throws with the message "bufferSize > 0 required but it was
        // 0".
        if (value <= 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" > 0 required but it was ").append(value).toString());
        }
    }

    public static void e(long value, String str) {
        if (value <= 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" > 0 required but it was ").append(value).toString());
        }
    }
}
