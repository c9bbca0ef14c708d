/*
 * Serves as the click listener for several unrelated screens: kind chooses the branch, and payload
 * and target carry the two objects that branch casts to. Each constructor call must pair a kind
 * with objects of the types its branch expects, or the casts fail on click. Kinds not listed,
 * including 1 and 8, fall to the default branch.
 */
package unnamed;

import kotlin.collections.EmptyList;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ue.projects.framework.ueeventosdeportivos.views.FilterHorizontalViews;

import java.util.EnumMap;

public final class ClickDispatcher7 implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    public ClickDispatcher7(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Opens a chooser titled "Mail" with a SENDTO mailto intent to the author's
                // address; nothing happens when the holder has no context.
                UEAuthor uEAuthor = (UEAuthor) this.payload;
                AuthorHeaderViewHolder authorHeaderViewHolder = (AuthorHeaderViewHolder) this.target;
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", uEAuthor.mail, null));
                Context authorContext = authorHeaderViewHolder.getContext();
                if (authorContext != null) {
                    authorContext.startActivity(Intent.createChooser(intent, "Mail"));
                    return;
                }
                return;
            case 2:
                kotlin.jvm.internal.Ref.IntRef pageIndexHolder = (kotlin.jvm.internal.Ref.IntRef) this.payload;
                CotosFichaPerfilFragment cotosFichaPerfilFragment = (CotosFichaPerfilFragment) this.target;
                // Moves the connections pager back one page: the current item is stored in the
                // shared IntRef, then both page and arrows are set to that value minus one, e.g.
                // from item 3 to 2.
                pageIndexHolder.element = cotosFichaPerfilFragment.getConexionesViewpagerContent().getCurrentItem();
                cotosFichaPerfilFragment.getConexionesViewpagerContent().setCurrentItem(pageIndexHolder.element - 1, true);
                cotosFichaPerfilFragment.updateConexionArrows(pageIndexHolder.element - 1);
                return;
            case 3:
                MessageListener2 messageListener2 = (MessageListener2) this.payload;
                ImageTag imageTag = (ImageTag) this.target;
                // Repeated taps are blocked before the image's file name is passed to the
                // listener, which may be null.
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                if (messageListener2 != null) {
                    messageListener2.onMessage(imageTag.fileName);
                    return;
                }
                return;
            case 4:
                FilterHorizontalViews filterHorizontalViews = (FilterHorizontalViews) this.payload;
                FilterType filterType = (FilterType) this.target;
                View view2 = filterHorizontalViews.chipsContainer;
                if (view2 != null) {
                    // Posted to the chips container, with the clicked view, so the runnable runs
                    // after the current event.
                    view2.post(new SwitchRunnable3(10, filterHorizontalViews, view));
                }
                // REMOVE clears every selection; LIVES and ALL toggle, being added with an empty
                // list when absent and removed when present; other types leave the map as it is.
                if (filterType != FilterType.REMOVE) {
                    if (filterType == FilterType.LIVES || filterType == FilterType.ALL) {
                        EnumMap enumMap = filterHorizontalViews.selectedFilters;
                        if (enumMap == null || !enumMap.containsKey(filterType)) {
                            EnumMap enumMap2 = filterHorizontalViews.selectedFilters;
                            if (enumMap2 != null) {
                                enumMap2.put(filterType, EmptyList.INSTANCE);
                            }
                        } else {
                            EnumMap enumMap3 = filterHorizontalViews.selectedFilters;
                            if (enumMap3 != null) {
                                enumMap3.remove(filterType);
                            }
                        }
                    }
                } else {
                    EnumMap enumMap4 = filterHorizontalViews.selectedFilters;
                    if (enumMap4 != null) {
                        enumMap4.clear();
                    }
                }
                // The listener hears the clicked type in every case, after the map has been
                // updated.
                FilterHorizontalViews.FilterListener filterListener = filterHorizontalViews.listener;
                if (filterListener != null) {
                    filterListener.onFilterSelected(filterType);
                    return;
                }
                return;
            case 5:
                GameListAdapter gameListAdapter = (GameListAdapter) this.payload;
                GameItem gameItem = (GameItem) this.target;
                gameListAdapter.listener.invoke(gameItem);
                return;
            case 6:
                MasterItem masterItem = (MasterItem) this.payload;
                RecyclerView.ViewHolder viewHolder = (DetailMasterViewHolder) this.target;
                // Opens the master item's web address only when it is non-empty; the item view's
                // context is cast to Activity.
                String web = masterItem != null ? masterItem.getWeb() : null;
                if (web != null && web.length() != 0) {
                    Context context = viewHolder.itemView.getContext();
                    com.gi.elmundo.main.utils.Utils.openURL((Activity) context, masterItem.getWeb());
                    return;
                }
                return;
            case 7:
                AgendaFragment agendaFragment = (AgendaFragment) this.payload;
                MDayDetail matchDayDetail = (MDayDetail) this.target;
                // When clearFilters reports true, the selected match day ids are dropped and the
                // filter bar is re-rendered with no items.
                if (agendaFragment.clearFilters()) {
                    agendaFragment.selectedMatchDayIds = null;
                    FilterHorizontalViews filterHorizontalViews2 = agendaFragment.filterHorizontalViews;
                    if (filterHorizontalViews2 != null) {
                        filterHorizontalViews2.renderItems(null);
                    }
                }
                // The selected day is set before notifyDataSetChanged so the rebound rows see it;
                // then the list scrolls and the default day selection runs.
                agendaFragment.selectedMatchDay = matchDayDetail;
                RecyclerView.Adapter matchDayAdapter = agendaFragment.matchDayAdapter;
                if (matchDayAdapter != null) {
                    matchDayAdapter.notifyDataSetChanged();
                }
                agendaFragment.scrollToSelectedMatchDay();
                agendaFragment.selectDefaultMatchDay();
                return;
            case 9:
                RichDetailFragment richDetailFragment = (RichDetailFragment) this.payload;
                kotlin.jvm.internal.Ref.IntRef pageIndexHolder2 = (kotlin.jvm.internal.Ref.IntRef) this.target;
                ViewPager viewPager = richDetailFragment.connectionsPager;
                if (viewPager != null) {
                    // Uses the IntRef's stored value rather than reading the pager, moving to one
                    // less than it; nothing happens if the pager is null.
                    viewPager.setCurrentItem(pageIndexHolder2.element - 1, true);
                    return;
                }
                return;
            case 10:
                MenuItemListener menuItemListener = (MenuItemListener) this.payload;
                MenuItem2 menuItem = (MenuItem2) this.target;
                // Same pattern as kind 3: repeated taps are blocked, then the item goes to the
                // listener if one is set.
                com.ue.projects.framework.uecoreeditorial.utils.Utils.preventMultiClick(view);
                if (menuItemListener != null) {
                    menuItemListener.onMenuItemSelected(menuItem);
                    return;
                }
                return;
            default:
                // Delegates to the library function with the payload as a String and the target as
                // the button.
                io.didomi.sdk.jl.c1((String) this.payload, (AppCompatButton) this.target, view);
                return;
        }
    }
}
