package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one of several computations chosen by kind. The payload must have the type its branch casts
 * to, or invoke throws ClassCastException. Any kind outside 0 to 12 takes the default branch.
 */
public final class SwitchCallable2 extends Lambda implements ResultSupplier {
   public final int kind;
   public final Object payload;

   public SwitchCallable2(int kind, Object payload) {
      super(0);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // Checked exceptions from any branch are rethrown unchanged through sneakyThrow, so callers
      // get the original exception type without a throws clause.
      try {
         int kind = this.kind;
         Unit unit = Unit.INSTANCE;
         Object result = null;
         Object payload = this.payload;
         switch (kind) {
            case 0: {
               MemberLookup lookup = (MemberLookup) payload;
               return lookup.source.lookup(lookup.key).resolve();
            }
            case 1: {
               ClassDeclaration declaration = (ClassDeclaration) payload;
               ClassData data = declaration.data;
               // A companion is looked up only when flag bit value 4 is set. The result is null if
               // the bit is clear or if the classifier found is not a ClassSymbol.
               if ((data.flags & 4) == 4) {
                  Name name = ComparatorFactory.resolveName(declaration.context.nameResolver, data.companionNameIndex);
                  ClassifierDescriptor classifier = declaration.getMemberScope().findClassifier(name, 18);
                  if (classifier instanceof ClassSymbol) {
                     result = (ClassSymbol) classifier;
                  }
               }
               return result;
            }
            case 2: {
               Sender sender = ((ChannelHolder) payload).sender;
               // With no sender, nothing is sent; unit is returned either way.
               if (sender != null) {
                  sender.send(EmptySignal.INSTANCE);
               }
               return unit;
            }
            case 3: {
               // Returns the declared descriptors followed by overrides generated from supertype
               // members, as the member scope of the owner class holds them.
               ClassDescriptor owner = (ClassDescriptor) payload;
               MemberScope scope = owner.getUnsubstitutedMemberScope();
               return CollectionsKt.toList(scope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER()));
            }
            case 4:
               return (InterstitialUnit) payload;
            case 5: {
               ReflectedCallable callable = (ReflectedCallable) payload;
               int size = callable.getParameters().size();
               // A suspend callable needs one more argument slot than it has parameters.
               int argumentCount = (callable.isSuspend() ? 1 : 0) + size;
               // one int bit mask per 32 parameters
               int maskCount = (callable.getParameters().size() + 31) / 32;
               // Layout is argument slots, then bit masks, then one final slot left null. Example:
               // 33 parameters, not suspend, gives 33 + 2 + 1 = 36 entries.
               Object[] arguments = new Object[argumentCount + maskCount + 1];
               for (ReflectedParameter parameter : (List<ReflectedParameter>) callable.getParameters()) {
                  boolean optional = parameter.isOptional();
                  int index = parameter.index;
                  // An optional parameter without an inline class type gets the primitive default
                  // for its Java type and skips the vararg check. Required non-vararg parameters
                  // stay null.
                  if (optional) {
                     ReflectedType type = parameter.getType();
                     FqName marker = ReflectionDefaults.MARKER_ANNOTATION;
                     KotlinType rawType = type.type;
                     if (rawType == null || !InlineClasses.isInlineClassType(rawType)) {
                        arguments[index] = ReflectionDefaults.defaultPrimitiveValue(TypeMapping.toJavaType(parameter.getType()));
                        continue;
                     }
                  }
                  // Vararg parameters get an empty array of their type.
                  if (parameter.isVararg()) {
                     arguments[index] = ReflectedCallable.defaultEmptyArray(parameter.getType());
                  }
               }
               for (int i = 0; i < maskCount; i++) {
                  // Masks start as boxed 0, with no bit set.
                  arguments[argumentCount + i] = 0;
               }
               return arguments;
            }
            case 6: {
               ClassRef root = SignatureMapper.ROOT;
               FunctionReflection function = (FunctionReflection) payload;
               Object boundReceiver = function.boundReceiver;
               OriginalDescriptor descriptor = function.getDescriptor();
               ContainerReflection container = function.container;
               // The mapped signature chooses the reflective member; the code below turns it into
               // a caller.
               ClientFactoryBase signature = SignatureMapper.mapSignature(descriptor);
               if (signature instanceof ConstructorSignature) {
                  // Annotation constructors are called by parameter names, not through a JVM
                  // constructor.
                  if (function.isAnnotationConstructor()) {
                     Class defaultClass = container.getJClass();
                     Iterable parameters = function.getParameters();
                     ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                     for (ReflectedParameter parameter : (Iterable<ReflectedParameter>) parameters) {
                        String name = parameter.getName();
                        names.add(name);
                     }
                     return new AnnotationConstructorCaller(defaultClass, names, 2);
                  }
                  String constructorDescriptor = ((ConstructorSignature) signature).signature.descriptor;
                  Class defaultClass = container.getJClass();
                  ArrayList parameterTypes = container.loadParameterTypes(constructorDescriptor);
                  try {
                     // If no declared constructor matches, result stays null and the
                     // ReflectionError below is thrown.
                     Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
                     result = defaultClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
                  } catch (NoSuchMethodException e) {
                     // no matching constructor: the member stays null
                  }
               } else if (signature instanceof MethodSignature) {
                  SignatureParts parts = ((MethodSignature) signature).signature;
                  result = container.findMethodBySignature(parts.name, parts.descriptor);
               } else if (signature instanceof JavaMethodSignature) {
                  result = ((JavaMethodSignature) signature).method;
               } else {
                  // Any other signature kind goes to Assertions.failNoBranch. If that returns,
                  // null is returned.
                  if (!(signature instanceof JavaConstructorSignature)) {
                     if (signature instanceof DeclaredMethodsSignature) {
                        List methods = ((DeclaredMethodsSignature) signature).methods;
                        Class defaultClass = container.getJClass();
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
                        Iterator iterator = methods.iterator();
                        while (iterator.hasNext()) {
                           names.add(((Method) iterator.next()).getName());
                        }
                        return new AnnotationConstructorCaller(defaultClass, names, 2, 1, methods);
                     }
                     Assertions.failNoBranch();
                     return result;
                  }
                  result = ((JavaConstructorSignature) signature).constructor;
               }
               MethodCaller caller;
               if (result instanceof Constructor) {
                  caller = function.createConstructorCaller((Constructor) result, function.getDescriptor(), false);
               } else {
                  if (!(result instanceof Method)) {
                     throw new ReflectionError("Could not compute caller for function: " + function.getDescriptor() + " (member = " + result
                           + ")");
                  }
                  Method method = (Method) result;
                  // Non-static methods use the unboxed bound receiver when bound. Static methods
                  // carrying MARKER_ANNOTATION get their own caller pair. Other static methods
                  // pass the unboxed receiver only when bound.
                  caller = !Modifier.isStatic(method.getModifiers())
                        ? function.isBound() ? new ReflectiveMethodCall2(method, AudioFrameUtils.unboxValue(boundReceiver, function.getDescriptor())) : new InstanceMethodCall(method)
                        : ((CodedStateBase) function.getDescriptor()).getAnnotations().findAnnotation(ReflectionDefaults.MARKER_ANNOTATION) != null
                        ? function.isBound() ? new ReflectiveMethodCall3(method) : new KotlinReflectionCall(method)
                        : function.isBound() ? new BoundStaticMethodCall(method, AudioFrameUtils.unboxValue(boundReceiver, function.getDescriptor())) : new StaticMethodCall(method);
               }
               // Every caller kind goes through wrapForInlineClass before it is returned.
               result = AudioFrameUtils.wrapForInlineClass(function.getDescriptor(), caller, false);
               return result;
            }
            case 7:
               return ((LazyValueHolder) payload).compute();
            case 8: {
               Iterable upperBounds = ((TypeParameterReflection) payload).descriptor.getUpperBounds();
               ArrayList bounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(upperBounds, 10));
               for (KotlinType bound : (Iterable<KotlinType>) upperBounds) {
                  bounds.add(new ReflectedType(bound, null));
               }
               return bounds;
            }
            case 9: {
               AnnotationReader reader = (AnnotationReader) payload;
               ArrayList arguments = reader.annotation.getArguments();
               ArrayList pairs = new ArrayList<>();
               for (DelegatingHolder2 argument : (ArrayList<DelegatingHolder2>) arguments) {
                  Name name = argument.name;
                  // Unnamed arguments are keyed by DefaultNames.DEFAULT_NAME. Arguments whose
                  // value resolves to null are left out of the map.
                  if (name == null) {
                     name = DefaultNames.DEFAULT_NAME;
                  }
                  ArgumentValue value = reader.resolveArgument(argument);
                  Pair2 pair;
                  if (value != null) {
                     pair = new Pair2(name, value);
                  } else {
                     pair = null;
                  }
                  if (pair != null) {
                     pairs.add(pair);
                  }
               }
               return MapBuilders.toMap(pairs);
            }
            case 10: {
               // Maps each class from the headers to its facade. Ordinal 2 maps a class to itself,
               // and a MULTIFILE_CLASS_PART maps to its multifileClassName. All other kinds, and
               // parts with no facade name, are skipped.
               HashMap facades = new HashMap<>();
               LazyValue classHeaders = ((PackagePartScope) payload).classHeaders;
               PropertyRef property = PackagePartScope.PROPERTIES[0];
               for (Map.Entry entry : (Set<Map.Entry>) ((Map) classHeaders.invoke()).entrySet()) {
                  String key = (String) entry.getKey();
                  ClassId2 value = (ClassId2) entry.getValue();
                  JvmClassName className = JvmClassName.byInternalName(key);
                  ClassHeader header = value.header;
                  KotlinClassKind classKind = header.kind;
                  // Ordinals are compared directly, so reordering the KotlinClassKind constants
                  // changes which headers are mapped.
                  int ordinal = classKind.ordinal();
                  if (ordinal != 2) {
                     if (ordinal != 5) {
                        continue;
                     }
                     String facadeName = header.multifileClassName;
                     if (classKind != KotlinClassKind.MULTIFILE_CLASS_PART) {
                        facadeName = null;
                     }
                     if (facadeName == null) {
                        continue;
                     }
                     facades.put(className, JvmClassName.byInternalName(facadeName));
                     continue;
                  }
                  facades.put(className, className);
               }
               return facades;
            }
            case 11: {
               PlacementRequest request = (PlacementRequest) payload;
               LayoutDelegate delegate = request.delegate;
               PlacementHost host = delegate.getPlacedItem().placementHost;
               ComposeScope placementScope;
               // The placement scope comes from the placed item's host if it has one, else from
               // the owner of the layout node.
               if (host != null) {
                  placementScope = host.placementScope;
               } else {
                  placementScope = ((ScopeOwner) ApiUrlProvider.requireOwner(delegate.layoutNode)).getPlacementScope();
               }
               LayerAction layerAction = request.layerAction;
               if (layerAction == null) {
                  PlacedItem item = delegate.getPlacedItem();
                  long position = request.position;
                  float zIndex = request.zIndex;
                  placementScope.beginPlacement(item);
                  // Position is shifted by the item's own offset. The two branches differ only in
                  // whether a layer action is passed.
                  item.placeAt(PackedIntPair.add(position, item.offset), zIndex, null);
               } else {
                  PlacedItem item = delegate.getPlacedItem();
                  long position = request.position;
                  float zIndex = request.zIndex;
                  placementScope.beginPlacement(item);
                  item.placeAt(PackedIntPair.add(position, item.offset), zIndex, layerAction);
               }
               return unit;
            }
            case 12: {
               Chronology chronology = (Chronology) payload;
               PendingState pending = chronology.pending;
               chronology.applyPending(pending, chronology.target);
               return unit;
            }
            default:
               // The progress is returned as a boxed Float.
               return (float) ((ProgressHolder) payload).animation.progress.current();
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The unchecked cast is erased, so any Throwable escapes undeclared. The return type lets call
    * sites write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
