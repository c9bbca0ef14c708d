package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The web links settings of the master config ("open_in_web"): the url patterns of the links that
 * an embedded web view hands on instead of following them itself (the framework's
 * UEOpenInWebConfig.openOutLinkWebView). A link matches when it contains a pattern.
 */
public final class UeOpenInWebConfig implements Parcelable {

    public static final Parcelable.Creator<UeOpenInWebConfig> CREATOR = new Parcelable.Creator<UeOpenInWebConfig>() {
        @Override
        public UeOpenInWebConfig createFromParcel(Parcel source) {
            return new UeOpenInWebConfig(source.createStringArrayList());
        }

        @Override
        public UeOpenInWebConfig[] newArray(int size) {
            return new UeOpenInWebConfig[size];
        }
    };

    private final List<String> urlPatterns;

    public UeOpenInWebConfig(List<String> urlPatterns) {
        this.urlPatterns = urlPatterns;
    }

    public List<String> getUrlPatterns() {
        return urlPatterns;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as absent and read back as null.
        dest.writeStringList(urlPatterns);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UeOpenInWebConfig)) {
            return false;
        }
        UeOpenInWebConfig that = (UeOpenInWebConfig) other;
        return urlPatterns == null ? that.urlPatterns == null : urlPatterns.equals(that.urlPatterns);
    }

    @Override
    public int hashCode() {
        return urlPatterns == null ? 0 : urlPatterns.hashCode();
    }

    @Override
    public String toString() {
        return "UeOpenInWebConfig(urlPatterns=" + urlPatterns + ")";
    }
}
