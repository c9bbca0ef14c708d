package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.collections.EmptyList;

/**
 * A collection of credentials and headers to use for authentication.
 */
public final class AuthHeaders implements Serializable {

	public final AuthToken credentials;
	public final EmptyList headers;

	public AuthHeaders(AuthToken credentials, EmptyList headers) {
		this.credentials = credentials;
		this.headers = headers;
	}

	/**
	 * Generate an {@link AuthHeaders} object for the Bearer scheme.
	 *
	 * @param token   A Bearer Token to send.
	 * @param headers Any additional headers to send.
	 * @return A new instance of {@link AuthHeaders}.
	 */
	public static AuthHeaders forBearerToken(AuthToken token, Map headers) {
		// The Bearer header is put before the caller's entries. For example, tokenValue "abc"
		// yields "Bearer abc".
		var allHeaders = EmptyList.newBuilder();
		allHeaders.put("Authorization", ListSupport.ofOne("Bearer " + token.tokenValue));
		allHeaders.putAll((Set) headers.entrySet());
		return new AuthHeaders(token, allHeaders.build(true));
	}

	@Override
	public final boolean equals(Object other) {
		// credentials may be null here, but headers must not be, since it is dereferenced.
		// hashCode uses the same two fields.
		if (other instanceof AuthHeaders) {
			AuthHeaders otherAuth = (AuthHeaders) other;
			return headers.equals(otherAuth.headers)
					&& Objects.equals(credentials, otherAuth.credentials);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(credentials, headers);
	}
}
