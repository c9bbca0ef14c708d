package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A subscription of the user as the registration service lists it ("suscripciones"): offer, price,
 * duration and renewal labels, end date, state, payment type and portal, whether its product is
 * shared by the allowed portals (multiPortal) or listed as extra (visibleToAll), or, for a Google
 * purchase kept on the device, its title, order id and provider. Same data as the framework's
 * UESuscripcion.
 */
public class SubscriptionItem implements Parcelable {

    public String title;
    public String orderId;
    public String provider;
    public String state;
    public String pmuid;
    public boolean active;
    public String statusLabel;
    public String paymentType;
    public String duration;
    public String durationLabel;
    public String renewal;
    public String price;
    public String offerId;
    public String offerName;
    public Date endDate;
    public String portalCode;
    public boolean multiPortal;
    public boolean visibleToAll;

    public SubscriptionItem() {
    }

    protected SubscriptionItem(Parcel in) {
        title = in.readString();
        orderId = in.readString();
        provider = in.readString();
        state = in.readString();
        pmuid = in.readString();
        active = in.readByte() != 0;
        statusLabel = in.readString();
        paymentType = in.readString();
        duration = in.readString();
        durationLabel = in.readString();
        renewal = in.readString();
        price = in.readString();
        offerId = in.readString();
        offerName = in.readString();
        final long time = in.readLong();
        endDate = time != -1L ? new Date(time) : null;
        portalCode = in.readString();
        multiPortal = in.readByte() != 0;
        visibleToAll = in.readByte() != 0;
    }

    public static final Creator<SubscriptionItem> CREATOR = new Creator<SubscriptionItem>() {
        @Override
        public SubscriptionItem createFromParcel(Parcel in) {
            return new SubscriptionItem(in);
        }

        @Override
        public SubscriptionItem[] newArray(int size) {
            return new SubscriptionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(orderId);
        dest.writeString(provider);
        dest.writeString(state);
        dest.writeString(pmuid);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(statusLabel);
        dest.writeString(paymentType);
        dest.writeString(duration);
        dest.writeString(durationLabel);
        dest.writeString(renewal);
        dest.writeString(price);
        dest.writeString(offerId);
        dest.writeString(offerName);
        dest.writeLong(endDate != null ? endDate.getTime() : -1L);
        dest.writeString(portalCode);
        dest.writeByte((byte) (multiPortal ? 1 : 0));
        dest.writeByte((byte) (visibleToAll ? 1 : 0));
    }
}
