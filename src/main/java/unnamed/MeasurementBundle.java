/*
 * Plain mutable holder for a count, a payload and a scale factor.
 */
package unnamed;

public final class MeasurementBundle {
    public int count;
    public MeasurementPayload payload;
    public float scale;
}
