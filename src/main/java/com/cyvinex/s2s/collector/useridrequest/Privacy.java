/*
 * Carries the consent values of a request body. The shorter constructors pass null for the TC
 * string or the GDPR value, and Gson then omits those fields.
 */
package com.cyvinex.s2s.collector.useridrequest;

import com.google.gson.annotations.SerializedName;

public class Privacy {
  /**
   * Declared as a Boolean, so a null opt-in is omitted from the JSON instead of being written as
   * false.
   */
  @SerializedName("providedOptin")
  private Boolean providedOptin;

  @SerializedName("tcString")
  private String tcString;

  @SerializedName("gdprApplies")
  private String gdprApplies;

  public Privacy(Boolean providedOptin, String tcString, String gdprApplies) {
    this.providedOptin = providedOptin;
    this.tcString = tcString;
    this.gdprApplies = gdprApplies;
  }

  public Privacy(Boolean providedOptin) {
    this(providedOptin, null, null);
  }

  public Privacy(Boolean providedOptin, String tcString) {
    this(providedOptin, tcString, null);
  }

  public Privacy() {

  }
}
