/*
 * Defers a RequestWorker.load call. When called, it puts the stored element into an unmodifiable
 * one-item list and loads it with the stored name, context and mode, returning whatever load
 * returns.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SingletonListCallable implements Callable {
    public final String name;
    public final Context context;
    public final Element value;
    public final int mode;

    public SingletonListCallable(String name, Context context, Element value, int mode) {
        this.name = name;
        this.context = context;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        Object[] items = new Object[]{value};
        ArrayList<Element> list = new ArrayList(1);
        // A null element fails here with NullPointerException before load is reached, so the list
        // never holds null.
        java.util.Objects.requireNonNull(items[0]);
        list.add((Element) items[0]);
        List<Element> unmodifiable = Collections.unmodifiableList(list);
        return RequestWorker.load(this.name, this.context, unmodifiable, this.mode);
    }
}
