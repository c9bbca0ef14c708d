/*
 * Decides which RecyclerView children get the divider drawn by the inherited
 * DividerItemDecoration. The sectionable adapter is taken either from inside a
 * WrapperRecyclerAdapter or directly from the RecyclerView. Children at section positions, or at
 * positions listed by getHuecosToDelete, are skipped.
 */
package com.gi.elmundo.main.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.uecollections.adapters.WrapperRecyclerAdapter;
import com.ue.projects.framework.uecoreeditorial.holders.item_decorator.DividerItemDecoration;

public class EMDividerItemDecoration extends DividerItemDecoration {

    public EMDividerItemDecoration(Context context, int orientation, int colorDividerResource, int dividerHeight) {
        super(context, orientation, colorDividerResource, dividerHeight);
    }

    @Override
    protected boolean isDecorated(View v, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(v);
        SectionablePublicidadRecyclerAdapter adapter = null;
        if(parent.getAdapter() instanceof WrapperRecyclerAdapter){
            // Inside a wrapper, the wrapped adapter is cast without a type check, so the wrapper
            // must hold a SectionablePublicidadRecyclerAdapter.
            adapter = (SectionablePublicidadRecyclerAdapter) ((WrapperRecyclerAdapter) parent.getAdapter()).getWrappedAdapter();
        }else if(parent.getAdapter() instanceof SectionablePublicidadRecyclerAdapter){
            adapter = (SectionablePublicidadRecyclerAdapter) parent.getAdapter();
        }
        if(adapter != null) {
            if (adapter.getHuecosToDelete().size() > 0) {
                boolean isHuecoDeleted = false;
                for (int col = 0; col < adapter.getHuecosToDelete().size(); col++) {
                    if (((UEAdItem) adapter.getHuecosToDelete().get(col)).getPosition() == position) {
                        isHuecoDeleted = true;
                        break;
                    }
                }
                // Both conditions must hold for a divider. A child at position 3 that is a
                // section, or that matches an entry's getPosition, gets no divider.
                return !isHuecoDeleted && !adapter.isSection(position);
            }
            // With an empty list, only section rows lose their divider.
            return !adapter.isSection(position);
        }
        // Without a recognised adapter, every child is decorated.
        return true;
    }
}
