/*
 * Handles a click in the debug menu dialog by comparing the chosen item index with five option
 * indices and launching the matching task on the host's coroutine scope, with the host passed to
 * each task. An index that matches none is logged, and the host's menuActive flag is cleared.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.DialogInterface;

public final class DebugMenuClickListener implements DialogInterface.OnClickListener {
    public final int firstOption;
    public final ads_mobile_sdk.CustomTabsHost host;
    /**
     * These holders are read at click time, so their value can be set after the listener is built.
     */
    public final PageIndexHolder secondOption;
    public final PageIndexHolder thirdOption;
    public final int fourthOption;
    public final int fifthOption;

    public DebugMenuClickListener(int firstOption, ads_mobile_sdk.CustomTabsHost host, PageIndexHolder secondOption, PageIndexHolder thirdOption, int fourthOption, int fifthOption) {
        this.firstOption = firstOption;
        this.host = host;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ads_mobile_sdk.CustomTabsHost host = this.host;
        CoroutineScope scope = host.scope;
        // Checks run in field order, so if two options share an index, the first one wins.
        if (which == this.firstOption) {
            ads_mobile_sdk.CoroutineLauncher.launch(scope, null, new BackgroundTaskSuspend(host, null, 2), 3);
        } else if (which == secondOption.value) {
            ads_mobile_sdk.CoroutineLauncher.launch(scope, null, new DebugMenuTask(host, null, 5), 3);
        } else if (which == thirdOption.value) {
            ads_mobile_sdk.CoroutineLauncher.launch(scope, null, new ads_mobile_sdk.DebugMenuCoroutine(host, null, 0), 3);
        } else if (which == fourthOption) {
            ads_mobile_sdk.CoroutineLauncher.launch(scope, null, new HostSuspendTask(host, null, 3), 3);
        } else if (which == fifthOption) {
            ads_mobile_sdk.CoroutineLauncher.launch(scope, null, new CoroutineBlock(host, null, 9), 3);
        } else {
            ListenerRegistry registry = ads_mobile_sdk.DebugLogger.registry;
            ads_mobile_sdk.DebugLogger.log("Unsupported debug menu option: " + which, null);
            // The menu flag is reset only on this path.
            host.menuActive.set(false);
        }
    }
}
