// Stand-in for the Didomi consent SDK (io.didomi.sdk.core.annotation.MainDispatcher), which no registry serves.
package io.didomi.sdk.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of the coroutine dispatcher binding for the main thread. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MainDispatcher {
}
