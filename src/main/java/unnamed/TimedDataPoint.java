/*
 * Mutable pair of a time and a float value, with value-based equality.
 */
package unnamed;

public final class TimedDataPoint {
    public long time;
    public float x;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimedDataPoint) {
            TimedDataPoint timedDataPoint = (TimedDataPoint) obj;
            // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f. This matches
            // Float.hashCode below, so equal points hash alike.
            return this.time == timedDataPoint.time && Float.compare(this.x, timedDataPoint.x) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.time) * 31) + Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        // x is printed under the label dataPoint, followed by the closing parenthesis.
        return ErrorLogger2.appendField(sb, this.x, ')');
    }
}
