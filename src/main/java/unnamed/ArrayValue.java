/*
 * Holds an array of values together with a Name, which it passes up to the DelegatingHolder2 base
 * constructor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValue extends DelegatingHolder2 {
    public final Object[] values;

    public ArrayValue(Name annotation2, Object[] values) {
        super(annotation2);
        this.values = values;
    }
}
