/*
 * Tells whether a throwable is an Android ErrnoException whose errno is EACCES; null, other
 * exception types and wrapped causes give false.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

public abstract class AccessDeniedChecker {

    public static boolean isAccessDenied(Throwable throwable) {
        return isEacces(throwable);
    }

    private static boolean isEacces(Throwable throwable) {
        return throwable instanceof ErrnoException
                && ((ErrnoException) throwable).errno == OsConstants.EACCES;
    }
}
