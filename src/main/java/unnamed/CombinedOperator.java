package unnamed;


import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementList;
import kotlin.jvm.functions.Function2;
/**
 * The classifier picks which two-argument operation invoke performs.
 */
public final class CombinedOperator implements Function2 {
    public final int classifier;

    public CombinedOperator(final int classifier) {
        this.classifier = classifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(classifier) {
            case 0:
                return StringUtils3.join(first, second);
            case 1: {
                ElementList list = (ElementList)first;
                // The list argument is not read; only the holder's value is returned.
                return ((ValueHolder) second).value;
            }
            case 2: {
                ElementList list = (ElementList)first;
                Object[] items = new Object[2];
                items[0] = ((EventEntry)second).event;
                Event2 defaultEvent = EventDefaults.DEFAULT;
                items[1] = new EmptyEvent();
                // Returns a mutable two-item list: the entry's event followed by a new EmptyEvent.
                return CommonUtils2.newMutableList(items);
            }
            default: {
                ContextElement2 element = (ContextElement2)second;
                // Only a ThreadContextEntry changes the accumulator; any other element returns first
                // unchanged. A non-Integer accumulator counts as 1, so it becomes 2; 3 becomes 4;
                // 0 yields the element itself.
                if (element instanceof ThreadContextEntry) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer)first;
                    } else {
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
