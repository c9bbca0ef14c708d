package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The annual-subscription module of a front page ("modulo_premium_anual" entries of
 * MiscUtils.parseMenuItem): title, HTML description, icon url, whether it counts as an item for ad
 * slots and its position. ParcelCreator case 14 reads the parcel as written here (position first).
 */
public final class PremiumAnnualModule extends ListEntry {
    public static final Parcelable.Creator<PremiumAnnualModule> CREATOR = new ParcelCreator(14);

    public final String title;
    public final String description;
    public final String iconUrl;
    public final boolean countForDfp;
    public final int position;

    public PremiumAnnualModule(String title, String description, String iconUrl, boolean countForDfp, int position) {
        super(position, countForDfp);
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.countForDfp = countForDfp;
        this.position = position;
    }

    @Override
    public int getId() {
        return this.position;
    }

    @Override
    public boolean getEnabled() {
        return this.countForDfp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.countForDfp ? 1 : 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.iconUrl);
    }
}
