/*
 * Supplier whose kind picks what it builds from the SDK implementation. Kind 0 cancels the SDK's
 * coroutine scope and registers with the SDK's disposables a completable that runs CallableTask2
 * on the io scheduler. Kinds 1 and 2 return a new bridge object each call. Any other kind wraps
 * the running dependency's lazy segment value in Some.
 */
package unnamed;
import arrow.core.Some;

final public class SwitchSupplier4 implements ResultSupplier {
    public final int kind;
    public final WelredorSdkImpl viewModel; 

    public SwitchSupplier4(WelredorSdkImpl viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelredorSdkImpl sdkImpl = this.viewModel;
                // The scope is cancelled before the background task is set up and registered.
                CoroutineScopes.cancel(sdkImpl.getSdkScope(), null);
                io.reactivex.disposables.a disposables = sdkImpl.disposables;
                CallableTask2 task = new CallableTask2(sdkImpl, 1);
                return disposables.b(io.reactivex.internal.operators.flowable.o2.b(new io.reactivex.internal.operators.completable.l(task)
                        .j(io.reactivex.schedulers.Schedulers.io()), new SdkConsumer(sdkImpl, 1), io.reactivex.rxkotlin.g.p));
            }
            case 1:
                return new ApiTrackingBridge(this.viewModel);
            case 2:
                return new SdkStateBridge(this.viewModel);
            default: {
                // The running dependency is read from the holder again on every call, so the
                // latest module is used.
                ConcurrentLinkedQueueHolder tmpHolder = this.viewModel.getRunningDependencies();
                Object welredorModule = tmpHolder.get();
                new Some(welredorModule);
                // The running dependency must be a WelredorModule, or this cast throws.
                ValueHolder value = (ValueHolder)((WelredorModule)welredorModule).lazySegments.getValue();
                return new Some(value);
            }
        } 
    }
}
