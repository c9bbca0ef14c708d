/*
 * Concrete subclass of PlayerFuture that adds no members; all behavior is inherited.
 */
package unnamed;

public class PlayerFutureImpl extends PlayerFuture {

}
