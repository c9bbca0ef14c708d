/*
 * Base for Kotlin reflection package fragment descriptors. Each one is contained by its module,
 * named after the last segment of its fully qualified name, and carries no annotations and no
 * source. Visitors are dispatched to visitPackageFragmentDescriptor. toString returns a debug
 * label built once in the constructor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PackageFragmentBase extends kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorNonRootImpl
   implements kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor {
   public final FqName fqName;
   public final String debugName;

   @Override
   public final Object accept(DeclarationDescriptorVisitor visitor, Object data) {
      return visitor.visitPackageFragmentDescriptor(this, data);
   }

   @Override
   public final ModuleDescriptor getContainingDeclaration() {
      // The cast holds because the constructor passes the module as the containing declaration.
      return (ModuleDescriptor) super.getContainingDeclaration();
   }

   @Override
   public final FqName getFqName() {
      return this.fqName;
   }

   @Override
   public SourceElement getSource() {
      return SourceElement.NO_SOURCE;
   }

   @Override
   public String toString() {
      return this.debugName;
   }

   public PackageFragmentBase(ModuleDescriptor module, FqName fqName) {
      // shortNameOrSpecial supplies the descriptor name; for example, the fqName a.b.c gives c,
      // and the root package gives a special name.
      super(module, Annotations.Companion.getEMPTY(), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE);
      this.fqName = fqName;
      // For example, "package a.b.c of " followed by the module's toString.
      this.debugName = "package " + this.fqName + " of " + module;
   }
}
