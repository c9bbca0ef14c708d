package com.cyratra.androidinternal.global_components.configuration;

import com.cyratra.androidinternal.utils.ExtraProperty;

/**
 * Gives the key under which an ExtraProperty is read from the configuration and passed to the
 * web templates. ExtraProperty keeps only digests of the original names, so the key is the
 * property's own constant name.
 */
public class PropertyResolver {

    public static String resolve(ExtraProperty extraProperty) {
        return extraProperty == null ? null : extraProperty.name();
    }
}
