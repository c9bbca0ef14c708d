/*
 * Packs six coroutine lambda bodies into one class, picked by id, with arg holding the object the
 * chosen body acts on. create copies id and arg onto a new continuation, and invoke builds such a
 * copy and runs it at once with Unit. invokeSuspend performs the body: unlocking a density mutex,
 * finishing an activity, reporting an ad impression, binding a service through
 * CustomTabsClientWrapper, returning the held object, or passing an event to an ad format handler.
 */
package unnamed;

import android.content.Context;

public final class ContinuationWrapper3 extends ArityFunction implements Function2 {
    /**
     * Ids 0 to 4 each have their own branch in every switch; any other value runs the
     * AdFormatHandler branch.
     */
    public final int id;
    public final Object arg;

    /**
     * Fixes id at 5 and takes arg as an AdFormatHandler; the default branches of create and invoke
     * rebuild through this constructor, so an id outside 0 to 4 becomes 5 after create.
     */
    public ContinuationWrapper3(Continuation continuation, AdFormatHandler adFormatHandler) {
        super(2, continuation);
        this.id = 5;
        this.arg = adFormatHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int id = this.id;
        Object obj2 = this.arg;
        switch (id) {
            case 0:
                return new ContinuationWrapper3((LockedDensity) obj2, continuation, 0);
            case 1:
                return new ContinuationWrapper3((HostActivity) obj2, continuation, 1);
            case 2:
                return new ContinuationWrapper3((ads_mobile_sdk.cn0) obj2, continuation, 2);
            case 3:
                return new ContinuationWrapper3((ads_mobile_sdk.wd0) obj2, continuation, 3);
            case 4:
                return new ContinuationWrapper3((ads_mobile_sdk.tm) obj2, continuation, 4);
            default:
                return new ContinuationWrapper3(continuation, (AdFormatHandler) obj2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Object obj4 = this.arg;
        switch (id) {
            // Only case 0 goes through create; the other cases build the same wrapper directly,
            // and each runs it straight away with Unit as the result.
            case 0:
                ((ContinuationWrapper3) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                new ContinuationWrapper3((HostActivity) obj4, (Continuation) obj2, 1).invokeSuspend(Unit.INSTANCE);
                break;
            case 2:
                new ContinuationWrapper3((ads_mobile_sdk.cn0) obj4, (Continuation) obj2, 2).invokeSuspend(Unit.INSTANCE);
                break;
            case 3:
                new ContinuationWrapper3((ads_mobile_sdk.wd0) obj4, (Continuation) obj2, 3).invokeSuspend(Unit.INSTANCE);
                break;
            case 4:
                // Case 4 skips invokeSuspend and returns the held object itself instead of Unit,
                // which is the same value invokeSuspend gives for id 4.
                new ContinuationWrapper3((ads_mobile_sdk.tm) obj4, (Continuation) obj2, 4);
                ColorAlpha.throwOnFailure(Unit.INSTANCE);
                return (ads_mobile_sdk.tm) obj4;
            default:
                new ContinuationWrapper3((Continuation) obj2, (AdFormatHandler) obj4).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.arg;
        switch (id) {
            case 0:
                ColorAlpha.throwOnFailure(obj);
                LockedDensity density = (LockedDensity) obj2;
                // The flag is set before the unlock, so code resumed by the unlock already sees
                // it.
                density.isPending = true;
                density.mutex.unlock(null);
                return unit;
            case 1:
                ColorAlpha.throwOnFailure(obj);
                ((HostActivity) obj2).finish();
                return unit;
            case 2:
                ColorAlpha.throwOnFailure(obj);
                ImpressionListener impressionListener = ((ads_mobile_sdk.cn0) obj2).d();
                // The listener may be absent, and then no impression is reported.
                if (impressionListener != null) {
                    impressionListener.onAdImpression();
                }
                return unit;
            case 3:
                ColorAlpha.throwOnFailure(obj);
                ads_mobile_sdk.wd0 adConfigLoader = (ads_mobile_sdk.wd0) obj2;
                Context context = adConfigLoader.a;
                // Binding happens only while g is null and the chosen package differs from this
                // app's own, so a null package or the app itself skips it.
                if (adConfigLoader.g == null) {
                    String packageToUse = CustomTabsClientWrapper.getPackageToUse(context, null);
                    if (packageToUse != null && !packageToUse.equals(context.getPackageName())) {
                        CustomTabsClientWrapper.bindService(context, packageToUse, adConfigLoader);
                    }
                }
                return unit;
            case 4:
                ColorAlpha.throwOnFailure(obj);
                return (ads_mobile_sdk.tm) obj2;
            default:
                ColorAlpha.throwOnFailure(obj);
                ((AdFormatHandler) obj2).handle(ads_mobile_sdk.nh1.P);
                return unit;
        }
    }

    public ContinuationWrapper3(Object obj, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.arg = obj;
    }
}
