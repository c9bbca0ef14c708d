/*
 * Binder interface in which each call takes SignalPayload arguments and may throw RemoteException.
 * The three fetch calls return a String, and reportEvent returns nothing.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignalService extends IInterface {
  String fetchSignal(SignalPayload signals) throws RemoteException;

  String fetchBundle(SignalPayload signals, SignalPayload promptDetails, SignalPayload interaction) throws RemoteException;

  String fetchSignals(SignalPayload signals, SignalPayload promptDetails, SignalPayload interaction, SignalPayload experiment) throws RemoteException;

  void reportEvent(SignalPayload userData) throws RemoteException;
}
