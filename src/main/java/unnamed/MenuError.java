package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version-control result found while the menu is parsed. A fatal one stops the menu from being
 * delivered; mandatory and inAppUpdate decide how the update is offered, and finishActivity closes
 * the screen once its dialog is dismissed. Passed to the version-control dialog as "argvcrule".
 */
public class MenuError implements Parcelable {
    public boolean fatal;
    public boolean mandatory;
    public boolean inAppUpdate;
    public boolean finishActivity;

    public static final Creator<MenuError> CREATOR = new Creator<MenuError>() {
        @Override
        public MenuError createFromParcel(Parcel in) {
            return new MenuError(in);
        }

        @Override
        public MenuError[] newArray(int size) {
            return new MenuError[size];
        }
    };

    public MenuError() {
    }

    /**
     * Reads the flags in the order writeToParcel writes them.
     */
    protected MenuError(Parcel in) {
        fatal = in.readByte() != 0;
        mandatory = in.readByte() != 0;
        inAppUpdate = in.readByte() != 0;
        finishActivity = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (fatal ? 1 : 0));
        dest.writeByte((byte) (mandatory ? 1 : 0));
        dest.writeByte((byte) (inAppUpdate ? 1 : 0));
        dest.writeByte((byte) (finishActivity ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
