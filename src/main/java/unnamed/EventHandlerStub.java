/*
 * Handles incoming Binder transactions for the event handler proxy interface. Code 1 unpacks an
 * event and calls onEvent, code 2 replies with getId(), and any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends AbstractInterfaceStub implements EventHandlerProxy {
   public EventHandlerStub() {
      super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      if (code != 1) {
         if (code != 2) {
            return false;
         }
         int handlerId = getId();
         reply.writeNoException();
         reply.writeInt(handlerId);
         return true;
      }
      // Fields must be read in the order the caller wrote them: origin, name, params bundle, then
      // timestamp.
      String origin = data.readString();
      String name = data.readString();
      Bundle params = (Bundle) ParcelCodec.readTyped(data, Bundle.CREATOR);
      long timestampMillis = data.readLong();
      ParcelCodec.checkDataConsumed(data);
      onEvent(origin, name, params, timestampMillis);
      reply.writeNoException();
      return true;
   }
}
