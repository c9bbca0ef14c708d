package io.reactivex.internal.functions;

import java.util.Comparator;

public enum r implements Comparator {

    INSTANCE;

    public final int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo(obj2);
    }
}
