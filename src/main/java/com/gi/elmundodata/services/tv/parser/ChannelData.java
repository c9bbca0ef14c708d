/*
 * Holds one TV channel as named values in GenericDao, keyed by ConsultasChannel's column names.
 * This lets the same object be filled from a cursor or from the channels XML and be written back
 * by insertOrUpdate. It offers two orderings: by key through compare, and natural order by
 * position and then numeric id.
 */
package com.gi.elmundodata.services.tv.parser;

import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.services.tv.db.ConsultasChannel;

import java.util.Comparator;

public class ChannelData extends GenericDao implements Comparator<ChannelData>, Comparable<ChannelData> {
	
	public String getId(){
		// setId stores a String, so the Integer lookup covers ids that were stored as numbers.
		String s = getString(ConsultasChannel.COLUM_ID);
		if(s==null)s = String.valueOf(getInteger(ConsultasChannel.COLUM_ID));
		
		return  s;
	}
	
	public void setId(String s){ set(ConsultasChannel.COLUM_ID, s);}
	
	public String getKey(){ return getString(ConsultasChannel.COLUM_KEY);}
	
	public void setKey(String s){ set(ConsultasChannel.COLUM_KEY, s);}
	
	public String getIco(){ return getString(ConsultasChannel.COLUM_ICO);}
	
	public void setIco(String s){ set(ConsultasChannel.COLUM_ICO, s);}
	
	public boolean isState(){
		
		boolean result = false;
		// A missing state value reads as false.
		Boolean result2 = getBoolean(ConsultasChannel.COLUM_STATE);
		
		if(result2!=null)result = result2.booleanValue();
		
		return  result;
	}
	
	public void setState(boolean s){ set(ConsultasChannel.COLUM_STATE, s);}
	
	public int getOrder(){ return getInteger(ConsultasChannel.COLUM_ORDER_CHANNEL);}
	
	public void setOrder(int s){ set(ConsultasChannel.COLUM_ORDER_CHANNEL, s);}

	@Override
	public String toString() {
		String stringToShow;
		
		stringToShow = "KEY: " + getKey() + "\n";
		stringToShow += "ID: " + getId() + "\n";
		stringToShow += "ICONO: " + getIco() + "\n";
		stringToShow += "ESTADO: " + isState() + "\n";
		stringToShow += "ORDER: " + getOrder() + "\n";
		
		return stringToShow;
	}

	@Override
	public int compare(ChannelData channel1, ChannelData channel2) {
		// Compares the two arguments' keys alphabetically and ignores this instance.
		return channel1.getKey().compareTo(channel2.getKey());
	}

	@Override
	public int compareTo(ChannelData another) {
		// Sorts by order ascending and breaks ties by id parsed as an int, so ids must be numeric
		// text. For example, orders 3 and 3 with ids "10" and "2" give 10 - 2 = 8, which puts id 2
		// first.
		int result =  getOrder() - another.getOrder();
		if(result == 0){
			result = Integer.parseInt(getId()) - Integer.parseInt(another.getId());
		}
		return result;
	}
	
}
