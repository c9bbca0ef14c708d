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

    /**
     * A null element throws at getClass().
     */
    public final ArrayList toElements() {
        ArrayList arrayList = new ArrayList(this.values.length);
        for (Object obj : this.values) {
            Class type = obj.getClass();
            List classes = ReflectClasses.CLASSES;
            // Wraps each element according to its runtime kind.
            arrayList.add(Enum.class.isAssignableFrom(type) ? new EnumValue(null, (Enum) obj)
                    : obj instanceof Annotation ? new AnnotationValue(null, (Annotation) obj)
                    : obj instanceof Object[] ? new ArrayValue(null, (Object[]) obj)
                    : obj instanceof Class ? new ClassLiteralValue(null, (Class) obj) : new LiteralValue(null, obj));
        }
        return arrayList;
    }
}
