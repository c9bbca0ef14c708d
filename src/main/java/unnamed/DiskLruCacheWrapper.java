/*
 * Reuses four untyped fields for unrelated jobs, chosen by constructor. With a File it is a disk
 * cache: first hashes keys, second is the cache directory, third locks writes per key and fourth
 * holds the lazily opened store, all used by get and put. The no-argument form is a shared timeout
 * manager: first is the lock, second a main-looper Handler, third the request being shown and
 * fourth the next one. The FieldSelector form backs evaluate, and the ContentResolver constructor
 * only stores its arguments.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves several roles (disk cache wrapper, timeout manager, numeric field backend);
 * the meaning of the four fields depends on the constructor used.
 */
public final class DiskLruCacheWrapper implements Wrapper, Backend {
    public static DiskLruCacheWrapper instance;
    public final Object first;
    public final Object second;
    public Object third;
    public Object fourth;

    public DiskLruCacheWrapper() {
        first = new Object();
        second = new Handler(Looper.getMainLooper(), new UpdateHandler(this));
    }

    /**
     * Lazily creates the shared no-argument instance on the first call and returns that same one
     * afterwards.
     */
    public static DiskLruCacheWrapper getInstance() {
        DiskLruCacheWrapper instance = DiskLruCacheWrapper.instance;
        if (instance == null) {
            instance = new DiskLruCacheWrapper();
            DiskLruCacheWrapper.instance = instance;
        }
        return instance;
    }

    /**
     * Hashes the key, looks it up in the lazily opened store and, on a hit, returns the entry's
     * file: key "abc" in directory d gives d/abc.0. A miss and an IOException both yield null; the
     * error is only logged.
     */
    @Override
    public File get(CacheKey key) {
        String safeKey = ((KeyHasher) first).computeHashKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        try {
            CacheValue value = getDiskLruCache().get(safeKey);
            if (value != null) {
                return new File(((LruDiskStore) value.cache).directory, ((String) value.key).concat(".0"));
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
            }
        }
        return null;
    }

