/*
 * Callback contract with an event hook taking any value and a key lookup.
 */
package unnamed;

public interface Listener3 {

    void onEvent(Object value);

    Object lookup(String key);

}
