/*
 * Parcelable content element for an embedded video, built either from explicit values or by
 * scanning a markup snippet for width, height and src attributes. When src is an http or https
 * address in one of several video URL shapes, the part after the matched marker, up to the first
 * '#', '&' or '?', becomes videoId. writeToParcel writes priority with a presence flag, then src,
 * width, height, videoId, and embedded as 0 or 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VideoEmbed extends ContentElement {
   public static final Parcelable.Creator<VideoEmbed> CREATOR = new ParcelCreator2(9);
   public Integer priority;
   public String src;
   public int width;
   public int height;
   public String videoId;
   public boolean embedded;

   /**
    * The int argument is unused. The result has priority 0, zero width and height, null src and
    * videoId, and embedded false.
    */
   public VideoEmbed(int ignored) {
      this((Integer)0, (String)null, 0, 0, (String)null, false);
   }

   public VideoEmbed(String snippet) {
      this(0);
      // Each pattern uses only its first match; for example, width="640" sets width to 640.
      Matcher widthMatcher = Pattern.compile("width=\"(\\w+)\"").matcher((CharSequence)snippet);
      Matcher heightMatcher = Pattern.compile("height=\"(\\w+)\"").matcher((CharSequence)snippet);
      Matcher valueMatcher = Pattern.compile("src=\"(.*?)\"").matcher((CharSequence)snippet);
      String group;
      if (widthMatcher.find() && (group = widthMatcher.group(1)) != null) {
         // \w+ also admits letters and underscores; a value that is not an int leaves the default.
         try {
            this.width = Integer.parseInt(group);
         } catch (NumberFormatException e) {
            // Leave the default width in place.
         }
      }

      if (heightMatcher.find() && (group = heightMatcher.group(1)) != null) {
         try {
            this.height = Integer.parseInt(group);
         } catch (NumberFormatException e) {
            // Leave the default height in place.
         }
      }

      if (valueMatcher.find()) {
         this.src = valueMatcher.group(1);
         Matcher v = Pattern.compile("^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$", 2).matcher((CharSequence)String.valueOf(this.src));
         if (v.matches()) {
            this.videoId = v.group(1);
         }
      }

   }

   @Override
   public final void setPriority(Integer value) {
      this.priority = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Integer value = this.priority;
      // A null priority is written as a single 0; otherwise ConcatHelper.writeFlaggedInt is called
      // with flag 1 and the value.
      if (value == null) {
         dest.writeInt(0);
      } else {
         ConcatHelper.writeFlaggedInt(dest, 1, value);
      }

      // Any reader of this parcel has to follow this write order.
      dest.writeString(this.src);
      dest.writeInt(this.width);
      dest.writeInt(this.height);
      dest.writeString(this.videoId);
      dest.writeInt(this.embedded ? 1 : 0);
   }

   /**
    * priority goes both to the superclass constructor and to this class's own field, which
    * setPriority later updates.
    */
   public VideoEmbed(Integer priority, String src, int width, int height, String videoId, boolean embedded) {
      super(priority);
      this.priority = priority;
      this.src = src;
      this.width = width;
      this.height = height;
      this.videoId = videoId;
      this.embedded = embedded;
   }
}
