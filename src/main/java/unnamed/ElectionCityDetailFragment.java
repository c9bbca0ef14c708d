/*
 * Shows election results for one city in a reloadable fragment. onCreate takes cityDatabase from
 * the arguments and any cityData saved earlier. onViewCreated shows the progress view and then
 * renders cityData at once, shows the error view when no cityDatabase was given, or starts a
 * LotteryResultTask with the city key. notifyChildrenVisible starts the same load again whenever
 * cityDatabase is present. showCityResults turns cityData into two summary bars, one row per party
 * and a detail list, and the loader field holds one task reference, cancelling the old task before
 * it is replaced and on detach.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElectionCityDetailFragment extends AutoReloadAdsFragment {

	/**
	 * Holds one inflated row per party with a positive vote share; it is cleared and refilled on
	 * every render.
	 */
	public LinearLayout percentagesContainer;
	/**
	 * Holds a header followed by the city detail rows; the row backgrounds alternate after the
	 * header.
	 */
	public LinearLayout detailsContainer;

	/**
	 * The three state views are found in onCreateView; the first view passed to
	 * Utils.changeVisibility is the one meant to be shown, as the progress call at the start of
	 * onViewCreated shows.
	 */
	public View detailView;
	public View progressView;
	public View errorView;

	public TextView escrutinioText;
	public TextView participationText;

	public UEHorizontalBarView escrutinioBar;
	public UEHorizontalBarView participationBar;

	/**
	 * Read from the fragment arguments; only its getClave() value is used, as the key passed to
	 * the load task.
	 */
	public com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem cityDatabase;
	/**
	 * Holds the loaded or restored results; while it is null, showCityResults shows the error view
	 * instead of rendering.
	 */
	public com.ue.projects.framework.ueeleccionesparser.datatypes.City cityData;
	/**
	 * The current load task, or null after onDetach; a new one is made only after the previous one
	 * has been cancelled.
	 */
	public LotteryResultTask loader;

	/**
	 * Bundle keys: KEY_CITY holds cityData in the saved state, and CITY_DATABASE holds the
	 * argument read in onCreate.
	 */
	private static final String KEY_CITY = "key_city";
	private static final String CITY_DATABASE = "arg_city_database";

	@Override
	public final void notifyChildrenVisible() {

		// Without cityDatabase the error view is shown, as in onViewCreated.
		if (cityDatabase == null) {
			Utils.changeVisibility(getContext(), errorView, detailView, progressView);
			super.notifyChildrenVisible();
			return;
		}
		final String codCircunscripcion = cityDatabase.getClave();
		if (loader != null) {
			// The previous task is cancelled before a new one is made, so the field is never
			// overwritten while it still refers to an uncancelled task.
			loader.cancel();
		}
		loader = new LotteryResultTask(this);
		loader.execute(new String[]{codCircunscripcion});

		// super is called on both paths, after the load has been started.
		super.notifyChildrenVisible();
	}

	/**
	 * Rebuilds the whole result screen from cityData, so it can run again after a reload; both
	 * containers are emptied before any rows are added.
	 */
	public final void showCityResults() {

		if (cityData != null) {

			final Context context = getContext();
			final LayoutInflater inflater = LayoutInflater.from(detailsContainer.getContext());

			// The pattern asks for grouping and two decimals, and " %" is appended; the bar below
			// gets the raw value.
			String textoTotal = getResources().getString(R.string.elecciones_escrutinio)
					+ " " + StringUtils3.format("%,.2f", cityData.getPorcentajeCensoEscrutado())
					+ " %";

			escrutinioText.setText(textoTotal);
			List<UEItemData> dataList = Collections.singletonList(new UEItemData("escutinio",
					cityData.getPorcentajeCensoEscrutado(),
					getResources().getColor(R.color.elmundo_gray_5)));
			// Each bar takes a one-item list on a scale of 100, so a value of 42.5 fills 42.5 of
			// 100.
			escrutinioBar.setData(new ArrayList<>(dataList), 100.0F, true);

			String textoParticipacion = getResources().getString(R.string.elecciones_participacion)
					+ " "
					+ StringUtils3.format("%,.2f",
					cityData.getPorcentajeTotalVotantes())
					+ " %";

			participationText.setText(textoParticipacion);
			List<UEItemData> dataListParticipacion = Collections.singletonList(new UEItemData("participacion",
					cityData.getPorcentajeTotalVotantes(),
					getResources().getColor(R.color.elmundo_gray_5)));
			participationBar.setData(new ArrayList<>(dataListParticipacion), 100.0F, true);

			List<com.ue.projects.framework.ueeleccionesparser.datatypes.Partido> values = cityData.getPartidos();
			// Clearing before the loop keeps a second render from appending duplicate party rows.
			percentagesContainer.removeAllViewsInLayout();

			// Creating a view for each diputados
			if (values != null && values.size() > 0) {
				final int candidates = values.size();
				final LayoutInflater inf = LayoutInflater.from(detailsContainer.getContext());

				for (int position = 0; position < candidates; position++) {

					final com.ue.projects.framework.ueeleccionesparser.datatypes.Partido info = values.get(position);
					// Entries with zero or negative weight are skipped. The background alternates on
					// the rows already added, so skipped entries do not break the alternation.
					if (info.getPorcentajeVotosCandidatura() > 0.0f) {

						final View itemView = inf.inflate(R.layout.elecciones_diputados_item, null);

						if (percentagesContainer.getChildCount() % 2 == 0) {
							itemView.setBackgroundResource(R.drawable.elecciones_item_background_1);
						}
						else {
							itemView.setBackgroundResource(R.drawable.elecciones_item_background_2);
						}

						final TextView tvDiputadoName = (TextView) itemView.findViewById(R.id.elecciones_diputados_nombre);
						tvDiputadoName.setText(info.getSiglas());

						// Unlike the header text, the party percentage is the raw float text, so
						// 12.5f shows as "12.5%".
						final String numDiputadoText = String.valueOf(info.getPorcentajeVotosCandidatura()) + "%";
						final TextView tvDiputadoNumero = (TextView) itemView.findViewById(R.id.elecciones_diputados_numero);
						tvDiputadoNumero.setText(numDiputadoText);

						final UEHorizontalBarView mergedBar = (UEHorizontalBarView) itemView.findViewById(R.id.elecciones_diputados_barra);

						String label = info.getSiglas();
						float value = info.getPorcentajeVotosCandidatura();
						String color = info.getColor();
						// A null or empty party colour falls back to a fixed dark grey hex string.
						if (TextUtils.isEmpty(color)) {
							color = "#333333";
						}

						// dataList is reused here to hold each party's own single-item bar data.
						dataList = Collections.singletonList(new UEItemData(label,
								value,
								color));

						mergedBar.setData(new ArrayList<>(dataList), 100.0F, true);
						percentagesContainer.addView(itemView);
					}
				}
			}

			com.ue.projects.framework.ueeleccionesparser.datatypes.City city = cityData;

			detailsContainer.removeAllViewsInLayout();

			if (city != null) {

				// The header title becomes child 0 of detailsContainer, which the background loop
				// further down skips.
				TextView tv = (TextView) inflater.inflate(R.layout.elecciones_header_title, null);
				tv.setText(R.string.elecciones_header_detalles);
				detailsContainer.addView(tv);

				View v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				CharSequence titulo = getResources().getText(R.string.elecciones_detalle_escrutado);
				// The scrutinized share uses "%.2f", which has no grouping flag, unlike the header
				// text.
				String valor = StringUtils3.format("%.2f", city.getPorcentajeCensoEscrutado())
						+ "%";

				((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
				((TextView) v.findViewById(R.id.elecciones_detalle_item_date)).setText(valor);
				detailsContainer.addView(v);

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_mesas);
				// valor still holds the scrutinized-percentage text at this point, so this
				// condition and the two like it below test that string, not the count being shown.
				if (valor != null && !valor.isEmpty()) {
					((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
					// The count is written through setIntegerToTextView with a grouped integer
					// pattern.
					com.gi.elmundo.main.utils.Utils.setIntegerToTextView(((TextView) v.findViewById(R.id.elecciones_detalle_item_date)), city.getMesasTotales(), "%,d");
					detailsContainer.addView(v);
				}

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_censo);
				if (valor != null && !valor.isEmpty()) {
					((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
					com.gi.elmundo.main.utils.Utils.setIntegerToTextView(((TextView) v.findViewById(R.id.elecciones_detalle_item_date)), city.getCenso(), "%,d");
					detailsContainer.addView(v);
				}

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_censo_escrutado);
				if (valor != null && !valor.isEmpty()) {
					((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
					com.gi.elmundo.main.utils.Utils.setIntegerToTextView(((TextView) v.findViewById(R.id.elecciones_detalle_item_date)), city.getCensoEscrutado(), "%,d");
					detailsContainer.addView(v);
				}

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_votos);
				// Votes, abstentions, blank votes and null votes each show the count, two spaces,
				// a dash and two spaces, and then the share with two decimals followed by "%".
				valor = com.gi.elmundo.main.utils.Utils.integerToString(city.getTotalVotantes(), "%,d") + "  -  "
						+ StringUtils3.format("%.2f", city.getPorcentajeTotalVotantes())
						+ "%";
				((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
				((TextView) v.findViewById(R.id.elecciones_detalle_item_date)).setText(valor);
				detailsContainer.addView(v);

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_abstenciones);
				valor = com.gi.elmundo.main.utils.Utils.integerToString(city.getAbstencion(), "%,d") + "  -  "
						+ StringUtils3.format("%.2f", city.getPorcentajeAbstencion())
						+ "%";
				((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
				((TextView) v.findViewById(R.id.elecciones_detalle_item_date)).setText(valor);
				detailsContainer.addView(v);

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_votos_blanco);
				valor = com.gi.elmundo.main.utils.Utils.integerToString(city.getVotosBlanco(), "%,d") + "  -  "
						+ StringUtils3.format("%.2f", city.getPorcentajeVotosBlanco())
						+ "%";
				((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
				((TextView) v.findViewById(R.id.elecciones_detalle_item_date)).setText(valor);
				detailsContainer.addView(v);

				v = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);
				titulo = getResources().getText(R.string.elecciones_detalle_votos_nulos);
				valor = com.gi.elmundo.main.utils.Utils.integerToString(city.getVotosNulos(), "%,d") + "  -  "
						+ StringUtils3.format("%.2f", city.getPorcentajeVotosNulos())
						+ "%";
				((TextView) v.findViewById(R.id.elecciones_detalle_item_name)).setText(titulo);
				((TextView) v.findViewById(R.id.elecciones_detalle_item_date)).setText(valor);
				detailsContainer.addView(v);

				// Starting at 1 skips the header. Odd indices get background 2 and even indices
				// get background 1, so the first detail row (index 1) gets background 2 and the
				// next row gets background 1.
				for (int i = 1; i < detailsContainer.getChildCount(); i++) {
					if (i % 2 == 0) {
						detailsContainer.getChildAt(i).setBackgroundResource(
								R.drawable.elecciones_item_background_1);
					}
					else {
						detailsContainer.getChildAt(i).setBackgroundResource(
								R.drawable.elecciones_item_background_2);
					}
				}
			}

			// Shows detailView and hides the error and progress views.
			Utils.changeVisibility(context, detailView, errorView, progressView);
		}
		else {
			Utils.changeVisibility(getContext(), errorView, detailView, progressView);
		}
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.fragment_elecciones_detalle_city;
	}

	/**
	 * The arguments and the saved state are both read before super.onCreate runs.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		final Bundle arguments = getArguments();
		if (arguments != null) {
			cityDatabase = arguments.getParcelable(CITY_DATABASE);
		}

		if (savedInstanceState != null) {
			// A restored cityData lets onViewCreated render straight away instead of loading
			// again.
			cityData = savedInstanceState.getParcelable(KEY_CITY);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The views found here are used by showCityResults and by every visibility switch, so this
		// must run before either of them.
		final View root = inflater.inflate(R.layout.fragment_elecciones_detalle_city, null);

		detailView = root.findViewById(R.id.elecciones_circunscripcion_detail_container);
		progressView = root.findViewById(R.id.elecciones_progress);
		errorView = root.findViewById(R.id.elecciones_error);

		escrutinioText = (TextView) root.findViewById(R.id.elecciones_escrutinio_text);
		escrutinioBar = (UEHorizontalBarView) root.findViewById(R.id.elecciones_barra_escrutinio);

		participationText = (TextView) root.findViewById(R.id.elecciones_participacion_text);
		participationBar = (UEHorizontalBarView) root.findViewById(R.id.elecciones_barra_participacion);

		percentagesContainer = (LinearLayout) root.findViewById(R.id.elecciones_detail_listado_porcentajes);
		detailsContainer = (LinearLayout) root.findViewById(R.id.elecciones_detail_listado_city_detalles);

		return root;
	}

	@Override
	public final void onDetach() {
		// Cancels and clears the task when the fragment detaches; a later onViewCreated or
		// notifyChildrenVisible creates a new one.
		if (loader != null) {
			loader.cancel();
			loader = null;
		}
		super.onDetach();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// cityData may be null here, and onCreate then reads it back as no data.
		outState.putParcelable(KEY_CITY, cityData);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {

		// We show the progress screen
		Utils.changeVisibility(getContext(), progressView, errorView, detailView);

		if (cityData != null) {
			// We already have the data, we just display it
			showCityResults();
		}
		else if (cityDatabase == null) {
			// We don't have valid arguments, just display an error
			Utils.changeVisibility(getContext(), errorView, detailView, progressView);
		}
		else {

			// Let's get the info to display
			final String codCircunscripcion = cityDatabase.getClave();
			// The same cancel-then-replace step as in notifyChildrenVisible.
			if (loader != null) {
				loader.cancel();
			}
			loader = new LotteryResultTask(this);
			loader.execute(new String[]{codCircunscripcion});
		}
	}
}
