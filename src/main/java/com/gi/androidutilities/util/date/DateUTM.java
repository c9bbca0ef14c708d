package com.gi.androidutilities.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date in local time with its fields read by Spanish name ("Dia", "Mes", "Anio", "Hora",
 * "Minuto", "Segundo") and its weekday and month names in Spanish or English.
 */
public class DateUTM {

	private static final String[] DIAS_ES = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};
	private static final String[] DIAS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
	private static final String[] MESES_ES = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
	private static final String[] MESES_EN = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

	private final Calendar calendar;

	/**
	 * The current date.
	 */
	public DateUTM() {
		this(System.currentTimeMillis());
	}

	public DateUTM(long millis) {
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
	}

	public DateUTM(Date date) {
		this(date.getTime());
	}

	private static boolean isSpanish(String language) {
		return language == null || language.equalsIgnoreCase("spanish") || language.equalsIgnoreCase("es");
	}

	/**
	 * Weekday name, e.g. "Lunes" for "spanish", "Monday" otherwise.
	 */
	public String obtenerDiaDeLaSemana(String language) {
		int index = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		return isSpanish(language) ? DIAS_ES[index] : DIAS_EN[index];
	}

	/**
	 * Month name, e.g. "Enero" for "spanish", "January" otherwise.
	 */
	public String obtenerMes(String language) {
		int index = calendar.get(Calendar.MONTH);
		return isSpanish(language) ? MESES_ES[index] : MESES_EN[index];
	}

	/**
	 * The date written with a SimpleDateFormat pattern, e.g. "dd/MM/yyyy".
	 */
	public String obtenerCadena(String pattern) {
		return new SimpleDateFormat(pattern, new Locale("es", "ES")).format(calendar.getTime());
	}

	/**
	 * Value of a field by name: "Dia", "Mes" (1 to 12), "Anio", "Hora" (0 to 23), "Minuto" or
	 * "Segundo". An unknown name gives -1.
	 */
	public int get(String campo) {
		if ("Dia".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.DAY_OF_MONTH);
		} else if ("Mes".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.MONTH) + 1;
		} else if ("Anio".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.YEAR);
		} else if ("Hora".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.HOUR_OF_DAY);
		} else if ("Minuto".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.MINUTE);
		} else if ("Segundo".equalsIgnoreCase(campo)) {
			return calendar.get(Calendar.SECOND);
		}
		return -1;
	}

	/**
	 * Value of a field as at least two digits, e.g. "09" for minute 9.
	 */
	public String getCadenaCampo(String campo) {
		return String.format(Locale.US, "%02d", get(campo));
	}

	/**
	 * The date as "dd/MM/yyyy HH:mm:ss".
	 */
	@Override
	public String toString() {
		return obtenerCadena("dd/MM/yyyy HH:mm:ss");
	}
}
