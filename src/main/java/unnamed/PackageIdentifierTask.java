/*
 * Writes a per-package string, Base64-encoded, into the callback's payload after a fixed marker.
 * The string comes from calling the base class's reflective targetMethod with the context. It is
 * cached in an AtomicReference per package name, shared through the static UuidHelper.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageIdentifierTask extends BaseSignatureTask {
    public static final UuidHelper uuidHelper = new UuidHelper();
    public final Context context;

    public PackageIdentifierTask(TaskOwner owner, TaskCallback callback, int priority, Context ctx) {
        // Passes two fixed strings, the callback, the priority and the number 29 to the base task
        // unchanged.
        super(owner, "1bSMI9gtrb/6DFih4hkOd9khQZ24/v9AA5GSj7Q51UAxl5p5xEQJQqApre3l/qe1", "sKQcJmt2Y5CCra93mMKp8imJbWnEO7kxeAvbY1EsgKo=", callback, priority, 29);
        this.context = ctx;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        EventBuilder builder = this.callback;
        builder.ensureOpen();
        ((PayloadBuilder) builder.payload).setPayload("E");
        Context ctx = this.context;
        AtomicReference reference = uuidHelper.forPackage(ctx.getPackageName());
        // computed once per package, guarded by double-checked locking
        if (reference.get() == null) {
            synchronized (reference) {
                if (reference.get() == null) {
                    // The reflective call runs at most once per reference while it returns a
                    // value; a null result leaves the slot empty, so a later call tries again.
                    reference.set((String) targetMethod.invoke(null, ctx));
                }
            }
        }
        String uuid = (String) reference.get();
        EventBuilder builder2 = this.callback;
        // Locking the callback keeps ensureOpen and setPayload together with respect to other code
        // that locks the same callback.
        synchronized (builder2) {
            // Flag 11 combines NO_PADDING, NO_WRAP and URL_SAFE, giving one line that uses - and _
            // and has no trailing =. getBytes uses the platform default charset.
            String encoded = Base64.encodeToString(uuid.getBytes(), 11);
            builder2.ensureOpen();
            ((PayloadBuilder) builder2.payload).setPayload(encoded);
        }
    }
}
