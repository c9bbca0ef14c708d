/*
 * Looks up a value by long key in two forms, fetch and peek; the Continuation parameters make both
 * Kotlin suspend functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueSource2 {
    Object fetchValue(long key, Continuation<Object> continuation);

    Object peekValue(long key, Continuation<Object> continuation);
}
