/*
 * Loader that passes a channel and a receiver config to its base class and adds no behavior.
 */
package unnamed;

public final class IntentFilterReceiver extends PlatformLoader {
  public IntentFilterReceiver(ManagedChannelBase channel, ReceiverConfig config) {
    super(channel, config);
  }
}
