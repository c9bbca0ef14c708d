/*
 * Source-retained annotation holding a String-typed NamedTypeKey constant named android_log_tag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTagAnnotation {
    public static final NamedTypeKey ANDROID_LOG_TAG = new NamedTypeKey("android_log_tag", String.class, false, false);
}
