/*
 * Item collection that combines two Kotlin types, a list and a Pair2 into another CombinerFactory.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.ArrayList;

public interface CombinerFactory extends ItemCollection {
    CombinerFactory combineWith(KotlinType receiver, ArrayList arrayList, KotlinType otherReceiver, Pair2 pair);
}
