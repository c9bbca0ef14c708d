/*
 * Carries six event-related settings as a Parcelable value. equals, hashCode and toString each
 * cover all six fields. The nested creator rebuilds an instance by reading six ints in the same
 * order writeToParcel writes them, so those two methods must be changed together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventsConfig implements Parcelable {
    private int pinMaxNum;
    private int pinMaxDays;
    private int requestNumEvent;
    private int frequencyRefreshHours;
    private boolean getFinishedEvents;
    private int getPendingEventsDaysFor;
    /**
     * Android looks up this static field by name when it reads the class back from a Parcel.
     */
    public static final Parcelable.Creator<EventsConfig> CREATOR = new EventConfigCreator();

    public EventsConfig(int pinMaxNum, int pinMaxDays, int requestNumEvent, int frequencyRefreshHours, boolean getFinishedEvents, int getPendingEventsDaysFor) {
        this.pinMaxNum = pinMaxNum;
        this.pinMaxDays = pinMaxDays;
        this.requestNumEvent = requestNumEvent;
        this.frequencyRefreshHours = frequencyRefreshHours;
        this.getFinishedEvents = getFinishedEvents;
        this.getPendingEventsDaysFor = getPendingEventsDaysFor;
    }

    public final int getPinMaxDays() {
        return this.pinMaxDays;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // An identical reference returns true at once; otherwise the fields are compared in
        // declaration order and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof EventsConfig)) {
                return false;
            } else {
                EventsConfig config = (EventsConfig)other;
                if (this.pinMaxNum != config.pinMaxNum) {
                    return false;
                } else if (this.pinMaxDays != config.pinMaxDays) {
                    return false;
                } else if (this.requestNumEvent != config.requestNumEvent) {
                    return false;
                } else if (this.frequencyRefreshHours != config.frequencyRefreshHours) {
                    return false;
                } else if (this.getFinishedEvents != config.getFinishedEvents) {
                    return false;
                } else {
                    return this.getPendingEventsDaysFor == config.getPendingEventsDaysFor;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The running hash starts as pinMaxNum's hash times 31; the next four fields go through
        // helpers that are also given 31, and the last field's hash is added without a further
        // multiply.
        int hash = Integer.hashCode(this.pinMaxNum) * 31;
        hash = LogUtils.hashAndMultiply(this.pinMaxDays, hash, 31);
        hash = LogUtils.hashAndMultiply(this.requestNumEvent, hash, 31);
        hash = ParcelUtils2.hashBoolean(LogUtils.hashAndMultiply(this.frequencyRefreshHours, hash, 31), 31, this.getFinishedEvents);
        return hash + Integer.hashCode(this.getPendingEventsDaysFor);
    }

    @Override
    public final String toString() {
        int pinMaxNum = this.pinMaxNum;
        int pinMaxDays = this.pinMaxDays;
        int requestNumEvent = this.requestNumEvent;
        int frequencyRefreshHours = this.frequencyRefreshHours;
        boolean getFinishedEvents = this.getFinishedEvents;
        int getPendingEventsDaysFor = this.getPendingEventsDaysFor;
        // The label reads EventConfig, without the s, so searches in logs must use that text.
        StringBuilder builder = LogUtils.intsBuilder(pinMaxNum, pinMaxDays, "EventConfig(pinMaxNum=", ", pinMaxDays=", ", requestNumEvent=");
        StringBuilderHelper.appendIntPair(requestNumEvent, frequencyRefreshHours, ", frequencyRefreshHours=", ", getFinishedEvents=", builder);
        builder.append(getFinishedEvents);
        builder.append(", getPendingEventsDaysFor=");
        builder.append(getPendingEventsDaysFor);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.pinMaxNum);
        parcel.writeInt(this.pinMaxDays);
        parcel.writeInt(this.requestNumEvent);
        parcel.writeInt(this.frequencyRefreshHours);
        // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.getFinishedEvents ? 1 : 0);
        parcel.writeInt(this.getPendingEventsDaysFor);
    }

    public static final class EventConfigCreator implements Parcelable.Creator<EventsConfig> {
        @Override
        public final EventsConfig createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each readInt lines up with the writeInt
            // at the same position, and the fifth becomes the boolean.
            return new EventsConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final EventsConfig[] newArray(int size) {
            // Entries start as null; callers fill them.
            return new EventsConfig[size];
        }
    }
}
