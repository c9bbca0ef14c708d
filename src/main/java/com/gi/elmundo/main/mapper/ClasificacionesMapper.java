/*
 * Flattens the grouped standings of a competition into one list of view rows, tagging each row
 * with its group name and two colors. Two colors come from the team's position: a position color
 * and a team highlight color. When the feed gives a position-to-color list, that list wins.
 * Otherwise leader, extra and relegation zones are worked out from the competition's zone sizes
 * and the number of teams in the group. Feed colors are returned as parsed ARGB ints, while the
 * fallbacks are color resources resolved through ContextCompat.
 */
package com.gi.elmundo.main.mapper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.CompeticionGrupos;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Grupo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.PosicionColor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista;

import java.util.ArrayList;

public class ClasificacionesMapper {

    /**
     * Builds one football row per EquipoFutbol entry, group after group, copying points, average,
     * games and goal totals; a null competicionGrupos yields an empty list.
     */
    public static ArrayList<EquipoFutbolVista> gruposToEquipoFutbolVista(Context context, CompeticionGrupos competicionGrupos) {
        ArrayList<EquipoFutbolVista> clasificaciones = new ArrayList<>();
        EquipoFutbolVista equipo;

        if (competicionGrupos != null) {
            ArrayList<Grupo> grupos = competicionGrupos.getGrupos();
            for (int i = 0, length1 = grupos.size(); i < length1; i++) {
                Grupo grupo = grupos.get(i);
                // Counts every entry of the group, including any that are skipped below, and this
                // count sets where the relegation zone starts.
                int numEquipos = grupos.get(i).getClasificacion().size();

                for (int j = 0; j < numEquipos; j++) {
                    // Entries of other types are left out without leaving a gap, so the output can
                    // be shorter than the group.
                    if (grupo.getClasificacion().get(j) instanceof EquipoFutbol) {
                        EquipoFutbol eq = (EquipoFutbol) grupo.getClasificacion().get(j);
                        equipo = new EquipoFutbolVista();

                        // Both colors are derived from the same position string, so a team with an
                        // unreadable position gets the default color in both.
                        equipo.setColor(getColorPuesto(context, eq.getEstadisticasFutbol().getPuesto(), competicionGrupos, numEquipos));
                        equipo.setColorEquipo(getColorEquipo(context, eq.getEstadisticasFutbol().getPuesto(), competicionGrupos, numEquipos));
                        equipo.setNombre(eq.getNombre());
                        equipo.setPuesto(eq.getEstadisticasFutbol().getPuesto());
                        equipo.setPuntos(eq.getEstadisticasFutbol().getPuntos());
                        equipo.setPromedio(eq.getEstadisticasFutbol().getPromedio());
                        equipo.setJugados(eq.getEstadisticasFutbol().getJugados());
                        equipo.setGanados(eq.getEstadisticasFutbol().getGanados());
                        equipo.setEmpates(eq.getEstadisticasFutbol().getEmpates());
                        equipo.setPerdidos(eq.getEstadisticasFutbol().getPerdidos());
                        equipo.setGolesMetidos(eq.getEstadisticasFutbol().getGolesMetidos());
                        equipo.setGolesEncajados(eq.getEstadisticasFutbol().getGolesEncajados());
                        equipo.setGrupo(grupo.getName());
                        clasificaciones.add(equipo);
                    }
                }
            }
        }

        return clasificaciones;
    }

