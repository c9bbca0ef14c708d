package com.cyvinex.s2s.collector.useridrequest;

import com.cyvinex.s2s.collector.OldSui;

import java.util.Map;

import unnamed.SerializedName2;

/**
 * Identifier block of the request body. IDRequestBody fills it through the setters, and any field
 * it does not set stays null.
 */
public class ID {

  @SerializedName2("ai")
  private String advertisingId;

  @SerializedName2("external")
  private Map<String, String> extId;

  @SerializedName2("instanceid")
  private String instanceID;

  @SerializedName2("sui_old_ac")
  private OldSui oldSuiAc;

  /**
   * Kept as a String, while oldSuiAc above is an OldSui object.
   */
  @SerializedName2("sui_ac")
  private String suiAc;

  public void setAdvertisingId(String advertisingId) {
    this.advertisingId = advertisingId;
  }

  public void setExtId(Map<String, String> extId) {
    this.extId = extId;
  }

  public void setInstanceID(String instanceID) {
    this.instanceID = instanceID;
  }

  public void setOldSuiAc(OldSui oldSuiAc) {
    this.oldSuiAc = oldSuiAc;
  }

  public void setSuiAc(String suiAc) {
    this.suiAc = suiAc;
  }
}
