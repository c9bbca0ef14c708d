package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.collections.EmptyList;
import ads_mobile_sdk.lb3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Behaviour depends on kind, and payload is cast to the type that branch expects. Pairing a kind
 * with the wrong payload fails with ClassCastException. Every kind above 12 takes the default
 * branch.
 */
public final class SwitchedLambda2 extends LambdaBase implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object payload;

    public SwitchedLambda2(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        ResolvedClass result = null;
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0: {
                ListItemNode listItemNode = (ListItemNode) obj;
                AccessibilityOwner accessibilityOwner = (AccessibilityOwner) this.payload;
                // Reads are observed only while the node is still in its own siblings list.
                if (listItemNode.siblings.contains(listItemNode)) {
                    accessibilityOwner.owner.getSnapshotObserver().observeReads(listItemNode, accessibilityOwner.onUpdate, new SnapshotAction(0, listItemNode, accessibilityOwner));
                }
                return unit;
            }
            case 1: {
                Builder2 builder2 = (Builder2) obj;
                ArrayList nodes = (ArrayList) this.payload;
                int size = nodes.size();
                for (int i = 0; i < size; i++) {
                    // Each node is placed at offset 0,0, in list order.
                    Builder2.place(builder2, (Node3) nodes.get(i), 0, 0);
                }
                return unit;
            }
            // Resolves a class id. The first factory that returns a non-null class wins. Failing
            // that, excluded ids give null. Data comes from the pair or the data finder, and
            // missing data also gives null.
            case 2: {
                KeyedPair keyedPair = (KeyedPair) obj;
                ClassContext classContext = (ClassContext) this.payload;
                ClassId classId = keyedPair.key;
                ClassProto components = classContext.components;
                Iterator it = components.classFactories.iterator();
                ResolvedClass found;
                do {
                    if (!it.hasNext()) {
                        if (ClassContext.excludedIds.contains(classId)) {
                            return result;
                        }
                        ClassRecord data = keyedPair.value;
                        if (data == null) {
                            data = components.dataFinder.findClassData(classId);
                            if (data == null) {
                                return result;
                            }
                        }
                        ValueLookup nameResolver = data.nameResolver;
                        ClassBody classProto = data.classProto;
                        VersionInfo metadataVersion = data.metadataVersion;
                        Dispatcher2 sourceElement = data.sourceElement;
                        ClassId outerClassId = classId.getOuterClassId();
                        DecodingContext decodingContext;
                        // A top-level class needs a package fragment as its container. A nested
                        // class reuses its outer class's decoding context.
                        if (outerClassId == null) {
                            FragmentProvider fragmentProvider = components.fragmentProvider;
                            PackageName packageName = classId.getPackageName();
                            ArrayList descriptors = new ArrayList<>();
                            fragmentProvider.appendTo(packageName, descriptors);
                            Iterator iterator = descriptors.iterator();
                            Object candidate;
                            LoadedPackageFragment packageFragment;
                            Name shortName;
                            // Takes the first fragment that is not a loaded package fragment or that lists the class name.
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                                ClassMember member = (ClassMember) candidate;
                                if (!(member instanceof LoadedPackageFragment)) {
                                    break;
                                }
                                packageFragment = (LoadedPackageFragment) member;
                                shortName = classId.getShortName();
                            } while (!((AnnotationsParserFactory) packageFragment.getIndex()).getClassNames().contains(shortName));
                            ClassMember container = (ClassMember) candidate;
                            if (container == null) {
                                return result;
                            }
                            MultiTypeHolder2 typeHolder = new MultiTypeHolder2(classProto.typeEntries);
                            // An empty requirement table shares the EMPTY instance instead of
                            // allocating a new one.
                            AnnotationTable annotationTable = classProto.requirementTable.entries.size() == 0 ? AnnotationTable.EMPTY : new AnnotationTable(15);
                            decodingContext = new DecodingContext(components, nameResolver, container, typeHolder, annotationTable, metadataVersion, null, null, EmptyList.INSTANCE);
                        } else {
                            // Resolves the outer class through the same lookup, recursing until a
                            // top-level class is reached.
                            ResolvedClass outer = (ResolvedClass) classContext.classLookup.invoke(new KeyedPair(outerClassId, null));
                            Context2 outerClass;
                            if (outer instanceof Context2) {
                                outerClass = (Context2) outer;
                            } else {
                                outerClass = null;
                            }
                            if (outerClass == null) {
                                return result;
                            }
                            Name shortName = classId.getShortName();
                            // The outer class must list this short name, otherwise the nested
                            // class resolves to null.
                            if (!outerClass.classIndex().getClassNames().contains(shortName)) {
                                return result;
                            }
                            decodingContext = outerClass.context;
                        }
                        found = new Context2(decodingContext, classProto, nameResolver, metadataVersion, sourceElement);
                        break;
                    }
                    found = ((ViewTranslationSource) it.next()).createClass(classId);
                } while (found == null);
                result = found;
                return result;
            }
            case 3: {
                Name annotations3 = (Name) obj;
                MemberCache memberCache = (MemberCache) this.payload;
                LinkedHashMap protoBytes = memberCache.protoBytes;
                PipelineFactory propertiesParserFactory = ProtoMember.PARSER;
                AnnotationsParserFactory annotationsParserFactory = memberCache.scope;
                byte[] orDefault = (byte[]) protoBytes.get(annotations3);
                List generateSequence;
                // A name with no stored bytes yields an empty list rather than failing. Each
                // member parsed from the bytes is loaded in order.
                if (orDefault != null) {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(orDefault);
                    generateSequence = SequenceOps.toList(SequenceOps.generate(new ProtoParser(propertiesParserFactory, byteArrayInputStream, annotationsParserFactory)));
                } else {
                    generateSequence = EmptyList.INSTANCE;
                }
                ArrayList arrayList3 = new ArrayList<>(generateSequence.size());
                for (ProtoMember protoMember : (List<ProtoMember>) generateSequence) {
                    arrayList3.add(annotationsParserFactory.context.memberLoader.load(protoMember));
                }
                // collectMembers sees the loaded list before it is compacted into the result.
                annotationsParserFactory.collectMembers(annotations3, arrayList3);
                return MapHelper.compact(arrayList3);
            }
            case 4: {
                NodeContext nodeContext = (NodeContext) obj;
                NodeConfig nodeConfig = (NodeConfig) this.payload;
                NodeScope scope = nodeContext.getNode().getScope();
                kotlin.jvm.functions.Function2 callback = nodeConfig.callback;
                if (callback != null) {
                    callback.invoke(scope, (NodeData) nodeContext.getNode().data);
                }
                return unit;
            }
            case 5:
                // The first matched holder clears the flag and stops the traversal. Unmatched
                // holders let it continue.
                if (((ObjectHolder) obj).matched) {
                    ((BooleanRef) this.payload).value = false;
                    return TraversalControl.CancelTraversal;
                }
                return TraversalControl.ContinueTraversal;
            case 6:
                return new ContextHolder((Context) this.payload);
            case 7:
                ((Collector) this.payload).add(obj);
                return unit;
            case 8:
                return ExpressionContext.fromList((List) obj, false);
            case 9:
                ((lb3) this.payload).g = (ConfigRef) obj;
                return unit;
            case 10:
                ((ActivityListener) obj).onActivityStarted((Activity) this.payload);
                return unit;
            case 11: {
                // The intent's component is set only when the value splits on "/" into exactly two
                // parts. For example, "com.example/.Main" gives package "com.example" and class
                // ".Main". Anything else leaves the intent unchanged.
                String[] parts = (String[]) StringJoiner2.split(2, "/", (String) obj).toArray(new String[0]);
                if (parts.length == 2) {
                    ((Intent) this.payload).setComponent(new ComponentName(parts[0], parts[1]));
                }
                return unit;
            }
            case 12:
                ((ResultSink) this.payload).complete(null);
                return unit;
            default:
                ((ads_mobile_sdk.fy1) this.payload).b = (View) obj;
                return unit;
        }
    }
}
