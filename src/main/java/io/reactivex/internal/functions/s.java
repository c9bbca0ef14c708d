/*
 * Natural-order Comparator; arguments that are not Comparable fail with ClassCastException.
 */
package io.reactivex.internal.functions;

import java.util.Comparator;

public final class s implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo(obj2);
    }
}
