/*
 * Kotlin one-argument function that merges up to four edges from the current state snapshot into
 * one. If an edge results, it is added as a decoration over the holder's start-to-end range in the
 * edited layout.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.OwnerScope;
import kotlin.Unit;
public final class LayerVisibilityAction extends Lambda implements Function1 {
    public final ContextHolder holder;
    public final ValueSetter showFirst;
    public final ValueSetter showSecond;
    public final ValueSetter showThird;

    public LayerVisibilityAction(OwnerScope ownerScope, ContextHolder contextHolder, ValueSetter valueSetter, ValueSetter valueSetter2, ValueSetter valueSetter3) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.holder = contextHolder;
        this.showFirst = valueSetter;
        this.showSecond = valueSetter2;
        this.showThird = valueSetter3;
    }

    @Override
    public final Object invoke(Object obj) {
        Edge edge;
        Edge edge2;
        Edge edge3;
        ValueHolder11 edit = (ValueHolder11) obj;
        ContextHolder contextHolder = this.holder;
        Object source = contextHolder.source;
        StateSnapshot current = ((StateSource) source).current();
        Edge edge4 = null;
        Edge edge5 = current != null ? current.first : null;
        // showFirst gates the snapshot's second edge, showSecond its third and showThird its
        // fourth; the first edge is always used.
        if (((Boolean) this.showFirst.getValue()).booleanValue()) {
            StateSnapshot current2 = ((StateSource) source).current();
            edge = current2 != null ? current2.second : null;
        } else {
            edge = null;
        }
        // Each step merges the running edge with the next candidate, which is null when its toggle
        // is off. While the running edge is null, the candidate alone becomes the result.
        if (edge5 != null) {
            edge = edge5.merge(edge);
        }
        if (((Boolean) this.showSecond.getValue()).booleanValue()) {
            StateSnapshot current3 = ((StateSource) source).current();
            edge2 = current3 != null ? current3.third : null;
        } else {
            edge2 = null;
        }
        if (edge != null) {
            edge2 = edge.merge(edge2);
        }
        if (((Boolean) this.showThird.getValue()).booleanValue()) {
            StateSnapshot current4 = ((StateSource) source).current();
            edge3 = current4 != null ? current4.fourth : null;
        } else {
            edge3 = null;
        }
        if (edge2 != null) {
            edge3 = edge2.merge(edge3);
        }
        if (edge3 != null) {
            edge4 = edge3;
        }
        // With no first edge and every toggle off, all stages stay null and nothing is added.
        if (edge4 != null) {
            int i = contextHolder.start;
            int i2 = contextHolder.end;
            edit.layout.decorations.add(new MutableRange(edge4, i, i2, 8));
        }
        return Unit.INSTANCE;
    }
}
