/*
 * Builds an ad request configuration by handing all twelve constructor arguments to the
 * superclass. The arguments are passed unchanged and in the same order, and the class adds no
 * state of its own.
 */
package unnamed;

import java.util.Optional;

public final class AdRequestConfig extends ads_mobile_sdk.ms {
  public AdRequestConfig(
      String adUnitId,
      ads_mobile_sdk.l2 adUnitConfig,
      ads_mobile_sdk.uz adContentFilter,
      ads_mobile_sdk.fy3 adTargeting,
      Optional debugInfo,
      ads_mobile_sdk.y3 adLoaderListener,
      ads_mobile_sdk.cn0 adRenderer,
      ExecutorProvider2 executorProvider2,
      ads_mobile_sdk.qp2 adTracker,
      ads_mobile_sdk.nc3 adCache,
      ads_mobile_sdk.tq2 adEventSink,
      AdSdkParams adSdkParams) {
    // The argument order here must match the superclass constructor.
    super(
        adUnitId,
        adUnitConfig,
        adContentFilter,
        adTargeting,
        debugInfo,
        adLoaderListener,
        adRenderer,
        executorProvider2,
        adTracker,
        adCache,
        adEventSink,
        adSdkParams);
  }
}
