/*
 * Callback through which a tapped tennis round, as a Fase, reaches its handler.
 */
package com.gi.elmundo.main.holders.resultados.tenis;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Fase;

public interface OnRondaTenisClickListener {
    void onRondaClick(Fase ronda);
}
