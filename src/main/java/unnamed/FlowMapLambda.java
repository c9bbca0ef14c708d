/*
 * One-argument Kotlin lambda that turns a Folder into a FlowMapResult, using the source context,
 * transform, items and index captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class FlowMapLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ExpressionContext source;
    public final Function1 transform;
    public final List items;
    public final int index;

    public FlowMapLambda(ExpressionContext context, Function1 function, List list, int i) {
        super(1);
        this.source = context;
        this.transform = function;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Folder, or this cast throws ClassCastException.
        Folder folder = (Folder)obj;
        ReduceResult reduceResult = new ReduceResult(folder.getContext().getId(), null);
        boolean z = false;
        HtmlSerializer serializer = new HtmlSerializer(23, reduceResult, folder, z);
        ExpressionContext context = source;
        Function1 function = transform;
        // The folder and the transform are each passed twice here, and both also go into the
        // FlowMapResult beside the serializer built from the folder's context id.
        GroupByTransform groupBy = new GroupByTransform(context, items, function, folder, index, folder, function);
        return new FlowMapResult(serializer, groupBy, folder, function);
    }
}
