/*
 * A plain holder for one broadcast: title, subtitle, category, description link, and start and end
 * instants. The setters take GregorianCalendar while the getters return Calendar. XmlPullTvParser
 * fills these from the feed and casts the dates back to GregorianCalendar when comparing days.
 */
package com.gi.elmundodata.services.tv.parser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TVDataProgram {
	
	private String tituloPrograma;
	private String subTituloPrograma;
	/**
	 * XmlPullTvParser sets the start instant in the Europe/Madrid zone from epoch seconds in the
	 * feed. The end instant is set the same way.
	 */
	private GregorianCalendar fechaComienzo;
	private GregorianCalendar fechaFin;
	private String categoria;
	private String enlaceDescripcion;
	
	public String getTituloPrograma() {
		return tituloPrograma;
	}
	public void setTituloPrograma(String tituloPrograma) {
		this.tituloPrograma = tituloPrograma;
	}
	public String getSubTituloPrograma() {
		return subTituloPrograma;
	}
	public void setSubTituloPrograma(String subTituloPrograma) {
		this.subTituloPrograma = subTituloPrograma;
	}
	public Calendar getFechaComienzo() {
		return fechaComienzo;
	}
	public void setFechaComienzo(GregorianCalendar fechaComienzo) {
		this.fechaComienzo = fechaComienzo;
	}
	public Calendar getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(GregorianCalendar fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getCategoria() {
		return categoria;
	}
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
	public String getEnlaceDescripcion() {
		return enlaceDescripcion;
	}
	public void setEnlaceDescripcion(String enlaceDescripcion) {
		this.enlaceDescripcion = enlaceDescripcion;
	}
	
	/**
	 * Both dates must be set, because each one is formatted through getTime. For example, a start
	 * of 1,000,000,000 epoch seconds prints as 2001-09-09T01:46:40.00+00:00.
	 */
	public String toString(){
		
		// The ".00+00:00" suffix is literal text. Times are formatted in UTC to match it,
		// not in the calendar's own zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.00+00:00'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		String stringToShow = "*****************************************\n";
		
		stringToShow += "TituloPrograma: " + tituloPrograma + "\n";
		stringToShow += "SubTituloPrograma" + subTituloPrograma + "\n";
		stringToShow += "FechaComienzo: " + sdf.format(fechaComienzo.getTime()) + "\n";
		stringToShow += "FechaFin: " + sdf.format(fechaFin.getTime()) + "\n";
		stringToShow += "Categoria: " + categoria + "\n";
		stringToShow += "EnlaceDescripcion: " + enlaceDescripcion + "\n";
		return stringToShow;
	}

}
