package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The premium settings of the master config ("premium"): the web subscriptions the app knows
 * (the framework's UEPremiumConfig.subscriptionWeb). A null list means the config gave none.
 */
public final class PremiumConfig implements Parcelable {

    public static final Parcelable.Creator<PremiumConfig> CREATOR = new Parcelable.Creator<PremiumConfig>() {
        @Override
        public PremiumConfig createFromParcel(Parcel source) {
            // Same order as writeToParcel: a presence flag, then the list.
            List<SubscriptionWeb> subscriptions = null;
            if (source.readInt() != 0) {
                subscriptions = source.createTypedArrayList(SubscriptionWeb.CREATOR);
            }
            return new PremiumConfig(subscriptions);
        }

        @Override
        public PremiumConfig[] newArray(int size) {
            return new PremiumConfig[size];
        }
    };

    // Stored by MasterManager as JSON that UEMaster reads back as the framework's UEPremiumConfig,
    // so the list goes under that class's field name.
    @SerializedName("subscriptionWeb")
    private List<SubscriptionWeb> subscriptions;

    public PremiumConfig(List<SubscriptionWeb> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<SubscriptionWeb> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionWeb> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (subscriptions == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedList(subscriptions);
        }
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
        if (!(other instanceof PremiumConfig)) {
            return false;
        }
        PremiumConfig that = (PremiumConfig) other;
        return subscriptions == null ? that.subscriptions == null : subscriptions.equals(that.subscriptions);
    }

    @Override
    public int hashCode() {
        return subscriptions == null ? 0 : subscriptions.hashCode();
    }

    @Override
    public String toString() {
        return "PremiumConfig(subscriptions=" + subscriptions + ")";
    }
}
