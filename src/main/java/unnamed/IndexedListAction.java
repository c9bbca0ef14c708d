/*
 * Kotlin three-argument lambda bound to one list index. invoke renders the entry at that index,
 * wrapped in ItemWrapper2 and ItemAction, through IdentityPolicy.render. It passes the second
 * argument on as Continuation3, ignores the third and always returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class IndexedListAction extends Lambda implements Function3 {
    public final int index;

    public IndexedListAction(final int index) {
        super(3);
        this.index = index;
    }

    @Override
    public final Object invoke(Object items, Object composer, Object changed) {
        List content = (List) items;
        Continuation3 continuation = (Continuation3) composer;
        // An index at or past the list size renders nothing.
        if (this.index < content.size()) {
            IdentityPolicy.INSTANCE.render(new ItemAction(new ItemWrapper2(0, (ListEntry) content.get(this.index))), 0.0F, 0L, continuation, 3072);
        }
        return Unit.INSTANCE;
    }
}
