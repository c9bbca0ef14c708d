/*
 * Parcelable status result that carries a request code, a result code and an optional Intent. It
 * maps the result code to a Status and writes its fields in SafeParcel format under field ids 1 to
 * 3.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolutionResult extends AbstractSafeParcelable implements StatusResult
{
	public static final Parcelable.Creator<ResolutionResult> CREATOR;
	public final int requestCode;
	public final int resultCode;
	public final Intent data;

	@Override
	public final Status getStatus() {
		Status status;
		// Only a result code of 0 counts as success; any other value, negative ones included,
		// reports RESULT_CANCELED.
		if (this.resultCode == 0) {
			status = Status.RESULT_SUCCESS;
		} else {
			status = Status.RESULT_CANCELED;
		}
		return status;
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		// The header position returned here must be passed to finishObjectHeader, which fills in
		// the object's length after the fields are written.
		final int v = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeInt(dest, 1, this.requestCode);
		SafeParcelWriter.writeInt(dest, 2, this.resultCode);
		SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, v);
	}

	public ResolutionResult(final int requestCode, final int resultCode, final Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	static {
		CREATOR = new ParcelableFactory(26);
	}
}
