/*
 * A function descriptor backed by a serialized proto, holding the name resolver, type table and
 * version requirement table used to read that proto. Both copy methods rebuild the descriptor with
 * the same proto and tables, changing only the owner, original, annotations, kind and source, and
 * they carry sharedData across. The suspend, tailrec, external and inline queries all return
 * false.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class DeserializedSimpleFunctionDescriptor extends DeserializedMemberDescriptor implements DeserializedCallable {
   public final MultiTypeHolder2 typeTable;
   public final ValueLookup nameResolver;
   public final Describable versionRequirementTable;
   public final ProtoItem proto;
   public final Annotations sourceElement;

   @Override
   public final FunctionDescriptorBase copyWith(int kind, Indexable annotations, DeclarationOwner newOwner, FunctionDescriptor original, Name newName, SourceElement source) {
      ClassDescriptor owner = (ClassDescriptor)newOwner;
      TypeSubclass originalDescriptor = (TypeSubclass)original;
      // The new owner must be a ClassDescriptor and original a TypeSubclass, or the casts throw.
      // isVertical is taken from this instance.
      FunctionDescriptorBase copy = new DeserializedSimpleFunctionDescriptor(owner, originalDescriptor, annotations, this.isVertical, kind, this.proto, this.nameResolver, this.typeTable, this.sourceElement, this.versionRequirementTable, source);
      // Only the reference is assigned, so the copy and this descriptor share one sharedData
      // object.
      copy.sharedData = this.sharedData;
      return copy;
   }

   @Override
   public final boolean isSuspend() {
      return false;
   }

   @Override
   public final boolean isTailrec() {
      return false;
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
   public final DeserializedMemberDescriptor copyInternal(int kind, Indexable annotations, DeclarationOwner newOwner, FunctionDescriptor original, Name newName, SourceElement source) {
      ClassDescriptor owner = (ClassDescriptor)newOwner;
      TypeSubclass originalDescriptor = (TypeSubclass)original;
      // Builds the same kind of copy as copyWith, returned under the DeserializedMemberDescriptor
      // type for the base class's copy hook.
      DeserializedSimpleFunctionDescriptor copy = new DeserializedSimpleFunctionDescriptor(owner, originalDescriptor, annotations, this.isVertical, kind, this.proto, this.nameResolver, this.typeTable, this.sourceElement, this.versionRequirementTable, source);
      copy.sharedData = this.sharedData;
      return copy;
   }

   @Override
   public final MultiTypeHolder2 getTypeTable() {
      return this.typeTable;
   }

   @Override
   public final ValueLookup getNameResolver() {
      return this.nameResolver;
   }

   @Override
   public final Describable getVersionRequirementTable() {
      return this.versionRequirementTable;
   }

   @Override
   public final ProtoBase getProto() {
      return this.proto;
   }

   public DeserializedSimpleFunctionDescriptor(ClassDescriptor owner, TypeSubclass original, Indexable annotations, boolean isVertical, int flags, ProtoItem proto, ValueLookup nameResolver, MultiTypeHolder2 typeTable, Annotations sourceElement, Describable versionRequirementTable, SourceElement source) {
      // A null source is replaced by SourceElement.NO_SOURCE, so the base never receives null.
      super(owner, original, annotations, isVertical, flags, source != null ? source : SourceElement.NO_SOURCE);
      this.proto = proto;
      this.nameResolver = nameResolver;
      this.typeTable = typeTable;
      this.sourceElement = sourceElement;
      this.versionRequirementTable = versionRequirementTable;
   }
}
