/*
 * Immutable value object holding a user agent, a connection timeout and a read timeout as
 * Optional2 values, exposed through AbstractSpecProvider's three spec getters. Equality and
 * hashing use all three fields, and equals accepts any AbstractSpecProvider whose getters return
 * equal values, not only this class.
 */
package unnamed;

public final class NetworkRequestConfig extends AbstractSpecProvider {

    public final Optional2 userAgent;

    public final Optional2 connectionTimeoutMs;

    public final Optional2 readTimeoutMs;

    public NetworkRequestConfig(Optional2 userAgent, Optional2 connectionTimeoutMs, Optional2 readTimeoutMs) {
        this.userAgent = userAgent;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    @Override
    public final Optional2 getFirstSpec() {
        return this.userAgent;
    }

    @Override
    public final Optional2 getSecondSpec() {
        return this.connectionTimeoutMs;
    }

    @Override
    public final Optional2 getThirdSpec() {
        return this.readTimeoutMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractSpecProvider) {
            AbstractSpecProvider that = (AbstractSpecProvider) o;
            // Comparison goes through the other object's getters, so providers of different
            // classes with equal specs count as equal.
            if (this.userAgent.equals(that.getFirstSpec()) && this.connectionTimeoutMs.equals(that.getSecondSpec()) && this.readTimeoutMs.equals(that.getThirdSpec())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field's hash with 1000003 in declaration order; each field must be non-null
        // because its hashCode is called directly.
        return ((((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.connectionTimeoutMs.hashCode()) * 1000003) ^ this.readTimeoutMs.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = this.userAgent.toString();
        String valueOf2 = this.connectionTimeoutMs.toString();
        String valueOf3 = this.readTimeoutMs.toString();
        // Capacity is estimated from the three text lengths plus fixed literal lengths; the figure
        // only affects how often the builder grows, not the resulting text.
        StringBuilder sb = new StringBuilder(ErrorLogger2.estimateCapacity(valueOf.length(), 53, valueOf2.length(), 16, valueOf3.length()) + 1);
        sb.append("NetworkRequestConfig{userAgent=");
        sb.append(valueOf);
        sb.append(", connectionTimeoutMs=");
        sb.append(valueOf2);
        sb.append(", readTimeoutMs=");
        sb.append(valueOf3);
        sb.append("}");
        return sb.toString();
    }
}
