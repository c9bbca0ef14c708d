package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public abstract class PackageFragmentBase extends DeclarationDescriptorBase
   implements KPackageFragment {
   public final du5 fqName;
   public final String debugName;

   @Override
   public final Object accept(DeclarationVisitor visitor, Object data) {
      return visitor.visitPackageFragment(this, data);
   }

   @Override
   public final un9 getContainingModule() {
      // The cast holds because the constructor passes an un9 module.
      return (un9) super.getContainingModule();
   }

   @Override
   public SourceElement getSource() {
      return SourceElement.NO_SOURCE;
   }

   @Override
   public String toString() {
      return this.debugName;
   }

   public PackageFragmentBase(un9 module, du5 fqName) {
      // The descriptor name comes from fqName.g().
      super(module, tue.b, fqName.g(), SourceElement.NO_SOURCE);
      this.fqName = fqName;
      // debugName is built once here, so toString shows the module as it printed at construction
      // time.
      this.debugName = "package " + this.fqName + " of " + module;
   }
}
