/*
 * Parcelable list item holding a name, a label and a float score, with getters for name and score;
 * CREATOR comes from ParcelableFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedScore extends ListItem implements Parcelable {

	public final String name;
	public final float score;
	public final String label;
    public static final Parcelable.Creator<NamedScore> CREATOR = new ParcelableFactory(17);

    public NamedScore(String name, String label, float score) {
        super();
        this.name = name;
        this.score = score;
        this.label = label;
    }

	public float getScore() {
		return score;
	}

    @Override
    public int describeContents() {
        return 0;
    }

	public String getName() {
		return this.name;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is name, score, label; the CREATOR must read the fields back in that
        // same order or they will be misaligned.
        dest.writeString(this.name);
        dest.writeFloat(this.score);
        dest.writeString(this.label);
    }

}
