/*
 * Immutable parcelable record of a version, an Account, a mode and a GoogleSignInAccount.
 * writeToParcel writes them in SafeParcel format under field ids 1 to 4 inside one object header,
 * so whatever reads this record back has to use the same ids.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInAccountParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new ParcelableCreator(23);

  public final int version;
  public final Account account;
  public final int mode;
  public final GoogleSignInAccount signInAccount;

  public SignInAccountParcel(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.mode = mode;
    this.signInAccount = signInAccount;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned header position is passed to finishObjectHeader, which records the object's
    // length, so that call must come after every field is written.
    int objHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, version);
    // Passing false means a null value is left out of the parcel rather than written as null; the
    // same applies to signInAccount.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 2, account, flags, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 3, mode);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 4, signInAccount, flags, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, objHeader);
  }
}
