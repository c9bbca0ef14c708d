/*
 * List view holder that shows a glossary entry's title as HTML in one TextView and hides that view
 * when the title is empty. The layout may lack the title view, so every use checks it for null
 * first.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

public class GlossaryCellViewHolder
		extends BaseViewHolder4
{
	/**
	 * Static, so each new holder overwrites the base size read from its own view, and bind adds
	 * the modifier to whichever size was read last.
	 */
	public static float textSize;
	public final TextView titleView;

	public GlossaryCellViewHolder(
			View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(
				R.id.noticia_detail_glosario_cell_title);
		if (titleView != null) {
			textSize =
					titleView.getTextSize();
		}
	}

	@Override
	public final void clear() {
		if (titleView != null) {
			titleView.clearComposingText();
			titleView.setText(null);
		}
	}

	public void bind(final ListItem data) {
		// An item that is not a GlossaryDetail throws ClassCastException here.
		GlossaryDetail
				glossaryDetail =
				(GlossaryDetail) data;
		if (titleView != null) {
			if (!TextUtils.isEmpty(
					glossaryDetail.title)) {
				titleView.setText(Html.fromHtml(
						glossaryDetail.title));
				// Pixel size is the base size plus the shared modifier converted by Utils.spToPx;
				// for example, a base of 42px and a converted modifier of 6px give 48px.
				titleView.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						textSize + Utils
								.spToPx(titleView.getContext(),
										BaseViewHolder4.textSizeMod));
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
			}
		}
	}
}
