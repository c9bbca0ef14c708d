/*
 * A binder stub that decodes incoming transactions into onSuccess or onError callbacks for
 * subclasses to implement.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SignalSdkCallbackStub extends BinderBase implements IInterface {
   public SignalSdkCallbackStub() {
      super("com.google.android.gms.ads.signalsdk.ISignalSdkCallback", 11);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      // Code 1 carries a typed Bundle and code 2 carries an int error code. Both require the
      // parcel to hold no further data, and any other code returns false as unhandled.
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            int errorCode = data.readInt();
            ParcelHelper.enforceNoDataAvail(data);
            this.onError(errorCode);
            return true;
         }
      } else {
         Bundle bundle = (Bundle)ParcelHelper.readTypedObject(data, Bundle.CREATOR);
         ParcelHelper.enforceNoDataAvail(data);
         this.onSuccess(bundle);
         return true;
      }
   }

   public abstract void onError(int errorCode);

   public abstract void onSuccess(Bundle bundle);
}
