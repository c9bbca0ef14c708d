/*
 * Consumer that applies a fixed float, captured at construction, as the density of each
 * DensityTarget it receives; any other argument fails the cast.
 */
package unnamed;

public final class FloatSetter implements ObjectConsumer
{
    public final float value;

    public FloatSetter(final float value) {
        this.value = value;
    }

    @Override
    public final void invoke(final Object o) {
        final float value = this.value;
        ((DensityTarget)o).setDensity(value);
    }
}