    /**
     * Returns false and does nothing when the request's callback is gone. Otherwise it drops any
     * pending timeout message for the request and posts message 1 to TransientBar.HANDLER,
     * carrying event as arg1 and the callback's bar.
     */
    public boolean postResult(TimeoutRequest request, int event) {
        BarCallback callback = (BarCallback) request.callback.get();
        if (callback != null) {
            ((Handler) second).removeCallbacksAndMessages(request);
            Handler handler = TransientBar.HANDLER;
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.bar));
            return true;
        }
        return false;
    }

    /**
     * Synchronized so that concurrent callers open the store at most once; it is opened from the
     * directory in second and kept in fourth.
     */
    public synchronized LruDiskStore getDiskLruCache() throws IOException {
        LruDiskStore diskLruCache = (LruDiskStore) this.fourth;
        if (diskLruCache == null) {
            diskLruCache = LruDiskStore.open((File) second);
            this.fourth = diskLruCache;
        }
        return diskLruCache;
    }

    /**
     * Compares by identity: true only for the very callback object held by the current request.
     */
    public boolean isRequestActive(BarCallback callback) {
        TimeoutRequest pending = (TimeoutRequest) this.third;
        return pending != null && callback != null && pending.callback.get() == callback;
    }

    /**
     * Removing the request's messages cancels its scheduled timeout; the paused flag makes a
     * repeat call do nothing.
     */
    public void pauseTimeout(BarCallback callback) {
        synchronized (first) {
            if (isRequestActive(callback)) {
                TimeoutRequest pending = (TimeoutRequest) this.third;
                if (!pending.paused) {
                    pending.paused = true;
                    ((Handler) second).removeCallbacksAndMessages(pending);
                }
            }
        }
    }

    /**
     * Reschedules with the request's full duration, not the time that was left when it was paused.
     */
    public void restoreTimeout(BarCallback callback) {
        synchronized (first) {
            if (isRequestActive(callback)) {
                TimeoutRequest pending = (TimeoutRequest) this.third;
                if (pending.paused) {
                    pending.paused = false;
                    scheduleTimeout(pending);
                }
            }
        }
    }

    /**
     * Duration codes: -2 schedules nothing, -1 becomes 1500 ms, any other value at or below zero
     * becomes 2750 ms, and a positive value is used as is. Earlier messages for the same request
     * are removed first, so at most one timeout message per request is pending.
     */
    public void scheduleTimeout(TimeoutRequest timeoutRequest) {
        Handler handler = (Handler) this.second;
        int timeout = timeoutRequest.duration;
        if (timeout == -2) {
            return;
        }
        if (timeout <= 0) {
            if (timeout == -1) {
                timeout = 1500;
            } else {
                timeout = 2750;
            }
        }
        handler.removeCallbacksAndMessages(timeoutRequest);
        handler.sendMessageDelayed(Message.obtain(handler, 0, timeoutRequest), timeout);
    }

    /**
     * Promotes the queued request to current and posts message 0 with its bar; if the callback is
     * already gone, the current slot is cleared again.
     */
    public void showNextRequest() {
        TimeoutRequest next = (TimeoutRequest) this.fourth;
        if (next != null) {
            third = next;
            this.fourth = null;
            BarCallback callback = (BarCallback) next.callback.get();
            if (callback != null) {
                Handler handler = TransientBar.HANDLER;
                handler.sendMessage(handler.obtainMessage(0, callback.bar));
                return;
            }
            third = null;
        }
    }

    /**
     * Returns null unless the key at the selector's path equals second and the predicate in third
     * accepts the resolver. It then converts the value at the path in fourth to a number and
     * returns a one-argument Expression holding it as a double; a missing or non-numeric value
     * also yields null.
     */
    @Override
    public Expression evaluate(ListResolver resolver, EvalContext context) {
        FieldSelector selector = (FieldSelector) this.first;
        if (StringChecks.areEqual(selector.keyOf(resolver.resolve((List) selector.path)), (String) second)
                && (Boolean) ((ResolverPredicate) this.third).invoke(resolver)) {
            Object value = resolver.resolve((List) fourth);
            if (value != null) {
                Number number = NumberParser.toNumber(value);
                if (number != null) {
                    double doubleValue = number.doubleValue();
                    ValueKind kind = new ValueKind(1);
                    return new Expression(Collections.singletonList(kind),
                            new ArgumentList(Collections.singletonList(new NumberArgument(new NumberValue(doubleValue)))));
                }
            }
        }
        return null;
    }

    /**
     * Under the locker's monitor, the key's WriteLock is fetched, taken from the pool or created,
     * and its interest count is raised. The lock itself is taken outside that monitor, so writes
     * of other keys are not blocked. The release in the finally block runs on every path,
     * including the early return and the IllegalStateException.
     */
    @Override
    public void put(CacheKey key, CacheWriter writer) {
        String safeKey = ((KeyHasher) first).computeHashKey(key);
        WriteLocker locker = (WriteLocker) this.third;
        WriteLock entry;
        synchronized (locker) {
            entry = (WriteLock) ((HashMap) locker.locks).get(safeKey);
            if (entry == null) {
                WriteLockPool entryPool = (WriteLockPool) locker.pool;
                synchronized ((ArrayDeque) entryPool.queue) {
                    entry = (WriteLock) ((ArrayDeque) entryPool.queue).poll();
                }
                if (entry == null) {
                    entry = new WriteLock();
                }
                ((HashMap) locker.locks).put(safeKey, entry);
            }
            entry.interestedThreads++;
        }
        entry.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            try {
                LruDiskStore diskCache = getDiskLruCache();
                // An existing entry is left unchanged, so the first writer's data is kept.
                if (diskCache.get(safeKey) != null) {
                    return;
                }
                CacheEditor editor = diskCache.edit(safeKey);
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                }
                try {
                    File file = editor.getFile();
                    // Commits only when the encoder reports success; on false or an exception, the
                    // finally block aborts the edit and ignores any failure of that abort.
                    if (((DataEncoder) writer.encoder).encode(writer.data, file, (EncodeOptions) writer.options)) {
                        ((LruDiskStore) editor.cache).completeEdit(editor, true);
                        editor.committed = true;
                    }
                } finally {
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
                }
            }
        } finally {
            ((WriteLocker) this.third).release(safeKey);
        }
    }

    /**
     * Example: an expression whose first number is 3 yields 3.0; a null expression, or one without
     * a number, yields negative infinity.
     */
    @Override
    public Object evaluateValue(Expression expression, EvalContext context) {
        NumericValue value;
        double doubleValue;
        if (expression != null && (value = ExpressionUtils.firstNumber(expression)) != null) {
            doubleValue = value.getNumber().doubleValue();
        } else {
            doubleValue = Double.NEGATIVE_INFINITY;
        }
        return doubleValue;
    }

    public DiskLruCacheWrapper(ArrayList fourth, ContentQuery first, ContentCallback second, ContentResolver third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Disk-cache form: fourth stays null until getDiskLruCache opens the store.
     */
    public DiskLruCacheWrapper(File directory) {
        third = new WriteLocker(6);
        this.second = directory;
        first = new KeyHasher(22);
    }

    public DiskLruCacheWrapper(FieldSelector first, String second, ResolverPredicate third, List fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
