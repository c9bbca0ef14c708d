package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The native load block CmsListFragment.onBindExtra launches on the ads loader's scope (the native
 * counterpart of InterstitialLoadBlock): the loader loads the request's graph and its load error is
 * reported to the request's callback on the main thread (the SDK reports load failures there too).
 */
public final class LoadAdTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ads_mobile_sdk.jo1 loader;
    public final NativeLoadRequest request;
    public final Continuation completion;
    public final int kind;

    public LoadAdTask(ads_mobile_sdk.jo1 loader, NativeLoadRequest request, Continuation completion, int kind) {
        this.loader = loader;
        this.request = request;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        final MediaHolder callback = this.request.callback;
        final AdLoadError error = this.loader.a(this.request.graph);
        if (error == null) {
            return Unit.INSTANCE;
        }
        AdsHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                // The callback keeps the slot's holder (primary) and the slot (secondary); the
                // holder, built with the fragment, handles the failure (see FailureDispatch).
                ((MediaHolder) callback.primary).onAdFailed(error.getDetails().code, (AdSlotConfig) callback.secondary);
            }
        });
        return Unit.INSTANCE;
    }
}
