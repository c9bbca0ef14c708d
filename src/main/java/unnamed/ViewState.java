/*
 * View state that is both an item collection and a state node. It exposes its builder, offset,
 * layout, source and items, and can copy itself, optionally with copy options.
 */
package unnamed;

import java.util.ArrayList;

public interface ViewState extends ItemCollection, StateNode {
    ViewState copy();

    StateBuilder getBuilder();

    ValueHandle getOffset();

    PropertySetterImpl getLayout();

    ValueHandle getSource();

    ArrayList getItems2();

    boolean isResolved();

    ViewState withOption(CopyOptions copyOptions);
}
