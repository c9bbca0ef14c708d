package unnamed;

/**
 * holder is fixed at construction; target starts null until assigned.
 */
public final class ProxyHolder2 {
    public ProxyTarget target;
    public final ProxyOwner holder;

    public ProxyHolder2(ProxyOwner holder) {
        this.holder = holder;
    }
}
