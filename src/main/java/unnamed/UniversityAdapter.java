/*
 * Feeds the university ranking to a RecyclerView on top of BaseAdapter2. getItemViewType maps the
 * two marker entries to the footer and paywall types, createDataViewHolder builds the matching
 * holder and bindData fills it. createView and prepareView build the ad slot views and hide the
 * slot that matches the sticky banner. detachView pauses a slot's banner and recycleView resumes
 * it. resetState drops the reload and visibility state the base class keeps, and RowHolder opens
 * the detail screen for a tapped row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.UniversityDetailActivitySpecial;
import com.gi.elmundo.main.datatypes.universidades.University;
import com.gi.elmundo.main.fragments.marcadores.RatingsFooterViewHolder;
import com.gi.elmundo.main.fragments.marcadores.ViewType;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.Arrays;
import java.util.List;

/**
 * University ranking of UniversitiesFragment: one row per University, ad slots at the positions of
 * the slot layout, a "FOOTER" marker shown as the ratings footer and a "PAYWALL_PREMIUM" marker shown
 * as the Piano paywall cell (the offline list keeps five universities and then the marker).
 */
public final class UniversityAdapter extends BaseAdapter2 {
    public static final int TYPE_PAYWALL = 1;
    public static final int TYPE_FOOTER = 3;

    public final UniversitiesFragment host;
    public final Context context;
    /**
     * Decides which ad slot is the sticky banner; when it is null, createView hides every ad slot.
     */
    public final StickyBannerController paywallGate;

    public UniversityAdapter(UniversitiesFragment host, Context context, List items, List slots, Integer[] layout) {
        // The tracking sections come from the static menuItem; when it is not set, null is passed.
        super(context, items, slots, University.class, layout, host.navigationListener, host.userVisible, CompanyType.UNIVERSITIES,
                UniversitiesFragment.menuItem != null ? Arrays.asList(StringUtils3.getTrackingSections(UniversitiesFragment.menuItem)) : null,
                false, null);
        this.host = host;
        this.context = context;
        this.paywallGate = host.adManager;
    }

    /**
     * Cancels the pending ad reloads and forgets the visibility seen so far, so the countdowns start
     * again when the list is shown and bound anew.
     */
    public final void resetState() {
        // With no handler nothing can be unposted, but both maps are still cleared below.
        if (this.handler != null) {
            for (Object runnable : this.pendingRunnables.values()) {
                this.handler.removeCallbacks((Runnable) runnable);
            }
        }
        this.pendingRunnables.clear();
        this.visibilityPercents.clear();
    }

