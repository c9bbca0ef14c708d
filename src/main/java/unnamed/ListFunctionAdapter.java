package unnamed;

import java.util.List;

public final class ListFunctionAdapter extends ListConverter {
    public final k16 function;

    @Override
    public final Constantnull build(List list) {
        return (Constantnull) function.invoke(list);
    }

    public ListFunctionAdapter(k16 function) {
        this.function = function;
    }
}
