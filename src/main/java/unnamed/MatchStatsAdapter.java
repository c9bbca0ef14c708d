/*
 * Adapter for match statistics that pairs each row of primaryItems (local side) with the entry at
 * the same position in secondaryItems (visitor side). Row 0 is drawn as a possession bar: both
 * values are parsed as floats, turned into layout weights for the two bar segments, and labelled
 * through StringJoiner2.join with "%". Every other row shows a label and both values, bolding the
 * larger when both parse as integers. Each row type inflates its layout once and keeps its views
 * in a holder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.List;

public final class MatchStatsAdapter extends ArrayAdapter {
	public final Context context;
	/**
	 * Local-side values, one per row; also the list handed to ArrayAdapter.
	 */
	public List primaryItems;
	/**
	 * Visitor-side values matched to primaryItems by position; it must hold at least getCount()
	 * entries.
	 */
	public ArrayList secondaryItems;

	public MatchStatsAdapter(Context context, List primaryItems, ArrayList secondaryItems) {
		super(context, 0, primaryItems);
		this.context = context;
		this.primaryItems = primaryItems;
		this.secondaryItems = secondaryItems;
	}

	@Override
	public int getCount() {
		return primaryItems.size();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			// Position 0 has its own view type, so a recycled possession row, whose tag is a
			// PossessionViewHolder, is never handed to a statistics row that expects an
			// ItemViewHolder3.
			return 1;
		}

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both weights start equal at 50 and stay that way when either value fails to parse.
		float localWeight = 50.0f;
		float visitorWeight = 50.0f;
		Context context = this.context;
		if (position == 0) {
			PossessionViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.directo_detalle_futbol_posesion_item, parent, false);
				holder = new PossessionViewHolder();
				holder.localValueView = convertView.findViewById(R.id.directo_detalle_futbol_posesion_local_valor);
				holder.visitorValueView = convertView.findViewById(R.id.directo_detalle_futbol_posesion_visitante_valor);
				holder.localResultView = (TextView) convertView.findViewById(R.id.directo_detalle_futbol_posesion_local_resultado);
				holder.visitorResultView = (TextView) convertView.findViewById(R.id.directo_detalle_futbol_posesion_visitante_resultado);
				convertView.setTag(holder);
			} else {
				holder = (PossessionViewHolder) convertView.getTag();
			}

			String localStr = ((StatValue) primaryItems.get(position)).getValue();
			String visitorStr = ((StatValue) secondaryItems.get(position)).getValue();

			try {
				float localValue = Float.parseFloat(localStr);
				float visitorValue = Float.parseFloat(visitorStr);
				float sum = localValue + visitorValue;

				// Each weight is that side's share of the sum as a fraction: "60" and "40" give 60
				// * 100 / 100 / 100 = 0.6 and 0.4. A sum of zero or less gives 0.5 to each side.
				localWeight = sum > 0.0f ? (localValue * 100.0f / sum) / 100.0f : 0.5f;
				visitorWeight = sum > 0.0f ? (visitorValue * 100.0f / sum) / 100.0f : 0.5f;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			View localValueView = holder.localValueView;
			LinearLayout.LayoutParams localParams = null;
			if (localValueView != null) {
				localParams = (LinearLayout.LayoutParams) localValueView.getLayoutParams();
			}
			localParams.weight = localWeight;

			if (holder.localValueView != null) {
				holder.localValueView.setLayoutParams(localParams);
			}

			View visitorValueView = holder.visitorValueView;
			LinearLayout.LayoutParams visitorParams = null;
			if (visitorValueView != null) {
				visitorParams = (LinearLayout.LayoutParams) visitorValueView.getLayoutParams();
			}
			visitorParams.weight = visitorWeight;

			if (holder.visitorValueView != null) {
				holder.visitorValueView.setLayoutParams(visitorParams);
			}

			// The result labels show the raw strings, not the computed weights.
			String localWithSuffix = StringJoiner2.join(localStr, "%");
			String visitorWithSuffix = StringJoiner2.join(visitorStr, "%");

			if (holder.localResultView != null) {
				holder.localResultView.setText(localWithSuffix);
			}

			if (holder.visitorResultView != null) {
				holder.visitorResultView.setText(visitorWithSuffix);
			}
		} else {
			TextView subtitleView;
			TextView detailView;
			ItemViewHolder3 holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.directo_detalle_futbol_estadistica_item, parent, false);
				holder = new ItemViewHolder3();
				holder.titleView = (TextView) convertView.findViewById(R.id.directo_detalle_futbol_estadistica_nombre);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.directo_detalle_futbol_estadistica_local_resultado);
				holder.detailView = (TextView) convertView.findViewById(R.id.directo_detalle_futbol_estadistica_visitante_resultado);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder3) convertView.getTag();
			}

			String localStr = ((StatValue) primaryItems.get(position)).getValue();
			String visitorStr = ((StatValue) secondaryItems.get(position)).getValue();

			// Empty values are shown as they are, with typefaces left untouched.
			if (TextUtils.isEmpty(localStr) || TextUtils.isEmpty(visitorStr)) {
				populateItemView(holder, position, localStr, visitorStr);
				return convertView;
			}

			int localInt;
			int visitorInt;
			try {
				localInt = Integer.parseInt(localStr);
				visitorInt = Integer.parseInt(visitorStr);
			} catch (NumberFormatException e) {
				// Non-integer values such as "1.5" are likewise shown without a bold side.
				populateItemView(holder, position, localStr, visitorStr);
				return convertView;
			}

			// the higher of the two values is shown in bold
			if (localInt > visitorInt) {
				subtitleView = holder.subtitleView;
				if (subtitleView != null) {
					subtitleView.setTypeface(null, Typeface.BOLD);
				}

				detailView = holder.detailView;
				if (detailView != null) {
					detailView.setTypeface(null, Typeface.NORMAL);
				}
			} else {
				// Re-parses with the sides swapped so the same greater-than test picks the
				// visitor: "3" and "7" fail the first test, then 7 > 3 bolds the visitor view.
				// Equal values leave both views normal.
				localInt = Integer.parseInt(visitorStr);
				visitorInt = Integer.parseInt(localStr);

				if (localInt > visitorInt) {
					subtitleView = holder.subtitleView;
					if (subtitleView != null) {
						subtitleView.setTypeface(null, Typeface.NORMAL);
					}

					detailView = holder.detailView;
					if (detailView != null) {
						detailView.setTypeface(null, Typeface.BOLD);
					}
				} else {
					subtitleView = holder.subtitleView;
					if (subtitleView != null) {
						subtitleView.setTypeface(null, Typeface.NORMAL);
					}

					detailView = holder.detailView;
					if (detailView != null) {
						detailView.setTypeface(null, Typeface.NORMAL);
					}
				}
			}

			populateItemView(holder, position, localStr, visitorStr);
		}

		return convertView;
	}

	/**
	 * Sets the title from the primary item's label and puts the local and visitor strings into the
	 * two result views, skipping any view missing from the layout.
	 */
	private final void populateItemView(ItemViewHolder3 holder, int position, String localStr, String visitorStr) {
		TextView titleView = holder.titleView;
		if (titleView != null) {
			titleView.setText(((StatValue) primaryItems.get(position)).getLabel());
		}

		TextView subtitleView = holder.subtitleView;
		if (subtitleView != null) {
			subtitleView.setText(localStr);
		}

		TextView detailView = holder.detailView;
		if (detailView != null) {
			detailView.setText(visitorStr);
		}
	}
}
