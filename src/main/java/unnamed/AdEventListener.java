/*
 * Callbacks raised when an ad records an impression, a click or an opening.
 */
package unnamed;

public interface AdEventListener {
  void reportAdImpression();
  void reportAdClicked();
  void onAdOpened();
}
