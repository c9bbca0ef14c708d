/*
 * Chooses which RecyclerView children receive the divider drawn by the inherited
 * DividerItemDecoration, and leaves the drawing itself to the superclass. isDecorated accepts the
 * adapter in one of three shapes. It hides the divider for a child whose adapter position equals
 * the getPosition of any UEAdItem in that adapter's getHuecosToDelete list. Section rows get no
 * special treatment here.
 */
package com.gi.elmundo.main.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadWithCustomViewsAdapter;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration;

public class MCDividerItemDecoration extends DividerItemDecoration {

    /**
     * Passes the orientation, color resource and divider height straight to the superclass; this
     * class keeps no state.
     */
    public MCDividerItemDecoration(Context context, int orientation, int colorDividerResource, int dividerHeightSize) {
        super(context, orientation, colorDividerResource, dividerHeightSize);
    }

    @Override
    protected boolean isDecorated(View v, RecyclerView parent) {
        // getChildAdapterPosition reports the position in the adapter attached to the
        // RecyclerView. With a wrapper, the wrapper's position is what gets matched against the
        // entries.
        int position = parent.getChildAdapterPosition(v);
        if(parent.getAdapter() instanceof WrapperRecyclerAdapter) {
            // The custom-views adapter is tested before the plain sectionable adapter, so the
            // first type that matches decides which list is searched.
            if (((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter() instanceof SectionablePublicidadWithCustomViewsAdapter) {
                SectionablePublicidadWithCustomViewsAdapter adapter = (SectionablePublicidadWithCustomViewsAdapter) ((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter();
                // An empty list skips the scan and falls through to the final return true.
                if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                    boolean isHuecoDeleted = false;
                    // With entries at positions 2 and 9, the children at 2 and 9 return false and
                    // all others return true.
                    for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                        if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                            isHuecoDeleted = true;
                            break;
                        }
                    }
                    return !isHuecoDeleted;
                }
            }else if (((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter() instanceof SectionablePublicidadRecyclerAdapter){
                SectionablePublicidadRecyclerAdapter adapter = (SectionablePublicidadRecyclerAdapter) ((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter();
                if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                    boolean isHuecoDeleted = false;
                    for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                        if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                            isHuecoDeleted = true;
                            break;
                        }
                    }
                    return !isHuecoDeleted;
                }
            }
        }else if(parent.getAdapter() instanceof SectionablePublicidadRecyclerAdapter){
            SectionablePublicidadRecyclerAdapter adapter = (SectionablePublicidadRecyclerAdapter) parent.getAdapter();
            if (adapter != null && adapter.getHuecosToDelete().size() > 0) {
                boolean isHuecoDeleted = false;
                for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                    if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                        isHuecoDeleted = true;
                        break;
                    }
                }
                return !isHuecoDeleted;
            }
        }
        // Any other adapter type, or no adapter at all, decorates every child.
        return true;
    }
}
