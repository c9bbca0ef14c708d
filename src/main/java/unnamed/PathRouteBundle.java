/*
 * Parcelable route holding a root, a path and AdSlotConfig segments. setPath stores the path and
 * rewrites each segment's primaryId from it. clone copies the route with per-segment clones. The
 * Creator restores the fields directly, in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PathRouteBundle implements Parcelable {

  public static final Parcelable.Creator<PathRouteBundle> CREATOR;

  public String path;

  public String root;
  public AdSlotConfig[] segments;

  static {
    CREATOR = new Creator();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Clones the path route.
   */
  @Override
  public PathRouteBundle clone() {
    // setPath runs while the copy has no segments, so it only stores the path, and the copied
    // segments keep whatever primaryId their clone carries.
    PathRouteBundle newPathRoute = new PathRouteBundle();
    newPathRoute.setPath(this.path);
    newPathRoute.root = this.root;
    List<AdSlotConfig> adSlotConfigList = Arrays.asList(this.segments);
    List<AdSlotConfig> newAdSlotConfigList = new ArrayList<>();

    for (AdSlotConfig adSlotConfig : adSlotConfigList) {
      newAdSlotConfigList.add(adSlotConfig.clone());
    }
    newPathRoute.segments = newAdSlotConfigList.toArray(
        new AdSlotConfig[newAdSlotConfigList.size()]);
    return newPathRoute;
  }

  /**
   * Sets the path of the route.
   */
  public void setPath(String str) {
    this.path = str;
    // With null or empty segments, only the path is stored.
    if (this.segments != null && this.segments.length > 0) {
      List<AdSlotConfig> adSlotConfig = Arrays.asList(this.segments);

      for (AdSlotConfig adSlotConfigInstance : adSlotConfig) {
        String modifiedPath;
        // Only a segment with a non-empty label rewrites the path, and str must then be non-null.
        // Example: "/a/b/c" with label "X" becomes "/a/X/c".
        if (!TextUtils.isEmpty(adSlotConfigInstance.label)) {
          String path = "";
          if (str.startsWith("/")) {
            modifiedPath = str.replaceFirst("/", "");
          } else {
            modifiedPath = str;
          }

          // The split happens after one leading slash is dropped. With a single segment the
          // stripped form stays, so "/a" becomes "a".
          String[] pathSegments = modifiedPath.split("/");

          // the second path segment is replaced by the label
          if (pathSegments.length > 1) {
            pathSegments[1] = adSlotConfigInstance.label;

            for (String pathElement : pathSegments) {
              path = path + "/" + pathElement;
            }

            modifiedPath = path;
          }
        } else {
          modifiedPath = str;
        }

        // A non-empty alignment is appended after a slash. Example: "/a/X/c" with alignment "top"
        // becomes "/a/X/c/top".
        if (!TextUtils.isEmpty(adSlotConfigInstance.alignment)) {
          if (!modifiedPath.endsWith("/")) {
            modifiedPath = modifiedPath.concat("/");
          }

          modifiedPath = (new StringBuilder(modifiedPath)).append(
              adSlotConfigInstance.alignment).toString();
        }

        adSlotConfigInstance.primaryId = modifiedPath;
      }

      // Arrays.asList shares the segment objects, so this copies the same, now updated, entries
      // into a new array.
      this.segments = adSlotConfig.toArray(
          new AdSlotConfig[adSlotConfig.size()]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.root);
    out.writeString(this.path);
    // segments must be non-null here, since its length is written before the array.
    out.writeInt(this.segments.length);
    out.writeParcelableArray(this.segments, flags);
  }

  /**
   * Reads root, path, the segment count and the segment array, in writeToParcel's order. The
   * fields are set as read, without setPath, so the stored path is not changed again.
   */
  static final class Creator implements Parcelable.Creator<PathRouteBundle> {
    @Override
    public PathRouteBundle createFromParcel(Parcel in) {
      PathRouteBundle route = new PathRouteBundle();
      route.root = in.readString();
      route.path = in.readString();
      AdSlotConfig[] segments = new AdSlotConfig[in.readInt()];
      Parcelable[] read = in.readParcelableArray(AdSlotConfig.class.getClassLoader());
      if (read != null) {
        // Copies at most the written count, so a null or shorter array leaves the remaining slots
        // null.
        System.arraycopy(read, 0, segments, 0, Math.min(read.length, segments.length));
      }
      route.segments = segments;
      return route;
    }

    @Override
    public PathRouteBundle[] newArray(int size) {
      return new PathRouteBundle[size];
    }
  }
}
