/*
 * Turns parsed matches into row models for the result screens. Both entry points copy the shared
 * match fields through fill and differ in how they handle dates. The match-day method sorts the
 * list and reformats each date into a day text and an hour in the device zone. The agenda method
 * parses one fixed format in a zone the caller gives, keeps the raw date text and derives only the
 * hour. On a parse failure both keep the raw text where they set it and show the hour as "-".
 */
package com.ue.projects.framework.ueeventosdeportivos.mapper;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista;
import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils;
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Maps the matches of the results feeds into the rows the result screens show.
 */
public class ResultadosMapper {

    /**
     * Matches agenda dates with minutes and no seconds or zone suffix; text in any other shape
     * fails parse and falls to the "-" hour.
     */
    private static final String AGENDA_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm";

    /**
     * The matches of a match day, sorted by date (the caller's list is sorted in place). The feed
     * dates are Madrid time; the rows show the day ("Lunes 3 Oct") and the hour in the device zone.
     * When a date cannot be read the row keeps the feed text and the hour "-".
     */
    public static List<EncuentroVista> encuentroToEncuentroVista(Context context, List<Encuentro> encuentros, int numPartes) {
        List<EncuentroVista> encuentroVistaList = new ArrayList<>();
        if (encuentros == null) {
            return encuentroVistaList;
        }
        Locale locale = CalendarUtils.getLocaleFromLanguage(context);
        // Relies on Encuentro's natural ordering and reorders the caller's list, so the caller
        // sees the sorted order afterwards.
        Collections.sort(encuentros);

        for (Encuentro e : encuentros) {
            EncuentroVista encuentro = new EncuentroVista();
            String fecha = e.getFecha();
            String hora = "-";
            if (!TextUtils.isEmpty(e.getFecha())) {
                // A null formatter means CalendarUtils did not recognise the shape of the text,
                // and the dd/MM HH:mm fallback below is tried.
                SimpleDateFormatCaps formatter = CalendarUtils.getDateFormat(e.getFecha(), locale);
                String formatoFecha = "EEEE d MMM";
                // Day and month without year: the date is shown without weekday.
                if (formatter == null) {
                    formatter = new SimpleDateFormatCaps("dd/MM HH:mm", locale);
                    formatoFecha = "d MMM";
                }
                // The feed text carries no zone, so it is read as Madrid time and then formatted
                // in the device zone. For example, 21:00 in Madrid shows as 20:00 on a device in
                // London when both are on standard time.
                formatter.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
                try {
                    Date date = formatter.parse(e.getFecha());
                    SimpleDateFormatCaps formatFecha = new SimpleDateFormatCaps(formatoFecha, locale);
                    formatFecha.setTimeZone(TimeZone.getDefault());
                    SimpleDateFormatCaps formatHora = new SimpleDateFormatCaps("HH:mm", locale);
                    formatHora.setTimeZone(TimeZone.getDefault());
                    hora = formatHora.format(date);
                    fecha = formatFecha.format(date);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            fill(encuentro, e);
            // fill sets no date, hour, part count or URL, so these setters are the only source of
            // those fields.
            encuentro.setFecha(fecha);
            encuentro.setHora(hora);
            encuentro.setNumPartes(numPartes);
            encuentro.setUrl(e.getUrlWeb());
            encuentroVistaList.add(encuentro);
        }
        return encuentroVistaList;
    }

    /**
     * A match of the agenda. Its date ("yyyy-MM-dd'T'HH:mm") is read in the given zone and the
     * hour shown in the device zone; an unreadable date shows "-".
     */
    public static EncuentroVista encuentroToEncuentroVista(Locale locale, Encuentro e, String timeZone) {
        // The constructor already receives id and teams, and fill sets the same values again right
        // after.
        EncuentroVista encuentro = new EncuentroVista(e.getId(), e.getLocal(), e.getVisitante());
        fill(encuentro, e);
        String hora = "-";
        if (!TextUtils.isEmpty(e.getFecha())) {
            try {
                SimpleDateFormatCaps parser = new SimpleDateFormatCaps(AGENDA_DATE_FORMAT, locale);
                // timeZone is passed by name; TimeZone.getTimeZone falls back to GMT for an id it
                // does not know, so a wrong name shifts the hour instead of failing.
                parser.setTimeZone(TimeZone.getTimeZone(timeZone));
                Date date = parser.parse(e.getFecha());
                SimpleDateFormatCaps formatHora = new SimpleDateFormatCaps(CalendarUtils.OUTPUT_HOUR_FORMAT_MARCADORES, locale);
                formatHora.setTimeZone(TimeZone.getDefault());
                hora = formatHora.format(date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Unlike the match-day method, the raw feed date is kept and only the hour is reformatted.
        encuentro.setFecha(e.getFecha());
        encuentro.setHora(hora);
        // The agenda link is preferred, and the web URL is used when it is empty or null.
        encuentro.setUrl(!TextUtils.isEmpty(e.getUrl()) ? e.getUrl() : e.getUrlWeb());
        return encuentro;
    }

    /**
     * Copies the fields both entry points share. State id and name are set only when the match has
     * a state, so otherwise the row keeps the default values of EncuentroVista.
     */
    private static void fill(EncuentroVista encuentro, Encuentro e) {
        encuentro.setEncuentroId(e.getId());
        encuentro.setEventoIdApi(e.getEventoIdApi());
        encuentro.setNombre(e.getNombre());
        encuentro.setLocal(e.getLocal());
        encuentro.setVisitante(e.getVisitante());
        encuentro.setResultadoLocal(e.getResultadoLocal());
        encuentro.setResultadoVisitante(e.getResultadoVisitante());
        encuentro.setSubResultadoLocal(e.getSubResultadoLocal());
        encuentro.setSubResultadoVisitante(e.getSubResultadoVisitante());
        encuentro.setCanalTv(e.getCanalTv());
        if (e.getEstado() != null) {
            encuentro.setEstadoId(e.getEstado().getId());
            encuentro.setEstadoName(e.getEstado().getNombre());
        }
        encuentro.setPeriodo(e.getPeriodo());
        encuentro.setCodigoDeporteUnificado(e.getCodigoDeporteUnificado());
        encuentro.setUrlCronica(e.getEditorialInfoUrlCronica());
        encuentro.setUrlPrevia(e.getEditorialInfoUrlPrevia());
        encuentro.setUrlDirecto(e.getEditorialInfoUrlDirecto());
        encuentro.setCuotaLocal(e.getCuotaLocal());
        encuentro.setCuotaEmpate(e.getCuotaEmpate());
        encuentro.setCuotaVisitante(e.getCuotaVisitante());
        encuentro.setCuotasLink(e.getCuotasLink());
    }
}