    /**
     * Reduced variant that copies only name, position, average, group and colors; it expects a
     * non-null competicionGrupos and casts every entry to EquipoFutbol without checking.
     */
    public static ArrayList<EquipoFutbolVista> gruposToEquipoFutbolPorcentaje(Context context, CompeticionGrupos competicionGrupos) {
        ArrayList<EquipoFutbolVista> clasificaciones = new ArrayList<>();
        EquipoFutbolVista equipo;

        ArrayList<Grupo> grupos = competicionGrupos.getGrupos();
        for (int i = 0, length1 = grupos.size(); i < length1; i++) {
            Grupo grupo = grupos.get(i);
            int numEquipos = grupos.get(i).getClasificacion().size();

            for (int j = 0; j < numEquipos; j++) {
                EquipoFutbol eq = (EquipoFutbol) grupo.getClasificacion().get(j);
                equipo = new EquipoFutbolVista();

                equipo.setColor(getColorPuesto(context, eq.getEstadisticasFutbol().getPuesto(), competicionGrupos, numEquipos));
                equipo.setColorEquipo(getColorEquipo(context, eq.getEstadisticasFutbol().getPuesto(), competicionGrupos, numEquipos));
                equipo.setNombre(eq.getNombre());
                equipo.setPuesto(eq.getEstadisticasFutbol().getPuesto());
                equipo.setPromedio(eq.getEstadisticasFutbol().getPromedio());
                equipo.setGrupo(grupo.getName());
                clasificaciones.add(equipo);
            }
        }

        return clasificaciones;
    }

    /**
     * Basketball counterpart of the football mapper: it keeps only EquipoBaloncesto entries, reads
     * getEstadisticas and has no points, draws or average.
     */
    public static ArrayList<EquipoBaloncestoVista> gruposToEquipoBaloncestoVista(Context context, CompeticionGrupos competicionGrupos) {
        ArrayList<EquipoBaloncestoVista> clasificaciones = new ArrayList<>();
        EquipoBaloncestoVista equipo;

        if (competicionGrupos != null) {
            ArrayList<Grupo> grupos = competicionGrupos.getGrupos();
            for (int i = 0, length1 = grupos.size(); i < length1; i++) {
                Grupo grupo = grupos.get(i);
                int numEquipos = grupos.get(i).getClasificacion().size();

                for (int j = 0; j < numEquipos; j++) {
                    if (grupo.getClasificacion().get(j) instanceof EquipoBaloncesto) {
                        EquipoBaloncesto eq = (EquipoBaloncesto) grupo.getClasificacion().get(j);
                        equipo = new EquipoBaloncestoVista();

                        equipo.setColor(getColorPuesto(context, eq.getEstadisticas().getPuesto(), competicionGrupos, numEquipos));
                        equipo.setColorEquipo(getColorEquipo(context, eq.getEstadisticas().getPuesto(), competicionGrupos, numEquipos));
                        equipo.setNombre(eq.getNombre());
                        equipo.setPuesto(eq.getEstadisticas().getPuesto());
                        equipo.setJugados(eq.getEstadisticas().getJugados());
                        equipo.setGanados(eq.getEstadisticas().getGanados());
                        equipo.setPerdidos(eq.getEstadisticas().getPerdidos());
                        equipo.setGolesMetidos(eq.getEstadisticas().getGolesMetidos());
                        equipo.setGolesEncajados(eq.getEstadisticas().getGolesEncajados());
                        equipo.setGrupo(grupo.getName());
                        clasificaciones.add(equipo);
                    }
                }
            }
        }

        return clasificaciones;
    }

