package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.util.List;
import java.util.Locale;

/**
 * Adapter of the school ranking (SchoolRankingFragment's adsController; SpinnerItemListener refills it
 * after a filter change): school rows with ad slots, a Piano (premium) cell and a footer row. Port of
 * the named RatingSchoolAdapter (+ RattingSchoolItemViewHolder / RatingSchoolFooterViewHolder) onto
 * BaseAdapter2/HuecoAdapter, like SpanTypeProvider for the MBA ranking. Rows use ColegioViewHolder
 * (the named item holder's views) and open the school with ActionClickListener2 kind 7.
 * Item view types: 0 school row, 3 footer, 4 Piano cell (the "PAYWALL_PREMIUM" row).
 */
public final class ContentAdapter extends BaseAdapter2 {

    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_PAYWALL = 4;
    private static final String PAYWALL_PREMIUM = "PAYWALL_PREMIUM";
    private static final String FOOTER = "FOOTER";
    private static final String KEY_MASTER_URL_MAP = "colegios_ranking_mapa";
    private static final String DEFAULT_URL_MAP_CRITERIA =
            "https://www.google.com/maps/d/viewer?mid=1DE8WAAAikkLZ8dE9-9Y3UDV3IKa9pC05&ll=35.6903813938121%2C-3.86609843609358&z=5";

    public final Context context;
    public final StickyBannerController sticky;
    /** 0 best, 1 notable, 2 international (the menu item's position). */
    public final int rankingType;
    public final AdsListener loginListener;
    public final String menuItemUrl;
    /** The schools shown (named adapter's objects); SpinnerItemListener replaces them after filtering. */
    public List filters;
    /** The ad slots (named huecos). */
    public List trends;
    /** The ad positions (named positions). */
    public Integer[] adPositions;
    /** A filter is applied: rows show their rank inside the filtered list (named filterApplied). */
    public boolean headerVisible;

    public ContentAdapter(Context context, StickyBannerController sticky, List objects, int rankingType, ItemSource itemSource,
                          AdsListener loginListener, List huecos, Integer[] positions, String menuItemUrl) {
        super(context, objects, huecos, SchoolRanking.class, positions, itemSource, true, CompanyType.SCHOOLS, null, false, null);
        this.context = context;
        this.sticky = sticky;
        this.rankingType = rankingType;
        this.loginListener = loginListener;
        this.menuItemUrl = menuItemUrl;
        this.filters = objects;
        this.trends = huecos;
        this.adPositions = positions;
    }

    /** Named updateList: takes the new schools, slots and positions and rebuilds the rows. */
    public void updateContent(Context context, List objects, List huecos, Class dataClass, Class huecoClass, Integer[] positions) {
        this.filters = objects;
        this.trends = huecos;
        this.adPositions = positions;
        init(context, objects, huecos, dataClass, huecoClass, positions);
    }

    /** Pauses the ad slots' banners (named pauseHuecos). */
    public void pause() {
        recycleAllViews();
    }

    /** Resumes the ad slots' banners (named resumeHuecos). */
    public void resume() {
        detachAllViews();
    }

    /** Starts the list's ad slots, then the sticky banner (named startLoadHuecos + loadSticky). */
    public void show() {
        bindAllViews();
        if (sticky != null) {
            sticky.showBanner();
        }
    }

    @Override
    public int getDefaultViewType(int position) {
        SchoolRanking school = schoolAt(getFixedIndex(position));
        String id = school != null ? school.getId() : null;
        if (PAYWALL_PREMIUM.equals(id)) {
            return TYPE_PAYWALL;
        }
        if (FOOTER.equals(id)) {
            return TYPE_FOOTER;
        }
        return super.getDefaultViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // The two extra types are the paywall and the footer.
        return super.getViewTypeCount() + 2;
    }

