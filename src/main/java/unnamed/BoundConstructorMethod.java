/*
 * Wraps a constructor so that calling it with a short argument array creates an instance. The
 * bound object is passed as the first constructor argument and null as the last. The base class
 * receives the middle slice of the parameter types.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BoundConstructorMethod extends ReflectiveCaller implements Callable2 {
    public final Object instance;

    public BoundConstructorMethod(Constructor constructor, Object obj) {
        // Constructors with at most two parameters expose no parameter types of their own; longer
        // ones pass a slice starting at index 1 to the base class.
        super(constructor, constructor.getDeclaringClass(), null,
                constructor.getGenericParameterTypes().length <= 2 ? new Type[0]
                : (Type[]) ArrayUtilsKt.sliceArray(1, constructor.getGenericParameterTypes().length - 1, constructor.getGenericParameterTypes()));
        this.instance = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InstantiationException,
            InvocationTargetException {
        AssertUtil.checkArgumentCount(this, objArr);
        Constructor constructor = (Constructor) this.member;
        // Argument order is the bound instance, then the caller's arguments, then null. For
        // example, args [a, b] become [instance, a, b, null].
        ObjectList2 objectList2 = new ObjectList2(3);
        objectList2.add(this.instance);
        objectList2.addAll(objArr);
        objectList2.add(null);
        ArrayList arrayList = objectList2.items;
        return constructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
    }
}
