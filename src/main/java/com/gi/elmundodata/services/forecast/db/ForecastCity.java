/*
 * Wraps one forecast city row as a column map passed to GenericDao, and each accessor reads or
 * writes one column key through the inherited getString, getInteger and set. The parsed
 * ForecastDataCity and the last update day are plain fields outside that map. Cities sort by
 * order_ciudad, with missing orders first.
 */
package com.gi.elmundodata.services.forecast.db;

import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.services.forecast.parser.ForecastDataCity;

import java.util.HashMap;

public class ForecastCity extends GenericDao implements Comparable<ForecastCity>{
	
    /**
     * Not part of the column map, so set never stores it; it stays null until setForecastDataCity
     * is called.
     */
    ForecastDataCity forecastDataCity;
	
    Integer lastUpdateDay = null;
	
    public ForecastCity(HashMap<String, Object> data) {
        super(data);
	}

	public String getCountryName() {
		return getString("country_name");
	}

	public void setCountryName(String countryName) {
	  	set("country_name", countryName);
	}

	public Integer getOrderCity() {
		return getInteger("order_ciudad");
	}

	public void setOrderCity(Integer orderCity) {
	  	set("order_ciudad", orderCity);
	}

	public Integer getVisible() {
		Integer value = getInteger("visible");
		// Falls back to parsing a text value. Null or non-numeric text makes parseInt throw, which
		// is printed, and the result then defaults to 0. Example: "1" gives 1, "yes" gives 0.
		if (value == null){
			try{
				String text = getString("visible");
				value = Integer.parseInt(text);
			}catch(Exception e){
				e.printStackTrace();
			}
			if (value == null){
				value = 0;
			}
		}
		return value;
	}

	public void setVisible(Integer visible) {
	  	set("visible", visible);
	}

	public Integer getDbId() {
		return getInteger("_id");
	}

	public void setDbId(Integer dbId) {
	  	set("_id", dbId);
	}

	public Integer getId_lugar() {
		return getInteger("id_lugar");
	}

	public void setId_lugar(Integer id_lugar) {
		set("id_lugar", id_lugar);
	}

	public String getNombre() {
		return getString("nombre");
	}

	public void setNombre(String nombre) {
		set("nombre", nombre);
	}

	public String getUrlPronostico() {
		return getString("url_pronostico");
	}

	public void setUrlPronostico(String urlPronostico) {
	  	set("url_pronostico", urlPronostico);
	}

	public boolean isForecastMini() {
		boolean isForecastMini = false;
		Integer value = getInteger("is_forecast_mini");
		// Only a stored 1 counts as true; null, 0 or any other number gives false.
		if (value != null && value.equals(1))isForecastMini = true;
		return isForecastMini;
	}

	public void setForecastMini(boolean isForecastMini) {
		Integer forecasMini = 0;
		if (isForecastMini)forecasMini = 1;
	  	set("is_forecast_mini", forecasMini);
	}

	public ForecastDataCity getForecastDataCity() {
		return forecastDataCity;
	}

	public void setForecastDataCity(ForecastDataCity forecastDataCity) {
		this.forecastDataCity = forecastDataCity;
	}

	public Integer getLastUpdateDay() {
		return lastUpdateDay;
	}

	public void setLastUpdateDay(Integer lastUpdateDay) {
		this.lastUpdateDay = lastUpdateDay;
	}

	@Override
	public int compareTo(ForecastCity another) {
		int result = 0;
		Integer orderThis = this.getOrderCity();
		Integer orderAnother = another.getOrderCity();
		// Null orders sort first and two nulls compare equal; otherwise the difference decides, so
		// orders 3 and 5 give -2 and 3 sorts first.
		if (orderThis == null)result = (orderAnother == null) ? 0 : -1;
		else if (orderAnother == null)result = 1;
		else result = orderThis - orderAnother;
		return result;
	}
	
	
	
}
