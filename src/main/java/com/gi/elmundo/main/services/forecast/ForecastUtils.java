/*
 * Maps forecast condition codes, the lowercase strings held in the constants, to drawable
 * resources in a full size and a mini size. Both lookups compare with equals and return -1 for
 * null or for any code that does not match. getImage turns the full-size id into a Drawable, or
 * null when nothing matched. Several codes share one image: nublado, nuboso and cubierto all map
 * to tiempo_nublado, and chubasco and chubascos share tiempo_chubasco.
 */
package com.gi.elmundo.main.services.forecast;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.gi.elmundo.main.R;

/**
 * <p>Descripción de la clase: clase que saca scairca las imagenes del tiempo en el servicio de tiempo</p>
 */
public class ForecastUtils {

    public static final String PREVISION_DESPEJADO = "despejado";
    public static final String PREVISION_TORMENTAS = "tormentas";
    public static final String PREVISION_NUBES_CLAROS = "nubes_claros";
    public static final String PREVISION_NUBLADO = "nublado";
    public static final String PREVISION_NUBOSO = "nuboso";
    public static final String PREVISION_CUBIERTO = "cubierto";
    public static final String PREVISION_NUBES_ALTAS = "nubes_altas";
    public static final String PREVISION_CHUBASCO = "chubasco";
    public static final String PREVISION_CHUBASCOS = "chubascos";
    public static final String PREVISION_CHUBASCO_DEBIL = "chubasco_debil";
    public static final String PREVISION_LLUVIA_MODERADA = "lluvia_moderada";
    public static final String PREVISION_VIENTO = "viento";
    public static final String PREVISION_AGUA_NIEVE = "aguanieve";
    public static final String PREVISION_NIEVE = "nieve";
    public static final String PREVISION_GRANIZO = "granizo";
    public static final String PREVISION_NIEBLA = "niebla";

    /**
     * All sixteen codes in one array, in the same order as the constants above.
     */
    static final String[] PREVISION = {PREVISION_DESPEJADO, PREVISION_TORMENTAS,
                                              PREVISION_NUBES_CLAROS, PREVISION_NUBLADO,
                                              PREVISION_NUBOSO, PREVISION_CUBIERTO,
                                              PREVISION_NUBES_ALTAS, PREVISION_CHUBASCO,
                                              PREVISION_CHUBASCOS, PREVISION_CHUBASCO_DEBIL,
                                              PREVISION_LLUVIA_MODERADA, PREVISION_VIENTO,
                                              PREVISION_AGUA_NIEVE, PREVISION_NIEVE,
                                              PREVISION_GRANIZO, PREVISION_NIEBLA};

    /**
     * Returns null for a null or unknown code, so callers must handle a missing image.
     */
    public static Drawable getImage(Context context, String prevision) {
        Drawable resultado = null;
        int id = ForecastUtils.getImageResources(prevision);
        // getImageResources returns -1 when there is no image for the forecast
        if (id != 0 && id != -1) {
            resultado = context.getResources().getDrawable(id);
        }
        return resultado;
    }

