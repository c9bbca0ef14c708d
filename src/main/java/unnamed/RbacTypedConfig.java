/*
 * Wraps an auth config as a typed filter config whose label is the Envoy RBAC type URL. Equality,
 * hashing and text all derive from the wrapped config.
 */
package unnamed;

public final class RbacTypedConfig implements TextProvider {
    public final AuthConfig authConfig;

    public RbacTypedConfig(AuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    @Override
    public java.lang.String getLabel() {
        return "type.googleapis.com/envoy.extensions.filters.http.rbac.v3.RBAC";
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof RbacTypedConfig) {
                AuthConfig other = ((RbacTypedConfig) obj).authConfig;
                // Two null configs are equal; a non-null config delegates to its own equals.
                if (this.authConfig == null) {
                    return other == null;
                } else {
                    AuthConfig self = this.authConfig;
                    return self.equals(other);
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null config contributes 0, so it hashes to exactly 1000003.
        return 1000003 ^ (this.authConfig == null ? 0 : this.authConfig.hashCode());
    }

    @Override
    public java.lang.String toString() {
        return "RbacConfig{authConfig=" + authConfig + "}";
    }
}
