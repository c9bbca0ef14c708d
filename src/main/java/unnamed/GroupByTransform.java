/*
 * A grouping operation with a map step and a reduce step. map emits a value only when the string
 * form of the key read at groupPath equals the group chosen from the environment. It wraps the
 * mapper's result in a one-entry map keyed by a numeric bucket, whose value is a one-entry map
 * keyed by the group name. reduce reads that outer map back, picks each bucket's entry for the
 * result group, reduces each with a fresh reducer and folds the results with the combiner,
 * starting from its identity.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class GroupByTransform implements Operation {
    public final Expression expression;
    public final List groupPath;
    public final Function1 groupSelector;
    public final ReducerFactory mapperFactory;
    public final int bucketSize;
    public final ReducerFactory reducerFactory;
    public final Function1 resultGroupSelector;

    public GroupByTransform(Expression expression, List groupPath, Function1 groupSelector, ReducerFactory mapperFactory, int bucketSize, ReducerFactory reducerFactory, Function1 resultGroupSelector) {
        this.expression = expression;
        this.groupPath = groupPath;
        this.groupSelector = groupSelector;
        this.mapperFactory = mapperFactory;
        this.bucketSize = bucketSize;
        this.reducerFactory = reducerFactory;
        this.resultGroupSelector = resultGroupSelector;
    }



    @Override
    public final ValueWrapper map(EvalContext ctx, Environment2 environment) {
        Object evaluatedGroupKeyValue = ctx.evaluate(groupPath);
        Expression expression = this.expression;
        String groupKey = expression.asString(evaluatedGroupKeyValue);
        String currentGroup = (String) groupSelector.invoke(environment);
        // When the evaluated key and the selected group differ, map returns null and produces no
        // output for this context.
        if (StringUtils3.areEqual(groupKey, currentGroup)) {
            // A new mapper is created for each call; a null mapped value also makes map return
            // null.
            ValueWrapper mappedValue = mapperFactory.create().map(ctx, environment);
            if (mappedValue != null) {
                // The number at valuePath is truncated to a long, divided by bucketSize and
                // floored. For example, 257.9 with bucketSize 100 gives 257 / 100 = 2.57 and
                // bucket 2.0, while -5 gives -0.05 and bucket -1.0. A bucketSize of 0 gives an
                // infinite or NaN key rather than an exception, because the division is done in
                // double.
                double bucketKey = Math.floor((double) (long) expression.asNumber(ctx.evaluate((List) expression.valuePath)) / bucketSize);
                OptionalValue valueContainer = (OptionalValue) mappedValue.data.value();
                // The mapped value's payload goes on the outer wrapper, while the copy placed
                // under the bucket and group keys has its value set to null through withValue.
                return new ValueWrapper(new OptionalValue(valueContainer != null ? valueContainer.value : null, new ValueBox(new MapValue(1, null,
                        Collections.singletonMap(
                                new DoubleConstant(bucketKey),
                                new ValueWrapper(Collections.singletonMap(
                                        String.valueOf(currentGroup),
                                        mappedValue.withValue(null)
                                ))
                        )
                ))));
            }
        }
        return null;
    }

    @Override
    public final Object reduce(ValueWrapper wrapper, Environment2 environment) {
        ReducerFactory reducerFactory = this.reducerFactory;
        ReduceResult reduceResultReceived = null;
        // A null wrapper skips to the fallback below, which returns the identity value with a null
        // group.
        if (wrapper != null) {
            OptionalValue valueContainer = (OptionalValue) wrapper.data.value();
            ValueBody bodyRepresentation = valueContainer != null ? valueContainer.body : null;
            MapValue mapValue = null;
            // Only a ValueHolder2 body whose content is a MapValue is used; any other shape leaves
            // mapValue null and ends in the identity result.
            if (bodyRepresentation instanceof ValueHolder2) {
                ValueContent content = ((ValueHolder2) bodyRepresentation).getValue();
                if (content instanceof MapValue) {
                    mapValue = (MapValue) content;
                }
            }
            if (mapValue != null) {
                String currentGroup = (String) resultGroupSelector.invoke(environment);
                Map entries = mapValue.entries;
                List<ValueWrapper> reduceEntries = new ArrayList<>(entries.size());
                for (Map.Entry reduceEntry : (Set<Map.Entry>) entries.entrySet()) {
                    OptionalMap group = ((ValueWrapper) reduceEntry.getValue()).asMap();
                    // A bucket with no inner map, or with no entry for the current group, adds
                    // null here, and filterNotNull drops it before reduction.
                    reduceEntries.add(group != null ? (ValueWrapper) group.values.get(String.valueOf(currentGroup)) : null);
                }
                List<ValueWrapper> allPresentEntries = CollectionsKt.filterNotNull(reduceEntries);
                ArrayList<Object> reducedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allPresentEntries, 10));
                for (ValueWrapper item : allPresentEntries) {
                    // Each item gets a fresh reducer and is passed with its own container's value
                    // set through withValue, or null when the container is absent.
                    Operation operation = reducerFactory.create();
                    OptionalValue itemValueContainer = (OptionalValue) item.data.value();
                    Object itemValue = itemValueContainer != null ? itemValueContainer.value : null;
                    reducedItems.add(operation.reduce(item.withValue(itemValue), environment));
                }
                // The fold starts from the identity and combines items in bucket order; with an
                // adding combiner, identity 0 and reduced items 3 and 4, the accumulator goes 0,
                // 3, 7.
                Object initialAccumulator = reducerFactory.combiner().identity();
                for (Object reducedItem : reducedItems) {
                    initialAccumulator = reducerFactory.combiner().combine(initialAccumulator, reducedItem);
                }
                // Once a MapValue is found, the result keeps the group name even when no bucket
                // matched and the value is just the identity; only the fallback below uses a null
                // group.
                reduceResultReceived = new ReduceResult(initialAccumulator, currentGroup);
            }
        }
        if (reduceResultReceived == null) {
            return new ReduceResult(reducerFactory.combiner().identity(), null);
        }
        return reduceResultReceived;
    }
}
