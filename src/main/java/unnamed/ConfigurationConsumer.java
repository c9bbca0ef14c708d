/*
 * Forwards a configuration change, received as a plain Object through Consumer2.accept, to a
 * FragmentManager, but only while that manager reports its parent as added.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class ConfigurationConsumer implements Consumer2 {
    public final FragmentManager fragmentManager;

    public ConfigurationConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object value) {
        // The cast throws ClassCastException if anything other than a Configuration is passed.
        final Configuration config = (Configuration) value;
        FragmentManager manager = this.fragmentManager;
        if (manager.isParentAdded()) {
            manager.dispatchConfigurationChanged(false, config);
        }
    }

}
