/*
 * Registers one boolean flag, defaulting to false, with the flag provider once, when the class is
 * first initialized.
 */
package unnamed;

public final class ServiceFlags {
   public static final BooleanSetting fixServiceRequestOrderingFlag;


   static {
      BooleanSetting flag = PhenotypeConfig.flagProvider.createBooleanFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
      fixServiceRequestOrderingFlag = flag;
   }
}
