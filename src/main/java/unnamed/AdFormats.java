/*
 * Exposes one fixed, immutable list of three format constants taken from another class.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public abstract class AdFormats {
   public static final ImmutableList ALLOWED_FORMATS = ImmutableList.of(ads_mobile_sdk.nx2.r, ads_mobile_sdk.nx2.n, ads_mobile_sdk.nx2.p);

}
