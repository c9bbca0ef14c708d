/*
 * Kotlin lambda that centres a node inside a container of fixed width and height. It computes the
 * left and top offsets and passes them, with the Builder2 it receives, to Builder2.placeNode.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class CenterOffsetAction extends Lambda implements Function1 {

    public final int containerWidth;
    public final Node3 node;
    public final int containerHeight;

    public CenterOffsetAction(int containerWidth, int containerHeight, Node3 node) {
        super(1);
        this.containerWidth = containerWidth;
        this.node = node;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Builder2 builder = (Builder2) obj;

        int nodeWidth = this.node.width;
        // Example: container 100 wide and node 41 wide gives 59 / 2.0 = 29.5, which
        // ParcelWriter.toFloat turns into the int offset. A node wider than the container gives a
        // negative offset.
        int xCenter = ParcelWriter.toFloat((this.containerWidth - nodeWidth) / 2.0f);

        int nodeHeight = this.node.height;
        int yCenter = ParcelWriter.toFloat((this.containerHeight - nodeHeight) / 2.0f);

        Builder2.placeNode(builder, this.node, xCenter, yCenter);

        return Unit.INSTANCE;
    }
}
