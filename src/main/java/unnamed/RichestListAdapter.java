/*
 * Shows a ranking list of RichProfile items mixed with ad slots managed by DfpListAdapter.
 * getDefaultViewType maps each item to one of three view types by id (paywall, footer or regular),
 * and createDataViewHolder builds the matching holder. bindData fills regular rows with name,
 * position, heritage and image, and for layout type 6 a rank-change icon. The sticky banner
 * controller held in filter is shared: ad slots matching it are hidden, and it is shown again when
 * ads are destroyed.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder.RichFooterViewHolder;

public final class RichestListAdapter extends DfpListAdapter {
    /**
     * Layout 6 hides the filtered rank and enables the rank-change icon. Other values show the
     * rank, unless hideHeader is set, and keep the icon invisible.
     */
    public final int layoutType;
    public final RichestListFragment clickListener;
    public final ItemSource imageLoader;
    public final AdsListener adapterFactory;
    public final boolean hideHeader;

    public RichestListAdapter(Context context, StickyBannerController stickyBannerController, List list, int i, List list2, Integer[] numArr, RichestListFragment richestListFragment, ItemSource itemSource, AdsListener tripAdAttach, boolean z) {
        super(context, stickyBannerController, list, list2, RichProfile.class, numArr);
        this.layoutType = i;
        this.clickListener = richestListFragment;
        this.imageLoader = itemSource;
        this.adapterFactory = tripAdAttach;
        this.hideHeader = z;
    }

    @Override
    public final void prepareView(ViewGroup viewGroup, Object obj) {
        // Preparing a slot goes through bindAdHolder, so a slot matching the sticky banner is
        // hidden as soon as it is prepared.
        bindAdHolder(viewGroup, (AdSlotConfig) obj);
    }

    @Override
    public final void bindView(View view, Object obj) {
    }

    @Override
    public final void onDestroyAds() {
        // Base cleanup runs first; then the sticky banner, if there is one, is shown again.
        super.onDestroyAds();
        StickyBannerController stickyBannerController = filter;
        if (stickyBannerController != null) {
            stickyBannerController.showBanner();
        }
    }

    @Override
    public final void bindAdHolder(ViewGroup viewGroup, AdSlotConfig adSlotConfig) {
        StickyBannerController stickyBannerController = filter;
        // Only a slot matching the sticky banner is hidden; other slots keep their visibility.
        if (stickyBannerController != null && stickyBannerController.isSameBanner(adSlotConfig)) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindView(AdSlotConfig adSlotConfig, View view) {
    }

    @Override
    public final int getDefaultViewType(int i) {
        // The adapter position is mapped to an items index through getFixedIndex, and an index
        // past the end falls back to type 0. For example, id "FOOTER" gives 2, "PAYWALL_PREMIUM"
        // gives 1, and any other id gives 0.
        Integer position = getFixedIndex(i);
        if (items.size() > position.intValue()) {
            String idValue = ((RichProfile) items.get(position.intValue())).getId();
            if ("PAYWALL_PREMIUM".equals(idValue)) {
                return 1;
            }
            if ("FOOTER".equals(idValue)) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        // Three data view types (0 regular, 1 paywall, 2 footer), which must stay in step with
        // getDefaultViewType and createDataViewHolder.
        return 3;
    }

    @Override
    public final boolean areDuplicates(Object obj, Object obj2) {
        RichProfile richProfile = (RichProfile) obj;
        RichProfile richProfile2 = (RichProfile) obj2;
        return true;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int i, Object obj) {
        boolean z;
        RichProfile richProfile = (RichProfile) obj;
        // Paywall cells bind themselves and footers get no data, so only RichItemViewHolder rows
        // are filled below.
        if (holder instanceof CellViewHolder) {
            ((CellViewHolder) holder).bind();
            return;
        }
        if (!(holder instanceof RichFooterViewHolder)) {
            if (holder instanceof RichItemViewHolder) {
                RichItemViewHolder richItemViewHolder = (RichItemViewHolder) holder;
                // A profile with the paywall id in a regular holder is left unbound.
                if ("PAYWALL_PREMIUM".equals(richProfile.getId())) {
                    return;
                }
                // The premium gradient shows only on the row just above a trailing paywall,
                // compared using the raw position i. With 10 items whose last id is
                // PAYWALL_PREMIUM, only position 8 gets it. CollectionsKt.last throws on an empty
                // list.
                if (!"PAYWALL_PREMIUM".equals(((RichProfile) kotlin.collections.CollectionsKt.last(items)).getId()) || i != items.size() - 2) {
                    z = false;
                } else {
                    z = true;
                }
                View view = richItemViewHolder.ratingImage;
                TextView textView = richItemViewHolder.filteredRatingPosition;
                TextView textView2 = richItemViewHolder.nameLabel;
                String str = "";
                if (textView2 != null) {
                    String name = richProfile.getName();
                    // A missing name is shown as empty text.
                    if (name == null) {
                        name = "";
                    }
                    textView2.setText(name);
                }
                TextView textView3 = richItemViewHolder.ratingPosition;
                if (textView3 != null) {
                    // The position is formatted as a plain integer in the default locale.
                    textView3.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(richProfile.getPosition())}));
                }
                TextView textView4 = richItemViewHolder.heritageLabel;
                if (textView4 != null) {
                    NumberFormat format = NumberFormat.getInstance();
                    Integer heritage = richProfile.getHeritageCurrent();
                    // A null heritage shows as 0. Values are formatted with the default locale's
                    // grouping, so 1500000 gets the locale's thousands separators.
                    textView4.setText(format.format(heritage != null ? heritage.intValue() : 0.0f));
                }
                if (view != null) {
                    Context context = richItemViewHolder.itemView.getContext();
                    int i2 = R.color.color_primary_rich;
                    // This solid background is replaced by the circle drawable further down
                    // whenever the view exists.
                    view.setBackgroundColor(context.getColor(i2));
                }
                // The filtered rank is item index + 1 (item 0 shows "1"). It is hidden (GONE)
                // for layout 6 or when the header is hidden.
                if (layoutType != 6 && !hideHeader) {
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (textView != null) {
                        // Uses the holder's current layout position mapped through getFixedIndex,
                        // not the i argument.
                        textView.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(getFixedIndex(richItemViewHolder.getLayoutPosition()).intValue() + 1)}));
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                View view2 = richItemViewHolder.premiumGradient;
                if (view2 != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    view2.setVisibility(z ? 0 : 8);
                }
                if (view != null) {
                    view.setBackground(new com.gi.elmundo.main.views.ColorCircleDrawable(richItemViewHolder.itemView.getContext().getColor(R.color.color_primary_rich)));
                }
                // Without a small image URL nothing is loaded, and the image view keeps whatever
                // it already shows.
                if (!TextUtils.isEmpty(richProfile.getImgSmall())) {
                    com.gi.elmundo.main.utils.UEImageLoader.loadImage(richItemViewHolder.itemView.getContext(), richProfile.getImgSmall(), richItemViewHolder.ratingImage, true, new com.gi.elmundo.main.interfaces.ImageListener() {
                        @Override
                        public void onSuccess() {
                            // The circle goes back behind the loaded image.
                            richItemViewHolder.ratingImage.setBackgroundResource(0);
                            richItemViewHolder.ratingImage.setBackground(new com.gi.elmundo.main.views.ColorCircleDrawable(richItemViewHolder.itemView.getContext().getColor(R.color.color_primary_rich)));
                        }

                        @Override
                        public void onError() {
                            // A failed load shows the placeholder drawable instead.
                            richItemViewHolder.ratingImage.setImageResource(R.drawable.desconocido_ricos);
                        }
                    });
                }
                View view3 = richItemViewHolder.container;
                if (view3 != null) {
                    // Each bind sets a new click handler holding the current profile, replacing
                    // any handler from an earlier bind.
                    view3.setOnClickListener(new ClickHandler8(richProfile, clickListener, richItemViewHolder));
                }
                ImageView imageView = richItemViewHolder.ratingVariationIcon;
                // Outside layout 6 the change icon stays invisible but keeps its space, and
                // binding ends here.
                if (layoutType != 6) {
                    if (imageView != null) {
                        imageView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                String d = richProfile.getDifferencePosition();
                if (d != null) {
                    str = d;
                }
                // A null difference is treated as empty and so takes the default branch. "N", "U"
                // and "D" show the new, up and down drawables; any other code makes the icon
                // invisible.
                switch (str) {
                    case "N":
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_rich_new);
                            return;
                        }
                        return;
                    case "U":
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_rich_up);
                            return;
                        }
                        return;
                    case "D":
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_rich_down);
                            return;
                        }
                        return;
                    default:
                        if (imageView != null) {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 builds a paywall CellViewHolder with the image loader and ads listener under the
        // "rich" key, and type 2 inflates the footer. Any other type, including 0, inflates a
        // regular row.
        if (i != 1) {
            if (i != 2) {
                return new RichItemViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.list_richest_item, viewGroup));
            }
            return new RichFooterViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.item_rich_footer, viewGroup));
        }
        return CellViewHolder.create(viewGroup, imageLoader, null, adapterFactory, "rich", null, R.dimen.paywall_horizontal_padding);
    }
}
