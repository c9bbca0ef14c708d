/*
 * Mutable holder whose five public fields build copies into a new Measurement.
 */
package unnamed;

public final class MeasurementBuilder {
    public long offsetUs;
    public float scaleX;
    public float scaleY;
    public long sizeBytes;
    public long timeUs;

    public Measurement build() {
        return new Measurement(this.timeUs, this.offsetUs, this.sizeBytes, this.scaleX, this.scaleY);
    }
}
