/*
 * Member scope for a class deserialized from Kotlin metadata: the parent scope builds declared
 * functions, properties and type aliases from the class proto's lists, while this class adds
 * nested classes and members inherited from supertypes. Inherited functions and properties are
 * gathered from each supertype's member scope and passed to the overriding helper, whose
 * collecting strategy writes the results into the caller's list. All descriptors and the
 * supertypes are read through two Reader3 values built in the constructor from the built-ins
 * object and a loader bound to the class descriptor.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DeclaredMemberScope extends DeserializedMemberScope {
   public final DeserializedClassDescriptor classDescriptor;
   public final Defaults5 defaults;
   /**
    * Source of the whole descriptor collection that getContributedDescriptors returns.
    */
   public final Reader3 allDescriptors;
   /**
    * Yields the supertypes whose scopes feed the inherited functions and properties.
    */
   public final Reader3 supertypes;

   @Override
   public final Collection getContributedVariables(Name name, int location) {
      DeserializationComponents deserializationComponents = this.components.components;
      return super.getContributedVariables(name, location);
   }

   @Override
   public final Collection getContributedFunctions(Name name, int location) {
      DeserializationComponents deserializationComponents = this.components.components;
      return super.getContributedFunctions(name, location);
   }

   @Override
   public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, NameFilter nameFilter) {
      // Both filters are ignored here; every call returns the full collection from allDescriptors.
      return (Collection) this.allDescriptors.invoke();
   }

   @Override
   public final ClassifierDescriptor getContributedClassifier(Name name, int location) {
      DeserializationComponents deserializationComponents = this.components.components;
      // Nested classes take precedence: the name goes to their lookup first, and the parent scope
      // is asked only when there is no holder or the lookup returns null.
      Holder nestedClasses = this.classDescriptor.nestedClasses;
      if (nestedClasses != null) {
         ClassDescriptor descriptor = (ClassDescriptor) ((LookupFunction) nestedClasses.lookup).invoke(name);
         if (descriptor != null) {
            return descriptor;
         }
      }

      return super.getContributedClassifier(name, location);
   }

   @Override
   public final void addNestedClassDescriptors(ArrayList result) {
      Holder nestedClasses = this.classDescriptor.nestedClasses;
      Collection descriptors;
      if (nestedClasses != null) {
         // Names come out in the map's insertion order, so descriptors are added in that order;
         // names the lookup can't resolve are skipped.
         Iterable nestedClassNames = (Iterable) ((LinkedHashMap) nestedClasses.entries).keySet();
         ArrayList found = new ArrayList<>();
         descriptors = found;
         for (Name name : (Iterable<Name>) nestedClassNames) {
            ClassDescriptor descriptor = (ClassDescriptor) ((LookupFunction) nestedClasses.lookup).invoke(name);
            if (descriptor != null) {
               found.add(descriptor);
            }
         }
      } else {
         descriptors = null;
      }

      // With no nested class holder, nothing is added.
      result.addAll(descriptors == null ? EmptyList.INSTANCE : descriptors);
   }

   @Override
   public final void computeNonDeclaredFunctions(Name name, ArrayList functions) {
      ArrayList superFunctions = new ArrayList<>();
      for (KotlinType supertype : (Collection<KotlinType>) this.supertypes.invoke()) {
         // Collects every supertype's functions of this name, with location 12, as candidates to
         // inherit or override.
         superFunctions.addAll(supertype.getMemberScope().getContributedFunctions(name, 12));
      }

      Context2 context = this.components;
      // Extra functions from the additional parts provider join the declared ones before the
      // snapshot below, so they count as the class's own members when overrides are generated.
      functions.addAll(context.components.additionalPartsProvider.getFunctions(name, this.classDescriptor));
      // A copy is passed as the current members because the strategy appends to functions itself,
      // so the helper's input list is not changed by its own results.
      ArrayList fromCurrent = new ArrayList<>(functions);
      OverridingHelper overridingHelper = ((Components2) context.components.overridingSupport).overridingHelper;
      CollectingOverridingStrategy strategy = new CollectingOverridingStrategy(functions);
      overridingHelper.generateOverrides(name, superFunctions, fromCurrent, this.classDescriptor, strategy);
   }

   @Override
   public final void computeNonDeclaredProperties(Name name, ArrayList descriptors) {
      ArrayList superDescriptors = new ArrayList<>();
      for (KotlinType supertype : (Collection<KotlinType>) this.supertypes.invoke()) {
         superDescriptors.addAll(supertype.getMemberScope().getContributedVariables(name, 12));
      }

      // Same flow as for functions, but with no additional parts from the provider.
      ArrayList fromCurrent = new ArrayList<>(descriptors);
      OverridingHelper overridingHelper = ((Components2) this.components.components.overridingSupport).overridingHelper;
      CollectingOverridingStrategy strategy = new CollectingOverridingStrategy(descriptors);
      overridingHelper.generateOverrides(name, superDescriptors, fromCurrent, this.classDescriptor, strategy);
   }

   @Override
   public final ClassFile createClassFile(Name name) {
      // Nested class files are derived by name from this class's class file.
      return this.classDescriptor.classFile.createNestedClassFile(name);
   }

   @Override
   public final Set getNonDeclaredClassifierNames() {
      Iterable types = this.classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (KotlinType supertype : (Iterable<KotlinType>) types) {
         Iterable names = (Iterable) supertype.getMemberScope().getClassifierNames();
         // If any supertype can't list its classifier names, the whole result is null, and names
         // already gathered are dropped.
         if (names == null) {
            return null;
         }
         MutableCollections.addAll(result, names);
      }

      return result;
   }

   @Override
   public final Set getNonDeclaredFunctionNames() {
      DeserializedClassDescriptor classDescriptor = this.classDescriptor;
      Iterable types = classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (KotlinType supertype : (Iterable<KotlinType>) types) {
         MutableCollections.addAll(result, (Iterable) supertype.getMemberScope().getFunctionNames());
      }

      // Function names also include those of the additional parts provider, matching
      // computeNonDeclaredFunctions; variable names below come from supertypes only.
      result.addAll(this.components.components.additionalPartsProvider.getFunctionsNames(classDescriptor));
      return result;
   }

   @Override
   public final Set getNonDeclaredVariableNames() {
      Iterable types = this.classDescriptor.typeConstructor.getSupertypes();
      LinkedHashSet result = new LinkedHashSet<>();
      for (KotlinType supertype : (Iterable<KotlinType>) types) {
         MutableCollections.addAll(result, (Iterable) supertype.getMemberScope().getVariableNames());
      }

      return result;
   }

   @Override
   public final boolean isDeclaredFunctionAvailable(FunctionDescriptor function) {
      // Availability is decided by the components' declaration filter for this class.
      return this.components.components.declarationFilter.isFunctionAvailable(this.classDescriptor, function);
   }

   public DeclaredMemberScope(DeserializedClassDescriptor classDescriptor, Defaults5 defaults) {
      // Declared members come from the proto's function, property and type alias lists; nested
      // class names are resolved before the super call because it takes them as an argument.
      super(classDescriptor.context, classDescriptor.classProto.functionList, classDescriptor.classProto.propertyList,
         classDescriptor.classProto.typeAliasList, new DispatchFunction7(0, nestedClassNames(classDescriptor)));
      this.classDescriptor = classDescriptor;
      this.defaults = defaults;
      DeserializationComponents deserializationComponents = classDescriptor.context.components;
      BuiltInsName builtIns = deserializationComponents.builtIns;
      DispatchLambda3 descriptorsLoader = new DispatchLambda3(3, classDescriptor);
      // getClass() throws NullPointerException if builtIns is null, so a missing built-ins object
      // fails at construction.
      builtIns.getClass();
      this.allDescriptors = new Reader3(builtIns, descriptorsLoader);
      BuiltInsName supertypesBuiltIns = deserializationComponents.builtIns;
      DispatchLambda2 supertypesLoader = new DispatchLambda2(1, classDescriptor);
      supertypesBuiltIns.getClass();
      this.supertypes = new Reader3(supertypesBuiltIns, supertypesLoader);
   }

   // Resolves the nested class name ids of the class proto into names.
   private static List nestedClassNames(DeserializedClassDescriptor classDescriptor) {
      Iterable nameIds = classDescriptor.classProto.nestedClassNameIds;
      NameResolver nameResolver = classDescriptor.context.nameResolver;
      // Capacity is the collection size when nameIds is a Collection, otherwise 10; the order of
      // the ids is kept.
      ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameIds, 10));
      for (Number number : (Iterable<Number>) nameIds) {
         names.add(NameResolvers.getName(nameResolver, number.intValue()));
      }
      return names;
   }

}
