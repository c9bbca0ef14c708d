/*
 * Package fragment whose member scope is built later from a serialized package proto. The
 * constructor prepares lookup tables and a class data finder from the proto. initialize must then
 * be called exactly once to consume the proto and create the scope, and getMemberScope works only
 * after that.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;


public final class DeserializedPackageFragment extends PackageFragmentBase implements BuiltInsPackageFragment {
   public final BinaryVersion components;
   public final MultiTypeWrapper classDataFinder;
   public final TrackRequest storage;
   public PackageFragmentProto proto;
   public MemberScopeImpl memberScope;


   public DeserializedPackageFragment(FqName packageName, ModuleDescriptor module, PackageFragmentProto proto, RuntimeVersion version) {
      super(module, packageName);
      this.components = version;
      // The tables are taken from the proto here, so they exist before initialize clears the proto
      // field.
      this.storage = new TrackRequest(20, proto.stringTable, proto.nameTable);
      this.classDataFinder = new MultiTypeWrapper(proto, this.storage, version, new LambdaFunctionHolder(this));
      this.proto = proto;
   }

   public final ClassMember getMemberScope() {
      MemberScopeImpl scope = this.memberScope;
      if (scope == null) {
         // Before initialize there is no scope yet, so an uninitialized-property error naming
         // _memberScope is raised.
         StringUtils3.throwUninitialized("_memberScope");
         throw null;
      }
      return scope;
   }

   public final void initialize(DeserializationComponents deserializationComponents) {
      PackageFragmentProto pendingProto = this.proto;
      if (pendingProto != null) {
         // Clearing the proto marks the fragment as initialized, so a second call finds null and
         // reaches the repeated-call failure below.
         this.proto = null;
         PackageData packageData = pendingProto.packageData;
         String scopeName = "scope of " + this;
         SwitchLambda3 classNames = new SwitchLambda3(2, this);
         TrackRequest storage = this.storage;
         BinaryVersion version = this.components;
         this.memberScope = new MemberScopeImpl(this, packageData, storage, version, null, deserializationComponents, scopeName, classNames);
         return;
      }
      FileSystemWatcher.fail("Repeated call to DeserializedPackageFragmentImpl::initialize");
   }

   @Override
   public final String toString() {
      String name = String.valueOf(this.fqName);
      int defaultIndex = TypeConstants.DEFAULT_INDEX;
      return "builtins package fragment for " + name + " from " + TypeUtils.describe(this);
   }
}
