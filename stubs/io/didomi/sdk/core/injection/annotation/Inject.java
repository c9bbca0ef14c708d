// Stand-in for the Didomi consent SDK (io.didomi.sdk.core.injection.annotation.Inject), which no registry serves.
package io.didomi.sdk.core.injection.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a property that the SDK's injector fills. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Inject {
}
