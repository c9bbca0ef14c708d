package com.cyratra.androidinternal.api.dynamic_url.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The response header headerReadKey is kept for the group, and sent back with the group's later requests (see HeadersManager).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TrackHeader {

    String group();

    String headerReadKey();
}
