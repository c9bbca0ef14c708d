package com.cyratra.android.plus.common.global_components.blison;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field for serialization and deserialization when a Blison is built to exclude the
 * fields without it (see BaseBlisonConverter.fieldAllowedForSerializeOrDeserialize).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
}
