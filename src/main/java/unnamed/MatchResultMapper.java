package unnamed;

import android.text.TextUtils;

import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils;
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns a match of the results feed into the row the results list shows.
 */
public final class MatchResultMapper {

    private MatchResultMapper() {
    }

    /**
     * numParts is the number of periods shown for the sport (2 for football, 4 for basketball). The
     * feed date is read in the given zone; the row shows the day ("Lunes 3 Oct") and the hour in
     * the device zone. When the date cannot be read the row keeps the feed text and the hour "-".
     */
    public static SportsMatch createItem(int numParts, Locale locale, MatchDetails match, String timeZone) {
        SportsMatch item = new SportsMatch(match.getId(), match.getLocal(), match.getVisitante());
        String fecha = match.getFecha();
        String hora = "-";
        if (!TextUtils.isEmpty(fecha)) {
            SimpleDateFormatCaps formatter = CalendarUtils.getDateFormat(fecha, locale);
            String dayFormat = "EEEE d MMM";
            // Day and month without year: the day is shown without weekday.
            if (formatter == null) {
                formatter = new SimpleDateFormatCaps("dd/MM HH:mm", locale);
                dayFormat = "d MMM";
            }
            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
            try {
                Date date = formatter.parse(fecha);
                SimpleDateFormatCaps dayFormatter = new SimpleDateFormatCaps(dayFormat, locale);
                dayFormatter.setTimeZone(TimeZone.getDefault());
                SimpleDateFormatCaps hourFormatter = new SimpleDateFormatCaps("HH:mm", locale);
                hourFormatter.setTimeZone(TimeZone.getDefault());
                hora = hourFormatter.format(date);
                fecha = dayFormatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        item.setEventoIdApi(match.getEventoIdApi());
        item.setNombre(match.getName());
        item.setResultadoLocal(match.getResultadoLocal());
        item.setResultadoVisitante(match.getResultadoVisitante());
        item.setSubResultadoLocal(match.getSubResultadoLocal());
        item.setSubResultadoVisitante(match.getSubResultadoVisitante());
        item.setCanalTv(match.getCanalTv());
        if (match.getEstado() != null) {
            item.setEstadoId(match.getEstado().getId());
            item.setEstadoName(match.getEstado().getNombre());
        }
        item.setPeriodo(match.getPeriodo());
        if (match.getCodigoDeporteUnificado() != null) {
            item.setCodigoDeporteUnificado(match.getCodigoDeporteUnificado());
        }
        item.setUrlCronica(match.getEditorialInfoUrlCronica());
        item.setUrlPrevia(match.getEditorialInfoUrlPrevia());
        item.setUrlDirecto(match.getEditorialInfoUrlDirecto());
        item.setCuotaLocal(match.getCuotaLocal());
        item.setCuotaEmpate(match.getCuotaEmpate());
        item.setCuotaVisitante(match.getCuotaVisitante());
        item.setCuotasLink(match.getCuotasLink());
        item.setFecha(fecha);
        item.setHora(hora);
        item.setNumPartes(numParts);
        item.setUrl(match.getUrlWeb());
        return item;
    }
}
