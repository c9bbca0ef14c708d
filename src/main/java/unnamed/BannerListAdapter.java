/*
 * Turns AdSlotConfig items into banner list views. It suppresses a banner when the
 * StickyBannerController says it is the same banner. createView inflates the list-item layout and
 * attaches the banner through AdManager, and bindView binds it through AdManager later. Both hide
 * the view when there is no filter or the banner matches. shouldShowHueco and isViewVisible return
 * false for every item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.Arrays;
import java.util.List;

public abstract class BannerListAdapter
  extends HuecoAdapter
{
  public final Context context;
  public final StickyBannerController filter;

  public BannerListAdapter(Context context, StickyBannerController filter, List firstList, List secondList, Class itemClass, Integer[] viewTypes)
  {
    // viewTypes is copied, so later changes to the caller's array do not reach the superclass.
    super(context, firstList, secondList, itemClass, AdSlotConfig.class, Arrays.copyOf(viewTypes, viewTypes.length));
    this.context = context;
    this.filter = filter;
  }

  @Override
  public final void recycleView(View view)
  {
    UEBannerView bannerView = (UEBannerView)view.findViewById(R.id.bannerview);
  }

  @Override
  public final void prepareView(ViewGroup parent, Object item)
  {
    AdSlotConfig bannerItem = (AdSlotConfig)item;
  }

  @Override
  public final void detachView(View view)
  {
    UEBannerView bannerView = (UEBannerView)view.findViewById(R.id.bannerview);
  }

  @Override
  public final void bindView(View view, Object item)
  {
    AdSlotConfig bannerItem = (AdSlotConfig)item;
    // A banner is bound only when a filter exists and reports that it differs from the sticky
    // banner. With a null filter every banner is hidden.
    if ((this.filter != null) && (!this.filter.isSameBanner(bannerItem))) {
      AdManager.getInstance().bindBanner(view, bannerItem, this, false, null);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  @Override
  public final boolean shouldShowHueco(Object item)
  {
    AdSlotConfig bannerItem = (AdSlotConfig)item;
    return false;
  }

  @Override
  public final View createView(int position, Object item, ViewGroup parent)
  {
    AdSlotConfig bannerItem = (AdSlotConfig)item;
    View view = View.inflate(this.context, R.layout.dfp_roba_list_item, null);
    // This uses the same test as bindView, so creation and binding agree on which items are
    // hidden.
    if ((this.filter != null) && (!this.filter.isSameBanner(bannerItem)))
    {
      AdManager.getInstance();
      AdManager.attachBanner(bannerItem, view);
    }
    else
    {
      view.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public final boolean isViewVisible(View view, Object item)
  {
    AdSlotConfig bannerItem = (AdSlotConfig)item;
    return false;
  }
}
