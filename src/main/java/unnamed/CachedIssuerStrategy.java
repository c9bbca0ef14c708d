/*
 * Microsoft STS OAuth2 strategy built around an IssuerCache, which is passed to the parent
 * constructor and also kept in a field. The identifier lookup fails fast rather than returning
 * null.
 */
package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy;
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters;

import java.util.Objects;

public final class CachedIssuerStrategy extends MicrosoftStsOAuth2Strategy {
    
    public final IssuerCache cache;

    public CachedIssuerStrategy(OAuth2StrategyParameters params, IssuerCache cache) throws ClientException {
        super(cache, params);
        this.cache = cache;
    }

    @Override
    public final String getIssuerCacheIdentifierFromTokenEndpoint() {
        // Throws NullPointerException if the cache is null, and likewise if the parent yields a
        // null identifier.
        Objects.requireNonNull(this.cache);
        return Objects.requireNonNull(super.getIssuerCacheIdentifierFromTokenEndpoint());
    }
}
