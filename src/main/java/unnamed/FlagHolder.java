/*
 * Declares a single check, isEnabled, for objects that expose an on or off flag.
 */
package unnamed;

public interface FlagHolder {
    boolean isEnabled();
}
