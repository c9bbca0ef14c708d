/*
 * Builds the JSON body of an ID request: a fixed source and version, a Privacy block, a tracking
 * flag and an ID block. The constructors differ only in which values they fill. Anything left
 * unset stays null, and Gson's default settings leave null fields out of the output.
 */
package com.cyvinex.s2s.collector.useridrequest;

import com.cyvinex.s2s.collector.OldSui;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class IDRequestBody {

  @SerializedName("source")
  private final String source = "sensic-sdk-android";

  @SerializedName("version")
  private final String version = "2";

  @SerializedName("privacy")
  private Privacy privacy;

  @SerializedName("tracking")
  private boolean tracking;

  @SerializedName("id")
  private ID id;

  public IDRequestBody(
      String instanceId,
      Boolean providedOptin,
      boolean tracking,
      String suiAc,
      OldSui oldSuiAc,
      String advertisingId,
      Map<String, String> extId,
      String tcString,
      String gdpr) {
    this.privacy = new Privacy(providedOptin, tcString, gdpr);
    this.tracking = tracking;
    this.id = new ID();
    this.id.setInstanceID(instanceId);
    this.id.setAdvertisingId(advertisingId);
    this.id.setSuiAc(suiAc);
    this.id.setOldSuiAc(oldSuiAc);
    this.id.setExtId(extId);
  }

  /**
   * Delegates with a null tcString and gdpr, so privacy carries only the opt-in.
   */
  public IDRequestBody(
      String instanceId,
      Boolean providedOptin,
      boolean tracking,
      String suiAc,
      OldSui oldSuiAc,
      String advertisingId,
      Map<String, String> extId) {
    this(instanceId, providedOptin, tracking, suiAc, oldSuiAc, advertisingId, extId, null, null);
  }

  /**
   * Fills only the instance ID in the id block, so ai, external and the sui fields are absent from
   * the JSON.
   */
  public IDRequestBody(
      String instanceId, Boolean providedOptin, boolean tracking, String tcString, String gdpr) {
    this.privacy = new Privacy(providedOptin, tcString, gdpr);
    this.tracking = tracking;
    this.id = new ID();
    this.id.setInstanceID(instanceId);
  }

  public IDRequestBody(
      String instanceId,
      Boolean providedOptin,
      boolean tracking,
      String suiAc,
      OldSui oldSuiAc,
      String advertisingId,
      Map<String, String> extId,
      String tcString) {
    // Passes null as gdpr, so gdprApplies is left out of the JSON.
    this(
        instanceId,
        providedOptin,
        tracking,
        suiAc,
        oldSuiAc,
        advertisingId,
        extId,
        tcString,
        null);
  }

  /**
   * Boxes the opt-in and delegates with a null tcString, giving a Privacy without gdprApplies.
   */
  public IDRequestBody(String instanceId, boolean providedOptin, boolean tracking) {
    this(instanceId, Boolean.valueOf(providedOptin), tracking, null);
  }

  public IDRequestBody(String instanceId, Boolean providedOptin, boolean tracking, String tcString) {
    this.privacy = new Privacy(providedOptin, tcString);
    this.tracking = tracking;
    this.id = new ID();
    this.id.setInstanceID(instanceId);
  }

  /**
   * Leaves privacy and id null, so toJSON writes only source, version and tracking, which is
   * false.
   */
  public IDRequestBody() {

  }

  /**
   * Creates a new Gson on each call and returns compact single-line JSON.
   */
  public String toJSON() {
    return new Gson().toJson(this);
  }

  public String toFormattedJSON() {
    GsonBuilder builder = new GsonBuilder();
    builder.setPrettyPrinting();
    return builder.create().toJson(this);
  }
}
