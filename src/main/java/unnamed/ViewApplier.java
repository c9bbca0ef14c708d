/*
 * Async step that ignores its input and shows an ad. Each apply fetches an AdLoader4 from the SDK
 * component's provider and returns the PendingResult of showAd, passing the captured context, ad
 * unit id, view and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads_mobile_sdk.AdsComponent;

public final class ViewApplier implements AsyncTransform {

  public final AdsComponent sdk;
  public final Context context1;
  public final String adUnitId;
  public final View view;
  public final Activity context2;

  public ViewApplier(
      AdsComponent sdk,
      Context context1,
      String adUnitId,
      View view,
      Activity context2) {
    this.sdk = sdk;
    this.context1 = context1;
    this.adUnitId = adUnitId;
    this.view = view;
    this.context2 = context2;
  }

  @Override
  public PendingResult apply(Object input) {
    AdLoader4 showManager = (AdLoader4) this.sdk.component.adLoaderProvider.get();
    return showManager.showAd(
        context1, adUnitId, view, context2);
  }
}
