/*
 * Groups the programs shown under one day label. XmlPullTvParser fills it, and the list is created
 * on the first addTvData call.
 */
package com.gi.elmundodata.services.tv.parser;

import java.util.ArrayList;
import java.util.List;

public class TvDataDay {

	private String dayFormater;
	private List<TVDataProgram> listTvDataProgram;
	
	public String getDayFormater() {
		return dayFormater;
	}
	public void setDayFormater(String dayFormater) {
		this.dayFormater = dayFormater;
	}
	public List<TVDataProgram> getListTvDataProgram() {
		return listTvDataProgram;
	}
	public void setListTvDataProgram(List<TVDataProgram> listTvDataProgram) {
		this.listTvDataProgram = listTvDataProgram;
	}
	
	public void addTvData(TVDataProgram tvData){
		// The list is created lazily, so getListTvDataProgram returns null until something is
		// added or set.
		if(listTvDataProgram==null)listTvDataProgram = new ArrayList<TVDataProgram>();
		listTvDataProgram.add(tvData);
	}
	
	@Override
	public String toString() {
		// Needs a list to exist, either added or set, before it is called.
		return getListTvDataProgram().toString();
	}
	
}
