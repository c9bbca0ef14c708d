/*
 * Collects service-account credential settings in public fields on top of DispatchHolder. setName
 * stores the name and returns the builder for chaining. build passes this same builder to the
 * ServiceAccountCredentials constructor, so the fields should be set before build is called.
 */
package unnamed;

import java.net.URI;
import java.security.PrivateKey;
import java.util.Collection;

public final class SignedRequestBuilder extends DispatchHolder{
    public String clientId;
    public String clientEmail;
    public PrivateKey privateKey;
    public String privateKeyId;
    public String audience;
    public URI endpoint;
    public Collection scopes;
    public ConfigExtras retryPolicy;
    public TransportProvider transport;
    public int timeoutMillis;
    public boolean secure;
    public boolean verbose;

    public SignedRequestBuilder(byte flags, int mode) {
        super(flags, mode);
    }

    public SignedRequestBuilder(CredentialsHolder credentials) {
        super(credentials);
    }

    @Override
    public final DispatchHolder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public final CredentialsHolder build() {
        return new ServiceAccountCredentials(this);
    }
}
