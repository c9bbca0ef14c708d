/*
 * Builds a new MessagingClient on each get call by collecting its dependencies from the injected
 * holders and providers. The preferences helper and transport source are read straight from held
 * fields. The analytics DAO, token store, installations and executor come from provider get calls,
 * in that order. It then opens an event transport named FIREBASE_INAPPMESSAGING with proto
 * encoding, wraps it, and passes everything to the client constructor.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.browser.trusted.TokenStore;

public final class InAppMessagingFactory implements InstanceSupplier {
    public final AppComponentHolder appScope;
    public final StorageHolder storageProvider;
    public final DaoProvider keyProvider;
    public final ValueSupplier4 runtimeProvider;
    public final InstallationsProvider installationsProvider;
    public final SupplierDelegate executorProvider;

    public InAppMessagingFactory(AppComponentHolder appScope, StorageHolder storageProvider, DaoProvider keyProvider, ValueSupplier4 valueSupplier4, SupplierFactory supplierFactory, InstallationsProvider installationsProvider, SupplierDelegate supplierDelegate) {
        this.appScope = appScope;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
        this.runtimeProvider = valueSupplier4;
        this.installationsProvider = installationsProvider;
        this.executorProvider = supplierDelegate;
    }

    @Override
    public Object get() {
        // The app scope's component must be a MediaHolder whose payload is a PreferencesHelper, or
        // these casts throw ClassCastException.
        PreferencesHelper preferencesHelper = (PreferencesHelper) ((MediaHolder) this.appScope.component).payload;
        TransportSource transportSource = (TransportSource) this.storageProvider.instance;
        AnalyticsDao analyticsDao = (AnalyticsDao) this.keyProvider.get();
        TokenStore firebaseInstanceId = (TokenStore) this.runtimeProvider.get();
        ValueHolder2 valueHolder2 = new ValueHolder2(15);
        Installations installations = (Installations) this.installationsProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        Log2 log2 = new Log2(24);
        // The stored source must be a TransportSourceImpl; the Log2 built just above is passed as
        // the third argument of open.
        EventTransport transport = ((TransportSourceImpl) transportSource).open("FIREBASE_INAPPMESSAGING", new PayloadEncoding("proto"), log2);
        return new MessagingClient(new IndexedWrapper(15, transport), analyticsDao, preferencesHelper, firebaseInstanceId, valueHolder2, installations, executor);
    }
}
