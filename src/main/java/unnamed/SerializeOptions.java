/*
 * Runtime-visible annotation with serialize and deserialize switches, both on by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeOptions
{
	boolean serialize() default true;
	
	boolean deserialize() default true;
}
