// Stand-in for the Didomi consent SDK (io.didomi.sdk.core.annotation.IoDispatcher), which no registry serves.
package io.didomi.sdk.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifier of the coroutine dispatcher binding for I/O work. */
@Retention(RetentionPolicy.RUNTIME)
public @interface IoDispatcher {
}
