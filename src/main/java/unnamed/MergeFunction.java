/*
 * Packs three two-argument operations into one Function2 class, chosen by the kind fixed at
 * construction: a numeric less-than, a list concatenation and a Boolean pick.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

/**
 * Two-argument function whose behavior is chosen by kind. The shared instances cover kinds 1 to 3,
 * and any other kind acts like BOOLEAN_MERGE.
 */
public final class MergeFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final MergeFunction LESS_THAN = new MergeFunction(2, 1);
    public static final MergeFunction LIST_MERGE = new MergeFunction(2, 2);
    public static final MergeFunction BOOLEAN_MERGE = new MergeFunction(2, 3);
    public final int kind;

    public MergeFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (kind) {
            case 1: {
                // Both arguments are compared as doubles, so mixed Integer and Double inputs work;
                // 2 and 2.5 give true.
                return Boolean.valueOf(((Number) firstArg).doubleValue() < ((Number) secondArg).doubleValue());
            }
            case 2: {
                List list1 = (List) firstArg;
                List list2 = (List) secondArg;
                // A null first list returns the second one unchanged; otherwise a new list holds
                // the first list's items followed by the second's, and neither input is modified.
                if (list1 != null) {
                    ArrayList merged3 = new ArrayList(list1);
                    merged3.addAll(list2);
                    list2 = merged3;
                }
                return list2;
            }
            default: {
                Boolean bool1 = (Boolean) firstArg;
                Boolean bool2 = (Boolean) secondArg;
                // Throws NullPointerException when the second Boolean is null; otherwise its value
                // is ignored and the first Boolean is returned.
                bool2.getClass();
                return bool1;
            }
        }
    }
}
