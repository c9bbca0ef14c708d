/*
 * Stores a context as a chain of nodes, each pairing the earlier context (left) with one newer
 * element, so lookups walk from the newest element toward the oldest. get, size and containsAll
 * loop down the chain instead of recursing. equals compares node count plus membership, so two
 * chains holding the same elements in a different order are equal. plus is handed to
 * ClientFactoryBase.plusContext.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A context of two or more elements: left holds the elements added earlier, element the last one.
 * Each key occurs at most once, because plus removes an element's key before adding it.
 */
public final class CombinedContext implements ElementContext {
    public final ElementContext left;
    public final ContextElement2 element;

    public CombinedContext(ElementContext left, ContextElement2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextElement2 get(ContextKey key) {
        // Walks from the newest element, returning the first non-null match; once left is no
        // longer a combined node, that end of the chain answers the lookup itself.
        CombinedContext current = this;
        while (true) {
            ContextElement2 found = current.element.get(key);
            if (found != null) {
                return found;
            }
            ElementContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public Object fold(Function2 operation, Object initial) {
        // Left first, so the operation sees the elements in the order they were added.
        return operation.invoke(this.left.fold(operation, initial), this.element);
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        // The key sits in the newest element, so dropping it leaves exactly the earlier context.
        if (this.element.get(key) != null) {
            return this.left;
        }
        ElementContext newLeft = this.left.minusKey(key);
        // An unchanged left means the key is absent, and returning this keeps the same identity
        // for the check one level up.
        if (newLeft == this.left) {
            return this;
        }
        // A node whose left became empty collapses to its lone element, so no node ever wraps the
        // empty context.
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return this.element;
        }
        return new CombinedContext(newLeft, this.element);
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ClientFactoryBase.plusContext(this, context);
    }

    private int size() {
        // Starts at 2 for this node's element plus the final non-combined left; each further
        // combined left adds one, so ((a, b), c) counts 3.
        int size = 2;
        CombinedContext current = this;
        while (current.left instanceof CombinedContext) {
            current = (CombinedContext) current.left;
            size++;
        }
        return size;
    }

    private boolean containsAll(CombinedContext context) {
        CombinedContext current = context;
        while (true) {
            ContextElement2 e = current.element;
            // The element must be present and equal under its own key; a different value under the
            // same key fails.
            if (!e.equals(this.get(e.getKey()))) {
                return false;
            }
            ElementContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                // The end of the chain is cast to a single element here.
                ContextElement2 last = (ContextElement2) next;
                return last.equals(this.get(last.getKey()));
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext)) {
            return false;
        }
        CombinedContext that = (CombinedContext) other;
        // Keys are unique within a chain, so equal counts plus every element of this found in that
        // means both hold the same elements.
        return that.size() == this.size() && that.containsAll(this);
    }

    @Override
    public int hashCode() {
        // Summing element hashes ignores order, matching equals.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        this.fold(new Function2() {
            @Override
            public Object invoke(Object acc, Object element) {
                StringBuilder b = (StringBuilder) acc;
                // A length above 1 means an element follows the bracket, so only the first element
                // goes without a separator.
                if (b.length() > 1) {
                    b.append(", ");
                }
                return b.append(element);
            }
        }, sb);
        return sb.append("]").toString();
    }
}
