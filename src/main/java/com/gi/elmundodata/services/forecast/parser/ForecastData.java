/*
 * Holds one day's forecast as display strings: day number, month, long and short day names, a
 * forecast label and the minimum and maximum temperatures. The temperature setters normalize their
 * input by removing "deg;C", rounding to a whole number and appending a º sign.
 */
package com.gi.elmundodata.services.forecast.parser;

public class ForecastData {

	String numeroDia;
	String nombreMes;
	String nombreDia;
	String nombreDiaCorto;
	String prevision;
	String minima;
	String maxima;
	
	final String PREDICCION_DESPEJADO = "Despejado";
	final String PREDICCION_NUBES_Y_CLAROS= "Nubes y claros";
	final String PREDICCION_TORMENTAS = "Tormentas";
	final String PREDICCION_CHUBASCO_DEBIL = "Chubasco d\u00e9bil";
	
	public String getNombreDia() {
		return nombreDia;
	}
	public void setNombreDia(String nombreDia) {
		this.nombreDia = nombreDia;
	}
	public String getNombreDiaCorto() {
		return nombreDiaCorto;
	}
	public void setNombreDiaCorto(String nombreDia) {
		this.nombreDiaCorto = nombreDia;
	}
	public String getNumeroDia() {
		return numeroDia;
	}
	public void setNumeroDia(String numeroDia) {
		this.numeroDia = numeroDia;
	}
	public String getNombreMes() {
		return nombreMes;
	}
	public void setNombreMes(String nombreMes) {
		this.nombreMes = nombreMes;
	}
	public String getPrevision() {
		return prevision;
	}
	public void setPrevision(String prevision) {
		this.prevision = prevision;
	}
	public String getMinima() {
		return minima;
	}
	public void setMinima(String minima) {
		// Expects non-null input, since replace is called on it. Example: "12.6deg;C" becomes
		// "12.6", rounds to "13" and is stored as "13º".
		minima = minima.replace("deg;C", "");
		this.minima = roundTemp(minima) + "\u00ba";
	}
	public String getMaxima() {
		return maxima;
	}
	public void setMaxima(String maxima) {
		maxima = maxima.replace("deg;C", "");
		this.maxima = roundTemp(maxima) + "\u00ba";
	}
	
	/**
	 * Null or empty input is returned unchanged. Math.round rounds halves upward, so "-2.5" gives
	 * "-2". If the retry also fails to parse, its NumberFormatException reaches the caller.
	 */
	public String roundTemp(String temperature){
		if (temperature != null && temperature.length()>0){
			Float maximaFloat = null;
			try{maximaFloat = Float.parseFloat(temperature);
			}catch (Exception e){
				// retry without the trailing character (e.g. a degree sign)
				maximaFloat = Float.parseFloat(temperature.subSequence(0, temperature.length()-1).toString());
			}
			if (maximaFloat != null)return String.valueOf(Math.round(maximaFloat));
		}
		return temperature;
	}
}
