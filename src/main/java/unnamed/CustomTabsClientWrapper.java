package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/**
 * A bound Custom Tabs service: the browser's service interface and the component it was bound to.
 * The connection callback wraps each newly connected service in one (CustomTabsSessionConnection),
 * whose service is then warmed up.
 */
public abstract class CustomTabsClientWrapper {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsClientWrapper(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
