/*
 * Holds the text and gradient views of one detail list row, looking each up once when the row is
 * created so binding code can set values without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class DetailMasterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

	public final TextView name;
	public final TextView description;
	public final TextView site;
	public final TextView position;
	public final TextView locationValue;
	public final TextView phoneValue;
	public final TextView placesValue;
	public final TextView durationValue;
	public final TextView priceValue;
	public final TextView moreLabel;
	public final View gradientView;

	public DetailMasterViewHolder(View v)
	{
		// findViewById returns null for an id missing from the inflated layout, so any of these
		// fields can be null if the row layout lacks that view.
		super(v);
		name = (TextView)v.findViewById(R.id.detail_master__lb__name);
		description = (TextView)v.findViewById(R.id.detail_master__lb__description);
		site = (TextView)v.findViewById(R.id.detail_master__lb__site);
		position = (TextView)v.findViewById(R.id.detail_master__lb__position);
		locationValue = (TextView)v.findViewById(R.id.detail_master__lb__location_value);
		placesValue = (TextView)v.findViewById(R.id.detail_master__lb__n_places_value);
		// The phone field is read from the tlf id; the assignment order here differs from the
		// field order but has no effect.
		phoneValue = (TextView)v.findViewById(R.id.detail_master__lb__tlf_value);
		durationValue = (TextView)v.findViewById(R.id.detail_master__lb__duration_value);
		priceValue = (TextView)v.findViewById(R.id.detail_master__lb__price_value);
		moreLabel = (TextView)v.findViewById(R.id.detail_master__lb__more);
		// Kept as a plain View because only its visibility or background is reachable through this
		// type.
		gradientView = v.findViewById(R.id.detail_master__v__gradient);
	}
}
