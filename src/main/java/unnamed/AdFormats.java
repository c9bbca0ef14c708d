package unnamed;

public abstract class AdFormats {
   /**
    * Immutable three-entry list of the ad formats that are allowed.
    */
   public static final ImmutableObjectArray ALLOWED_FORMATS = ImmutableList.ofThree(ads_mobile_sdk.nx2.r, ads_mobile_sdk.nx2.n, ads_mobile_sdk.nx2.p);

}
