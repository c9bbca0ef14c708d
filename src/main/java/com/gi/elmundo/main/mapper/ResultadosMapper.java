/*
 * Converts sports feed objects into view rows. One method turns matches into rows with localized
 * date and time text, and the other flattens each sport's competitions into a single list of
 * competition rows. Neither method keeps any state between calls.
 */
package com.gi.elmundo.main.mapper;

import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.competiciones.Competicion;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.Deporte;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.CompeticionVista;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista;
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ResultadosMapper {

    /**
     * Builds one row per match with formatted date and hour; numPartes is copied unchanged onto
     * every row.
     */
    public static List<EncuentroVista> encuentroToEncuentroVista(List<Encuentro> encuentros, int numPartes) {
        List<EncuentroVista> encuentroVistaList = new ArrayList<>();
        EncuentroVista encuentro;
        String hora;
        String fecha;
        String formatoFecha;
        Locale locale = new Locale("es", "ES");
        SimpleDateFormatCaps formatter;
        Date date;

        // The sort below reorders the caller's list in place by Encuentro's natural order, so the
        // caller sees the new order too.
        int numEncuentros = encuentros.size();

        // Ordenar los encuentros por fecha
        Collections.sort(encuentros);

        for (int i = 0; i < numEncuentros; i++) {
            Encuentro e = encuentros.get(i);
            encuentro = new EncuentroVista();
            fecha = e.getFecha();
            // If parsing or formatting fails, the row keeps the raw feed date and "-" as hour.
            hora = "-";
            formatter = Utils.getDateFormat(e.getFecha(), locale);

            if (formatter != null) {
                // Feed dates are read as Madrid time.
                formatter.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
            }

            try {
                // When no pattern is found for the date, "dd/MM HH:mm" is assumed and the output
                // date leaves out the weekday.
                if (formatter == null) {
                    formatter = new SimpleDateFormatCaps("dd/MM HH:mm", locale);
                    formatter.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
                    formatoFecha = "d MMM";
                } else {
                    formatoFecha = "EEEE d MMM";
                }

                date = formatter.parse(e.getFecha());
                SimpleDateFormatCaps formatFecha = new SimpleDateFormatCaps(formatoFecha, locale);
                // Output uses the device time zone, so a match at 20:45 in Madrid shows 19:45 on a
                // device one hour behind.
                formatFecha.setTimeZone(TimeZone.getDefault());
                SimpleDateFormatCaps formatHora = new SimpleDateFormatCaps("HH:mm", locale);
                formatHora.setTimeZone(TimeZone.getDefault());

                hora = formatHora.format(date);
                fecha = formatFecha.format(date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            encuentro.setLocal(e.getLocal());
            encuentro.setVisitante(e.getVisitante());
            encuentro.setResultadoLocal(e.getResultadoLocal());
            encuentro.setResultadoVisitante(e.getResultadoVisitante());
            encuentro.setFecha(fecha);
            encuentro.setHora(hora);
            encuentro.setCanalTv(e.getCanalTv());
            // Every match needs a non-null estado, because its id is read here without a check.
            encuentro.setEstadoId(e.getEstado().getId());
            encuentro.setNumPartes(numPartes);
            encuentro.setUrl(e.getUrlWeb());
            encuentro.setCodigoDeporteUnificado(e.getCodigoDeporteUnificado());

            encuentroVistaList.add(encuentro);
        }

        return encuentroVistaList;
    }

    /**
     * Produces one row per competition, sport by sport in input order; each row combines the
     * sport's name and type with the competition's fields.
     */
    public static ArrayList<CompeticionVista> deporteToCompeticiones(ArrayList<Deporte> deportes) {
        ArrayList<CompeticionVista> competiciones = new ArrayList<>();
        CompeticionVista competicionVista;
        Competicion competicion;

        for (int i = 0, length1 = deportes.size(); i < length1; i++) {
            Deporte deporte = deportes.get(i);

            int length2 = deportes.get(i).getCompeticiones().size();
            for (int j = 0; j < length2; j++) {
                competicion = deporte.getCompeticiones().get(j);
                competicionVista = new CompeticionVista();
                // The idDeporte field receives the competition's id, not the sport's.
                competicionVista.setIdDeporte(competicion.getId());
                competicionVista.setDeporteNombre(deporte.getNombre());
                competicionVista.setCompeticionNombre(competicion.getNombre());
                competicionVista.setUrlDescripcion(competicion.getUrlDescripcion());
                competicionVista.setTipoDeporte(deporte.getTipo());
                competicionVista.setIdAnalitica(competicion.getIdAnalitica());
                competicionVista.setIdParent(competicion.getIdParent());
                competicionVista.setModeloDfp(competicion.getModeloDfp());
                competiciones.add(competicionVista);
            }
        }

        return competiciones;
    }

}
