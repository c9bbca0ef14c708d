/*
 * Thread-local whose initial per-thread value is chosen by mode: 0 gives a concurrent queue, 1 an
 * AES cipher in ECB mode without padding, 2 a UTC date formatter, 3 a Random, and any other mode a
 * flag holder that is also registered for the current thread in a shared map. initialValue runs on
 * a thread's first get, so each thread receives its own object rather than sharing one through
 * this thread-local.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;

public final class ThreadLocalFactory extends ThreadLocal {

    public final int mode;

    public ThreadLocalFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public Object initialValue() {
        return switch (mode) {
            case 0 -> new ConcurrentLinkedQueue<>();
            case 1 -> {
                Cipher cipher = null;
                try {
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    // If the cipher cannot be obtained, the exception is swallowed and null
                    // becomes this thread's value.
                    cipher = com.google.crypto.tink.subtle.EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                }
                yield cipher;
            }
            case 2 -> {
                SimpleDateFormat dateFormat =
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                // UTC and the English locale keep the formatted text independent of the device's
                // zone and language settings.
                GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                // Moving the Gregorian changeover to the earliest possible date makes the calendar
                // purely Gregorian, so early dates are not switched to Julian rules.
                calendar.setGregorianChange(new Date(Long.MIN_VALUE));
                dateFormat.setCalendar(calendar);
                yield dateFormat;
            }
            case 3 -> new Random();
            default -> {
                Preconditions.checkNotNull(Thread.currentThread());
                Thread thread = Thread.currentThread();
                FlaggedValue2 flagged2 = new FlaggedValue2();
                flagged2.enabled = false;
                flagged2.value = null;

                // Register this thread's value in the shared map.
                synchronized (ThreadRegistry.VALUES) {
                    ThreadRegistry.VALUES.put(thread, flagged2);
                }
                yield flagged2;
            }
        };
    }
}
