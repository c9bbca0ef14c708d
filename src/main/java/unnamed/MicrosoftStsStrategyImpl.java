/*
 * Microsoft STS OAuth2 strategy that keeps its own reference to the Entra config it also passes to
 * the superclass constructor.
 */
package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

public final class MicrosoftStsStrategyImpl extends MicrosoftStsOAuth2Strategy {
    public final MicrosoftEntraConfig config;

    public MicrosoftStsStrategyImpl(OAuth2StrategyParameters oAuth2StrategyParameters, MicrosoftEntraConfig microsoftEntraConfig) throws ClientException {
        super(microsoftEntraConfig, oAuth2StrategyParameters);
        this.config = microsoftEntraConfig;
    }

    @Override
    public final String getIssuerCacheIdentifierFromTokenEndpoint() {
        // Calling getClass() throws NullPointerException when config is null, before the
        // superclass computes the issuer cache identifier.
        this.config.getClass();
        return super.getIssuerCacheIdentifierFromTokenEndpoint();
    }
}