    @Override
    public RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PAYWALL:
                return createAdViewHolder(parent);
            case TYPE_FOOTER:
                return new FooterHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.clasificacion_colegios_footer, parent, false));
            default: {
                int layout;
                switch (rankingType) {
                    case 1:
                        layout = R.layout.clasificacion_colegios_notables_item;
                        break;
                    case 2:
                        layout = R.layout.clasificacion_colegios_internacionales_item;
                        break;
                    default:
                        layout = R.layout.clasificacion_colegios_mejores_item;
                        break;
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                return new ColegioViewHolder(parent.getContext(), view, rankingType, menuItemUrl);
            }
        }
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        if (holder instanceof AdViewHolder) {
            bindDefault(holder, this.item);
        } else if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind();
        } else if (holder instanceof ColegioViewHolder) {
            SchoolRanking school = (SchoolRanking) item;
            if (school != null && !PAYWALL_PREMIUM.equals(school.getId())) {
                bindSchool((ColegioViewHolder) holder, school, hasToShowGradient(position), headerVisible ? Integer.valueOf(position) : null);
            }
        }
    }

    /** Named RattingSchoolItemViewHolder.onBind on the unnamed holder's views. */
    private void bindSchool(ColegioViewHolder holder, SchoolRanking school, boolean showGradient, Integer filterPosition) {
        if (holder.colegioNameValue != null) {
            holder.colegioNameValue.setText(school.getSchoolName());
        }
        if (holder.gradientPremium != null) {
            holder.gradientPremium.setVisibility(showGradient ? View.VISIBLE : View.GONE);
        }
        if (holder.itemContainer != null) {
            holder.itemContainer.setOnClickListener(new ActionClickListener2(7, holder, school));
        }
        String province = school.getProvince() != null ? school.getProvince() : "";
        if (holder.provinciaValue != null) {
            holder.provinciaValue.setText(province);
        }
        // Best and notable rows show rank and score; international rows only the province.
        if (rankingType == 0 || rankingType == 1) {
            if (holder.positionValue != null) {
                holder.positionValue.setText(String.valueOf(school.getPosition()));
            }
            if (holder.ptValue != null) {
                holder.ptValue.setText(school.getScore() != null ? school.getScore() : "");
            }
        }
        String evolution = school.getEvolution();
        if (holder.evolutionIcon != null) {
            if (filterPosition == null && ("U".equals(evolution) || "N".equals(evolution))) {
                holder.evolutionIcon.setVisibility(View.VISIBLE);
                holder.evolutionIcon.setImageResource(R.drawable.ic_school_up);
            } else if (filterPosition == null && "D".equals(evolution)) {
                holder.evolutionIcon.setVisibility(View.VISIBLE);
                holder.evolutionIcon.setImageResource(R.drawable.ic_school_down);
            } else {
                holder.evolutionIcon.setVisibility(View.INVISIBLE);
            }
        }
        // With a filter, the filter rank replaces the evolution icon.
        if (filterPosition == null) {
            if (holder.positionFilterValue != null) {
                holder.positionFilterValue.setVisibility(View.GONE);
            }
        } else {
            if (holder.evolutionIcon != null) {
                holder.evolutionIcon.setVisibility(View.GONE);
            }
            if (holder.positionFilterValue != null) {
                holder.positionFilterValue.setVisibility(View.VISIBLE);
                holder.positionFilterValue.setText(String.format(Locale.getDefault(), "%d", filterPosition));
            }
        }
    }

    @Override
    public void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    @Override
    public View createView(int position, Object item, ViewGroup parent) {
        AdSlotConfig slot = (AdSlotConfig) item;
        View view = View.inflate(context, R.layout.dfp_roba_list_item, null);
        if (sticky != null && !sticky.isSameBanner(slot)) {
            AdManager.render(slot, view);
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    /** Ad slots get no per-slot load here (named startLoadHueco is empty); only prepareView acts on them. */
    @Override
    public void bindView(View view, Object item) {
    }

    @Override
    public boolean isViewVisible(View view, Object item) {
        return false;
    }

    /** Named reloadHueco: a slot the sticky banner shows is hidden in the list. */
    @Override
    public void prepareView(ViewGroup view, Object item) {
        if (sticky != null && view != null && sticky.isSameBanner((AdSlotConfig) item)) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycleView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    public void detachView(View view) {
        UEBannerView banner = view.findViewById(R.id.bannerview);
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public boolean shouldShowHueco(Object item) {
        return false;
    }

    @Override
    public boolean areDuplicates(Object item, Object nextItem) {
        // Every row counts as the same section, so no section header is needed.
        return true;
    }

    @Override
    public String getPianoUrl() {
        return menuItemUrl != null ? menuItemUrl : "";
    }

    private SchoolRanking schoolAt(Integer index) {
        if (filters == null || index == null || index < 0 || index >= filters.size()) {
            return null;
        }
        Object item = filters.get(index);
        return item instanceof SchoolRanking ? (SchoolRanking) item : null;
    }

    /** The gradient shows only on the row just before the paywall row (at index size - 2). */
    private boolean hasToShowGradient(int position) {
        if (filters == null || filters.size() <= 1) {
            return false;
        }
        SchoolRanking beforeLast = schoolAt(filters.size() - 2);
        return beforeLast != null && PAYWALL_PREMIUM.equals(beforeLast.getId()) && position == filters.size() - 2;
    }

    /** The school ranking footer: its map link opens the criteria map in Google Maps (named RatingSchoolFooterViewHolder). */
    static final class FooterHolder extends RecyclerView.ViewHolder {
        final View containerMap;

        FooterHolder(View itemView) {
            super(itemView);
            containerMap = itemView.findViewById(R.id.localizacion_colegio);
        }

        void bind() {
            if (containerMap == null) {
                return;
            }
            containerMap.setOnClickListener(v -> {
                Context ctx = itemView.getContext();
                String url = null;
                try {
                    url = UEMaster.getMaster(ctx).getConfigExtraParam(KEY_MASTER_URL_MAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url != null ? url : DEFAULT_URL_MAP_CRITERIA));
                intent.setPackage("com.google.android.apps.maps");
                ctx.startActivity(intent);
            });
        }
    }
}
