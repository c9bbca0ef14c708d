/*
 * Collects bindings into a caller-supplied list, and fails with an IllegalStateException naming
 * the scope and both colliding collections whenever onConflict is called.
 */
package unnamed;

import java.util.ArrayList;

public final class BindingConflictVisitor extends BaseConfig2 {
    /**
     * Shared with the caller that passed it in; each binding is appended after resolve, in call
     * order.
     */
    public final ArrayList bindings;
    public final DescriptorScope key;

    public BindingConflictVisitor(ArrayList arrayList, DescriptorScope descriptorScope) {
        this.bindings = arrayList;
        this.key = descriptorScope;
    }

    @Override
    public final void onBinding(ItemCollection itemCollection) {
        OverrideUtils.resolve(itemCollection, null);
        this.bindings.add(itemCollection);
    }

    @Override
    public final void onConflict(ItemCollection itemCollection, ItemCollection itemCollection2) {
        DescriptorScope descriptorScope = this.key;
        StringBuilder sb = new StringBuilder("Conflict in scope of ");
        sb.append(descriptorScope.name);
        sb.append(": ");
        sb.append(itemCollection);
        sb.append("");
        sb.append(itemCollection2);
        throw new IllegalStateException(sb.toString().toString());
    }
}
