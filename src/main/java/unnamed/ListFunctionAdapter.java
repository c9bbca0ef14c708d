/*
 * ListConverter whose build hands the list to a Kotlin function. A non-null result of any type
 * other than Constantnull throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListFunctionAdapter extends ListConverter {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final Constantnull build(List list) {
        return (Constantnull) function.invoke(list);
    }

    public ListFunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }
}
