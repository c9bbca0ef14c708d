package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Copy of kotlin's SequencesKt helpers over IteratorProvider; the work is done by the real
 * kotlin.sequences.SequencesKt, with IteratorProvider and kotlin Sequence adapted both ways.
 */
public abstract class SequenceUtils {

    // Views an IteratorProvider as a kotlin Sequence, and a kotlin Sequence as an IteratorProvider.
    public static Sequence asKotlin(IteratorProvider sequence) {
        return sequence::iterator;
    }

    public static IteratorProvider fromKotlin(Sequence sequence) {
        return sequence::iterator;
    }


    // Collects the elements; small results use the shared empty or singleton lists.
    public static List toList(IteratorProvider sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return kotlin.collections.CollectionsKt.emptyList();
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
    public static IteratorProvider filter(IteratorProvider sequence, Function1 predicate) {
        return fromKotlin(SequencesKt.filter(asKotlin(sequence), predicate));
    }

    // Maps every element and drops the null results.
    public static IteratorProvider mapNotNull(IteratorProvider sequence, Function1 transform) {
        return fromKotlin(SequencesKt.mapNotNull(asKotlin(sequence), transform));
    }

    // Keeps the elements for which the predicate returns false.
    public static IteratorProvider filterNot(IteratorProvider sequence, Function1 predicate) {
        return fromKotlin(SequencesKt.filterNot(asKotlin(sequence), predicate));
    }

    public static IteratorProvider concat(IteratorProvider first, IteratorProvider second) {
        return fromKotlin(SequencesKt.plus(asKotlin(first), asKotlin(second)));
    }

    // transform gives an IteratorProvider for each element; the results are joined in order.
    public static IteratorProvider flatMap(IteratorProvider sequence, final Function1 transform) {
        Function1<Object, Sequence<Object>> toSequence = element -> asKotlin((IteratorProvider) transform.invoke(element));
        return fromKotlin(SequencesKt.flatMap(asKotlin(sequence), toSequence));
    }

    // Joins a sequence whose elements are IteratorProviders.
    public static final IteratorProvider flatten(IteratorProvider sequence) {
        Function1<Object, Sequence<Object>> toSequence = element -> asKotlin((IteratorProvider) element);
        return fromKotlin(SequencesKt.flatMap(asKotlin(sequence), toSequence));
    }

    // The resulting sequence can be iterated only once.
    public static IteratorProvider generate(final ResultSupplier nextFunction) {
        Function0<Object> next = nextFunction::invoke;
        return fromKotlin(SequencesKt.generateSequence(next));
    }

    // Skips the first n elements; a negative n throws IllegalArgumentException.
    public static IteratorProvider drop(IteratorProvider sequence, int n) {
        if (n == 0) {
            // A zero count returns the same sequence with no wrapper.
            return sequence;
        }
        return fromKotlin(SequencesKt.drop(asKotlin(sequence), n));
    }

    // Starts with the seed and applies nextFunction to get each following element; a null seed gives an empty sequence.
    public static IteratorProvider iterate(Function1 nextFunction, Object seed) {
        return fromKotlin(SequencesKt.generateSequence(seed, nextFunction));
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
