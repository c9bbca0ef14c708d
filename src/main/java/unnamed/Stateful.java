/*
 * Exposes a SportEvent2 state that can be read and replaced, along with a string key.
 */
package unnamed;

public interface Stateful {
    void setState(SportEvent2 state);

    SportEvent2 getState();

    public String getKey();
}
