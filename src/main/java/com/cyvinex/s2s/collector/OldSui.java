/*
 * Holds an identifier record that Gson turns into JSON under the short keys in the SerializedName
 * annotations, so renaming a key changes the JSON output. Only the id and lifetime can be read or
 * set here.
 */
package com.cyvinex.s2s.collector;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class OldSui {
  @SerializedName("id")
  private String id;

  @SerializedName("cd")
  private int creationDate;

  @SerializedName("lt")
  private int lifetime;

  @SerializedName("ai")
  private String advertisingId;

  @SerializedName("t")
  private String sensicTechId;

  @SerializedName("dt")
  private String deviceType;

  @SerializedName("o")
  private String operatingSystem;

  // The argument is not used; only the id is reset to an empty string.
  public OldSui(final String s) {
    this.id = "";
  }

  public OldSui() {}

  public String getId() {
    return this.id;
  }

  public int getLifetime() {
    return this.lifetime;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public void setLifetime(final int lifetime) {
    this.lifetime = lifetime;
  }

  /**
   * A default Gson instance leaves out string fields that are still null, but the int fields are
   * always written, as 0 if never set.
   */
  public String toJSON() {
    return new Gson().toJson(this);
  }
}
