package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {

    // Collects the elements; small results use the shared empty or singleton lists.
    public static List toList(IteratorProvider sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyImmutableList.INSTANCE;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return Collections.singletonList(first);
        }
        List result = new ArrayList<>();
        result.add(first);
        // This loop runs at least once, because the check above already saw a second element; with
        // three elements the list ends up holding first plus two more.
        do {
            result.add(iterator.next());
        } while (iterator.hasNext());
        return result;
    }

    /**
     * Separators go only between elements, so three elements get two separators and an empty
     * sequence gives an empty string.
     */
    public static String joinToString(IteratorProvider sequence, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            // The count is raised before the comparison, so only the first element is written
            // without a separator.
            if (++count > 1) {
                builder.append(separator);
            }
            StringUtils3.appendElement(builder, element, null);
        }
        builder.append("");
        return builder.toString();
    }

    // Keeps the elements for which the predicate returns true.
    public static PredicateSequence filter(IteratorProvider sequence, Function1 predicate) {
        return new PredicateSequence(sequence, true, predicate);
    }

    // Maps every element and drops the null results.
    public static PredicateSequence mapNotNull(IteratorProvider sequence, Function1 transform) {
        return filterNot(new MappingSequence(sequence, transform), new ValueMapper(8));
    }

    // Keeps the elements for which the predicate returns false.
    public static PredicateSequence filterNot(IteratorProvider sequence, Function1 predicate) {
        return new PredicateSequence(sequence, false, predicate);
    }

    public static FlatMapSequence concat(IteratorProvider first, IteratorProvider second) {
        // Both inputs become one two-element sequence, so flatten does all the joining.
        return flatten(ArrayUtilsKt.asSequence(new IteratorProvider[]{first, second}));
    }

    public static FlatMapSequence flatMap(IteratorProvider sequence, Function1 transform) {
        return new FlatMapSequence(sequence, transform, SequenceDefaults.DEFAULT);
    }

    // A mapping sequence is flattened through its own transformer instead of being wrapped again.
    public static final FlatMapSequence flatten(IteratorProvider sequence) {
        DispatchFunction4 iteratorFunction = new DispatchFunction4(17);
        if (sequence instanceof MappingSequence) {
            MappingSequence mapping = (MappingSequence) sequence;
            return new FlatMapSequence(mapping.source, mapping.transformer, iteratorFunction);
        }
        return new FlatMapSequence(sequence, new FunctionDispatcher(8), iteratorFunction);
    }

    // The resulting sequence can be iterated only once.
    public static IteratorProvider generate(ResultSupplier nextFunction) {
        GeneratingSequence generating = new GeneratingSequence(nextFunction, new SwitchingFunction3(11, nextFunction));
        return new OnceOnlySequence(generating);
    }

    // Skips the first n elements; a negative n is reported as an error.
    public static IteratorProvider drop(IteratorProvider sequence, int n) {
        if (n >= 0) {
            if (n == 0) {
                // A zero count returns the same sequence with no wrapper.
                return sequence;
            }
            // A sequence that can drop by itself does so here instead of gaining another wrapper
            // layer.
            if (sequence instanceof DroppableSequence) {
                return ((DroppableSequence) sequence).drop(n);
            }
            return new CountedSequence(sequence, n);
        }
        Failures.illegalArgument(StringBuilderHelper.formatMessage(n, "Requested element count ", " is less than zero."));
        // This is reached only if ArgumentChecks.fail returns.
        return null;
    }

    // Starts with the seed and applies nextFunction to get each following element; a null seed gives an empty sequence.
    public static IteratorProvider iterate(Function1 nextFunction, Object seed) {
        if (seed == null) {
            return NoElementsSequence.INSTANCE;
        }
        return new GeneratingSequence(new ConstantFunction(2, seed), nextFunction);
    }

    // Counts the elements, failing once the count overflows an int.
    public static int count(IteratorProvider sequence) {
        int count = 0;
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            // An int wraps to a negative value after Integer.MAX_VALUE elements, and that is the
            // overflow caught here.
            if (++count < 0) {
                CommonUtils2.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }
}
