/*
 * Adapts a list of CompanyRanking items into RecyclerView rows, alongside banner ad slot views.
 * getItemViewType gives 1 to entries whose id is PAYWALL_PREMIUM and 0 to all others.
 * createDataViewHolder turns 1 into an ad holder and any other value into a CompanyViewHolder,
 * which bindData fills from the ranking, with rankingType deciding which columns show. createView
 * builds ad slot views and prepareView adjusts them; both hide a slot when paywallGate reports it
 * as the same banner, and onDestroyAds calls showBanner on paywallGate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class RankingCompaniesAdapter extends BaseAdapter2 {
    public final Context context;
    /**
     * Optional; when null, createView hides every ad slot while prepareView leaves slots as they
     * are.
     */
    public final StickyBannerController paywallGate;
    /**
     * When set, createDataViewHolder returns this same holder for every type-1 row instead of
     * building one, and bindData leaves it unbound.
     */
    public AdViewHolder bannerAdapter;
    public final int rankingType;
    public final MenuItem2 sectionInfo;
    public final DispatchingFunction2 clickListener;
    public final SwitchTask onMoreClick;

    public RankingCompaniesAdapter(Context context, StickyBannerController controller, List banners, ItemSource itemSource,
                                   int rankType, List bannerSections, Integer[] listingIds, boolean headerFlag, List adSizes, MenuItem2 sectionData, DispatchingFunction2 clickListener, SwitchTask onMore) {
        // The base class receives CompanyRanking as the item class and CompanyType.COMPANIES as
        // the content type; the other arguments come from the caller.
        super(context, banners, bannerSections, CompanyRanking.class, listingIds, itemSource, headerFlag, CompanyType.COMPANIES, adSizes, false, "directorio");
        this.context = context;
        this.paywallGate = controller;
        this.rankingType = rankType;
        this.sectionInfo = sectionData;
        this.clickListener = clickListener;
        this.onMoreClick = onMore;
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public final void detachView(View view) {
        UEBannerView uEBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void prepareView(ViewGroup viewGroup, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        // Visibility 8 is View.GONE, so the matched slot's container takes no space in the list.
        if (this.paywallGate != null && this.paywallGate.isSameBanner(adSlotConfig)) {
            viewGroup.setVisibility(8);
        }
    }

    @Override
    public final void recycleView(View view) {
        UEBannerView uEBannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void bindView(View view, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
    }

    @Override
    public final void onDestroyAds() {
        super.onDestroyAds();
        if (this.paywallGate != null) {
            this.paywallGate.showBanner();
        }
    }

    @Override
    public final String getPianoUrl() {
        String str = "";
        if (this.sectionInfo != null) {
            String str2 = this.sectionInfo.hint;
            if (str2 != null) {
                str = str2;
            }
        }
        return str;
    }

    public final void onMoreClicked() {
        this.onMoreClick.invoke();
    }

    @Override
    public final View createView(int position, Object obj, ViewGroup viewGroup) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        View inflate = View.inflate(this.context, R.layout.dfp_roba_list_item, null);
        // A slot is loaded only when a gate exists and does not claim this slot; otherwise the
        // inflated view comes back hidden (8 is View.GONE) without any ad request.
        if (this.paywallGate == null || this.paywallGate.isSameBanner(adSlotConfig)) {
            inflate.setVisibility(8);
        } else {
            AdManager.getInstance();
            AdManager.loadAd(adSlotConfig, inflate);
        }
        return inflate;
    }

    @Override
    public final int getItemViewType(int position) {
        // getFixedIndex maps the adapter position to an index into items; an index past the end or
        // below zero gives type 0, as does any entry whose getId is not PAYWALL_PREMIUM.
        Integer itemIndex = getFixedIndex(position);
        if (this.items.size() <= itemIndex.intValue() || itemIndex.intValue() < 0 || !"PAYWALL_PREMIUM".equals(((CompanyRanking) this.items.get(itemIndex)).getId())) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final boolean shouldShowHueco(Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        return false;
    }

    @Override
    public final boolean isViewVisible(View view, Object obj) {
        AdSlotConfig adSlotConfig = (AdSlotConfig) obj;
        return false;
    }

    @Override
    public final boolean areDuplicates(Object obj, Object obj2) {
        CompanyRanking companyRanking = (CompanyRanking) obj;
        CompanyRanking companyRanking2 = (CompanyRanking) obj2;
        return true;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object obj) {
        CompanyRanking companyRanking = (CompanyRanking) obj;
        // Ad holders other than bannerAdapter get the section rendered as a default news item, and
        // bannerAdapter itself is skipped; company rows whose company id is PAYWALL_PREMIUM are
        // not filled at all.
        if (holder instanceof AdViewHolder) {
            if (holder != this.bannerAdapter) {
                bindDefault(holder, AppUtils5.toNewsItem(this.sectionInfo));
                return;
            }
        } else if ((holder instanceof CompanyViewHolder) && !"PAYWALL_PREMIUM".equals(companyRanking.getCompanyId())) {
            CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
            // lastId starts as an Integer 0, so when the list is empty or the last company id is
            // null it can never equal "PAYWALL_PREMIUM" and the divider stays hidden.
            Object lastId = 0;
            int lastIndex = this.items.size() - 1;
            if (this.items != null && !this.items.isEmpty()) {
                String lastCompanyId = ((CompanyRanking) this.items.get(lastIndex < 0 ? 0 : lastIndex)).getCompanyId();
                if (lastCompanyId != null) {
                    lastId = lastCompanyId;
                }
            }
            // The divider is shown when the list ends with a paywall entry and this is the last position
            boolean showDivider = "PAYWALL_PREMIUM".equals(lastId) && position == lastIndex;
            TextView rankText = companyViewHolder.rankText;
            TextView employeesText = companyViewHolder.employeesText;
            TextView sectorText = companyViewHolder.sectorText;
            TextView nameText = companyViewHolder.nameText;
            if (nameText != null) {
                nameText.setText(companyRanking.getName());
            }
            View divider = companyViewHolder.divider;
            if (divider != null) {
                divider.setVisibility(showDivider ? 0 : 8);
            }
            View card = companyViewHolder.card;
            if (card != null) {
                card.setOnClickListener(new ActionListener(8, companyViewHolder, companyRanking));
            }
            if (sectorText != null) {
                String sector = companyRanking.getSector();
                sectorText.setText(sector == null ? "" : sector);
            }
            int type = this.rankingType;
            if (sectorText != null) {
                // Sector shows only for ranking types 5, 6 and 1; the employee count takes its
                // place and shows only when the sector view exists and is hidden, so a layout with
                // no sector view shows neither.
                sectorText.setVisibility((type == 5 || type == 6 || type == 1) ? View.VISIBLE : View.GONE);
            }
            if (employeesText != null) {
                employeesText.setVisibility((sectorText != null && sectorText.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            }
            if (rankText != null) {
                // Type 1 hides the rank number column.
                rankText.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
            }
            if (employeesText != null) {
                // NumberFormat uses the default locale's grouping, so 12345 employees reads
                // "12,345" in an English locale.
                employeesText.setText(NumberFormat.getInstance().format(Integer.valueOf(companyRanking.getNEmployee())));
            }
            TextView positionText = companyViewHolder.positionText;
            if (positionText != null) {
                // positionText shows the position stored in the ranking, while rankText shows the
                // row's place in this list: position 0 gives "1" and position 9 gives "10".
                positionText.setText(String.valueOf(Integer.valueOf(companyRanking.getPosition())));
            }
            if (rankText != null) {
                rankText.setText(String.format(Locale.getDefault(), "%d", new Object[]{Integer.valueOf(position + 1)}));
            }
            TextView scoreText = companyViewHolder.pointsText;
            if (scoreText != null) {
                scoreText.setText(NumberFormat.getInstance().format(Integer.valueOf(companyRanking.getPts())));
            }
        }
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object obj) {
        CompanyRanking companyRanking = (CompanyRanking) obj;
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int position) {
        // The int argument is compared with 1, the value getItemViewType gives to PAYWALL_PREMIUM
        // entries; any other value inflates a company row wired to clickListener.
        if (position != 1) {
            return new CompanyViewHolder(EnumUtils.inflateLayout(viewGroup, R.layout.item_ranking_best_companies, viewGroup, false), this.clickListener);
        }
        // A held bannerAdapter is reused for every such row; without one, createAdViewHolder
        // builds a new holder.
        if (this.bannerAdapter != null) {
            return this.bannerAdapter;
        }
        return createAdViewHolder(viewGroup);
    }
}
