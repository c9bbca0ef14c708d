package unnamed;

import java.util.ArrayList;

/**
 * A store of elements that StoreFactory hands out: StoreFactory.defaultInstance is the one
 * shared store, create() makes a fresh one. Both start empty; the int names the store's kind
 * (0 for the shared one).
 */
public final class ElementStore extends ArrayList {
    public final int kind;

    public ElementStore(int kind) {
        this.kind = kind;
    }

    public ElementStore() {
        this(1);
    }
}
