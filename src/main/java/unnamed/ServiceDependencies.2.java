package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Keeps the executor, player surface and data manager from its constructor. The string, holder
 * object and message router arguments are not stored.
 */
public final class ServiceDependencies {
    public final ExecutorService executor;
    public final PlayerSurface surface;
    public final AppDataManager dataManager;

    public ServiceDependencies(Context context, ExecutorService executorService, String str, PlayerSurface playerSurface, AppDataManager appDataManager, HolderObject holderObject, JavaScriptMessageRouter javaScriptMessageRouter) {
        this.executor = executorService;
        this.surface = playerSurface;
        this.dataManager = appDataManager;
        // The display metrics are read and not kept; a null context makes the constructor throw.
        context.getResources().getDisplayMetrics();
    }
}
