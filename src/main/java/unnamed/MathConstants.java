package unnamed;

import java.math.BigInteger;

public abstract class MathConstants {
    public static final int ZERO_INT;

    static {
        ZERO_INT = 0;
        new BigInteger("0", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
