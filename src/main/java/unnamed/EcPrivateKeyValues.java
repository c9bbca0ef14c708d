/*
 * Holds a copy of an EC private key's bytes with its curve, can zero them on destroy, and prints
 * only curve, bit length and destroyed state.
 */
package unnamed;

import java.util.Arrays;

public final class EcPrivateKeyValues extends PrivateKeyValues {
    public final EcCurve curve;
    public final byte[] keyBytes;

    public EcPrivateKeyValues(EcCurve curve, byte[] keyBytes) {
        super(curve.bitLength);
        this.curve = curve;
        // The copy means destroy wipes only this object's bytes, and later changes to the caller's
        // array don't reach it.
        this.keyBytes = Arrays.copyOf(keyBytes, keyBytes.length);
    }

    @Override
    public final void destroy() {
        Arrays.fill(this.keyBytes, (byte) 0);
        this.destroyed = true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PrivateKeyValues.Ec{curve=");
        sb.append(this.curve.name());
        sb.append(", bitLength=");
        sb.append(this.bitLength);
        sb.append(", destroyed=");
        return ParcelUtils2.appendField(sb, this.destroyed, '}');
    }
}
