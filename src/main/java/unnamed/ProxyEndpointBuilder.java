/*
 * Builder for ProxyEndpoint messages: each setter calls copyOnWrite first so a message built
 * earlier is not changed, then sets the field on the builder's own copy.
 */
package unnamed;

public final class ProxyEndpointBuilder extends
		MessageBuilderBase
        {
    public ProxyEndpointBuilder(
			GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }


    public final void setHost(String host) {
        copyOnWrite();
        ((ProxyEndpoint) instance).setHost(host);
    }

    public final void setPath(String path) {
        copyOnWrite();
        ((ProxyEndpoint) instance).setPath(path);
    }

    public final void setPort(long port) {
        copyOnWrite();
        ((ProxyEndpoint) instance).setPort(port);
    }
}
