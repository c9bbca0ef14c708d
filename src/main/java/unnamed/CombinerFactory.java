package unnamed;

import java.util.ArrayList;

public interface CombinerFactory extends ItemCollection {
    /**
     * Returns a CombinerFactory, so a result can itself be combined again.
     */
    CombinerFactory combineWith(ReceiverParameters receiver, ArrayList arrayList, ReceiverParameters otherReceiver, Pair2 pair);
}
