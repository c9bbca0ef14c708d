/*
 * Wraps one ProxyTarget in a ProxyBase subclass, held in a final field.
 */
package unnamed;

public final class ProxyHolder extends ProxyBase {
    public final ProxyTarget wrapped;

    public ProxyHolder(ProxyTarget wrapped) {
        this.wrapped = wrapped;
    }
}
