package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

/**
 * Data-sheet header. Cell of an article body (ue_cell_ficha_title): shows the DataSheetHeader's title; an empty title hides it.
 */
public class FichaTitleViewHolder extends BaseViewHolder4 {

    /** Title size in pixels read from the layout; each bind adds the text-size step to it. */
    public static float textSize;
    public final TextView titleView;

    public FichaTitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.noticia_detail_ficha_cell_title);
        if (titleView != null) {
            textSize = titleView.getTextSize();
        }
    }

    @Override
    public final void clear() {
        if (titleView != null) {
            titleView.setText(null);
        }
    }

    public void bind(CMSCell item) {
        DataSheetHeader data = (DataSheetHeader) item;
        if (titleView == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.title)) {
            titleView.setText(Html.fromHtml(data.title));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(titleView.getContext(), BaseViewHolder4.textSizeMod));
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }
}
