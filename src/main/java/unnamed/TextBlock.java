package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain text paragraph inside an article body or narration: its text and the block position it
 * was parsed at. Parcel layout (read by ParcelableDispatchCreator case 10): a presence int for the
 * position (0 = null) and the position, then the text.
 */
public class TextBlock extends ContentElement {
    public static final Parcelable.Creator<TextBlock> CREATOR = new ParcelableDispatchCreator(10);

    public String text;

    public TextBlock(String text, Integer position) {
        super(position);
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }
}
