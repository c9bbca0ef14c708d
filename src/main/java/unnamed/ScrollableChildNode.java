/*
 * ChildNodeBase subtype that only passes its NodeDelegate to the superclass.
 */
package unnamed;

public final class ScrollableChildNode extends ChildNodeBase {

    public ScrollableChildNode(NodeDelegate delegate) {
        super(delegate);
    }
}
