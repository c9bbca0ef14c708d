/*
 * A zero-argument function whose invoke() runs one of many unrelated tasks picked by kind, casting
 * the single stored input to the type that task expects. Some tasks are reflection helpers: naming
 * a class, building a caller for a function or constructor, and building and caching a package
 * member scope. Others invalidate UI nodes, compare selection keys, do file bookkeeping or create
 * a shared instance on first use. The two-argument constructor takes any kind, while the other
 * constructor always selects kind 4. Any kind outside 0 to 16 falls to the default branch.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeModuleData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchFunction7 extends kotlin.jvm.internal.Lambda implements ResultSupplier {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a value of the wrong type makes invoke throw
     * ClassCastException.
     */
    public final Object input;

    /**
     * Always builds the class-name task (kind 4) for the given class reference.
     */
    public DispatchFunction7(ClassReference classReference, TypeParameterReference typeParameter) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.kind = 4;
        this.input = classReference;
    }

    @Override
    public final Object invoke() {
        List list = null;
        Object result = null;
        switch (this.kind) {
            case 0:
                return (ArrayList) this.input;
            case 1:
                // The path is removed from pendingKeys while holding ProviderConfig.lock, so code
                // that takes the same lock sees the set either before or after the removal.
                synchronized (ProviderConfig.lock) {
                    ProviderConfig.pendingKeys.remove(((File) this.input).getAbsolutePath());
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 return the annotations of a parameter's or a type parameter's
                // descriptor.
                return AnnotationUtils.annotationsOf(((ParameterReference) this.input).getDescriptor());
            case 3:
                return AnnotationUtils.annotationsOf(((TypeParameterReference) this.input).getDescriptor());
            case 4: {
                ClassReference classReference = (ClassReference) this.input;
                Class klass = classReference.jClass;
                // An anonymous class has no name to report, so the result is null.
                if (klass.isAnonymousClass()) {
                    return null;
                }
                ClassId classId = classReference.getClassId();
                // A local class needs its simple name trimmed of the enclosing member's prefix,
                // while any other class uses the short name from its class id.
                if (classId.isLocal) {
                    String simpleName = klass.getSimpleName();
                    Method enclosingMethod = klass.getEnclosingMethod();
                    if (enclosingMethod != null) {
                        String name = enclosingMethod.getName();
                        // For example, simple name "run$Task" inside method "run" gives "Task"; if
                        // the prefix "run$" is absent, the whole simple name is returned.
                        return StringsKt.substringAfter(simpleName, name + "$", simpleName);
                    }
                    Constructor enclosingConstructor = klass.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        String name2 = enclosingConstructor.getName();
                        return StringsKt.substringAfter(simpleName, name2 + "$", simpleName);
                    }
                    // With no enclosing method or constructor, everything up to the first '$' is
                    // dropped: "A$B$C" gives "B$C", and a name without '$' is kept whole.
                    int dollarIndex = StringsKt.indexOf(simpleName, '$', 0, false);
                    if (dollarIndex == -1) {
                        return simpleName;
                    }
                    return simpleName.substring(dollarIndex + 1, simpleName.length());
                } else {
                    return classId.getShortClassName().asString();
                }
            }
            case 5: {
                // Looks up a Java method or constructor from the function's mapped signature and
                // wraps it in a caller, returning null when nothing is found.
                FunctionReference function = (FunctionReference) this.input;
                CallableKind descriptor = function.getDescriptor();
                ContainerImpl container = function.container;
                ClientFactoryBase signature = SignatureMapper.mapSignature(descriptor);
                Executable executable;
                if (signature instanceof MethodSignature) {
                    CompositeStringKey jvmMethodSignature = ((MethodSignature) signature).signature;
                    String name = jvmMethodSignature.prefix;
                    String desc = jvmMethodSignature.suffix;
                    Member member = function.getCaller().getMember();
                    // A non-static member gets the container's class as its first parameter type,
                    // ahead of the types parsed from the descriptor.
                    boolean isStatic = Modifier.isStatic(member.getModifiers());
                    boolean isMember = !isStatic;
                    container.getClass();
                    // A method named "<init>" yields no executable, and so a null result.
                    if (!name.equals("<init>")) {
                        ArrayList parameterTypes = new ArrayList<>();
                        if (!isStatic) {
                            parameterTypes.add(container.getJClass());
                        }
                        container.addParameterTypes(parameterTypes, desc, false);
                        // Looks up the name with "$default" appended, e.g. "foo$default", on the
                        // method owner, with the return type parsed from the descriptor text after
                        // ')'.
                        executable = ContainerImpl.findMethod(container.getMethodOwner(), name.concat("$default"),
                                (Class[]) parameterTypes.toArray(new Class[0]),
                                container.loadReturnType(StringsKt.indexOf(desc, ')', 0, false) + 1, desc.length(), desc),
                                isMember);
                    } else {
                        executable = null;
                    }
                } else if (signature instanceof ConstructorSignature) {
                    // Annotation constructors are not looked up reflectively; the caller is built
                    // from the class and the names of the function's parameters.
                    if (function.isAnnotationConstructor()) {
                        Class jClass = container.getJClass();
                        Iterable parameters = function.getParameters();
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                        for (ParameterElement parameter : (Iterable<ParameterElement>) parameters) {
                            names.add(parameter.getName());
                        }
                        return new AnnotationCaller(jClass, names, 1);
                    }
                    String desc = ((ConstructorSignature) signature).signature.suffix;
                    Class jClass = container.getJClass();
                    ArrayList parameterTypes = new ArrayList<>();
                    container.addParameterTypes(parameterTypes, desc, true);
                    // A missing constructor is not an error here: the executable becomes null, no
                    // caller is made and null is returned.
                    try {
                        Class[] types = (Class[]) parameterTypes.toArray(new Class[0]);
                        executable = jClass.getDeclaredConstructor(Arrays.copyOf(types, types.length));
                    } catch (NoSuchMethodException e) {
                        executable = null;
                    }
                } else {
                    // A signature holding a method list becomes an AnnotationCaller over those
                    // methods and their names, skipping the lookup below.
                    if (signature instanceof DeclaredMethodsSignature) {
                        List methods = ((DeclaredMethodsSignature) signature).methods;
                        Class jClass = container.getJClass();
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
                        Iterator iterator = methods.iterator();
                        while (iterator.hasNext()) {
                            names.add(((Method) iterator.next()).getName());
                        }
                        return new AnnotationCaller(jClass, names, 1, 1, methods);
                    }
                    executable = null;
                }
                MethodCaller caller;
                // Labelled block, so each branch can set caller and leave with break pick.
                pick: {
                    if (executable instanceof Constructor) {
                        caller = function.createConstructorCaller((Constructor) executable, function.getDescriptor(), true);
                    } else if (executable instanceof Method) {
                        // A method carrying the annotation named by
                        // AnnotationUtils.staticAnnotationName and declared outside a companion
                        // gets ReflectiveMethodCall3 when bound and KotlinReflectionCall
                        // otherwise; every other method falls through to BoundMethodCall or
                        // MethodCall.
                        if (((AnnotatedDescriptor) function.getDescriptor()).getAnnotations()
                                .findAnnotation(AnnotationUtils.staticAnnotationName) != null) {
                            DeclarationDescriptor owner = function.getDescriptor().getContainingDeclaration();
                            if (!((ClassDescriptorImpl) owner).isCompanion()) {
                                Method method = (Method) executable;
                                if (function.isBound()) {
                                    caller = new ReflectiveMethodCall3(method);
                                    break pick;
                                }
                                caller = new KotlinReflectionCall(method);
                                break pick;
                            }
                        }
                        Method method = (Method) executable;
                        // A bound function pairs the method with a receiver derived from
                        // boundReceiver and the descriptor.
                        caller = function.isBound()
                                ? new BoundMethodCall(method, AudioFrameUtils.boundReceiverFor(function.boundReceiver, function.getDescriptor()))
                                : new MethodCall(method);
                    } else {
                        caller = null;
                    }
                }
                if (caller != null) {
                    // Only a found caller is wrapped; with none, result stays null and null is
                    // returned.
                    result = AudioFrameUtils.wrapCaller(function.getDescriptor(), caller, true);
                }
                return result;
            }
            case 6: {
                // Builds the member scope of a package-level Kotlin class, or returns EmptyScope
                // when the holder yields no class.
                PackageScopeHolder holder = (PackageScopeHolder) this.input;
                KotlinClassRef kotlinClass = (KotlinClassRef) holder.kotlinClass.invoke();
                MemberScope scope;
                if (kotlinClass != null) {
                    PackagePartCache cache = ((RuntimeModuleData) holder.moduleData.invoke()).packageParts;
                    DeserializationComponents components = (DeserializationComponents) cache.components;
                    ConcurrentHashMap scopes = (ConcurrentHashMap) cache.scopes;
                    Class klass = kotlinClass.klass;
                    ClassId classId = AnnotationCache.classIdOf(klass);
                    // Scopes are cached per class id in a ConcurrentHashMap, so repeated calls
                    // reuse the scope built first.
                    Object cached = scopes.get(classId);
                    if (cached == null) {
                        ClassId0 packageName = AnnotationCache.classIdOf(klass).getPackageName();
                        ClassHeader header = kotlinClass.header;
                        HeaderKind headerKind = header.kind;
                        HeaderKind multifile = HeaderKind.MULTIFILE_CLASS;
                        List parts;
                        // A multifile class is split into parts listed by internal name in its
                        // header; a missing list counts as empty.
                        if (headerKind == multifile) {
                            String[] partNames = header.partNames;
                            if (headerKind != multifile) {
                                partNames = null;
                            }
                            if (partNames != null) {
                                list = Arrays.asList(partNames);
                                result = list;
                            }
                            if (result == null) {
                                list = EmptyList.INSTANCE;
                                result = list;
                            }
                            ArrayList found = new ArrayList<>();
                            parts = found;
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                InternalClassName partName = InternalClassName.byInternalName((String) iterator.next());
                                // Internal names use '/', so "a/b/C" becomes the top-level id
                                // a.b.C; parts the finder cannot find are skipped.
                                ClassId partId = ClassId.topLevel(new ClassId0(partName.internalName.replace('/', '.')));
                                ClassFinder finder = (ClassFinder) cache.classFinder;
                                components.getComponents();
                                KotlinClassRef part = ClassLookup.find(finder, partId, MetadataVersion.DEFAULT);
                                if (part != null) {
                                    found.add(part);
                                }
                            }
                        } else {
                            // Any other kind of class is its own single part.
                            parts = Collections.singletonList(kotlinClass);
                        }
                        PackageFragmentStub fragment = new PackageFragmentStub(components.getComponents().module, packageName);
                        ArrayList partScopes = new ArrayList<>();
                        Iterator iterator = parts.iterator();
                        while (iterator.hasNext()) {
                            // Parts that yield no scope are left out of the chain.
                            PackageScope partScope = components.createScope(fragment, (KotlinClassRef) iterator.next());
                            if (partScope != null) {
                                partScopes.add(partScope);
                            }
                        }
                        List scopeList = CollectionUtils.toList(partScopes);
                        // All part scopes are joined into one, named after the package and the
                        // class for debugging.
                        MemberScope chained = ScopeChain.create("package " + packageName + " (" + kotlinClass + ")", scopeList);
                        // putIfAbsent lets two threads build a scope at the same time, and both
                        // return whichever scope was stored first.
                        cached = scopes.putIfAbsent(classId, chained);
                        if (cached == null) {
                            cached = chained;
                        }
                    }
                    scope = (MemberScope) cached;
                } else {
                    scope = EmptyScope.INSTANCE;
                }
                return scope;
            }
            case 7:
                // Resolves the holder's target to a class and returns its class id as a string.
                ClassId classId2 = AnnotationCache.classIdOf(CommonUtils.toClass(CommonUtils.resolve(((TypeHolder) this.input).target.value)));
                return classId2.asString();
            case 8: {
                ((FunctionHolder) this.input).source.getClass();
                EmptyList3 types = EmptyList.INSTANCE;
                // Always returns a new, empty, mutable list, so callers can add to it without
                // touching EmptyList.
                return new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
            }
            case 9:
                return ((ClassRefHolder) this.input).resolve();
            case 10: {
                Snapshot snapshot = (Snapshot) this.input;
                String suffix = snapshot.suffix;
                // The path is the base file's absolute path with the suffix appended directly,
                // e.g. "/x/data" and ".tmp" give "/x/data.tmp"; prepare runs before the file is
                // returned.
                File file = new File(snapshot.baseFile.getAbsolutePath() + suffix);
                Snapshot.prepare(file);
                return file;
            }
            case 11: {
                Node parent = ((Node) this.input).parent;
                // With no parent, nothing is invalidated.
                if (parent != null) {
                    parent.invalidate();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                MultiTypeHandler3 multiTypeHandler3 = (MultiTypeHandler3) this.input;
                LocalValue local = (LocalValue) CompositionLocals.current(multiTypeHandler3, ComposeRunner.localKey);
                CallbackSlot slot = multiTypeHandler3.slot;
                // The current composition-local value is wrapped and installed as the slot's
                // callback, replacing any earlier callback.
                ViewHolderAdapter annotatedElement = new ViewHolderAdapter(local);
                slot.callback = new TaggedCallbackHolder(11, annotatedElement);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                SubcomposeState state = ((SubcomposeStateHolder) this.input).getState();
                TrackTarget trackTarget = state.root;
                int size = ((ChildList) trackTarget.children()).vector.size;
                // Work is done only when the stored child count differs from the root's actual
                // number of children.
                if (state.childCount != size) {
                    ScatterMap nodes = state.nodes;
                    // Values and metadata are read directly from the map's backing arrays, which
                    // share one slot numbering.
                    Object[] values = nodes.values;
                    long[] metadata = nodes.metadata;
                    int lastIndex = metadata.length - 2;
                    // Mark the entry of every occupied slot as dirty
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            // Each metadata long covers eight slots, one byte per slot with the
                            // lowest byte first, so the value index is i * 8 + j.
                            long slot = metadata[i];
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group except the one at lastIndex, where it
                                // is 7: with lastIndex 1, i = 0 gives 8 and i = 1 gives 7.
                                int count = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < count; j++) {
                                    if ((0xffL & slot) < 128L) {
                                        ((NodeState) values[(i << 3) + j]).dirty = true;
                                    }
                                    slot >>= 8;
                                }
                                // Only the last group is short, so the scan ends after it.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    // With a lookahead root, a lookahead pass is scheduled unless one is already
                    // pending; otherwise a measure is scheduled only when the target is not idle.
                    if (trackTarget.lookaheadRoot != null) {
                        if (!trackTarget.layoutDelegate.pending) {
                            TrackTarget.scheduleLookahead(trackTarget, false, 7);
                        }
                    } else if (!trackTarget.isIdle()) {
                        TrackTarget.scheduleMeasure(trackTarget, false, 7);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                SelectionState selectionState = (SelectionState) this.input;
                SelectionKey current = selectionState.current;
                // Returns whether current equals the selected item's key; with no selection or no
                // item, current is compared with null.
                Selection value = (Selection) selectionState.state.getValue();
                if (value != null) {
                    SelectedItem item = value.item;
                    if (item != null) {
                        result = item.key;
                    }
                }
                return StringUtils3.areEqual(current, result);
            }
            case 15: {
                ModifierNode node = (ModifierNode) this.input;
                // Clears pending before invalidating draw, measure and semantics, then returns
                // TRUE.
                node.pending = null;
                ColorResolver.invalidateDraw(node);
                ContentUtils.invalidateMeasure(node);
                LocaleUtils.invalidateSemantics(node);
                return Boolean.TRUE;
            }
            case 16:
                return (List) ((ValueParameterCopy) this.input).ownerRef.getValue();
            default:
                ads_mobile_sdk.zk2 zk2Instance;
                Context applicationContext = ((ads_mobile_sdk.uk2) this.input).b;
                // The check and the creation run under the lock on the zk2 class, so concurrent
                // calls share one instance, and later calls return the stored one.
                synchronized (ads_mobile_sdk.zk2.class) {
                    zk2Instance = ads_mobile_sdk.zk2.h;
                    if (zk2Instance == null) {
                        zk2Instance = new ads_mobile_sdk.zk2(applicationContext, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
                        ads_mobile_sdk.zk2.h = zk2Instance;
                    }
                }
                return zk2Instance;
        }
    }

    /**
     * Builds any kind; obj must have the type that kind casts input to.
     */
    public DispatchFunction7(int i, Object obj) {
        super(0);
        this.kind = i;
        this.input = obj;
    }
}
