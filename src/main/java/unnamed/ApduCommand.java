/*
 * Holds one APDU command whose CLA is always 0, with INS, P1 and P2 range-checked into bytes and
 * null data replaced by an empty array.
 */
package unnamed;

public final class ApduCommand {
    public final byte cla;
    public final byte ins;
    public final byte p1;
    public final byte p2;
    public final byte[] data;

    public ApduCommand(int ins, int p1, int p2, byte[] data) {
        this.cla = validateByte(0, "CLA");
        this.ins = validateByte(ins, "INS");
        this.p1 = validateByte(p1, "P1");
        this.p2 = validateByte(p2, "P2");
        this.data = data == null ? new byte[0] : data;
    }

    public static byte validateByte(int value, String name) {
        // Accepts signed or unsigned byte values, so 200 becomes (byte) -56 and -1 stays -1;
        // out-of-range values go to ValidationErrors.fail, and 0 is returned if that call returns.
        if (value <= 255 && value >= -128) {
            return (byte) value;
        }
        ValidationErrors.fail(StringUtil.concat("Invalid value for ", name, ", must fit in a byte"));
        return 0;
    }
}
