/*
 * Immutable carrier of the app's measurement metadata that crosses process boundaries as a
 * SafeParcelable. The constructor fixes every value; writeToParcel puts the fields inside one
 * object header, each tagged with its number, and CREATOR turns such a parcel back into a new
 * record. The reader matches values by field number, not by position, so a number changed here
 * must change in the reader too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The app's metadata that goes with every measurement call to the service (app id, versions,
 * consent and collection flags, ...). It is written with the same field numbers that
 * ParcelableDispatchCreator reads back (2 to 42; 1, 13, 17, 19, 20, 24 and 33 are not used), and
 * the constructor takes the values in the order that reader passes them.
 */
public final class ExtendedParcelRecord extends AbstractSafeParcelable {
    /**
     * Parcelable requires a public static CREATOR; this one is the shared dispatching creator,
     * picked by its argument, which reads the parcel and calls the constructor below.
     */
    public static final Parcelable.Creator<ExtendedParcelRecord> CREATOR = new ParcelableDispatchCreator(29);
    public final String appId;
    public final String gmpAppId;
    public final String appVersion;
    public final String appStore;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final long appVersionInt;
    public final String appInstanceId;
    public final long dynamiteVersion;
    public final int field15;
    public final boolean field16;
    public final boolean field18;
    /**
     * Boxed so that null can be told apart from false; when it is null, writeToParcel leaves field
     * 21 out of the parcel.
     */
    public final Boolean allowAdPersonalization;
    public final long field22;
    /**
     * Raw list written with writeStringList, so each element must be a String for the write to
     * succeed.
     */
    public final List safelistedEvents;
    public final String field25;
    public final String field26;
    public final String field27;
    public final boolean field28;
    public final long field29;
    public final int field30;
    public final String field31;
    public final int field32;
    public final long field34;
    public final String field35;
    public final String field36;
    public final long field37;
    public final int field38;
    public final long field39;
    public final long field40;
    public final boolean field41;
    public final long field42;

    /**
     * Parameters follow rising field numbers with the unused numbers skipped, so a new parameter
     * goes where the reader passes it, not at the end.
     */
    public ExtendedParcelRecord(String appId, String gmpAppId, String appVersion, String appStore, long gmpVersion, long devCertHash,
            String healthMonitor, boolean measurementEnabled, boolean firstOpen, long appVersionInt, String appInstanceId,
            long dynamiteVersion, int field15, boolean field16, boolean field18, Boolean allowAdPersonalization, long field22,
            List safelistedEvents, String field25, String field26, String field27, boolean field28, long field29, int field30,
            String field31, int field32, long field34, String field35, String field36, long field37, int field38, long field39,
            long field40, boolean field41, long field42) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appStore = appStore;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appVersionInt = appVersionInt;
        this.appInstanceId = appInstanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.field15 = field15;
        this.field16 = field16;
        this.field18 = field18;
        this.allowAdPersonalization = allowAdPersonalization;
        this.field22 = field22;
        this.safelistedEvents = safelistedEvents;
        this.field25 = field25;
        this.field26 = field26;
        this.field27 = field27;
        this.field28 = field28;
        this.field29 = field29;
        this.field30 = field30;
        this.field31 = field31;
        this.field32 = field32;
        this.field34 = field34;
        this.field35 = field35;
        this.field36 = field36;
        this.field37 = field37;
        this.field38 = field38;
        this.field39 = field39;
        this.field40 = field40;
        this.field41 = field41;
        this.field42 = field42;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves room for the object's length and returns where it starts;
        // every field must be written between this call and finishObjectHeader.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string writes nothing at all, so the reader finds the field
        // absent instead of reading an empty value; the same holds for every string field below.
        SafeParcelWriter.writeString(dest, 2, this.appId, false);
        SafeParcelWriter.writeString(dest, 3, this.gmpAppId, false);
        SafeParcelWriter.writeString(dest, 4, this.appVersion, false);
        SafeParcelWriter.writeString(dest, 5, this.appStore, false);
        SafeParcelWriter.writeLong(dest, 6, this.gmpVersion);
        SafeParcelWriter.writeLong(dest, 7, this.devCertHash);
        SafeParcelWriter.writeString(dest, 8, this.healthMonitor, false);
        SafeParcelWriter.writeBoolean(dest, 9, this.measurementEnabled);
        SafeParcelWriter.writeBoolean(dest, 10, this.firstOpen);
        SafeParcelWriter.writeLong(dest, 11, this.appVersionInt);
        SafeParcelWriter.writeString(dest, 12, this.appInstanceId, false);
        // Each value carries its own tag, so a gap such as 13 needs no placeholder.
        SafeParcelWriter.writeLong(dest, 14, this.dynamiteVersion);
        SafeParcelWriter.writeInt(dest, 15, this.field15);
        SafeParcelWriter.writeBoolean(dest, 16, this.field16);
        SafeParcelWriter.writeBoolean(dest, 18, this.field18);
        // With writeNull false, a null Boolean is left out entirely instead of being written as
        // false.
        SafeParcelWriter.writeBooleanObject(dest, 21, this.allowAdPersonalization, false);
        SafeParcelWriter.writeLong(dest, 22, this.field22);
        // A null list is omitted as well; an empty list is still written as a field with no
        // entries.
        SafeParcelWriter.writeStringList(dest, 23, this.safelistedEvents, false);
        SafeParcelWriter.writeString(dest, 25, this.field25, false);
        SafeParcelWriter.writeString(dest, 26, this.field26, false);
        SafeParcelWriter.writeString(dest, 27, this.field27, false);
        SafeParcelWriter.writeBoolean(dest, 28, this.field28);
        SafeParcelWriter.writeLong(dest, 29, this.field29);
        SafeParcelWriter.writeInt(dest, 30, this.field30);
        SafeParcelWriter.writeString(dest, 31, this.field31, false);
        SafeParcelWriter.writeInt(dest, 32, this.field32);
        SafeParcelWriter.writeLong(dest, 34, this.field34);
        SafeParcelWriter.writeString(dest, 35, this.field35, false);
        SafeParcelWriter.writeString(dest, 36, this.field36, false);
        SafeParcelWriter.writeLong(dest, 37, this.field37);
        SafeParcelWriter.writeInt(dest, 38, this.field38);
        SafeParcelWriter.writeLong(dest, 39, this.field39);
        SafeParcelWriter.writeLong(dest, 40, this.field40);
        SafeParcelWriter.writeBoolean(dest, 41, this.field41);
        SafeParcelWriter.writeLong(dest, 42, this.field42);
        // Writes the total size of everything since the header back into it, which lets a reader
        // skip the whole object or stop at its end.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
