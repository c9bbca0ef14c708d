/*
 * Immutable value object for a subscription offer, holding six strings: id, discount, name,
 * discounted name, price and discounted price. It can cross process boundaries as a Parcelable.
 * Equality and hashing use all six fields, so two instances built from equal strings are equal and
 * hash alike. writeToParcel and the nested creator must handle the fields in the same order,
 * because a Parcel stores them by position only.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OzoneSubscription implements Parcelable {
    private String id;
    private String discount;
    private String name;
    private String nameWithDiscount;
    private String price;
    private String priceWithDiscount;
    
    /**
     * Android looks up this public static field, which must be named exactly CREATOR, to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<OzoneSubscription> CREATOR = new OzoneSubscriptionCreator();

    public OzoneSubscription(String id, String discount, String name, String nameWithDiscount, String price, String priceWithDiscount) {
        this.id = id;
        this.discount = discount;
        this.name = name;
        this.nameWithDiscount = nameWithDiscount;
        this.price = price;
        this.priceWithDiscount = priceWithDiscount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are zero.
        return 0;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. The
     * instanceof test also rejects null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OzoneSubscription)) {
            return false;
        }
        OzoneSubscription that = (OzoneSubscription) other;
        if (!StringUtils3.equal(this.id, that.id)) {
            return false;
        }
        if (!StringUtils3.equal(this.discount, that.discount)) {
            return false;
        }
        if (!StringUtils3.equal(this.name, that.name)) {
            return false;
        }
        if (!StringUtils3.equal(this.nameWithDiscount, that.nameWithDiscount)) {
            return false;
        }
        if (!StringUtils3.equal(this.price, that.price)) {
            return false;
        }
        if (!StringUtils3.equal(this.priceWithDiscount, that.priceWithDiscount)) {
            return false;
        }
        return true;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNameWithDiscount() {
        return this.nameWithDiscount;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceWithDiscount() {
        return this.priceWithDiscount;
    }

    /**
     * Folds the same six fields that equals compares, multiplying by 31 after each one and
     * counting null as 0. For example, if only id is non-null with hash h, the result is h times
     * 31 to the fifth power, with int overflow.
     */
    public int hashCode() {
        String id = this.id;
        int hash = 0;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String discount = this.discount;
        int result2 = (result + (discount != null ? discount.hashCode() : 0)) * 31;
        String name = this.name;
        int result3 = (result2 + (name != null ? name.hashCode() : 0)) * 31;
        String nameWithDiscount = this.nameWithDiscount;
        int result4 = (result3 + (nameWithDiscount != null ? nameWithDiscount.hashCode() : 0)) * 31;
        String price = this.price;
        int result5 = (result4 + (price != null ? price.hashCode() : 0)) * 31;
        String priceWithDiscount = this.priceWithDiscount;
        if (priceWithDiscount != null) {
            hash = priceWithDiscount.hashCode();
        }
        return result5 + hash;
    }

    public String toString() {
        String id = this.id;
        String discount = this.discount;
        String name = this.name;
        String nameWithDiscount = this.nameWithDiscount;
        String price = this.price;
        String priceWithDiscount = this.priceWithDiscount;
        // Labels and values are passed to the helpers in display order, giving text such as
        // UEOzoneSubscription(id=..., discount=..., ..., priceWithDiscount=...).
        StringBuilder builder = LogUtils.concat5Builder("UEOzoneSubscription(id=", id, ", discount=", discount, ", name=");
        StringBuilderHelper.append(builder, name, ", nameWithDiscount=", nameWithDiscount, ", price=");
        return StringJoiner2.finish(builder, price, ", priceWithDiscount=", priceWithDiscount, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must match the constructor's argument order used in createFromParcel,
        // because parcel reads are positional.
        parcel.writeString(this.id);
        parcel.writeString(this.discount);
        parcel.writeString(this.name);
        parcel.writeString(this.nameWithDiscount);
        parcel.writeString(this.price);
        parcel.writeString(this.priceWithDiscount);
    }

    public static final class OzoneSubscriptionCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the six readString calls take the values
            // back in exactly the order writeToParcel wrote them.
            return new OzoneSubscription(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int size) {
            // Returns a null-filled array of the requested size for the platform to populate.
            return new OzoneSubscription[size];
        }
    }
}
