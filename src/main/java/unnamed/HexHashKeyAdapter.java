/*
 * Encodes a value as its hashCode() in hexadecimal, using the FormatFlags the superclass keeps in
 * captured.
 */
package unnamed;

public final class HexHashKeyAdapter extends ChangeListenerBase {
    public HexHashKeyAdapter(FormatFlags formatFlags, int i) {
        super(formatFlags, i);
    }

    @Override
    public final void encode(Formatter2 formatter2, Object obj) {
        formatter2.format(obj.hashCode(), ConversionType.HEX, (FormatFlags) this.captured);
    }
}
