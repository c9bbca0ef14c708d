/*
 * Parcelable snapshot of an Activity's hash code, class name and launch Intent, written as
 * SafeParcelable fields 1 to 3. fromActivity builds one from a live Activity, equals compares all
 * three fields, and hashCode uses the hash alone.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new BlogItemCreator(24);
    public final int activityHash;
    public final String activityName;
    public final Intent intent;

    public ActivityRecord(int activityHash, String activityName, Intent intent) {
        this.activityHash = activityHash;
        this.activityName = activityName;
        this.intent = intent;
    }

    public static ActivityRecord fromActivity(Activity activity) {
        // getCanonicalName returns null for anonymous and local classes, so activityName can be
        // null; Objects.equals in equals copes with that.
        return new ActivityRecord(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityRecord)) {
            return false;
        }
        ActivityRecord activityRecord = (ActivityRecord) obj;
        return this.activityHash == activityRecord.activityHash && Objects.equals(this.activityName, activityRecord.activityName) && Objects.equals(this.intent, activityRecord.intent);
    }

    @Override
    public int hashCode() {
        // Only activityHash is used, which stays consistent with equals because equal records
        // always share it.
        return this.activityHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the spot that finishObjectHeader later patches with the
        // payload size, so every field write must sit between the two; with false, a null name or
        // intent is left out rather than written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.activityHash);
        SafeParcelWriter.writeString(parcel, 2, this.activityName, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
