/*
 * Binds a title cell and colors it by section. The section key given at construction picks the
 * item background and the divider color. When either lookup returns its generic default resource,
 * a cell-specific resource is used instead.
 */
package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;

public final class FichaCellHolder3 extends com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaTitleCellViewHolder {
    public final View cellDivider;
    public final String sectionKey;

    public FichaCellHolder3(View itemView, String sectionKey) {
        super(itemView);
        this.sectionKey = sectionKey;
        // findViewById returns null when the inflated layout has no such view, so binding checks
        // the divider before using it.
        this.cellDivider = itemView.findViewById(R.id.noticia_detail_ficha_cell_divider);
    }

    @Override
    public final void onBindViewHolderFichaTitleCell(com.ue.projects.framework.uecmsparser.datatypes.CMSCell model) {
        super.onBindViewHolderFichaTitleCell(model);
        int background = com.gi.elmundo.main.configuration.MenuConfiguration.getComponentBackground(this.sectionKey);
        if (background == R.color.bg_components_default) {
            // A drawable replaces the plain default color, so setBackgroundResource may receive
            // either a color id or a drawable id.
            background = R.drawable.bg_claves_title;
        }
        this.itemView.setBackgroundResource(background);
        int divider = com.gi.elmundo.main.configuration.MenuConfiguration.getColorBySection(this.sectionKey, null);
        if (divider == R.color.bg_tag_detail) {
            divider = R.color.divider_narration;
        }
        View cellDivider = this.cellDivider;
        if (cellDivider != null) {
            cellDivider.setBackgroundResource(divider);
        }
    }
}
