/*
 * Fold step over context elements that counts ThreadContextEntry elements in the accumulator. The
 * accumulator it returns can be an Integer or the element itself.
 */
package unnamed;


import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementList;
import kotlin.jvm.functions.Function2;
public final class CombinedOperator implements Function2 {
    /**
     * Read by the switch in invoke, but every value reaches the same default branch.
     */
    public final int classifier;

    public CombinedOperator(final int classifier) {
        this.classifier = classifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(classifier) {
            default: {
                // Throws ClassCastException when second is not a ContextElement2, even if first
                // would be returned unchanged.
                ContextElement2 element = (ContextElement2)second;
                // Only a ThreadContextEntry changes the accumulator; any other element returns first
                // unchanged. A non-Integer accumulator counts as 1, so it becomes 2; 3 becomes 4;
                // 0 yields the element itself.
                if (element instanceof ThreadContextEntry) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer)first;
                    } else {
                        // A null accumulator also ends up here and is counted as 1, just like a
                        // non-Integer one.
                        count = null;
                    }

                    int countValue;
                    if (count != null) {
                        countValue = count;
                    } else {
                        countValue = 1;
                    }

                    if (countValue == 0) {
                        first = element;
                    } else {
                        first = countValue + 1;
                    }
                }

                return first;
            }
        }
    }
}
