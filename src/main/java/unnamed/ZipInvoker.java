/*
 * Folder that applies a ZipFunction to its input folders, each paired by position with an element
 * of the incoming list. call builds one Argument2 per pair and stops at the shorter of the two
 * lists. It hands the arguments to the function and converts the result with
 * MiscUtils.toQueryResultType. getType and getScope return the DispatchHolder and AppDataManager
 * given at construction.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZipInvoker implements Folder {
    public final ZipFunction function;

    public final ArrayList inputs;

    public final AppDataManager owner;

    public final DispatchHolder returnType;

    public ZipInvoker(AppDataManager header, DispatchHolder map, ZipFunction zipper, ArrayList inputs2) {
        this.function = zipper;
        this.inputs = inputs2;
        this.owner = header;
        this.returnType = map;
    }

    @Override
    public final Codec getType() {
        return this.returnType;
    }

    @Override
    public final NumericValue call(Context3 scope, Object element) {
        List values = (List) element;
        ArrayList inputs = this.inputs;
        Iterator inputIterator = inputs.iterator();
        Iterator valueIterator = values.iterator();
        // Initial capacity is the smaller of the two sizes, so 3 inputs and 5 values give 3.
        ArrayList arguments = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault((Iterable) inputs, 10), CollectionsKt.collectionSizeOrDefault((Iterable) values, 10)));
        // Pair each input with the value at the same position
        while (inputIterator.hasNext() && valueIterator.hasNext()) {
            Argument2 argument = new Argument2(1, (Folder) inputIterator.next(), scope, valueIterator.next());
            arguments.add(argument);
        }
        return MiscUtils.toQueryResultType(this.function.invoke(arguments));
    }

    @Override
    public final FunctionScope getScope() {
        return this.owner;
    }
}