    /**
     * Matching is exact and case-sensitive; for example, "Nublado" or " nublado" matches nothing
     * and gives -1.
     */
    public static int getImageResources(String prevision) {
        int resultado = -1;
        if (prevision != null) {
            if (prevision.equals(PREVISION_DESPEJADO)) {
                resultado = R.drawable.tiempo_despejado;
            } else if (prevision.equals(PREVISION_TORMENTAS)) {
                resultado = R.drawable.tiempo_tormentas;
            } else if (prevision.equals(PREVISION_NUBES_CLAROS)) {
                resultado = R.drawable.tiempo_nubes_y_claros;
            } else if (prevision.equals(PREVISION_NUBLADO)) {
                resultado = R.drawable.tiempo_nublado;
            } else if (prevision.equals(PREVISION_NUBOSO)) {
                resultado = R.drawable.tiempo_nublado;
            } else if (prevision.equals(PREVISION_CUBIERTO)) {
                resultado = R.drawable.tiempo_nublado;
            } else if (prevision.equals(PREVISION_NUBES_ALTAS)) {
                resultado = R.drawable.tiempo_nubes_altas;
            } else if (prevision.equals(PREVISION_CHUBASCOS)) {
                resultado = R.drawable.tiempo_chubasco;
            } else if (prevision.equals(PREVISION_CHUBASCO)) {
                resultado = R.drawable.tiempo_chubasco;
            } else if (prevision.equals(PREVISION_CHUBASCO_DEBIL)) {
                resultado = R.drawable.tiempo_chubasco_debil;
            } else if (prevision.equals(PREVISION_LLUVIA_MODERADA)) {
                resultado = R.drawable.tiempo_lluvia_moderada;
            } else if (prevision.equals(PREVISION_VIENTO)) {
                resultado = R.drawable.tiempo_viento;
            } else if (prevision.equals(PREVISION_AGUA_NIEVE)) {
                resultado = R.drawable.tiempo_aguanieve;
            } else if (prevision.equals(PREVISION_NIEVE)) {
                resultado = R.drawable.tiempo_nieve;
            } else if (prevision.equals(PREVISION_GRANIZO)) {
                resultado = R.drawable.tiempo_granizo;
            } else if (prevision.equals(PREVISION_NIEBLA)) {
                resultado = R.drawable.tiempo_niebla;
            }
        }

        return resultado;
    }

    /**
     * Same mapping as getImageResources, but to the _mini drawables. Null or unmatched codes give
     * -1, which callers must check before using the id.
     */
    public static int getImageResourcesMini(String prevision) {
        int resultado = -1;
        if (prevision != null) {
            if (prevision.equals(PREVISION_DESPEJADO)) {
                resultado = R.drawable.tiempo_despejado_mini;
            } else if (prevision.equals(PREVISION_TORMENTAS)) {
                resultado = R.drawable.tiempo_tormentas_mini;
            } else if (prevision.equals(PREVISION_NUBES_CLAROS)) {
                resultado = R.drawable.tiempo_nubes_y_claros_mini;
            } else if (prevision.equals(PREVISION_NUBLADO)) {
                resultado = R.drawable.tiempo_nublado_mini;
            } else if (prevision.equals(PREVISION_NUBOSO)) {
                resultado = R.drawable.tiempo_nublado_mini;
            } else if (prevision.equals(PREVISION_CUBIERTO)) {
                resultado = R.drawable.tiempo_nublado_mini;
            } else if (prevision.equals(PREVISION_NUBES_ALTAS)) {
                resultado = R.drawable.tiempo_nubes_altas_mini;
            } else if (prevision.equals(PREVISION_CHUBASCOS)) {
                resultado = R.drawable.tiempo_chubasco_mini;
            } else if (prevision.equals(PREVISION_CHUBASCO)) {
                resultado = R.drawable.tiempo_chubasco_mini;
            } else if (prevision.equals(PREVISION_CHUBASCO_DEBIL)) {
                resultado = R.drawable.tiempo_chubasco_debil_mini;
            } else if (prevision.equals(PREVISION_LLUVIA_MODERADA)) {
                resultado = R.drawable.tiempo_lluvia_moderada_mini;
            } else if (prevision.equals(PREVISION_VIENTO)) {
                resultado = R.drawable.tiempo_viento_mini;
            } else if (prevision.equals(PREVISION_AGUA_NIEVE)) {
                resultado = R.drawable.tiempo_aguanieve_mini;
            } else if (prevision.equals(PREVISION_NIEVE)) {
                resultado = R.drawable.tiempo_nieve_mini;
            } else if (prevision.equals(PREVISION_GRANIZO)) {
                resultado = R.drawable.tiempo_granizo_mini;
            } else if (prevision.equals(PREVISION_NIEBLA)) {
                resultado = R.drawable.tiempo_niebla_mini;
            }
        }

        return resultado;
    }

}
