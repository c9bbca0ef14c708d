/*
 * Parcelable pair of an events config and optional limit preferences, compared field by field.
 * writeToParcel and the Creator must agree on one layout: the events config first, then an int
 * flag (0 for null, 1 for present), then the preferences only when the flag is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SectionConfig implements Parcelable {
   private EventsConfig eventsConfig;
   private NewsSectionSettings limitPreferences;
   public static final Parcelable.Creator<SectionConfig> CREATOR = new Creator();

   public SectionConfig(EventsConfig eventsConfig, NewsSectionSettings limitPreferences) {
      this.eventsConfig = eventsConfig;
      this.limitPreferences = limitPreferences;
   }

   public final EventsConfig getEventsConfig() {
      return this.eventsConfig;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SectionConfig)) {
         return false;
      } else {
         SectionConfig that = (SectionConfig) other;
         if (!StringUtils3.areEqual(this.eventsConfig, that.eventsConfig)) {
            return false;
         } else {
            return StringUtils3.areEqual(this.limitPreferences, that.limitPreferences);
         }
      }
   }

   @Override
   public final int hashCode() {
      // eventsConfig is dereferenced directly, while a null limitPreferences contributes 0. For
      // example, an events hash of 7 with null preferences gives 7 * 31 + 0 = 217.
      int result = this.eventsConfig.hashCode();
      NewsSectionSettings limitPreferences = this.limitPreferences;
      return result * 31 + (limitPreferences == null ? 0 : limitPreferences.hashCode());
   }

   @Override
   public final String toString() {
      EventsConfig eventsConfig = this.eventsConfig;
      NewsSectionSettings limitPreferences = this.limitPreferences;
      return "UEMySectionConfig(eventsConfig=" + eventsConfig + ", limitPreferences=" + limitPreferences + ")";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      this.eventsConfig.writeToParcel(out, flags);
      NewsSectionSettings limitPreferences = this.limitPreferences;
      // The flag lets the reader tell a null from a written value; the Creator reads it right
      // after the events config.
      if (limitPreferences == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         limitPreferences.writeToParcel(out, flags);
      }

   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel source) {
         // Arguments are evaluated left to right, so the events config is read before the flag,
         // which matches the write order.
         return new SectionConfig(EventsConfig.CREATOR.createFromParcel(source), source.readInt() == 0 ? null : NewsSectionSettings.CREATOR.createFromParcel(source));
      }

      @Override
      public final Object[] newArray(int size) {
         return new SectionConfig[size];
      }
   }
}