    /**
     * Returns a color int for the position marker: a feed color when one matches, else a zone
     * resource chosen by position thresholds.
     */
    private static int getColorPuesto(Context context, String puesto, CompeticionGrupos competicionGrupos, int numEquipos) {
        int color;
        String pos = "";

        try {
            // Feed positions are zero-based, so puesto "3" is looked up as "2"; if puesto is not
            // an integer, pos keeps its initial value and the zone defaults apply.
            pos = String.valueOf(Integer.valueOf(puesto) - 1);
        } catch (NumberFormatException ex) {
            // Se muestra por defecto el color de la posición normal
        }

        // With no feed colors, the zone helper returns a resource id, which is resolved at the
        // end.
        if (competicionGrupos.getPosicionColor() == null || competicionGrupos.getPosicionColor().isEmpty()) {
            color = getColorPuestoDefault(puesto, numEquipos, competicionGrupos.getPosicionesLider(),
                    competicionGrupos.getPosicionesExtra(), competicionGrupos.getPosicionesDescenso());
        } else {
            for (PosicionColor item : competicionGrupos.getPosicionColor()) {
                // The first matching entry whose color parses is returned at once as ARGB; an
                // unparseable color is logged and the search goes on to later entries.
                if (TextUtils.equals(item.getPosicion(), pos)) {
                    try {
                        return Color.parseColor(item.getColor());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Color por defecto si no se ha encontrado el indicado en el feed
            // El color normal es obligatorio en datos de dirécto
            color = R.color.posicion_normal_eq;
        }

        // Only the resource branches reach this point; a parsed feed color has already been
        // returned.
        return ContextCompat.getColor(context, color);
    }

    /**
     * Same lookup as the position color, but the feed color is adjusted to the theme and the
     * fallbacks are the _eq resources.
     */
    private static int getColorEquipo(Context context, String puesto, CompeticionGrupos competicionGrupos, int numEquipos) {
        int color;
        String pos = "";

        try {
            pos = String.valueOf(Integer.valueOf(puesto) - 1);
        } catch (NumberFormatException ex) {
            // Se muestra por defecto el color de la posición normal
        }

        if (competicionGrupos.getPosicionColor() == null || competicionGrupos.getPosicionColor().isEmpty()) {
            color = getColorEquipoDefault(puesto, numEquipos, competicionGrupos.getPosicionesLider(),
                    competicionGrupos.getPosicionesExtra(), competicionGrupos.getPosicionesDescenso());
        } else {
            for (PosicionColor item : competicionGrupos.getPosicionColor()) {
                if (TextUtils.equals(item.getPosicion(), pos)) {
                    // Dark theme uses the feed color unchanged; light theme adds a fixed alpha in
                    // front of the color.
                    if (Utils.isDarkTheme(context)) {
                        try {
                            return Color.parseColor(item.getColor());
                        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Inserting 50 after the hash turns "#FF0000" into "#50FF0000", alpha
                            // 0x50 (about 31% opaque). A color that already has an alpha byte
                            // becomes too long, parseColor rejects it, and the search continues.
                            return Color.parseColor(item.getColor().replace("#", "#50"));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Color por defecto si no se ha encontrado el indicado en el feed
            // El color normal es obligatorio en datos de dirécto
            color = R.color.posicion_normal_eq;
        }

        return ContextCompat.getColor(context, color);
    }

    /**
     * Maps a one-based position to a zone resource; with 20 teams, 4 leader, 2 extra and 3
     * relegation places, 1–4 are leader, 5–6 extra, 18–20 relegation and 7–17 normal.
     */
    private static int getColorPuestoDefault(String puesto, int numEquipos, int numPosLider, int numPosExtra,
                                       int numPosDescenso) {
        int color;
        // An empty position or one with any non-digit character, such as "-1", becomes 0, which
        // fails the leader test.
        int position = !TextUtils.isEmpty(puesto) && TextUtils.isDigitsOnly(puesto) ? Integer.parseInt(puesto) : 0;

        // Zones are tested in order, so when they overlap in a small group the leader zone wins
        // over extra, and extra over relegation.
        if (position >= 1 && position <= numPosLider) {
            color = R.color.posicion_lider;
        } else if (position > numPosLider && position <= (numPosLider + numPosExtra)) {
            color = R.color.posicion_extra;
        } else if (position > (numEquipos - numPosDescenso) && position <= numEquipos) {
            color = R.color.posicion_descenso;
        } else {
            color = R.color.posicion_normal_bg;
        }

        return color;
    }

    /**
     * Uses the same thresholds as the position helper but returns the team-highlight (_eq)
     * resources.
     */
    private static int getColorEquipoDefault(String puesto, int numEquipos, int numPosLider, int numPosExtra,
                                       int numPosDescenso) {
        int color;
        int position = !TextUtils.isEmpty(puesto) && TextUtils.isDigitsOnly(puesto) ? Integer.parseInt(puesto) : 0;

        if (position >= 1 && position <= numPosLider) {
            color = R.color.posicion_lider_eq;
        } else if (position > numPosLider && position <= (numPosLider + numPosExtra)) {
            color = R.color.posicion_extra_eq;
        } else if (position > (numEquipos - numPosDescenso) && position <= numEquipos) {
            color = R.color.posicion_descenso_eq;
        } else {
            color = R.color.posicion_normal_eq;
        }

        return color;
    }

}
