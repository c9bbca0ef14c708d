/*
 * Annotation descriptor whose map of all value arguments comes from a lazy delegate bound to the
 * storage in the presenter's components. PROPERTIES holds a reflected handle for the
 * allValueArguments property, built once in the static block.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;

import java.util.Map;

public final class AnnotationValueHolder extends AnnotationDescriptorBase {
    public final LazyValue allValueArgumentsDelegate;
    public static final PropertyHandle[] PROPERTIES;

    static {
        TypeResolver reflection = ReflectionAccess.factory;
        ClassHandle kClass = reflection.reflectClass(AnnotationValueHolder.class);

        PropertyHandle property = reflection.asHandle(new PropertyRefAdapter(kClass, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"));

        PROPERTIES = new PropertyHandle[]{property};
    }

    public AnnotationValueHolder(JavaAnnotation annotation, ManageSessionsPresenter manageSessionsPresenter) {
        super(manageSessionsPresenter, annotation, AnnotationSources.DEFAULT);
        ValueStorage storageManager = ((TypeContext) manageSessionsPresenter.components).storage;
        DefaultValueProvider tall = DefaultValueProvider.TALL;
        // Wraps DefaultValueProvider.TALL in a LazyValue tied to that storage;
        // getAllValueArguments obtains the map through its invoke.
        this.allValueArgumentsDelegate = new LazyValue(storageManager, tall);
    }

    @Override
    public final Map getAllValueArguments() {
        PropertyHandle property = PROPERTIES[0];
        return (Map) this.allValueArgumentsDelegate.invoke();
    }
}
