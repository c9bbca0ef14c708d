/*
 * Callback interface with one method, accept, taking a SportEvent2.
 */
package unnamed;

public interface ResultCallback11 {
	void accept(SportEvent2 sportEvent2);
}
