/*
 * Holds one row of a recycler list of lottery prizes. The static onCreate picks the row layout
 * from tipoRanking and passes it to the private constructor, which caches the row's text views and
 * container. onBind stores the prize for the row and registers the holder as the click listener on
 * the container.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;

/**
 * <p>
 * View Holder para los distintos tipos de item en los premios.
 * Se usará un layout diferente en función del tipo de juego.
 * </p>
 */

public class LoteriasPremiosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public static String TAB_NAME = "tab_name";
	public static String TIPO_RANKING = "tipo_ranking";
	private TextView premio, num_aciertos, euros;
	private View elementoColegioContainer;
	private Context mContext;
	private PremioLoteria mPremio;
	private String mTabName;
	private int mTipoRanking, mPosition;

	/**
	 * Private, so holders are only built through onCreate, which chooses the layout before
	 * construction.
	 */
	private LoteriasPremiosViewHolder(Context context, View itemView, int tipoRanking, String tabName) {
		super(itemView);

		mContext = context;
		mTipoRanking = tipoRanking;
		mTabName = tabName;

		// The container looked up here becomes the click target in onBind.
		elementoColegioContainer = itemView.findViewById(R.id.lista_premios_loteria_item_container);

		premio = itemView.findViewById(R.id.position_premios_value);
		num_aciertos = itemView.findViewById(R.id.num_aciertos_value);
		euros = itemView.findViewById(R.id.euros_value);
	}

	/* **********************************************************************
	 * FUNCIONES DE LA CLASE
	 ************************************************************************/

	public static LoteriasPremiosViewHolder onCreate(ViewGroup viewGroup, int tipoRanking, String tabName) {
		LoteriasPremiosViewHolder holder;

		// tipoRanking 14 and 25 share one layout; any value other than 2, 9, 14 or 25 falls
		// through to the default layout.
		switch (tipoRanking) {
			case 2:
				// Inflates against the parent without attaching, so the RecyclerView can add the
				// row itself while the parent's layout params still apply.
				holder = new LoteriasPremiosViewHolder(viewGroup.getContext(), LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.clasificacion_colegios_internacionales_item, viewGroup, false), tipoRanking, tabName);
				break;
			case 9:
				holder = new LoteriasPremiosViewHolder(viewGroup.getContext(), LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.loteria_general_premios_item, viewGroup, false), tipoRanking, tabName);
				break;
			case 14:
				holder = new LoteriasPremiosViewHolder(viewGroup.getContext(), LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.clasificacion_colegios_notables_item, viewGroup, false), tipoRanking, tabName);
				break;
			case 25:
				holder = new LoteriasPremiosViewHolder(viewGroup.getContext(), LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.clasificacion_colegios_notables_item, viewGroup, false), tipoRanking, tabName);
				break;
			default:
				holder = new LoteriasPremiosViewHolder(viewGroup.getContext(), LayoutInflater.from((viewGroup.getContext())).inflate(R.layout.clasificacion_colegios_mejores_item, viewGroup, false), tipoRanking, tabName);
				break;
		}

		return holder;
	}

	/**
	 * Se rellena el Holder con la información del premio.
	 *
	 * @param position Posición en la lista
	 * @param premioLoteria Object que contiene toda la información de un premio de una lotería.
	 */
	public void onBind(int position, PremioLoteria premioLoteria, boolean isLast) {
		// Keeps the bound prize on the holder, replacing the previous one when the holder is
		// recycled for another position.
		mPremio = premioLoteria;

		// Registers the listener again on each bind, which is harmless because a view keeps only
		// one click listener.
		elementoColegioContainer.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

}
