/*
 * Immutable value pairing a performance and a crashlytics collection state with a session sampling
 * rate, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class DataCollectionStatus {
    public final DataCollectionState crashlytics;
    public final DataCollectionState performance;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DataCollectionStatus) {
            DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) other;
            // The two states compare by reference, while Double.compare makes NaN equal to NaN and
            // treats 0.0 and -0.0 as different rates.
            return this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same three fields equals uses, as (performance*31 + crashlytics)*31 + rate
        // hash, so both states must be non-null here.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
