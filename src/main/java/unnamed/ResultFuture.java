/*
 * Marker interface: a Future that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture extends Future {
}
