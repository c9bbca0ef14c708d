/*
 * Computes once, at class load, constants for Edwards-curve arithmetic modulo p = 2^255 - 19: d,
 * 2d, a square root of -1 and two tables of base-point multiples. Points are affine (x, y) pairs
 * in MultiTypeHolder, with x in primary and y in secondary, added exactly with BigInteger.
 * toPrecomputed turns a point into the (y+x, y-x, 2dxy) triple, and toLittleEndian feeds each
 * value to Fp.fromBytes.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Curve25519Constants {
    public static final BigInteger FIELD_PRIME;
    public static final long[] D_CONSTANT;
    public static final BigInteger D;
    public static final BigInteger D2;
    public static final long[] D2_CONSTANT;
    public static final long[] SQRT_M1_CONSTANT;
    public static final LongVectorSet[] BASE_TABLE;
    public static final LongVectorSet[][] PRECOMPUTED_TABLE;

    static {
        FIELD_PRIME = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));
        // d = -121665 / 121666 mod p, computed with a modular inverse; the final mod makes it
        // non-negative.
        D = BigInteger.valueOf(-121665)
                .multiply(BigInteger.valueOf(121666).modInverse(FIELD_PRIME))
                .mod(FIELD_PRIME);
        D2 = BigInteger.valueOf(2).multiply(D)
                .mod(FIELD_PRIME);
        BigInteger sqrtM1 = BigInteger.valueOf(2).modPow(
                FIELD_PRIME.subtract(BigInteger.ONE)
                        .divide(BigInteger.valueOf(4)),
                FIELD_PRIME);
        MultiTypeHolder base = new MultiTypeHolder((byte) 0, 11);
        base.secondary = BigInteger.valueOf(4)
                .multiply(BigInteger.valueOf(5).modInverse(FIELD_PRIME))
                .mod(FIELD_PRIME);
        // With y = 4/5, x is a square root of u = (y^2 - 1) / (d*y^2 + 1).
        BigInteger u = ((BigInteger) base.secondary).pow(2)
                .subtract(BigInteger.ONE)
                .multiply(D.multiply(((BigInteger) base.secondary).pow(2))
                        .add(BigInteger.ONE)
                        .modInverse(FIELD_PRIME));
        // As p ≡ 5 mod 8, u^((p+3)/8) squares to u or -u. In the latter case, multiplying by the
        // square root of -1 from 2^((p-1)/4) fixes it.
        BigInteger x = u.modPow(
                FIELD_PRIME.add(BigInteger.valueOf(3))
                        .divide(BigInteger.valueOf(8)),
                FIELD_PRIME);
        if (!x.pow(2).subtract(u).mod(FIELD_PRIME).equals(BigInteger.ZERO)) {
            x = x.multiply(sqrtM1).mod(FIELD_PRIME);
        }
        // The even root is kept: an odd x becomes p - x, which is even since p is odd.
        base.primary = x.testBit(0)
                ? FIELD_PRIME.subtract(x) : x;
        D_CONSTANT = Fp.fromBytes(toLittleEndian(D));
        D2_CONSTANT = Fp.fromBytes(toLittleEndian(D2));
        SQRT_M1_CONSTANT = Fp.fromBytes(toLittleEndian(sqrtM1));
        // Row i holds (j+1) * 256^i * B for j = 0..7. power walks B', 2B', ... 8B', and eight
        // doublings then turn B' into 256 * B' for the next row.
        PRECOMPUTED_TABLE = new LongVectorSet[32][8];
        MultiTypeHolder currentBase = base;
        for (int i = 0; i < 32; i++) {
            MultiTypeHolder power = currentBase;
            for (int j = 0; j < 8; j++) {
                PRECOMPUTED_TABLE[i][j] = toPrecomputed(power);
                power = addPoints(power, currentBase);
            }
            for (int j = 0; j < 8; j++) {
                currentBase = addPoints(currentBase, currentBase);
            }
        }
        // BASE_TABLE holds the odd multiples B, 3B, 5B, ..., 15B, stepping by 2B.
        MultiTypeHolder scaledBase = addPoints(base, base);
        BASE_TABLE = new LongVectorSet[8];
        MultiTypeHolder power = base;
        for (int i = 0; i < 8; i++) {
            BASE_TABLE[i] = toPrecomputed(power);
            power = addPoints(power, scaledBase);
        }
    }

    /**
     * Adds affine points with the twisted Edwards formulas for a = -1: x3 = (x1y2 + x2y1) / (1 + d
     * x1x2y1y2) and y3 = (y1y2 + x1x2) / (1 - d x1x2y1y2), all mod p.
     */
    public static MultiTypeHolder addPoints(MultiTypeHolder p1, MultiTypeHolder p2) {
        MultiTypeHolder result = new MultiTypeHolder((byte) 0, 11);
        BigInteger dTerm = D.multiply(((BigInteger) p1.primary)
                .multiply((BigInteger) p2.primary).multiply((BigInteger) p1.secondary)
                .multiply((BigInteger) p2.secondary)).mod(FIELD_PRIME);

        result.primary = ((BigInteger) p1.primary).multiply((BigInteger) p2.secondary)
                .add(((BigInteger) p2.primary).multiply((BigInteger) p1.secondary))
                .multiply(BigInteger.ONE.add(dTerm).modInverse(FIELD_PRIME))
                .mod(FIELD_PRIME);

        result.secondary = ((BigInteger) p1.secondary).multiply((BigInteger) p2.secondary)
                .add(((BigInteger) p1.primary).multiply((BigInteger) p2.primary))
                .multiply(BigInteger.ONE.subtract(dTerm).modInverse(FIELD_PRIME))
                .mod(FIELD_PRIME);
        return result;
    }

    public static LongVectorSet toPrecomputed(MultiTypeHolder point) {
        long[] yPlusX = Fp.fromBytes(toLittleEndian(
                ((BigInteger) point.secondary).add((BigInteger) point.primary).mod(FIELD_PRIME)));

        long[] yMinusX = Fp.fromBytes(toLittleEndian(
                ((BigInteger) point.secondary).subtract((BigInteger) point.primary).mod(FIELD_PRIME)));

        long[] d2xy = Fp.fromBytes(toLittleEndian(
                D2.multiply((BigInteger) point.primary).multiply((BigInteger) point.secondary)
                        .mod(FIELD_PRIME)));

        return new LongVectorSet(yPlusX, yMinusX, d2xy);
    }

    /**
     * toByteArray is big-endian, so the value is right-aligned in 32 bytes and then reversed; the
     * value 1 ends at index 0. Values must be non-negative and below 2^255, as the reduced ones
     * here are.
     */
    public static byte[] toLittleEndian(BigInteger val) {
        byte[] bytes = new byte[32];
        byte[] valBytes = val.toByteArray();

        System.arraycopy(valBytes, 0, bytes, 32 - valBytes.length, valBytes.length);

        for (int i = 0; i < 16; i++) {
            byte temp = bytes[i];
            bytes[i] = bytes[31 - i];
            bytes[31 - i] = temp;
        }
        return bytes;
    }
}
