/*
 * Parcelable value object holding a project id, an API key and a namespace, all of which may be
 * null. equals and hashCode both use all three fields. The parcel stores the fields in the order
 * projectId, apiKey, namespace, and the creator reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WelredorConfig implements Parcelable {
   public static final Parcelable.Creator<WelredorConfig> CREATOR = new ConfigCreator();
   private String projectId;
   private String apiKey;
   private String namespace;


   public final String getProjectId() {
      return this.projectId;
   }

   public final String getApiKey() {
      return this.apiKey;
   }

   public WelredorConfig(String projectId, String apiKey, String namespace) {
      super();
      this.projectId = projectId;
      this.apiKey = apiKey;
      this.namespace = namespace;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Fields are compared in declaration order, and the first mismatch returns false.
    */
   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof WelredorConfig)) {
         return false;
      }
      WelredorConfig other = (WelredorConfig)o;
      if (!StringUtils3.areEqual(this.projectId, other.projectId)) {
         return false;
      }
      if (!StringUtils3.areEqual(this.apiKey, other.apiKey)) {
         return false;
      }
      if (!StringUtils3.areEqual(this.namespace, other.namespace)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      String projectId = this.projectId;
      // Computes 31 × (31 × h(projectId) + h(apiKey)) + h(namespace), with a null field counting
      // as 0; for example, three null fields hash to 0.
      int result = (projectId == null ? 0 : projectId.hashCode()) * 31;
      String apiKey = this.apiKey;
      result = (result + (apiKey == null ? 0 : apiKey.hashCode())) * 31;
      String namespace = this.namespace;
      return result + (namespace != null ? namespace.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return LogUtils.concat5Builder("UEWelredorConfig(projectId=", this.projectId, ", apiKey=", this.apiKey, ", namespace=").append(this.namespace).append(")").toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The write order here must match the three reads in ConfigCreator.
      parcel.writeString(this.projectId);
      parcel.writeString(this.apiKey);
      parcel.writeString(this.namespace);
   }

   /**
    * Creator that rebuilds the config from a parcel.
    */
   public static final class ConfigCreator implements Parcelable.Creator {
      @Override
      public WelredorConfig createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the three reads fill projectId, apiKey and
         // namespace in the order they were written.
         return new WelredorConfig(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public WelredorConfig[] newArray(int size) {
         return new WelredorConfig[size];
      }
   }
}
