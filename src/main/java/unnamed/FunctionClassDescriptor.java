/*
 * Describes a synthetic function class of a given arity in Kotlin reflection's descriptor model.
 * The constructor derives the class id from the function kind and arity and creates the type
 * constructor and member scope around this descriptor. It also builds the parameter list P1..Pn
 * followed by R, once. Most remaining queries answer with fixed values such as public visibility,
 * no annotations, no source element, no receivers and an empty static scope.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import androidx.transition.Visibility;

public final class FunctionClassDescriptor extends ClassDescriptorBase {
    public final PackageFragment containingDeclaration;
    public final int arity;
    public final BuiltInsName module;
    public final List parameters;
    public final ModeSpecificItems memberScope;
    public final FunctionClassKind functionKind;
    public final FunctionTypeConstructor typeConstructor;
    /**
     * Class ids pairing the built-ins package with Function and the reflect package with
     * KFunction; they are shared statics, not tied to any one arity.
     */
    public static final ClassId functionClassId = new ClassId(StandardPackages.BUILT_INS_PACKAGE, Name.identifier("Function"));
    public static final ClassId kFunctionClassId = new ClassId(StandardPackages.REFLECT_PACKAGE, Name.identifier("KFunction"));

    public FunctionClassDescriptor(BuiltInsName builtInsName, DeserializedPackageFragment deserializedPackageFragment, FunctionClassKind functionClassKind, int arity) {
        // The base class gets the id that functionClassKind.classId derives for this arity, and
        // the module is also kept locally in module.
        super(builtInsName, functionClassKind.classId(arity));
        this.module = builtInsName;
        this.containingDeclaration = deserializedPackageFragment;
        this.functionKind = functionClassKind;
        this.arity = arity;
        // Both objects get this before parameters is assigned at the end of the constructor, so
        // during their construction getValueParameters would still return null.
        this.typeConstructor = new FunctionTypeConstructor(this);
        this.memberScope = new ModeSpecificItems(builtInsName, this);
        // one parameter per argument (P1..Pn), then the result R
        ArrayList arrayList = new ArrayList();
        IntRange range = new IntRange2(1, arity, 1);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IndexIterator it = (IndexIterator) range.iterator();
        while (it.hasNext) {
            int next = it.nextInt();
            // Each P entry takes arrayList.size() as its index, so indices run 0, 1, and onward,
            // with R landing last; per the comment above, arity 2 yields P1, P2, R at indices 0,
            // 1, 2.
            arrayList.add(ValueParameterFactory.create(this, 2, Name.identifier("P" + next), arrayList.size(), this.module));
            arrayList2.add(Unit.INSTANCE);
        }
        // R is always added, after all P entries and with flag 3 instead of 2.
        arrayList.add(ValueParameterFactory.create(this, 3, Name.identifier("R"), arrayList.size(), this.module));
        // toList produces a separate read-only list, which getValueParameters hands out as is.
        this.parameters = CollectionsKt.toList(arrayList);
    }

    @Override
    public final boolean getIsExternal() {
        return false;
    }

    @Override
    public final List getValueParameters() {
        return this.parameters;
    }

    @Override
    public final Collection getDeclaredTypeParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final MemberScope getUnsubstitutedMemberScope(Defaults5 areaInformation) {
        // The argument is ignored; every call returns the scope created in the constructor.
        return this.memberScope;
    }

    @Override
    public final Indexable getAnnotations() {
        return Annotations.EMPTY;
    }

    @Override
    public final SourceElement getSource() {
        return SourceElement.NONE;
    }

    @Override
    public final Visibility getVisibility() {
        return StandardVisibilities.PUBLIC;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final ReceiverParameter getExtensionReceiverParameter() {
        return null;
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @Override
    public final int getModality() {
        return 2;
    }

    @Override
    public final DispatchReceiverParameter getDispatchReceiverParameter() {
        return null;
    }

    @Override
    public final boolean isTailrec() {
        return false;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final int getKind() {
        return 4;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final MemberScope getStaticScope() {
        return MemberScope.Empty.INSTANCE;
    }

    @Override
    public final boolean isConst() {
        return false;
    }

    @Override
    public final String toString() {
        // toString gives only the name, without package or kind.
        return getName().asString();
    }
}