    @Override
    public final String getPianoUrl() {
        // Never null: a missing section or hint gives "".
        MenuItem2 menuItem = UniversitiesFragment.menuItem;
        return menuItem != null && menuItem.hint != null ? menuItem.hint : "";
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    @Override
    public final int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Hueco and fixed rows keep the base type, so only data rows are checked for the markers.
        if (type == this.huecoViewType || type == this.fixedViewType) {
            return type;
        }
        Object item = getDataItem(position);
        // Items that are not a University get a null id and keep the type from the base class.
        String id = item instanceof University ? ((University) item).getId() : null;
        if ("PAYWALL_PREMIUM".equals(id)) {
            return TYPE_PAYWALL;
        }
        return "FOOTER".equals(id) ? TYPE_FOOTER : type;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return RatingsFooterViewHolder.Companion.onCreate(parent);
        }
        if (viewType == TYPE_PAYWALL) {
            // Reuses the base class's adHolder when one exists; otherwise createAdViewHolder
            // builds a new one.
            return this.adHolder != null ? this.adHolder : createAdViewHolder(parent);
        }
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clasificacion_universidades_item, parent, false));
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object item) {
        // Runs before any branch, so a non-null data item that is not a University throws here,
        // even for the footer and paywall holders.
        University university = (University) item;
        if (holder instanceof RatingsFooterViewHolder) {
            ((RatingsFooterViewHolder) holder).onBind(ViewType.UNIVERSITY);
        } else if (isAdViewHolder(holder)) {
            // The paywall cell is bound with a news item built from the static menuItem, not from
            // the row's University.
            bindDefault(holder, AppUtils5.toNewsItem(UniversitiesFragment.menuItem));
        } else if (holder instanceof RowHolder) {
            // The row just before a trailing paywall marker fades out under the gradient.
            int last = this.items.size() - 1;
            // For example, with 7 items and the marker at index 6, only the University at index 5
            // gets the gradient. The check compares by identity, and last > 0 rules out an empty
            // list and a list of one, where last - 1 would not be a valid index.
            boolean limited = last > 0 && "PAYWALL_PREMIUM".equals(((University) this.items.get(last)).getId())
                    && university == this.items.get(last - 1);
            ((RowHolder) holder).bind(university, limited);
        }
    }

    @Override
    public final boolean areDuplicates(Object item, Object nextItem) {
        return true;
    }

    @Override
    public final View createView(int position, Object item, ViewGroup parent) {
        AdSlotConfig slot = (AdSlotConfig) item;
        View view = View.inflate(this.context, R.layout.dfp_roba_list_item, null);
        // The sticky banner's slot stays hidden in the list.
        if (this.paywallGate == null || this.paywallGate.isSameBanner(slot)) {
            view.setVisibility(View.GONE);
        } else {
            // The instance returned is not used; the load goes through the static loadAd.
            AdManager.getInstance();
            AdManager.loadAd(slot, view);
        }
        return view;
    }

    @Override
    public final void bindView(View view, Object item) {
    }

    @Override
    public final void prepareView(ViewGroup view, Object item) {
        // Hides a reused slot view only when a gate exists and matches; with no gate, createView
        // has already hidden the view.
        if (this.paywallGate != null && this.paywallGate.isSameBanner((AdSlotConfig) item)) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void detachView(View view) {
        // Slot views with no banner child are skipped here and in recycleView.
        UEBannerView bannerView = view.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public final void recycleView(View view) {
        UEBannerView bannerView = view.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public final boolean shouldShowHueco(Object item) {
        return false;
    }

    @Override
    public final boolean isViewVisible(View view, Object item) {
        return false;
    }

    /**
     * Row of one university: name, type and number of degrees. Tapping it opens the university
     * detail with the type chosen in the filter.
     */
    public final class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View container;
        public final TextView name;
        public final TextView type;
        public final TextView grades;
        public final View gradient;
        /**
         * Set on every bind and read by onClick; it is null until the first bind.
         */
        public University university;

        public RowHolder(View view) {
            super(view);
            container = view.findViewById(R.id.clasificacion_universidad_item_container);
            name = view.findViewById(R.id.nombre_universidad_value);
            type = view.findViewById(R.id.tipo_universidad_value);
            grades = view.findViewById(R.id.num_grados_universidad_value);
            gradient = view.findViewById(R.id.gradient_premium);
        }

        public void bind(University university, boolean limited) {
            this.university = university;
            name.setText(university.getName());
            // A row with an empty name stops here. The gradient, click listener, type and degree
            // texts are left as a previous bind of this holder set them.
            if (TextUtils.isEmpty(name.getText())) {
                return;
            }
            if (gradient != null) {
                gradient.setVisibility(limited ? View.VISIBLE : View.GONE);
            }
            container.setOnClickListener(this);
            type.setText(university.getType());
            grades.setText(String.valueOf(university.getNGrades()));
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, UniversityDetailActivitySpecial.class);
            intent.putExtra("id", university.getId());
            intent.putExtra("NOMBRE", university.getName());
            // Sends the filter's selected type as text, or "" when there is no spinner or no
            // selection.
            Object selected = host.filterSpinner != null ? host.filterSpinner.getSelectedItem() : null;
            intent.putExtra("FILTER_TYPE_SELECTED", selected != null ? String.valueOf(selected) : "");
            // When the context is not an Activity, the tap starts nothing.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, 3432, null);
            }
        }
    }
}
