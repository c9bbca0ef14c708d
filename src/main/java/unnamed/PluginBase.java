/*
 * Abstract base implementing PluginListener and PluginCallbacks, with no behaviour of its own.
 */
package unnamed;

public abstract class PluginBase implements PluginListener, PluginCallbacks {
    public PluginBase() {
    }
}
