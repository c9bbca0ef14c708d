/*
 * Function that ignores its argument and, on each call, builds a new SessionWrapper around a new
 * ErrorHandler made from the captured components and settings. It then sets createdFlag[0] to
 * true, so code sharing that one-element array can see that a wrapper was made; nothing here
 * resets the flag.
 */
package unnamed;

import java.util.function.Function;

public final class SessionFunction implements Function {
    public final AppComponents components;
    public final SessionSettings settings;
    public final boolean[] createdFlag;

    public SessionFunction(AppComponents components, SessionSettings settings, boolean[] createdFlag) {
        this.components = components;
        this.settings = settings;
        this.createdFlag = createdFlag;
    }

    public final Object apply(Object obj) {
        AppComponents components = this.components;
        SessionSettings settings = this.settings;
        boolean[] createdFlag = this.createdFlag;
        ErrorHandler serviceTimeLimiter = new ErrorHandler(components, settings);
        SessionWrapper wrapper = new SessionWrapper(serviceTimeLimiter);
        // tells the caller that a wrapper was created
        createdFlag[0] = true;
        return wrapper;
    }
}
