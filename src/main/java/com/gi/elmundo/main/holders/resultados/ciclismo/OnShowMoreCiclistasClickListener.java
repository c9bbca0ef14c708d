/*
 * Callback for a stage's show-more button, carrying stage index and adapter position.
 */
package com.gi.elmundo.main.holders.resultados.ciclismo;

public interface OnShowMoreCiclistasClickListener {

    void onShowMoreCiclistasClick(int etapaPosition, int adapterPosition);

}
