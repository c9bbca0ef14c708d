/*
 * Holder for one String token, set once in the constructor.
 */
package unnamed;

public final class TokenHolder {
    public final String token;

    public TokenHolder(String str) {
        this.token = str;
    }
}
