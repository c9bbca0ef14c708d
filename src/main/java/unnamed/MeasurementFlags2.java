/*
 * Declares one boolean setting, default false, defined through PhenotypeConfig's shared flag
 * provider.
 */
package unnamed;

public final class MeasurementFlags2 {
  public static final BooleanSetting DISABLE_FIREBASE_INSTANCE_ID_FLAG =
      PhenotypeConfig.flagProvider.defineBoolean(
                        "measurement.integration.disable_firebase_instance_id",false);
 }
