/*
 * Parcelable result element holding a count, two string lists, a label and a ConfigModel source,
 * read back by the ParcelCreator2 built with 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ResultData extends ContentElement {
   public static final Parcelable.Creator<ResultData> CREATOR = new ParcelCreator2(7);
   public ConfigModel source;
   public List names;
   public List tags;
   public String label;
   public Integer count;

   /**
    * The int argument is ignored. The object starts with count 0, empty lists, and a null label
    * and source.
    */
   public ResultData(int ignored) {
      this(Integer.valueOf(0), new ArrayList(), new ArrayList(), null, null);
   }

   public ResultData(Integer count, ArrayList tags, ArrayList names, String label, ConfigModel source) {
      super(count);
      this.count = count;
      this.tags = tags;
      this.names = names;
      this.label = label;
      this.source = source;
   }

   @Override
   public final void setCount(Integer count) {
      this.count = count;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Integer count = this.count;
      // A null count is written as a single 0, and a present count goes through writeFlaggedInt
      // with flag 1.
      if(count == null) {
         parcel.writeInt(0);
      } else {
         ConcatHelper.writeFlaggedInt(parcel, 1, count);
      }

      // Write order is count, tags, names, label, source, so tags come before names, and any
      // reader must follow this order.
      parcel.writeStringList(this.tags);
      parcel.writeStringList(this.names);
      parcel.writeString(this.label);
      parcel.writeParcelable(this.source, flags);
   }
}
