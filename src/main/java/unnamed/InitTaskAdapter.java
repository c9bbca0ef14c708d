package unnamed;

/**
 * Adds nothing to its base; construction only forwards the adapter.
 */
public final class InitTaskAdapter extends AbstractMessageBuilder2 {

    public InitTaskAdapter(RequestBase adapter) {
        super(adapter);
    }
}
