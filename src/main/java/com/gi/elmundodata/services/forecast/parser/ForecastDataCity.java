/*
 * Collects a city's parsed forecast: the city and country names plus a list of day slots created
 * up front. Each add method writes its value into the first slot whose matching field is still
 * null, so repeated calls of one method fill days in the order the parser meets them. Each field
 * fills independently of the others. A method returns false once every slot already has that
 * field.
 */
package com.gi.elmundodata.services.forecast.parser;

import java.util.LinkedList;
import java.util.List;

public class ForecastDataCity {
	
	
	private String tag = "ElTiempoDataList";
	
	String cityName;
	String countryName;
	List<ForecastData> elTiempoDatas;
	
	/**
	 * A count of zero or less leaves the list empty, so every add method then returns false.
	 */
	public ForecastDataCity(int numberOfDataList) {
		if (elTiempoDatas == null) {
			elTiempoDatas = new LinkedList<ForecastData>();
		}
		for (int i = 0; i < numberOfDataList; i++) {
			elTiempoDatas.add(new ForecastData());
		}
	}
	
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public List<ForecastData> getElTiempoDatas() {
		return elTiempoDatas;
	}
	/**
	 * Replacing the list changes which slots the add methods fill; with null they throw as soon as
	 * they iterate.
	 */
	public void setElTiempoDatas(List<ForecastData> elTiempoDatas) {
		this.elTiempoDatas = elTiempoDatas;
	}
	
	public boolean addNombreDia(String nombreDia){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			// A null argument leaves the slot empty, so the next call fills the same slot again.
			if (elTiempoData.getNombreDia() == null){
				elTiempoData.setNombreDia(nombreDia);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addNombreDiaCorto(String nombreDia){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			if (elTiempoData.getNombreDiaCorto() == null){
				elTiempoData.setNombreDiaCorto(nombreDia);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addNumeroDia(String numeroDia){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			if (elTiempoData.getNumeroDia() == null){
				elTiempoData.setNumeroDia(numeroDia);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addNombreMes(String nombreMes){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			if (elTiempoData.getNombreMes() == null){
				elTiempoData.setNombreMes(nombreMes);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addPrevision(String prevision){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			if (elTiempoData.getPrevision() == null){
				elTiempoData.setPrevision(prevision);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addMinima(String minima){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			// setMinima always stores a value ending in º, so a filled slot is never refilled.
			if (elTiempoData.getMinima() == null){
				elTiempoData.setMinima(minima);
				added = true;
				break;
			}
			
		}
		return added;
	}
	
	public boolean addMaxima(String maxima){
		boolean added = false;
		for (ForecastData elTiempoData : elTiempoDatas) {
			if (elTiempoData.getMaxima() == null){
				elTiempoData.setMaxima(maxima);
				added = true;
				break;
			}
			
		}
		return added;
		
	}
	
}
