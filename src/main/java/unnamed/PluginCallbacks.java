/*
 * Callback pair telling a listener a plugin became ready or failed.
 */
package unnamed;

public interface PluginCallbacks extends BaseCallback {
   void onReady();

   void onFailed();
}
