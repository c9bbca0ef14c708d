/*
 * Builder over a Model message: reads go straight to the held instance, and each mutator calls
 * copyOnWrite before changing it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ModelBuilder extends MessageBuilderBase {
    public ModelBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }

    /**
     * The list is wrapped unmodifiable, so callers cannot change items through it and must use
     * addItem.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((Model) this.instance).getItemsList());
    }

    public final int getItemCount() {
        return ((Model) this.instance).getItemsCount();
    }

    /**
     * The index is passed through unchanged; bounds are checked by the Model.
     */
    public final Item getItem(int i) {
        return ((Model) this.instance).getItems(i);
    }

    public final void addItem(Item item) {
        copyOnWrite();
        ((Model) this.instance).addItems(item);
    }

    /**
     * Builds the entry builder and adds the result cast to Item, so the builder's later changes
     * don't reach the added item.
     */
    public final void addItemBuilder(ProxyEntryBuilder proxyEntryBuilder) {
        copyOnWrite();
        ((Model) this.instance).addItems((Item) proxyEntryBuilder.build());
    }

    public final void setLevel(int i) {
        copyOnWrite();
        ((Model) this.instance).setLevel(i);
    }

    public final String getName() {
        return ((Model) this.instance).getName();
    }

    public final void setName(String str) {
        copyOnWrite();
        ((Model) this.instance).setName(str);
    }

    public final long getStartTime() {
        return ((Model) this.instance).getStartTime();
    }

    public final void setStartTime(long time) {
        copyOnWrite();
        ((Model) this.instance).setStartTime(time);
    }

    public final boolean isEnabled() {
        return ((Model) this.instance).isEnabled();
    }

    public final void setEndTime(long time) {
        copyOnWrite();
        ((Model) this.instance).setEndTime(time);
    }

    /**
     * Reports whether an end time is set, separate from its value.
     */
    public final boolean hasEndTime() {
        return ((Model) this.instance).hasEndTime();
    }
}
