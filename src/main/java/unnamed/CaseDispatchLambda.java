/*
 * A zero-argument Kotlin lambda whose invoke() runs one of several unrelated computations chosen
 * by kind, with each branch casting arg to the type it expects. The branches cover copying a
 * module builder by reflection, collecting deserialized annotations, a readiness test, one-shot
 * lazy initialisation, building a Deprecated annotation, and small wrappers. Any kind outside 0 to
 * 12 goes to the default branch. Every throwable, checked or not, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.protobuf.EnumValue;
import kotlin.jvm.functions.Function0;
import com.google.common.primitives.Ints;
import com.google.protobuf.StringValue;
import kotlin.Unit;

public final class CaseDispatchLambda extends Lambda implements ResultSupplier {
   /**
    * kind selects the branch. arg must match that branch's cast, or invoke throws
    * ClassCastException.
    */
   public final int kind;
   public final Object arg;

   public CaseDispatchLambda(int kind, Object arg) {
      super(0);
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.kind;
         Object arg = this.arg;
         switch (kind) {
            case 0: {
               ModuleBuilder builder = ((ModuleHolder) arg).builder;
               ModuleBuilder copy = new ModuleBuilder();
               // Only instance fields that hold a ValueHolder are replaced: the copy gets a
               // BoundProperty wrapping the old value and tied to the copy. Every other field
               // keeps the default of the new builder.
               for (Field field : ModuleBuilder.class.getDeclaredFields()) {
                  // skip static fields
                  if ((field.getModifiers() & 8) == 0) {
                     field.setAccessible(true);
                     Object old = field.get(builder);
                     ValueHolder oldTypedList;
                     if (old instanceof ValueHolder) {
                        oldTypedList = (ValueHolder) old;
                     } else {
                        oldTypedList = null;
                     }
                     if (oldTypedList != null) {
                        EscapeUtils.checkPrefix(field.getName(), "is", false);
                        KClassRef ownerClass = Reflection.factory.getOrCreateKotlinClass(ModuleBuilder.class);
                        String name = field.getName();
                        String getterName = field.getName();
                        // The first letter is upper-cased to form the getter name, so a field
                        // named bounds gives getBounds. An empty name stays empty and gives just
                        // get.
                        if (getterName.length() > 0) {
                           getterName = Character.toUpperCase(getterName.charAt(0)) + getterName.substring(1);
                        }
                        String getter = "get".concat(getterName);
                        new PropertyRefAdapter(ownerClass, name, getter);
                        Object value = oldTypedList.value;
                        field.set(copy, new BoundProperty(value, copy));
                     }
                  }
               }
               // Appends the extension-function and context-function type names to the copied
               // members, then freezes the copy before wrapping it.
               copy.setBounds(ListUtils.plus(copy.getMembers(), CommonUtils2.listOf(new FqName[]{StandardClassIds.extensionFunctionType, StandardClassIds.contextFunctionTypeParams})));
               copy.frozen = true;
               return new ModuleHolder(copy);
            }
            case 1: {
               Context2 owner = (Context2) arg;
               DeserializationContext context = owner.context;
               Iterable items = owner.classProto.items;
               ArrayList selected = new ArrayList<>();
               for (Object item : items) {
                  ProtoItem proto = (ProtoItem) item;
                  // Keeps only the proto items whose flags are in memberFlag and deserializes each
                  // one. It then appends the owner's type-parameter entry, if there is one,
                  // followed by the annotations loaded for the owner.
                  if (VisibilityFlags.memberFlag.contains(proto.flags)) {
                     selected.add(item);
                  }
               }
               // selected is a Collection, so its own size is the hint; the default of 10 applies
               // only to iterables that are not collections.
               int sizeHint = CollectionsKt.collectionSizeOrDefault(selected, 10);
               ArrayList deserialized = new ArrayList<>(sizeHint);
               for (ProtoItem proto : (ArrayList<ProtoItem>) selected) {
                  deserialized.add(context.annotationDeserializer.deserialize(proto, false));
               }
               return CollectionsKt.plus(CollectionsKt.plus(deserialized, CommonUtils2.singletonOrEmpty(owner.getTypeParameters())), (Iterable) context.components.annotationsLoader.loadAnnotations(owner));
            }
            case 2: {
               MemberInfo info = ((MemberHolder) arg).memberInfo;
               boolean blocked;
               // The result is true only when kind is not none and readyCheck is either null or
               // isReady() returns false. For example, a non-none kind with a null readyCheck
               // gives true, and a none kind always gives false.
               if (info.kind.isNone()) {
                  blocked = true;
               } else {
                  ReadinessSource readyCheck = info.readyCheck;
                  blocked = readyCheck != null ? readyCheck.isReady() : false;
               }
               return !blocked;
            }
            case 3: {
               DelegateHolder result = null;
               LazyHolder holder = (LazyHolder) arg;
               Function0 initializer = holder.initializer;
               // The initializer runs once and is then cleared so it cannot run again. A later
               // call finds null, reports the failure through fail, and yields null if fail
               // returns.
               if (initializer != null) {
                  result = (DelegateHolder) initializer.invoke();
                  holder.initializer = null;
               } else {
                  KotlinPoetStats.fail("JvmBuiltins instance has not been initialized properly");
               }
               return result;
            }
            case 4: {
               // Builds Deprecated(message, replaceWith = ReplaceWith(expression = "", imports =
               // empty array), level = WARNING) against the module and wraps it as a one-element
               // annotation list.
               OwnerModule module = ((ModuleSource) arg).builtIns.module;
               Pair2[] replaceWithArgs = new Pair2[2];
               FqName replaceWithId = StandardClassIds.replaceWith;
               Name expressionName = StandardNames.expressionName;
               StringValue emptyExpression = new StringValue("");
               replaceWithArgs[0] = new Pair2(expressionName, emptyExpression);
               Name importsName = StandardNames.importsName;
               FunctionAdapter3 elementType = new FunctionAdapter3(1, module);
               EmptyListValue noImports = EmptyListValue.INSTANCE;
               ArrayValue imports = new ArrayValue(noImports, elementType);
               replaceWithArgs[1] = new Pair2(importsName, imports);
               Map replaceWithMap = MapBuilders.newMapOf(replaceWithArgs);
               AnnotationValue replaceWith = new AnnotationValue(module, replaceWithId, replaceWithMap);
               Pair2[] deprecatedArgs = new Pair2[3];
               FqName deprecatedId = StandardClassIds.deprecated;
               Name messageName = StandardNames.messageName;
               StringValue message = new StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version");
               deprecatedArgs[0] = new Pair2(messageName, message);
               Name replaceWithName = StandardNames.replaceWithName;
               AnnotationConstant replaceWithValue = new AnnotationConstant(replaceWith);
               deprecatedArgs[1] = new Pair2(replaceWithName, replaceWithValue);
               Name levelName = StandardNames.levelName;
               ClassId levelClass = ClassId.of(StandardClassIds.deprecationLevel);
               Name warning = Name.of("WARNING");
               EnumValue level = new EnumValue(levelClass, warning);
               deprecatedArgs[2] = new Pair2(levelName, level);
               Map deprecatedMap = MapBuilders.newMapOf(deprecatedArgs);
               List list = Collections.singletonList(new AnnotationValue(module, deprecatedId, deprecatedMap));
               return list.isEmpty() ? Annotations.EMPTY : new AnnotationList(list);
            }
            case 5:
               return (ReceiverParameterDescriptor) arg;
            case 6: {
               LazyPair pair = (LazyPair) arg;
               LazyValue first = pair.first;
               PropertyRef[] accessors = LazyPair.ACCESSORS;
               PropertyRef firstRef = accessors[10];
               Collection collection = (Collection) first.invoke();
               LazyValue second = pair.second;
               PropertyRef secondRef = accessors[11];
               // Forces the first lazy collection, then the second, and returns their elements in
               // that order.
               return CollectionsKt.plus(collection, (Iterable) (Collection) second.invoke());
            }
            case 7:
               return new LazyInvokeAdapter((InvokeSource) arg);
            case 8:
               return ContainerUtils.wrap(((ValueSupplier) arg).get());
            case 9: {
               CallableDescriptorBase descriptor = (FunctionDescriptorImpl) arg;
               // Uses the classifier of the corresponding descriptor's type. When the type has no
               // classifier, a default is built from that type with empty annotations.
               ClassifierDescriptor classifier = descriptor.getCorrespondingDescriptor().getType().getClassDescriptor();
               return classifier == null ? Ints.createDefault(descriptor.getCorrespondingDescriptor().getType(), Annotations.EMPTY) : classifier;
            }
            case 10: {
               // Enables the primary tracker, and the secondary one too when it exists.
               CoreState state = ((TrackTarget) arg).state;
               state.primary.enabled = true;
               TrackerState secondary = state.secondary;
               if (secondary != null) {
                  secondary.enabled = true;
               }
               return Unit.INSTANCE;
            }
            case 11: {
               SharedState sharedState = (SharedState) arg;
               String suffix = sharedState.suffix;
               // The suffix is appended directly, with no separator: a directory of /data/cache
               // with the suffix .tmp gives /data/cache.tmp. That file is deleted and the File
               // object is returned.
               File file = new File(sharedState.directory.getAbsolutePath() + suffix);
               SharedState.delete(file);
               return file;
            }
            case 12:
               // True exactly when items is not empty.
               return ((IntWrapper2) arg).items.size() > 0 ? true : false;
            default: {
               // Every other kind treats arg as the type shown and builds an AnalyticsTaskProvider
               // from the Context in its field a.
               Context context = ((ads_mobile_sdk.lm) arg).a;
               return new AnalyticsTaskProvider(context);
            }
         }
      } catch (Throwable e) {
         // The RuntimeException return type exists only to satisfy the compiler, since sneakyThrow
         // never returns.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions (e.g. from reflection) without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable leaves the method as it came in.
      throw (T) thrown;
   }
}
