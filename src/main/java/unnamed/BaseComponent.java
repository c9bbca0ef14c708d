/*
 * Declares an empty abstract base type that implements o91 and adds nothing to it.
 */
package unnamed;

public abstract class BaseComponent implements o91 {
}
