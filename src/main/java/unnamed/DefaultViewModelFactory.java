/*
 * Creates model instances by reflection: the ClassReference overload converts to a Java Class,
 * both extras overloads ignore the extras, and all of them end in create(Class), which hands the
 * class to AppUtils2.createPublicInstance.
 */
package unnamed;

public class DefaultViewModelFactory implements ModelFactory {
    public static DefaultViewModelFactory instance;

    @Override
    public final ServiceInstance create(ClassReference modelClass, ModelExtras extras) {
        return create(CommonUtils.getJavaClass(modelClass), extras);
    }

    @Override
    public ServiceInstance create(Class modelClass, ModelExtras extras) {
        return create(modelClass);
    }

    @Override
    public ServiceInstance create(Class modelClass) {
        return AppUtils2.createPublicInstance(modelClass);
    }
}
