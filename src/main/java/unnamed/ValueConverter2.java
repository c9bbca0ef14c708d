/*
 * Converts a value into a Loadable and reports, through getType, the type it handles.
 */
package unnamed;

public interface ValueConverter2 {
   Class getType();

   Loadable convert(Object value);
}
