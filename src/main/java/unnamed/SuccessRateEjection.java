/*
 * Value object holding four Integer outlier-ejection settings, any of which may be null. equals,
 * hashCode and toString all cover the same four fields in the same order, so equal objects always
 * hash alike.
 */
package unnamed;

public final class SuccessRateEjection {
    /**
     * All four fields accept null, and equals treats two nulls as equal.
     */
    public final Integer stdevFactor;
    public final Integer enforcementPercentage;
    public final Integer minimumHosts;
    public final Integer requestVolume;

    public SuccessRateEjection(final Integer stdevFactor, final Integer enforcementPercentage, final Integer minimumHosts, final Integer requestVolume) {
        this.stdevFactor = stdevFactor;
        this.enforcementPercentage = enforcementPercentage;
        this.minimumHosts = minimumHosts;
        this.requestVolume = requestVolume;
    }

    @Override
    public final boolean equals(final Object other) {
        // The same reference is equal without checking any field.
        if (other == this) {
            return true;
        } else {
            // The class is final, so this test admits only SuccessRateEjection itself.
            if (other instanceof SuccessRateEjection) {
                SuccessRateEjection that = (SuccessRateEjection) other;
                Integer otherValue = that.stdevFactor;
                Integer thisValue = this.stdevFactor;
                // Null-safe check, repeated for each field: null matches only null, otherwise
                // Integer.equals decides.
                if (thisValue == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    return false;
                }

                otherValue = that.enforcementPercentage;
                thisValue = this.enforcementPercentage;
                if (thisValue == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    return false;
                }

                otherValue = that.minimumHosts;
                thisValue = this.minimumHosts;
                if (thisValue == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    return false;
                }

                otherValue = that.requestVolume;
                thisValue = this.requestVolume;
                if (thisValue == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!thisValue.equals(otherValue)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        Integer value = this.stdevFactor;
        // Stays 0 when requestVolume is null, so a null last field adds nothing.
        int lastHash = 0;
        int requestVolumeHash = 0;
        int hash;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        // Each step XORs in one field's hash (0 for null) and multiplies by 1000003, wrapping on
        // int overflow. With stdevFactor 1 this gives (1 ^ 1000003) * 1000003 = 1000002 * 1000003
        // before wrapping.
        hash = (hash ^ 1000003) * 1000003;
        value = this.enforcementPercentage;
        int fieldHash;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = (hash ^ fieldHash) * 1000003;
        value = this.minimumHosts;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = (hash ^ fieldHash) * 1000003;
        value = this.requestVolume;
        if (value != null) {
            requestVolumeHash = value.hashCode();
            lastHash = requestVolumeHash;
        }

        // The last field is XORed in without a final multiply.
        return hash ^ lastHash;
    }

    @Override
    public final String toString() {
        // Builds text such as SuccessRateEjection{stdevFactor=1, enforcementPercentage=100,
        // minimumHosts=5, requestVolume=10}, and a null field prints as null.
        StringBuilder builder = new StringBuilder();
        builder.append("SuccessRateEjection{");
        builder.append("stdevFactor=");
        builder.append(this.stdevFactor);
        builder.append(", enforcementPercentage=");
        builder.append(this.enforcementPercentage);
        builder.append(", minimumHosts=");
        builder.append(this.minimumHosts);
        builder.append(", requestVolume=");
        builder.append(this.requestVolume);
        builder.append("}");
        return builder.toString();
    }
}
