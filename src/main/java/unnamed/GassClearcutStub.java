/*
 * Server-side binder stub for the IGassClearcut interface that accepts transaction codes 2 through
 * 8 and rejects any other code by returning false. For each accepted code it reads the arguments
 * without keeping them and checks that the parcel was fully consumed. It then writes a
 * no-exception reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class GassClearcutStub extends BinderBase implements ServiceCallback {
   public GassClearcutStub() {
      super("com.google.android.gms.gass.internal.clearcut.IGassClearcut", 11);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      // Code 3 carries no arguments. Codes 6 and 7 each carry one int. Codes 2 and 8 start with a
      // binder wrapped by Bundle2.wrapBinder, followed by one or two strings.
      switch(code) {
      case 2:
         Bundle2.wrapBinder(data.readStrongBinder());
         data.readString();
         ParcelReader.checkEnd(data);
         break;
      case 3:
         break;
      case 4:
         data.createIntArray();
         ParcelReader.checkEnd(data);
         break;
      case 5:
         data.createByteArray();
         ParcelReader.checkEnd(data);
         break;
      case 6:
         data.readInt();
         ParcelReader.checkEnd(data);
         break;
      case 7:
         data.readInt();
         ParcelReader.checkEnd(data);
         break;
      case 8:
         Bundle2.wrapBinder(data.readStrongBinder());
         data.readString();
         data.readString();
         ParcelReader.checkEnd(data);
         break;
      default:
         return false;
      }

      reply.writeNoException();
      return true;
   }
}
