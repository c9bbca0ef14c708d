/*
 * Binder stub that accepts transaction code 2, reads one byte-array payload, checks that the
 * parcel was fully read, and passes a dispatcher wrapping this stub and the payload to the flag
 * update callback.
 */
package unnamed;

import android.os.Parcel;

public final class FlagUpdateListenerStub extends AbstractInterfaceStub {
   public final FlagUpdateCallback listener;

   public FlagUpdateListenerStub(PhenotypeContext phenotype, FlagUpdateCallback listener) {
      super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
      this.listener = listener;
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      // Returning false reports any other code as not handled here.
      if(code != 2) {
         return false;
      } else {
         byte[] payload = data.createByteArray();
         ParcelUtils4.ensureFullyRead(data);
         CallbackDispatcher3 dispatcher = new CallbackDispatcher3(this, payload);
         this.listener.dispatch(dispatcher);
         return true;
      }
   }
}
