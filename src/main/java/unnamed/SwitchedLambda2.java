/*
 * Bundles many one-argument callbacks into a single Function1. kind, fixed at construction, picks
 * the branch in invoke, and payload is the object that branch captured. Each branch casts both the
 * argument and payload to the types it expects, so a mismatch throws ClassCastException. Kinds 3,
 * 5, 6 and 8 return computed values; the other branches act on their argument or payload and
 * return UnitResult. Kind 2 has no case of its own and falls to default along with any unlisted
 * kind.
 */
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
                // Observes reads again only for a node still found in its own siblings collection.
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
                    // Places every node at offset 0, 0, in list order.
                    Builder2.place(builder2, (Node3) nodes.get(i), 0, 0);
                }
                return unit;
            }
            case 3: {
                Name annotations3 = (Name) obj;
                MemberCache memberCache = (MemberCache) this.payload;
                LinkedHashMap protoBytes = memberCache.protoBytes;
                PipelineFactory propertiesParserFactory = ProtoMember.PARSER;
                AnnotationsParserFactory annotationsParserFactory = memberCache.scope;
                // A name with no stored bytes yields an empty list, and collectMembers still runs
                // with it.
                byte[] orDefault = (byte[]) protoBytes.get(annotations3);
                List generateSequence;
                if (orDefault != null) {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(orDefault);
                    // Parses the bytes into a sequence of ProtoMember values and collects it into
                    // a list before each member is loaded.
                    generateSequence = SequenceOps.toList(SequenceOps.generate(new ProtoParser(propertiesParserFactory, byteArrayInputStream, annotationsParserFactory)));
                } else {
                    generateSequence = EmptyList.INSTANCE;
                }
                ArrayList arrayList3 = new ArrayList<>(generateSequence.size());
                for (ProtoMember protoMember : (List<ProtoMember>) generateSequence) {
                    arrayList3.add(annotationsParserFactory.context.memberLoader.load(protoMember));
                }
                annotationsParserFactory.collectMembers(annotations3, arrayList3);
                return MapHelper.compact(arrayList3);
            }
            case 4: {
                NodeContext nodeContext = (NodeContext) obj;
                NodeConfig nodeConfig = (NodeConfig) this.payload;
                NodeScope scope = nodeContext.getNode().getScope();
                kotlin.jvm.functions.Function2 callback = nodeConfig.callback;
                // A missing callback makes this branch a no-op.
                if (callback != null) {
                    callback.invoke(scope, (NodeData) nodeContext.getNode().data);
                }
                return unit;
            }
            case 5:
                // A match clears the shared flag and stops the traversal; otherwise the traversal
                // continues.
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
                // Splits a "package/class" string. When exactly two parts come back, as with
                // "pkg/Cls", the intent's component is set; otherwise the intent is left as it
                // was.
                String[] parts = (String[]) StringJoiner2.split(2, "/", (String) obj).toArray(new String[0]);
                if (parts.length == 2) {
                    ((Intent) this.payload).setComponent(new ComponentName(parts[0], parts[1]));
                }
                return unit;
            }
            // Completes the sink with a null result.
            case 12:
                ((ResultSink) this.payload).complete(null);
                return unit;
            // Casts the argument to View and stores it on the payload.
            default:
                ((ads_mobile_sdk.fy1) this.payload).b = (View) obj;
                return unit;
        }
    }
}
