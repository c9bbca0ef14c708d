/*
 * Supplies reflection objects. Most methods return their argument typed as another interface,
 * while class, package and type references are built as new objects.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

public class TypeResolver {
    public ReflectedFunction wrapSource(ReflectionFunctionBase function) {
        return function;
    }

    public ReflectedClass reflectClass(Class cls) {
        return new ClassReferenceImpl(cls);
    }

    public DeclarationContainer namedType(String typeParameterName, Class cls) {
        return new PackageReferenceImpl(cls);
    }

    public SettingsProvider2 asCallable(ReflectedGetter function) {
        return function;
    }

    public SessionHandler asTarget(TargetReference function) {
        return function;
    }

    public ConfigReadable asFunctionType(SimpleNameReference builtIn) {
        return builtIn;
    }

    public PropertyHandle asHandle(PropertyRefAdapter delegationField) {
        return delegationField;
    }

    public ReflectiveProperty asBinding(PropertyBinding property) {
        return property;
    }

    /**
     * Takes the text of the first generic interface and drops the kotlin.jvm.functions. prefix, so
     * kotlin.jvm.functions.Function1<A, B> becomes Function1<A, B>. Other names pass whole, and a
     * class with no generic interfaces makes the index throw.
     */
    public String getInterfaceName(FunctionWithArity function) {
        String name = function.getClass().getGenericInterfaces()[0].toString();
        return name.startsWith("kotlin.jvm.functions.") ? name.substring("kotlin.jvm.functions.".length()) : name;
    }

    public String describeType(Lambda function) {
        return this.getInterfaceName(function);
    }

    public ReflectedType newCallType(ReflectedClass callable, List typeParameters) {
        return new TypeReferenceImpl(callable, typeParameters);
    }
}
