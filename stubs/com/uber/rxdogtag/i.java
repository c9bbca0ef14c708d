// Stand-in for com.uber.rxdogtag.i (RxDogTag.Builder, shrunk name) of the RxDogTag library (com.uber.rxdogtag:rxdogtag),
// which no registry serves. Only the fields the project sets: a = observer handlers, b = ignored packages,
// c = guard observer callbacks.
package com.uber.rxdogtag;

import java.util.List;
import java.util.Set;

public final class i {
    public List<j> a;
    public Set<String> b;
    public boolean c;
}
