package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The blogs block of a front page (the menu's "blogs_position_widget", MiscUtils.parseMenuItem): its
 * position and whether it counts as an item for ad slots. HomeWidgetCell draws it from the master's
 * blogs.
 */
public class BlogsWidget extends ListEntry {
    public static final Parcelable.Creator<BlogsWidget> CREATOR = new Parcelable.Creator<BlogsWidget>() {
        @Override
        public BlogsWidget createFromParcel(Parcel in) {
            int position = in.readInt();
            boolean countForDfp = in.readInt() != 0;
            return new BlogsWidget(position, countForDfp);
        }

        @Override
        public BlogsWidget[] newArray(int size) {
            return new BlogsWidget[size];
        }
    };

    public BlogsWidget(int position, boolean countForDfp) {
        super(position, countForDfp);
    }
}
