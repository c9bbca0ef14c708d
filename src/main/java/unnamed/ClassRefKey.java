/*
 * Runtime-retained annotation pairing a string key with a class reference, so it can be read
 * through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRefKey{
   String key();

   Class ref();
}
