/*
 * Holds the header row for a group in the motor calendar list: onCreate inflates the header layout
 * into a new holder, and onBind writes the circuit name into its single text view.
 */
package com.gi.elmundo.main.holders.resultados.motor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Viewholder para la cabecera de una seccion del calendario de motor.
 */

public class CalendarioMotorSectionViewHolder extends RecyclerView.ViewHolder {

    private TextView circuito;

    private CalendarioMotorSectionViewHolder(View itemView) {
        super(itemView);

        circuito = (TextView) itemView.findViewById(R.id.calendario_motor_section_header_circuito);
    }

    public static CalendarioMotorSectionViewHolder onCreate(ViewGroup parent) {
        return new CalendarioMotorSectionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendario_motor_header, parent, false));
    }

    public void onBind(String nombreCircuito) {
        circuito.setText(nombreCircuito);
        // TextUtils.isEmpty treats null and "" alike, so a section without a name collapses
        // instead of leaving a blank header; it is set visible again otherwise because a recycled
        // header may have been hidden by an earlier bind.
        circuito.setVisibility(TextUtils.isEmpty(nombreCircuito) ? View.GONE : View.VISIBLE);
    }
}
