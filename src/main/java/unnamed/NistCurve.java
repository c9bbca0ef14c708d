/*
 * Three fixed, named elliptic-curve parameter sets, each pairing an ECParameterSpec from EcCurves
 * with a label that toString returns.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class NistCurve {
   public static final NistCurve P256;
   public static final NistCurve P384;
   public static final NistCurve P521;
   public final String name;
   public final ECParameterSpec spec;

   static {
      // Building the constants starts EcCurves initialisation while this class is itself being
      // initialised.
      P256 = new NistCurve(EcCurves.P256, "NIST_P256");
      P384 = new NistCurve(EcCurves.P384, "NIST_P384");
      P521 = new NistCurve(EcCurves.P521, "NIST_P521");
   }

   public NistCurve(ECParameterSpec spec, String name) {
      this.name = name;
      this.spec = spec;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
