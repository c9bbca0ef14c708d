package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class ServiceProvider implements DataSource2 {
    public final int kind;
    public final Object arg;

    public ServiceProvider(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // unnamed.DataSource2
    public final Object get() {
        // kind selects the branch, and arg must have the type that branch casts it to.
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                ListPresenter lockInfo = (ListPresenter) obj;
                Context context = (Context) lockInfo.context;
                Object obj2 = AppComponents.lock;
                // Looks up the Google Play services package. If it is not installed, the result is
                // AbsentValue instead of an exception.
                try {
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
                    Objects.requireNonNull(applicationInfo);
                    return new PresentValue(applicationInfo);
                } catch (PackageManager.NameNotFoundException unused) {
                    return AbsentValue.INSTANCE;
                }
            case 1:
                Object obj3 = AppComponents.lock;
                // Unwraps the OptionalValue from the wrapped source and casts it to
                // SignalListener.
                return (SignalListener) ((OptionalValue) ((DataSource2) obj).get()).getValue();
            default:
                ClientDependencies dependencies = (ClientDependencies) obj;
                TaskExecutor executor = (TaskExecutor) dependencies.executorProvider.get();
                // getClass acts as a null check: a null executor or client holder throws
                // NullPointerException here.
                executor.getClass();
                ClientHolder clientHolder = (ClientHolder) dependencies.clientProvider.get();
                clientHolder.getClass();
                ApiClient apiClient = clientHolder.apiClient;
                RequestBuilder requestBuilder = TaskApiCall.builder();
                requestBuilder.executor = new DialogRef(26, apiClient);
                requestBuilder.tasks = new ApiDescriptor[]{SharedUtils.getStorageInfoApi};
                requestBuilder.serial = true;
                requestBuilder.parallel = false;
                // An ApiCallException from the call is turned into a fallback result by
                // TimestampAppender. CacheFlushFunction then runs on that result, on the given
                // executor.
                ListenableFuture fallbackFuture = SingleCompletion.withFallback(ReactorWrapper.wrap(ClientHolder.toFuture(apiClient.doCall(0, requestBuilder.build()))), ApiCallException.class, TimestampAppender.INSTANCE, executor);
                ListenableFuture resultFuture = AsyncCombinedTask.chainFunction(fallbackFuture, new CacheFlushFunction(dependencies), executor);
                // The listener is attached before the future is returned, so it runs once the
                // chain completes.
                resultFuture.addListener(new RunnableTask(20, resultFuture), executor);
                return resultFuture;
        }
    }
}
