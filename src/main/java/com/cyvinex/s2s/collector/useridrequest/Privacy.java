package com.cyvinex.s2s.collector.useridrequest;

import unnamed.SerializedName2;

/**
 * gdprApplies is a String, not a boolean. The shorter constructors leave tcString and gdprApplies
 * null.
 */
public class Privacy {
  @SerializedName2("providedOptin")
  private Boolean providedOptin;

  @SerializedName2("tcString")
  private String tcString;

  @SerializedName2("gdprApplies")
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
