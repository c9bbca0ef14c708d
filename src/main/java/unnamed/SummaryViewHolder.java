/*
 * Holds an optional summary TextView found by id, makes links in it clickable, and fills it from a
 * PrioritizedLabel. The shown size is the view's original size in pixels plus the shared
 * textSizeMod converted with Utils.spToPx. textSize is static, so each new holder with a summary
 * view overwrites it for all holders.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class SummaryViewHolder extends BaseViewHolder4 {
	public static float textSize;
	public final TextView summaryView;

	public SummaryViewHolder(View view) {
		super(view);
		view = view.findViewById(R.id.ue_cms_item_detail_entradilla);
		if(view!=null) {
			summaryView = (TextView)view;
			summaryView.setMovementMethod(LinkMovementMethod.getInstance());
			// getTextSize reports pixels; bind therefore applies the size in COMPLEX_UNIT_PX.
			textSize = summaryView.getTextSize();
		} else {
			summaryView = null;
		}
	}

	@Override
	public final void clear() {
		// Does nothing when the layout had no summary view.
		TextView summary = summaryView;
		if(summary!=null) {
			summary.clearComposingText();
			summary.setText((CharSequence)null);
		}
	}

	public final void bind(CMSCell item) {
		// The cell must be a PrioritizedLabel, or this cast throws ClassCastException.
		PrioritizedLabel label = (PrioritizedLabel) item;
		TextView summary = summaryView;
		if(summary!=null) {
			Utils.customSetText(summary.getContext(), label.label, summary);
			summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(summary.getContext(), BaseViewHolder4.textSizeMod));
		}

	}
}
