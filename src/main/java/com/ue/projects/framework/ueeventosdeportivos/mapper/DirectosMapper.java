package com.ue.projects.framework.ueeventosdeportivos.mapper;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Goleador;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.GolVista;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data of a live match into the rows of its header.
 */
public class DirectosMapper {

    /**
     * The goals of one team as header rows: scorer (with the cause, "(p.)", when it is not a plain
     * goal), minute, score after the goal and the crest of the team. Goals whose minute cannot be
     * read count as minute 0.
     */
    public static List<GolVista> golesToGolesItem(List<Goleador> goles, EquipoFutbol equipo) {
        List<GolVista> golesVista = new ArrayList<>();
        if (goles == null) {
            return golesVista;
        }
        for (Goleador gol : goles) {
            if (gol == null) {
                continue;
            }
            GolVista golVista = new GolVista();
            if (!TextUtils.isEmpty(gol.getCause()) && !TextUtils.equals(gol.getCause(), "normal")
                    && !TextUtils.isEmpty(gol.getAbbrCause())) {
                golVista.setJugadorNombre(gol.getName() + " (" + gol.getAbbrCause() + ")");
            } else {
                golVista.setJugadorNombre(gol.getName());
            }
            try {
                golVista.setMinuto(Integer.parseInt(gol.getTime()));
            } catch (NumberFormatException e) {
                golVista.setMinuto(0);
            }
            golVista.setResultadoParcial(gol.getParcialScore());
            if (equipo != null) {
                golVista.setEscudoEquipo(equipo.getImageUrl());
            }
            golesVista.add(golVista);
        }
        return golesVista;
    }
}
