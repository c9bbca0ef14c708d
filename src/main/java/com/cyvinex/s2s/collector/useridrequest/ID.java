/*
 * Holds the identifiers sent as the id object of a request body, serialized by Gson under the
 * short keys in the annotations. It has only setters and is filled by IDRequestBody.
 */
package com.cyvinex.s2s.collector.useridrequest;

import com.cyvinex.s2s.collector.OldSui;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ID {

  @SerializedName("ai")
  private String advertisingId;

  /**
   * Extra identifiers keyed by name, written as a nested JSON object.
   */
  @SerializedName("external")
  private Map<String, String> extId;

  @SerializedName("instanceid")
  private String instanceID;

  @SerializedName("sui_old_ac")
  private OldSui oldSuiAc;

  @SerializedName("sui_ac")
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
