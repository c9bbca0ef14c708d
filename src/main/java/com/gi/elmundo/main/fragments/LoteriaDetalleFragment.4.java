package com.gi.elmundo.main.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.utils.Utils;
import java.util.HashMap;
import java.util.Map;

/**
 * Renders the results and prize tables for several lottery games. Each one parses the combination
 * string into number circles and an optional extras row.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Used only as the parent for inflating rows. It must be set before any inflate method runs.
	 */
	private View view;

	/**
	 * Results are filled before prizes. Each goes into its own view, so the two calls do not
	 * depend on each other.
	 */
	private void inflateGordoPrimitiva (View loteriaGordoPrimitivaResultadosView, View loteriaGordoPrimitivaPremiosView, LoteriaGanador loteriaGordoPrimitiva)
	{
		inflateResultadosGordoPrimitiva(loteriaGordoPrimitivaResultadosView, loteriaGordoPrimitiva);
		inflatePremiosGeneral(loteriaGordoPrimitivaPremiosView, loteriaGordoPrimitiva);
	}

	/**
	 * Fills the Gordo Primitiva results card. Every dash-separated token becomes a circle, and a
	 * trailing R marker on the last token becomes the reintegro. Example: "1 - 2 - 3R4" becomes
	 * "1-2-3R4", then ["1","2","3R4"], which shows circles 1, 2, 3 and passes "R4" to
	 * getExtraValue.
	 */
	private void inflateResultadosGordoPrimitiva (View loteriaGordoPrimitivaView, LoteriaGanador loteriaGordoPrimitiva)
	{
		LinearLayout headerTabla = loteriaGordoPrimitivaView.findViewById(R.id.header_tabla_premios_loterias);
		LinearLayout contentTabla = loteriaGordoPrimitivaView.findViewById(R.id.content_tabla_premios_loterias);

		LinearLayout numbersContainer = loteriaGordoPrimitivaView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
		LinearLayout extraContainer = loteriaGordoPrimitivaView.findViewById(R.id.lista_premios_loteria_item_extra_container);

		TextView fechaSorteo = loteriaGordoPrimitivaView.findViewById(R.id.fecha_sorteo);
		ImageView iconoSorteo = loteriaGordoPrimitivaView.findViewById(R.id.icono_sorteo);
		ImageView imgBg = loteriaGordoPrimitivaView.findViewById(R.id.img_bg);

		iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_gordo_primitiva));

		// In dark theme the game icon is tinted with the white text colour so it stays visible.
		if (Utils.isDarkTheme(getContext()))
			iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

		loteriaGordoPrimitivaView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_gordo_primitiva_line));

		TextView nombreSorteo = loteriaGordoPrimitivaView.findViewById(R.id.nombre_sorteo);
		// The game name is hidden, so the icon alone identifies the draw.
		nombreSorteo.setVisibility(View.GONE);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		fechaSorteo.setText(getFechaText(loteriaGordoPrimitiva.getFechaSorteo()));

		fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

		String reintegro = "";

		String combinacionPremio = loteriaGordoPrimitiva.getCombinacionPremio();

		if (combinacionPremio != null)
		{
			// Spaces are stripped first, so splitting on "-" yields bare tokens whether or not the
			// source pads the dashes.
			String combinacionParsed = combinacionPremio.replace(" ", "");
			String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

			// An empty combination still splits into one empty token, so this index is 0 rather
			// than negative.
			String lastString = combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1];

			String reintegroText = "";
			String numeroText = "";

			// The last item carries the number followed by the reintegro
			if ((!lastString.isEmpty() && (lastString.toLowerCase().contains("c"))) || lastString.toLowerCase().contains("r"))
			{
				// The index is searched on a lower-cased copy but applied to the original string,
				// so "R" and "r" both split the token at the same position.
				reintegroText = lastString.substring(lastString.toLowerCase().indexOf("r"));
				numeroText = lastString.substring(0, lastString.toLowerCase().indexOf("r"));
				reintegro = getExtraValue(reintegroText);
				// Puts the bare number back in the last slot, so the loop below draws only
				// numbers.
				combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1] = numeroText;
			}

			for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
			{
				// The fragment view is passed as parent only so the layout's params can resolve.
				// attachToRoot is false, and the row is added to numbersContainer explicitly
				// below.
				View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
				// Replaces the inflated params with WRAP_CONTENT on both axes, so the items size
				// to their digits.
				loteriaPrimitivaGeneralResultado.setLayoutParams(params);
				// These padding values are raw pixels, not dp, so the spacing varies with screen
				// density.
				loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
				TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
				TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

				resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited[i]);

				// This cast requires the circle background in the item layout to stay a
				// GradientDrawable. The stroke is then recoloured to each game's line colour.
				GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
				gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_gordo_primitiva_line));

				numbersContainer.addView(loteriaPrimitivaGeneralResultado);

				// These games have no stars, so the star slot of the shared item layout is hidden.
				resultadoLoteriaEstrella.setVisibility(View.GONE);
			}

			// The extras row is added only when a reintegro was extracted.
			if (!reintegro.isEmpty())
			{
				View loteriaPrimitivaGeneralPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

				LinearLayout complementarioLoteriaLayout = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.complementario_loteria_layout);
				TextView reintegroLoteriaValue = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.reintegro_loteria_value);
				LinearLayout jokerLoteriaLayout = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.joker_loteria_layout);

				// Gordo Primitiva shows only the reintegro, so the joker and complementario blocks
				// are hidden.
				jokerLoteriaLayout.setVisibility(View.GONE);
				complementarioLoteriaLayout.setVisibility(View.GONE);

				reintegroLoteriaValue.setText(reintegro);

				extraContainer.addView(loteriaPrimitivaGeneralPremioExtra);
			}
		}

		// The header is coloured even when the combination is null, so the card keeps its game
		// colour with no numbers.
		setBackgroundColorHeader(headerTabla, R.color.loteria_gordo_primitiva);
	}

	private void inflateBonoloto (View loteriaBonolotoResultadosView, View loteriaBonolotoPremiosView, LoteriaGanador loteriaBonoloto)
	{
		inflateResultadosBonoloto(loteriaBonolotoResultadosView, loteriaBonoloto);
		inflatePremiosGeneral(loteriaBonolotoPremiosView, loteriaBonoloto);
	}

	/**
	 * Fills the Bonoloto results card. Tokens wrapped in parentheses are not drawn as circles.
	 * Their content, with its letter, goes to the complementario or the reintegro. Example:
	 * "1-2-(C7)-(R4)" shows 1 and 2 and stores "C7" and "R4" without calling getExtraValue.
	 */
	private void inflateResultadosBonoloto (View loteriaBonolotoView, LoteriaGanador loteriaBonoloto)
	{
		LinearLayout headerTabla = loteriaBonolotoView.findViewById(R.id.header_tabla_premios_loterias);
		LinearLayout contentTabla = loteriaBonolotoView.findViewById(R.id.content_tabla_premios_loterias);

		LinearLayout numbersContainer = loteriaBonolotoView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
		LinearLayout extraContainer = loteriaBonolotoView.findViewById(R.id.lista_premios_loteria_item_extra_container);

		TextView fechaSorteo = loteriaBonolotoView.findViewById(R.id.fecha_sorteo);
		ImageView iconoSorteo = loteriaBonolotoView.findViewById(R.id.icono_sorteo);
		ImageView imgBg = loteriaBonolotoView.findViewById(R.id.img_bg);
		imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bonoloto_bg));

		iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_bonoloto));

		if (Utils.isDarkTheme(getContext()))
			iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

		loteriaBonolotoView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_bonoloto_line));

		TextView nombreSorteo = loteriaBonolotoView.findViewById(R.id.nombre_sorteo);
		nombreSorteo.setVisibility(View.GONE);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		fechaSorteo.setText(getFechaText(loteriaBonoloto.getFechaSorteo()));

		fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

		String complementario = "";
		String reintegro = "";

		String combinacionPremio = loteriaBonoloto.getCombinacionPremio();

		if (combinacionPremio != null)
		{
			String combinacionParsed = combinacionPremio.replace(" ", "");
			String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

			for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
			{
				// A row is inflated for every token, but it is only added to the container in the
				// else branch. Rows for parenthesised tokens are discarded.
				View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
				loteriaPrimitivaGeneralResultado.setLayoutParams(params);
				loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
				TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
				TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

				String combinacionItem = combinacionPrimitivaSplited [i];

				// Items in parentheses hold the complementario or the reintegro
				if (combinacionItem.contains("("))
				{
					String parsedString = combinacionItem.substring(combinacionItem.indexOf("(") + 1, combinacionItem.indexOf(")"));
					// Only the first character picks the target, case-insensitively. Any prefix
					// other than c or r is silently dropped.
					switch (parsedString.substring(0, 1).toLowerCase())
					{
						case "c":
							complementario = parsedString;
							break;

						case "r":
							reintegro = parsedString;
							break;
					}
				} else {

					resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited [i]);

					GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
					gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_bonoloto_line));

					numbersContainer.addView(loteriaPrimitivaGeneralResultado);
				}

				resultadoLoteriaEstrella.setVisibility(View.GONE);
			}

			// The extras row depends only on the reintegro. A complementario found without a
			// reintegro is never shown.
			if (!reintegro.isEmpty())
			{
				View loteriaBonolotoPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

				TextView complementarioLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.complementario_loteria_value);
				TextView reintegroLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.reintegro_loteria_value);
				LinearLayout jokerLoteriaLayout = loteriaBonolotoPremioExtra.findViewById(R.id.joker_loteria_layout);

				complementarioLoteriaValue.setText(complementario);
				reintegroLoteriaValue.setText(reintegro);

				jokerLoteriaLayout.setVisibility(View.GONE);

				extraContainer.addView(loteriaBonolotoPremioExtra);
			}
		}

		setBackgroundColorHeader(headerTabla, R.color.loteria_bonoloto);
	}

	private void inflateLotoTurf (View loteriaLotoTurfResultadosView, View loteriaLotoTurfPremiosView, LoteriaGanador loteriaLotoTurf)
	{
		inflateLotoResultadosTurf(loteriaLotoTurfResultadosView, loteriaLotoTurf);
		inflatePremiosGeneral(loteriaLotoTurfPremiosView, loteriaLotoTurf);
	}

	/**
	 * Fills the LotoTurf results card. The last token may carry a complementario and a reintegro
	 * after the number. The extras row is added whenever a combination exists.
	 */
	private void inflateLotoResultadosTurf (View loteriaLotoTurfView, LoteriaGanador loteriaLotoTurf)
	{
		Map<Integer, String> resultadosPrimitivaNumberMap = new HashMap<>();

		LinearLayout headerTabla = loteriaLotoTurfView.findViewById(R.id.header_tabla_premios_loterias);
		LinearLayout contentTabla = loteriaLotoTurfView.findViewById(R.id.content_tabla_premios_loterias);

		LinearLayout numbersContainer = loteriaLotoTurfView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
		LinearLayout extraContainer = loteriaLotoTurfView.findViewById(R.id.lista_premios_loteria_item_extra_container);

		TextView fechaSorteo = loteriaLotoTurfView.findViewById(R.id.fecha_sorteo);
		ImageView imgBg = loteriaLotoTurfView.findViewById(R.id.img_bg);

		TextView nombreSorteo = loteriaLotoTurfView.findViewById(R.id.nombre_sorteo);
		nombreSorteo.setVisibility(View.GONE);
		loteriaLotoTurfView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_lototurf_line));

		ImageView iconoSorteo = loteriaLotoTurfView.findViewById(R.id.icono_sorteo);
		iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lototurf));

		if (Utils.isDarkTheme(getContext()))
			iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

		imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lototurf_bg));

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		fechaSorteo.setText(getFechaText(loteriaLotoTurf.getFechaSorteo()));

		fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

		String complementario = "";
		String reintegro = "";

		String combinacionPremio = loteriaLotoTurf.getCombinacionPremio();

		if (combinacionPremio != null)
		{
			String combinacionParsed = combinacionPremio.replace(" ", "");
			String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

			String lastString = combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1];
			String reintegroText = "";
			String complementarioText = "";
			String numeroText = "";

			// The last item carries the number followed by the complementario and the reintegro, in either order
			if ((!lastString.isEmpty() && (lastString.toLowerCase().contains("c"))) || lastString.toLowerCase().contains("r"))
			{
				int indexComplementario = lastString.toLowerCase().indexOf("c");
				int indexReintegro = lastString.toLowerCase().indexOf("r");


				// Compares the two marker positions so the split works in either order. "3C5R7"
				// gives 1 < 3, so number "3", complementario "C5", reintegro "R7". "3R7C5" gives 3
				// > 1, so number "3", reintegro "R7", complementario "C5".
				if (indexComplementario < indexReintegro) {
					numeroText = lastString.substring(0, indexComplementario);
					complementarioText = lastString.substring(indexComplementario, indexReintegro);
					reintegroText = lastString.substring(indexReintegro);
				} else {
					numeroText = lastString.substring(0, indexReintegro);
					reintegroText = lastString.substring(indexReintegro, indexComplementario);
					complementarioText = lastString.substring(indexComplementario);
				}

				reintegro = getExtraValue(reintegroText);
				complementario = getExtraValue(complementarioText);
				// Puts the bare number back in the last slot, so only numbers reach the circle
				// loop.
				combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1] = numeroText;
			}

			for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
			{
				View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
				loteriaPrimitivaGeneralResultado.setLayoutParams(params);
				loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
				TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
				TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

				resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited [i]);

				GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
				gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_lototurf_line));

				numbersContainer.addView(loteriaPrimitivaGeneralResultado);

				resultadoLoteriaEstrella.setVisibility(View.GONE);
			}

			// Unlike the other games, this row is added even when nothing was parsed. The
			// complementario and reintegro texts then keep whatever the layout defines.
			View loteriaBonolotoPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

			TextView complementarioLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.complementario_loteria_value);
			TextView reintegroLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.reintegro_loteria_value);
			LinearLayout jokerLoteriaLayout = loteriaBonolotoPremioExtra.findViewById(R.id.joker_loteria_layout);

			jokerLoteriaLayout.setVisibility(View.GONE);

			// Only overwrites the text when a value was parsed, leaving the layout text otherwise.
			if (!complementario.isEmpty())
				complementarioLoteriaValue.setText(complementario);

			if (!reintegro.isEmpty())
				reintegroLoteriaValue.setText(reintegro);

			extraContainer.addView(loteriaBonolotoPremioExtra);
		}

		setBackgroundColorHeader(headerTabla, R.color.loteria_lototurf);
	}

	/**
	 * Overloads the two-argument version below. The call is picked by argument count, so renaming
	 * either changes which one runs.
	 */
	private void inflateQuintuplePlus (View loteriaQuintuplePlusResultadosView, View loteriaQuintuplePremiosPlusView, LoteriaGanador quintuplePlus)
	{
		inflateQuintuplePlus(loteriaQuintuplePlusResultadosView, quintuplePlus);
		inflatePremiosGeneral(loteriaQuintuplePremiosPlusView, quintuplePlus);
	}

	/**
	 * Fills the Quintuple Plus results card. Parenthesised tokens are unwrapped and drawn as
	 * ordinary circles, so nothing is routed to the extras container.
	 */
	private void inflateQuintuplePlus (View loteriaQuintuplePlusView, LoteriaGanador loteriaQuintuplePlus)
	{
		LinearLayout headerTabla = loteriaQuintuplePlusView.findViewById(R.id.header_tabla_premios_loterias);
		LinearLayout contentTabla = loteriaQuintuplePlusView.findViewById(R.id.content_tabla_premios_loterias);
		LinearLayout numbersContainer = loteriaQuintuplePlusView.findViewById(R.id.lista_premios_loteria_item_numbers_container);

		TextView fechaSorteo = loteriaQuintuplePlusView.findViewById(R.id.fecha_sorteo);

		TextView nombreSorteo = loteriaQuintuplePlusView.findViewById(R.id.nombre_sorteo);
		nombreSorteo.setVisibility(View.GONE);

		ImageView iconoSorteo = loteriaQuintuplePlusView.findViewById(R.id.icono_sorteo);
		iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintupleplus));

		if (Utils.isDarkTheme(getContext()))
			iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

		ImageView imgBg = loteriaQuintuplePlusView.findViewById(R.id.img_bg);
		imgBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintuple_bg));

		loteriaQuintuplePlusView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_quintuple_plus_line));

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());

		fechaSorteo.setText(getFechaText(loteriaQuintuplePlus.getFechaSorteo()));

		fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

		String combinacionPrimitiva = loteriaQuintuplePlus.getCombinacionPremio();

		if (combinacionPrimitiva != null) {
			String combinacionPrimitivaParsed = combinacionPrimitiva.replace(" ", "");
			String[] combinacionPrimitivaSplited = combinacionPrimitivaParsed.split("-");

			for (int i = 0; i < combinacionPrimitivaSplited.length; i++) {
				View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
				loteriaPrimitivaGeneralResultado.setLayoutParams(params);
				loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
				TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
				TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

				String numeroText = combinacionPrimitivaSplited [i];

				if (numeroText.contains("("))
					numeroText = numeroText.substring(numeroText.indexOf("(")+1, numeroText.indexOf(")"));

				resultadoLoteriaCirculo.setText(numeroText);

				GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
				gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_quintuple_plus_line));

				numbersContainer.addView(loteriaPrimitivaGeneralResultado);

				resultadoLoteriaEstrella.setVisibility(View.GONE);
			}
		}

		setBackgroundColorHeader(headerTabla, R.color.loteria_quintuple_plus);

	}

}
