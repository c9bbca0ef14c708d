/*
 * A value object for one verification script: its url, vendor key and parameters, any of which may
 * be null. Equality and the hash code both use all three fields, compared in the same order.
 */
package com.dailymotion.player.android.sdk.ads.omid;

import unnamed.StringUtils3;

public final class VerificationScriptData {
    public final String url;
    public final String vendorKey;
    public final String parameters;

    public VerificationScriptData(String url, String vendorKey, String parameters) {
      this.url = url;
      this.vendorKey = vendorKey;
      this.parameters = parameters;
    }

    @Override
    public String toString() {
      return "VerificationScriptData(url=" + this.url + ", vendorKey=" + this.vendorKey + ", parameters=" + this.parameters + ')';
    }

    @Override
    public boolean equals(Object o) {
      if(this == o) return true;
      // instanceof also rejects null, so equals(null) is false.
      if(!(o instanceof VerificationScriptData)) return false;
      VerificationScriptData other = (VerificationScriptData)o;
      // The fields are compared one at a time with StringUtils3.areEqual, and the first difference
      // stops the check.
      if(!StringUtils3.areEqual(this.url, other.url)) return false;
      if(!StringUtils3.areEqual(this.vendorKey, other.vendorKey)) return false;
      if(!StringUtils3.areEqual(this.parameters, other.parameters)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A null field counts as 0 in the usual 31-multiplier hash, so an instance with all three
      // fields null hashes to 0.
      int result = this.url == null ? 0 : this.url.hashCode();
      result = result * 31 + (this.vendorKey == null ? 0 : this.vendorKey.hashCode());
      result = result * 31 + (this.parameters == null ? 0 : this.parameters.hashCode());
      return result;
    }
  }
