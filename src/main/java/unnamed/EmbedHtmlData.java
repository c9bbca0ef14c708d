/*
 * A Parcelable embed item that holds a sort order, a title and an HTML page. The one-argument
 * constructor places its argument as the src of a single full-width iframe, 185 pixels high,
 * inside a fixed page. The three-argument constructor stores its values as given, and Creator also
 * uses it when reading from a Parcel. writeToParcel and Creator must keep the same field order:
 * flagged sortOrder, then title, then html.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmbedHtmlData extends BaseEmbedData {
   public static final Parcelable.Creator<EmbedHtmlData> CREATOR = new Creator();
   public Integer sortOrder;
   public String title;
   /**
    * Fixed after construction, unlike sortOrder and title, which have setters.
    */
   public final String html;

   public EmbedHtmlData(String rawHtml) {
      // Null or empty input gives a null html and a sort order of 0. Otherwise the escaped input
      // becomes the iframe's src, and trimIndent removes the common leading indentation and the
      // blank first and last lines.
      this(Integer.valueOf(0), null,
            rawHtml != null && rawHtml.length() != 0
            ? kotlin.text.StringsKt.trimIndent("\n                <!DOCTYPE html>\n                <html>\n                <head>\n                \t<meta charset=\"utf-8\">\n                \t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n                \t<title></title>\n                </head>\n                <body>\n                <iframe src=\""
            + escapeAttribute(rawHtml)
            + "\" width=\"100%\" height=\"185\" frameborder=\"0\" scrollbar=\"no\" style=\"width:100%;height:185px;overflow:hidden\"></iframe>\n                </body>\n                </html>\n            ")
            : null);
   }

   public EmbedHtmlData(Integer sortOrder, String title, String html) {
      super(sortOrder, title, null, 12);
      this.sortOrder = sortOrder;
      this.title = title;
      this.html = html;
   }

   // Keeps the value inside the quoted HTML attribute
   private static String escapeAttribute(String value) {
      // & is replaced first so the & in &quot; is not escaped again. a"b&c becomes a&quot;b&amp;c.
      return value.replace("&", "&amp;").replace("\"", "&quot;");
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String getHtml() {
      return this.html;
   }

   @Override
   public final void setSortOrder(Integer sortOrder) {
      this.sortOrder = sortOrder;
   }

   @Override
   public final String getTitle() {
      return this.title;
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Integer sortOrder = this.sortOrder;
      // A null sort order is written as a single 0, which Creator reads back as null.
      if (sortOrder == null) {
         parcel.writeInt(0);
      } else {
         ConcatHelper.writeFlaggedInt(parcel, 1, sortOrder);
      }

      // Title and html follow as strings, which may be null, in the order Creator reads them.
      parcel.writeString(this.title);
      parcel.writeString(this.html);
   }

   /**
    * Reads the flagged sortOrder (0 for null, else 1 and the value), then title and html.
    */
   static final class Creator implements Parcelable.Creator<EmbedHtmlData> {
      @Override
      public final EmbedHtmlData createFromParcel(Parcel parcel) {
         Integer sortOrder = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
         String title = parcel.readString();
         String html = parcel.readString();
         return new EmbedHtmlData(sortOrder, title, html);
      }

      @Override
      public final EmbedHtmlData[] newArray(int size) {
         return new EmbedHtmlData[size];
      }
   }
}
