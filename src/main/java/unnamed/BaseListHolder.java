package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list holders (AbstractListHolder, PairedList): it keeps the backing ArrayList it was
 * given and a second List, both by reference, so holder and owner see the same instances.
 */
public abstract class BaseListHolder {
    public final ArrayList holder;
    public final List list;

    public BaseListHolder(ArrayList holder, List list) {
        this.holder = holder;
        this.list = list;
    }
}
