/*
 * Combines an accumulator with one context element, so it can act as the operation of a fold, and
 * type picks the rule. Type 0 joins element texts with ", ", type 1 records whether any element is
 * an ads_mobile_sdk.my3, type 2 keeps the pair's first value and puts the element second, and any
 * other type fills a ThreadState with thread context entries.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

public final class ContextCombiner implements Function2 {
    public final int type;

    public ContextCombiner(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        int i = 0;
        switch (type) {
            case 0: {
                String text = (String) obj;
                ContextElement2 element = (ContextElement2) obj2;
                // An empty accumulator takes the element alone, so folding A then B from "" gives
                // "A" and then "A, B".
                return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
            }
            case 1: {
                boolean found = (Boolean) obj;
                ContextElement2 element = (ContextElement2) obj2;
                return found || element instanceof ads_mobile_sdk.my3;
            }
            case 2: {
                ValuePair pair = (ValuePair) obj;
                return new ValuePair(pair.first, obj2);
            }
            default: {
                ThreadState state = (ThreadState) obj;
                ContextElement2 element = (ContextElement2) obj2;
                // Other elements leave the state unchanged; each matching entry needs state.index
                // below both array lengths, or the store throws.
                if (element instanceof ThreadContextEntry) {
                    ThreadContextEntry entry = (ThreadContextEntry) element;
                    // Stores the previous value and the entry at the next free slot.
                    Object previousValue = entry.updateThreadContext();
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = previousValue;
                    ThreadContextEntry[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = entry;
                }
                return state;
            }
        }
    }
}
