package unnamed;

/**
 * A parsed token-exchange answer (AppUtils2.parseTokenResponse), as google-auth's
 * StsTokenExchangeResponse, which the library keeps package-private: the access token, the issued
 * and the token type, and the lifetime in seconds (null when the answer gives none).
 */
public final class StsTokenResponse {
    public final String accessToken;
    public final String issuedTokenType;
    public final String tokenType;
    public final Long expiresInSeconds;

    public StsTokenResponse(String accessToken, String issuedTokenType, String tokenType, Long expiresInSeconds) {
        this.accessToken = accessToken;
        this.issuedTokenType = issuedTokenType;
        this.tokenType = tokenType;
        this.expiresInSeconds = expiresInSeconds;
    }
}
