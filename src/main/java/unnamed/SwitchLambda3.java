/*
 * Implements a zero-argument Kotlin lambda whose invoke runs the body chosen by kind against
 * state, casting state to the type that body expects, so a kind paired with the wrong state fails
 * with ClassCastException. The bodies compute an annotation-style hash of a map, derive a Kotlin
 * value class's underlying representation from metadata, list root-package class names, search
 * modifier nodes for a focus target, find a function's return type, locate a property's backing
 * field and resolve Java type parameters. The rest make single layout, disposal, lookup and
 * factory calls. Nothing is kept between calls beyond the two final fields.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import androidx.compose.ui.node.NodeKind;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Each kind selects one of several unrelated lambda bodies.
public final class SwitchLambda3 extends Lambda implements ResultSupplier {

    /**
     * Selects the body in invoke; 0 to 14 have their own case and every other value reaches the
     * default.
     */
    public final int kind;
    /**
     * The only input to the chosen body; its expected runtime type differs per kind.
     */
    public final Object state;

    public SwitchLambda3(final int kind, final Object state) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override public final Object invoke() {
        final int kind = this.kind;
        final Object state = this.state;

        switch (kind) {
        case 0: {
            // Same combination as Annotation.hashCode: (127 * name hash) XOR value hash, summed.
            int i = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) state).entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                int valueHash;
                // Primitive and object arrays are hashed by content through Arrays.hashCode,
                // because an array's own hashCode depends on identity; arrays nested inside an
                // Object[] still hash by identity.
                if (value instanceof boolean[]) {
                    valueHash = Arrays.hashCode((boolean[]) value);
                } else if (value instanceof char[]) {
                    valueHash = Arrays.hashCode((char[]) value);
                } else if (value instanceof byte[]) {
                    valueHash = Arrays.hashCode((byte[]) value);
                } else if (value instanceof short[]) {
                    valueHash = Arrays.hashCode((short[]) value);
                } else if (value instanceof int[]) {
                    valueHash = Arrays.hashCode((int[]) value);
                } else if (value instanceof float[]) {
                    valueHash = Arrays.hashCode((float[]) value);
                } else if (value instanceof long[]) {
                    valueHash = Arrays.hashCode((long[]) value);
                } else if (value instanceof double[]) {
                    valueHash = Arrays.hashCode((double[]) value);
                } else if (value instanceof Object[]) {
                    valueHash = Arrays.hashCode((Object[]) value);
                } else {
                    // Any other value uses its own hashCode, so a null value throws
                    // NullPointerException.
                    valueHash = value.hashCode();
                }
                // Example: key "a" (hash 97) with Integer 5 gives 97 * 127 = 12319, and 12319 XOR
                // 5 = 12314 is added. Summing makes the total independent of iteration order, and
                // it wraps on overflow.
                i += valueHash ^ key.hashCode() * 127;
            }
            return i;
        }
        case 1: {
            DeserializedClass descriptor = (DeserializedClass) state;
            DeserializationContext context = descriptor.context;
            Object representation = null;
            // A class that is neither inline nor a value class skips resolution and gets null.
            if (descriptor.isInline() || descriptor.isValueClass()) {
                ClassProto proto = descriptor.classProto;
                NameLookup names = context.names;
                ContextInterface types = context.types;
                ProtoTypeFunction toType = new ProtoTypeFunction(1, 0, context.typeDeserializer);
                PropertyTypeFunction propertyType = new PropertyTypeFunction(1, descriptor);
                Integer zero = 0;
                InlineRepresentation found;
                // A non-empty list of underlying name ids selects the multi-field form; each id
                // becomes a Name through NameLookups.nameAt.
                if (proto.underlyingNameIds.size() > 0) {
                    Iterable nameIds = proto.underlyingNameIds;
                    ArrayList fieldNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameIds, 10));
                    for (Integer nameId : (Iterable<Integer>) nameIds) {
                        fieldNames.add(NameLookups.nameAt(names, nameId.intValue()));
                    }
                    Integer typeIdCount = proto.underlyingTypeIds.size();
                    Integer typeCount = proto.underlyingTypes.size();
                    ValuePair counts = new ValuePair(typeIdCount, typeCount);
                    Integer nameCount = fieldNames.size();
                    List typeProtos;
                    // Field types must come from exactly one source: one type-table id per name
                    // and no inline types, or no ids and one inline type per name. With 2 names,
                    // ids [5, 7] and no types gives (2, 0) and resolves ids through types.typeAt;
                    // no ids and 2 types gives (0, 2); one of each gives (1, 1), matches neither
                    // and throws.
                    if (counts.equals(new ValuePair(nameCount, zero))) {
                        Iterable typeIds = proto.underlyingTypeIds;
                        ArrayList resolved = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeIds, 10));
                        typeProtos = resolved;
                        for (Integer typeId : (Iterable<Integer>) typeIds) {
                            resolved.add(types.typeAt(typeId.intValue()));
                        }
                    } else {
                        Integer namesSize = fieldNames.size();
                        if (!counts.equals(new ValuePair(zero, namesSize))) {
                            throw new IllegalStateException(("class " + NameLookups.nameAt(names, proto.classNameId)
                                    + " has illegal multi-field value class representation").toString());
                        }
                        typeProtos = proto.underlyingTypes;
                    }
                    ArrayList fieldTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeProtos, 10));
                    Iterator iterator = typeProtos.iterator();
                    while (iterator.hasNext()) {
                        fieldTypes.add(toType.invoke(iterator.next()));
                    }
                    // Types and names have equal counts here, so zip pairs every field type with
                    // its name by position.
                    found = new MultiFieldRepresentation(CollectionsKt.zip(fieldTypes, fieldNames));
                } else if ((proto.flags & 8) == 8) {
                    Name propertyName = NameLookups.nameAt(names, proto.underlyingPropertyNameId);
                    int flags = proto.flags;
                    TypeProto underlying;
                    if ((flags & 0x10) == 16) {
                        underlying = proto.underlyingType;
                    } else if ((flags & 0x20) == 32) {
                        underlying = types.typeAt(proto.underlyingTypeId);
                    } else {
                        underlying = null;
                    }
                    SimpleType type;
                    // If no proto type exists or it converts to null, the type is taken from the
                    // property named propertyName; if that is also null, IllegalStateException is
                    // thrown.
                    if (underlying == null || (type = (SimpleType) toType.invoke(underlying)) == null) {
                        type = (SimpleType) propertyType.invoke(propertyName);
                        if (type == null) {
                            throw new IllegalStateException(("cannot determine underlying type for value class "
                                    + NameLookups.nameAt(names, proto.classNameId) + " with property " + propertyName).toString());
                        }
                    }
                    found = new SingleFieldRepresentation(propertyName, type);
                } else {
                    found = null;
                }
                if (found != null) {
                    representation = found;
                } else if (!descriptor.metadataVersion.isAtLeast(1, 5, 1)) {
                    ConstructorInfo constructor = descriptor.getPrimaryConstructor();
                    // A missing constructor or underlying type is reported through Failures.raise,
                    // and representation stays null if that call returns.
                    if (constructor != null) {
                        Name name = ((ValueParameterDescriptor) CollectionUtils2.single(constructor.getValueParameters())).getName();
                        KotlinType type = descriptor.findUnderlyingType(name);
                        if (type != null) {
                            representation = new SingleFieldRepresentation(name, type);
                        } else {
                            Failures.raise(descriptor, "Value class has no underlying property: ");
                        }
                    } else {
                        Failures.raise(descriptor, "Inline class has no primary constructor: ");
                    }
                }
            }
            return representation;
        }
        case 2: {
            // Keys are read in the index map's insertion order, so the returned names keep that
            // order.
            Iterable keys = ((LinkedHashMap) ((ClassRegistry) state).index.entries).keySet();
            ArrayList matching = new ArrayList<>();
            for (Object key : keys) {
                ClassId classId = (ClassId) key;
                // Keeps only class ids whose owner path is the root and that are absent from
                // ClassIdSets.excluded, then maps each to its name.
                if (classId.owner.path().isRoot() && !ClassIdSets.excluded.contains(classId)) {
                    matching.add(key);
                }
            }
            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
            for (ClassId classId : (ArrayList<ClassId>) matching) {
                names.add(classId.toName());
            }
            return names;
        }
        case 3: {
            EventRecord nodeOwner = (NodeOwner) state;
            // The owner's own node and its delegates are checked first, and descendants are
            // searched only if none of them is a FocusModel; res stays false when no FocusModel is
            // found anywhere.
            NodeKind searchKind = NodeKind.INITIAL;
            EventRecord node = nodeOwner.node;
            NodeStack stack = null;
            boolean res = false;
            while (true) {
                // node becomes null once the owner's node and its delegates are exhausted without
                // a FocusModel, which starts the descendant search.
                if (node == null) {
                    // The descendant walk needs an attached node; otherwise Failures.illegalState
                    // is called.
                    if (!nodeOwner.node.attached) {
                        Failures.illegalState("visitChildren called on an unattached node");
                    }
                    NodeStack queue = new NodeStack(new EventRecord[16]);
                    EventRecord self = nodeOwner.node;
                    EventRecord firstChild = self.child;
                    // With no direct child, the search starts from whatever ColorUtils.addChildren
                    // pushes for the owner node.
                    if (firstChild == null) {
                        ColorUtils.addChildren(queue, self);
                    } else {
                        queue.add(firstChild);
                    }
                    search:
                    while (true) {
                        // queue is used as a stack: the last entry added is removed first, giving
                        // a depth-first order.
                        int size = queue.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        EventRecord branch = (EventRecord) queue.removeAt(size);
                        // If branch's childKinds lacks bit 1024, its child chain is not walked;
                        // the search continues with what ColorUtils.addChildren pushes for it.
                        if ((branch.childKinds & 1024) == 0) {
                            ColorUtils.addChildren(queue, branch);
                            continue;
                        }
                        found:
                        while (true) {
                            if (branch == null) {
                                continue search;
                            }
                            // The first node on the chain with bit 1024 in kinds is examined
                            // together with its delegates; nodes further down that chain are not
                            // visited.
                            if ((branch.kinds & 1024) != 0) {
                                NodeStack pending = null;
                                while (branch != null) {
                                    // The first FocusModel met ends the whole search with the
                                    // result of moving or searching focus from it.
                                    if (branch instanceof FocusModel) {
                                        FocusModel focusModel = (FocusModel) branch;
                                        res = focusModel.getProperties().enabled
                                                ? focusModel.moveFocus(7)
                                                : RangeUtils.search(focusModel, 7, searchKind);
                                        break found;
                                    }
                                    // Delegates are handled as in the own-node loop below: one
                                    // matching delegate replaces branch directly, while two or
                                    // more are all pushed on pending and taken back through
                                    // ColorUtils.pop.
                                    if ((branch.kinds & 1024) != 0 && branch instanceof DelegatingNode) {
                                        EventRecord delegate = ((DelegatingNode) branch).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kinds & 1024) != 0) {
                                                if (++count == 1) {
                                                    branch = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new NodeStack(new EventRecord[16]);
                                                    }
                                                    if (branch != null) {
                                                        pending.add(branch);
                                                        branch = null;
                                                    }
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    branch = ColorUtils.pop(pending);
                                }
                                // No FocusModel in this node or its delegates, so the search
                                // resumes with the next queued entry.
                                continue search;
                            }
                            // Nodes without bit 1024 are stepped over along the child link;
                            // reaching null returns to the queue.
                            branch = branch.child;
                        }
                        break;
                    }
                } else {
                    if (!(node instanceof FocusModel)) {
                        // For a delegating node with bit 1024, delegates carrying the bit are
                        // followed. Example: delegates A (bit set), B (unset), C (bit set): A
                        // becomes node, then C makes count 2, so A and C are both pushed on stack
                        // and node is cleared until ColorUtils.pop supplies the next one.
                        if ((node.kinds & 1024) != 0 && node instanceof DelegatingNode) {
                            EventRecord delegate = ((DelegatingNode) node).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kinds & 1024) != 0) {
                                    if (++count == 1) {
                                        node = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeStack(new EventRecord[16]);
                                        }
                                        if (node != null) {
                                            stack.add(node);
                                            node = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // Exactly one matching delegate: loop again with it as node, with no
                            // stack needed.
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = ColorUtils.pop(stack);
                        continue;
                    }
                    FocusModel focusModel = (FocusModel) node;
                    // A FocusModel whose properties are enabled moves focus directly; otherwise
                    // RangeUtils.search runs with the same argument 7 and NodeKind.INITIAL.
                    if (focusModel.getProperties().enabled) {
                        res = focusModel.moveFocus(7);
                    } else {
                        res = RangeUtils.search(focusModel, 7, searchKind);
                    }
                }
                // Reached after a FocusModel is found on the owner's own chain, or after the
                // descendant search ends, whether it found one or not.
                return res;
            }
        }
        case 4: {
            SuspendableFunction function = (SuspendableFunction) state;
            Object returnType = null;
            // For a suspend function whose last parameter is ResumeCallback<? super T>, T is taken
            // from the wildcard's lower bound; for example ResumeCallback<? super String> yields
            // String.
            if (function.isSuspend()) {
                Object last = CollectionUtils2.last(function.getCaller().getParameterTypes());
                ParameterizedType type = last instanceof ParameterizedType ? (ParameterizedType) last : null;
                if (StringUtils.areEqual(type != null ? type.getRawType() : null, ResumeCallback.class)) {
                    Object arg = ArrayUtilsKt.single(type.getActualTypeArguments());
                    WildcardType wildcard = arg instanceof WildcardType ? (WildcardType) arg : null;
                    if (wildcard != null) {
                        Type[] lowerBounds = wildcard.getLowerBounds();
                        if (lowerBounds != null) {
                            returnType = (Type) ArrayUtilsKt.first(lowerBounds);
                        }
                    }
                }
            }

            // Non-suspend functions, and suspend ones whose last parameter lacks that shape, fall
            // back to the caller's declared return type.
            return returnType == null ? function.getCaller().getReturnType() : returnType;
        }
        case 5: {
            TypeProvider typeProvider = (TypeProvider) state;
            return typeProvider.convert(typeProvider.getDescriptor().getReturnType().unwrap(), 2);
        }
        case 6:
            // A new PropertyGetterRef wrapping state is created on every call.
            return new PropertyGetterRef((PropertyRef) state);
        case 7: {
            ClassId defaultId = AnnotationHelper.DEFAULT_ID;
            ProtoHolder holder = (ProtoHolder) state;
            ViewState viewState = holder.getDescriptor();
            ClassTokenProvider classTokenProvider = holder.owner;
            // The mapped signature decides how the field is found: a PropertySignature is resolved
            // by JVM name in the class that holds it, a FieldSignature already carries its field,
            // MethodPairProperty and SyntheticProperty yield null, and any other type reaches
            // Assertions.unreachable.
            StringUtils desc = AnnotationHelper.mapSignature(viewState);
            Object field = null;
            if (desc instanceof PropertySignature) {
                PropertySignature propertyDesc = (PropertySignature) desc;
                ProtoProperty proto = propertyDesc.proto;
                ViewState container = propertyDesc.descriptor;
                ExtensionTable extensions = MetadataSignatures.EXTENSIONS;
                StringPair jvmPropertySignature = MetadataSignatures.fieldSignature(proto, propertyDesc.names, propertyDesc.types, true);
                // Without a JVM field signature there is no field name to look up, and null is
                // returned.
                if (jvmPropertySignature != null) {
                    Class outerClass;
                    resolve: {
                        // Every path through this labeled block assigns outerClass: the target
                        // class's enclosing class for the qualifying companion cases, otherwise by
                        // isInOuterClass the enclosing class, the owning ClassDecl's Java class,
                        // or the target class itself.
                        if (container.getKind() != 2) {
                            DeclarationRef owner = container.getContainer();
                            if (owner == null) {
                                NullChecks.fail(1);
                                throw null;
                            }
                            if (ClassNameMapper.isCompanion(owner)) {
                                DeclarationRef ownerOfOwner = owner.getContainer();
                                if (ClassNameMapper.isKind(ownerOfOwner, 1) || ClassNameMapper.isKind(ownerOfOwner, 3)) {
                                    ClassDecl companion = (ClassDecl) owner;
                                    LinkedHashSet mappedNames = CompanionMappings.classNames;
                                    if (!ClassNameMapper.isCompanion(companion)) {
                                        outerClass = classTokenProvider.getTargetClass().getEnclosingClass();
                                        break resolve;
                                    }
                                    LinkedHashSet knownNames = CompanionMappings.classNames;
                                    ClassId classId = ClassIds.of(companion);
                                    // A companion whose class id's fully qualified name is not in
                                    // CompanionMappings.classNames has its field looked up in the
                                    // enclosing class.
                                    if (!CollectionsKt.contains(knownNames, classId != null ? classId.fqName() : null)) {
                                        outerClass = classTokenProvider.getTargetClass().getEnclosingClass();
                                        break resolve;
                                    }
                                }
                            }
                            if (ClassNameMapper.isCompanion(container.getContainer())) {
                                CodedStateBase backingField = container.getBackingField();
                                // True when the backing field carries the FIELD annotation; if the
                                // backing field is null or lacks it, the container's own FIELD
                                // annotation decides.
                                if (backingField == null || !backingField.getAnnotations().hasAnnotation(AnnotationNames.FIELD)
                                        ? container.getAnnotations().hasAnnotation(AnnotationNames.FIELD) : true) {
                                    outerClass = classTokenProvider.getTargetClass().getEnclosingClass();
                                    break resolve;
                                }
                            }
                        }
                        if (!MetadataSignatures.isInOuterClass(proto)) {
                            DeclarationRef owner = container.getContainer();
                            if (owner instanceof ClassDecl) {
                                outerClass = JavaUtil.toJavaClass((ClassDecl) owner);
                            } else {
                                outerClass = classTokenProvider.getTargetClass();
                            }
                        } else {
                            outerClass = classTokenProvider.getTargetClass().getEnclosingClass();
                        }
                    }
                    // getEnclosingClass gives null for a top-level class, which leaves field null;
                    // getDeclaredField searches only that one class, and a missing field is
                    // swallowed so null is returned.
                    if (outerClass != null) {
                        try {
                            field = outerClass.getDeclaredField(jvmPropertySignature.first);
                        } catch (NoSuchFieldException ignored) { }
                    }
                }
            } else if (desc instanceof FieldSignature) {
                field = ((FieldSignature) desc).field;
            } else if (!(desc instanceof MethodPairProperty) && !(desc instanceof SyntheticProperty)) {
                Assertions.unreachable();
            }
            return field;
        }
        case 8: {
            ClassContext classContext = (ClassContext) state;
            JavaClassInfo owner = classContext.javaClass;
            ArrayList input = owner.getTypeParameters();
            List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(input, 10));
            Iterator iterator = input.iterator();

            // Each Java type parameter must resolve through the resolver; the list keeps
            // declaration order, and a null result throws AssertionError instead of being skipped.
            while(iterator.hasNext()) {
                TypeVariableAnnotatedType question = (TypeVariableAnnotatedType)iterator.next();
                TypeParameterInfo typeParameterInfo = ((RequestTransformer)classContext.components.resolver).transform(question);
                if (typeParameterInfo != null) {
                    list.add(typeParameterInfo);
                } else {
                    throw new AssertionError("Parameter " + question + " surely belongs to class " + owner + ", so it must be resolved");
                }
            }

            return list;
        }
        case 9: {
            LayoutScope scope = (LayoutScope) state;
            LayoutNodeRef layoutNode = scope.node;
            layoutNode.ensureReady();
            return ((PolicyRef) layoutNode.policy.getValue()).apply(scope.constraints);
        }
        case 10: {
            ((Disposer)state).dispose();
            // Returns Unit because the lambda must yield a value even when it only disposes.
            return Unit.INSTANCE;
        }
        case 11:
            return ((LayoutNodeRef) state).lookup(LocalKeys.CURRENT).value;
        case 12:
            return CommonUtils2.wrap(Ints.fromRaw(((RawValueHolder) state).raw));
        case 13:
            // Passing false creates a connection that is not a full editor for the host's view.
            return new BaseInputConnection((View) ((InputHost) state).view, false);
        case 14: {
            CodedStateBase codedStateBase = ((ads_mobile_sdk.f84) state).c;
            // Reads the named boolean flag through getFlagValue with false as the default
            // argument.
            Boolean useGmaProfiles = (Boolean) codedStateBase.getFlagValue("gads:use_gma_profile:enabled", false, ads_mobile_sdk.ur.a);
            return useGmaProfiles;
        }
        // Every kind outside 0 to 14 reaches here and builds a deep-link service from the state's
        // a field through the imported factory's create method.
        default:
            return HsdpDeepLinkServiceFactory.create(((ads_mobile_sdk.q81) state).a);
        }
    }
}
