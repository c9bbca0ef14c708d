/*
 * Contract for building signal futures from a session key and payload, optionally with a key, and
 * for supplying signal bundles and configuration.
 */
package unnamed;

import ads_mobile_sdk.SessionKey;

public interface AdSignalProvider {
  SignalFuture buildSignals(SessionKey sessionKey, byte[] payload);

  SignalFuture buildSignalsWithKey(SessionKey sessionKey, byte[] payload, byte[] key);

  SignalBundle createSignals();

  SignalConfig getSignalConfig();
}
