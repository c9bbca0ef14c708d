// Stand-in for com.uber.rxdogtag.k (RxDogTag.Configuration, shrunk name) of the RxDogTag library
// (com.uber.rxdogtag:rxdogtag), which no registry serves. Built from the builder i: a = observer handlers (List of j),
// b = ignored packages, c = guard observer callbacks.
package com.uber.rxdogtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class k {
    public final List a;
    public final Set b;
    public final boolean c;

    public k(i builder) {
        this.a = builder.a == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(builder.a));
        this.b = builder.b == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet(builder.b));
        this.c = builder.c;
    }
}
