/*
 * SubscriberBase that also implements ValueProvider4 and passes its three constructor arguments
 * straight to the superclass.
 */
package unnamed;

public class BoundSessionWrapper extends SubscriberBase implements ValueProvider4
{
    public BoundSessionWrapper(final ElementContext elementContext, final boolean b, final boolean b2) {
        super(elementContext, b, b2);
    }
}
