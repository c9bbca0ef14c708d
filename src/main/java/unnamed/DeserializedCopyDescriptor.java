/*
 * Describes a function read from a protobuf FunctionProto, keeping that proto with its type table,
 * version requirement table, type deserializer and contract alongside the flags and position that
 * ViewState holds. getSource returns the stored proto. isExternal reads the external flag from the
 * proto's flag bits. createCopy builds a new instance that keeps all five proto-side objects and
 * the current flags, while taking a new parent, original, visibility, name and position.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import androidx.transition.Visibility;

public final class DeserializedCopyDescriptor extends ViewState implements DeserializedMember {

    public final FunctionProto containingDescriptor;
    public final ValueLookup typeTable;
    public final MultiTypeHolder2 versionRequirementTable;
    public final Annotations typeDeserializer;
    public final Describable contract;

    public DeserializedCopyDescriptor(
            DeclarationDescriptor containingDeclaration, FunctionDescriptor original, Indexable annotations, int position, Visibility visibility, boolean isOperator,
            Name annotation2, int i, boolean isInfix, boolean isInline, boolean external, boolean isTailrec, boolean isSuspend,
            FunctionProto v1, ValueLookup v2, MultiTypeHolder2 v3, Annotations v4, Describable v5) {
        // The super call receives the boolean flags in a different order from this constructor's
        // parameters (isSuspend moves ahead of external and isTailrec). SourceElement.Dp is passed
        // as the source element for every instance.
        super(containingDeclaration, original, annotations, position, visibility, isOperator, annotation2, i, SourceElement.Dp, isInfix, isInline, isSuspend, external, isTailrec);

        this.containingDescriptor = v1;
        this.typeTable = v2;
        this.versionRequirementTable = v3;
        this.typeDeserializer = v4;
        this.contract = v5;
    }

    @Override
    public final ProtoMessage getSource() {
        return this.containingDescriptor;
    }

    @Override
    public final ViewState createCopy(
            DeclarationDescriptor newParent, int newPosition, Visibility properties, FunctionDescriptor newAnnotations, int newIndex, Name source) {
        // The copy takes its external value from isExternal(), which reads the proto flags, not
        // from the external argument given when this instance was built.
        return new DeserializedCopyDescriptor(
                newParent, newAnnotations, getAnnotations(), newPosition, properties, isOperator, source, newIndex, isInfix, isInline, isExternal(), isTailrec, isSuspend,
                this.containingDescriptor, this.typeTable, this.versionRequirementTable, this.typeDeserializer, this.contract);
    }

    @Override
    public final boolean isExternal() {
        return ProtoFlags.IS_EXTERNAL.get(this.containingDescriptor.flags);
    }

    @Override
    public final MultiTypeHolder2 getVersionRequirementTable() {
        return this.versionRequirementTable;
    }

    @Override
    public final ValueLookup getTypeTable() {
        return this.typeTable;
    }

    @Override
    public final Describable getContract() {
        return this.contract;
    }

}
