/*
 * Returns the noticia_detail_glosario_cell_item layout id for a GlossaryCellViewHolder built
 * around the given view.
 */
package unnamed;

import android.view.View;

import com.gi.elmundo.main.R;

public final class GlossaryCellViewHolder2 extends GlossaryCellViewHolder {
  public GlossaryCellViewHolder2(View view) {
    super(view);
  }

  public final int getLayoutId() {
    return R.layout.noticia_detail_glosario_cell_item;
  }
}
