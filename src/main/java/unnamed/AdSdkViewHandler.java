/*
 * Declares a final subclass of ads_mobile_sdk.ys whose only constructor forwards the context,
 * coroutine scope, parser and six dependency objects to the superclass unchanged, adding no
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;

public final class AdSdkViewHandler extends ads_mobile_sdk.ys {
    public AdSdkViewHandler(Context context, CoroutineScope2 coroutineScope2, Parser3 parser3, ads_mobile_sdk.xo0 serviceDependency, AdSdkDependency sdkDependency, ads_mobile_sdk.ey0 eventDependency, ads_mobile_sdk.a83 stateDependency, ads_mobile_sdk.i0 handlerDependency, ads_mobile_sdk.l2 adUnitConfig) {
        super(context, coroutineScope2, parser3, serviceDependency, sdkDependency, eventDependency, stateDependency, handlerDependency, adUnitConfig);
    }
}
