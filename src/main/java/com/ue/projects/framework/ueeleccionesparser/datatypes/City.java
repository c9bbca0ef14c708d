/*
 * Holds one municipality's election totals: its name and region code, and percentages for turnout,
 * counted census, blank votes, null votes and abstention. It also holds the matching raw counts,
 * census size, total polling stations, counted census and its list of parties. It travels between
 * Android components as a Parcel. writeToParcel writes the two strings, the five floats, the seven
 * ints and then the party list as a count followed by each Partido, and the protected Parcel
 * constructor reads the same sequence back. Any field that is added, removed or reordered must be
 * changed in both places, or every later value is read from the wrong position.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class City implements Parcelable
{
	private String name;
	private String ccaaCode;
	private float porcentajeTotalVotantes;
	private float porcentajeCensoEscrutado;
	private float porcentajeVotosBlanco;
	private float porcentajeVotosNulos;
	private float porcentajeAbstencion;
	private int totalVotantes;
	private int votosNulos;
	private int votosBlanco;
	private int abstencion;
	private int censo;
	private int mesasTotales;
	private int censoEscrutado;
	
	/* PARTIDOS */
	private ArrayList<Partido> mPartidos;
	
	/* CONSTRUCTORS */
	public City()
	{	
		this.mPartidos = new ArrayList<Partido>();
	}
	
	/*********** PARCELABLE CREATION AND IMPLEMENTATION *****************************************************************/
	@Override
	public int describeContents()
	{
		// 0 means the object carries no file descriptors or other special Parcel contents.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This write sequence is the wire format: strings, then floats, then ints, then the party
		// list. It carries no field tags, so the Parcel constructor depends on this exact order.
		dest.writeString(this.name);
		dest.writeString(this.ccaaCode);
		dest.writeFloat(this.porcentajeTotalVotantes);
		dest.writeFloat(this.porcentajeCensoEscrutado);
		dest.writeFloat(this.porcentajeVotosBlanco);
		dest.writeFloat(this.porcentajeVotosNulos);
		dest.writeFloat(this.porcentajeAbstencion);
		dest.writeInt(this.totalVotantes);
		dest.writeInt(this.votosNulos);
		dest.writeInt(this.votosBlanco);
		dest.writeInt(this.abstencion);
		dest.writeInt(this.censo);
		dest.writeInt(this.mesasTotales);
		dest.writeInt(this.censoEscrutado);
		
		// The party count goes first so the reader knows how many entries follow; an empty list
		// writes only 0.
		dest.writeInt(this.mPartidos.size());
        for(Partido p : this.mPartidos)
        	dest.writeParcelable(p, flags);
	}
	
	protected City(Parcel in) 
	{
		this.name 						= in.readString();
		this.ccaaCode 					= in.readString();
		this.porcentajeTotalVotantes 	= in.readFloat();
		this.porcentajeCensoEscrutado 	= in.readFloat();
		this.porcentajeVotosBlanco 		= in.readFloat();
		this.porcentajeVotosNulos 		= in.readFloat();
		this.porcentajeAbstencion 		= in.readFloat();
		this.totalVotantes 				= in.readInt();
		this.votosNulos 				= in.readInt();
		this.votosBlanco 				= in.readInt();
		this.abstencion 				= in.readInt();
		this.censo 						= in.readInt();
		this.mesasTotales 				= in.readInt();
		this.censoEscrutado 			= in.readInt();
		
		// The list is created before reading so it exists, empty, even when the count read is 0.
		this.mPartidos = new ArrayList<Partido>();
		
		// len comes from the count written by writeToParcel; Partido's class loader lets
		// readParcelable find Partido.CREATOR.
		int len = in.readInt();
		for(int i = 0; i < len; i++)
        {
			Partido p = in.readParcelable(Partido.class.getClassLoader());
        	this.mPartidos.add(p);
        }
	}

	/**
	 * Android looks up this static field by name to rebuild City objects, and arrays of them, from
	 * a Parcel.
	 */
	public static final Creator<City> CREATOR = new Creator<City>() 
	{
		 @Override
		 public City createFromParcel(Parcel in) {
			 return new City(in);
		 }

		 @Override
		 public City[] newArray(int size) {
			 return new City[size];
		 }
	};

	/** GETTERS Y SETTERS ************************************************************************************************************/
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getPorcentajeTotalVotantes() {
		return porcentajeTotalVotantes;
	}

	public void setPorcentajeTotalVotantes(float porcentajeTotalVotantes) {
		this.porcentajeTotalVotantes = porcentajeTotalVotantes;
	}

	public int getTotalVotantes() {
		return totalVotantes;
	}

	public void setTotalVotantes(int totalVotantes) {
		this.totalVotantes = totalVotantes;
	}

	public float getPorcentajeCensoEscrutado() {
		return porcentajeCensoEscrutado;
	}

	public void setPorcentajeCensoEscrutado(float porcentajeCensoEscrutado) {
		this.porcentajeCensoEscrutado = porcentajeCensoEscrutado;
	}

	/**
	 * Returns the stored list itself, not a copy, so the caller's changes alter this City and what
	 * it parcels.
	 */
	public ArrayList<Partido> getPartidos() {
		return mPartidos;
	}

	public void setPartidos(ArrayList<Partido> mPartidos) {
		this.mPartidos = mPartidos;
	}
	
	public float getPorcentajeVotosBlanco() {
		return porcentajeVotosBlanco;
	}

	public void setPorcentajeVotosBlanco(float porcentajeVotosBlanco) {
		this.porcentajeVotosBlanco = porcentajeVotosBlanco;
	}

	public float getPorcentajeVotosNulos() {
		return porcentajeVotosNulos;
	}

	public void setPorcentajeVotosNulos(float porcentajeVotosNulos) {
		this.porcentajeVotosNulos = porcentajeVotosNulos;
	}

	public float getPorcentajeAbstencion() {
		return porcentajeAbstencion;
	}

	public void setPorcentajeAbstencion(float porcentajeAbstencion) {
		this.porcentajeAbstencion = porcentajeAbstencion;
	}

	public int getVotosNulos() {
		return votosNulos;
	}

	public void setVotosNulos(int votosNulos) {
		this.votosNulos = votosNulos;
	}

	public int getVotosBlanco() {
		return votosBlanco;
	}

	public void setVotosBlanco(int votosBlanco) {
		this.votosBlanco = votosBlanco;
	}

	public int getAbstencion() {
		return abstencion;
	}

	public void setAbstencion(int abstencion) {
		this.abstencion = abstencion;
	}

	public int getCenso() {
		return censo;
	}

	public void setCenso(int censo) {
		this.censo = censo;
	}

	public int getMesasTotales() {
		return mesasTotales;
	}

	public void setMesasTotales(int mesasTotales) {
		this.mesasTotales = mesasTotales;
	}

	public String getCcaaCode() {
		return ccaaCode;
	}

	public void setCcaaCode(String ccaaCode) {
		this.ccaaCode = ccaaCode;
	}

	public int getCensoEscrutado() {
		return censoEscrutado;
	}

	public void setCensoEscrutado(int censoEscrutado) {
		this.censoEscrutado = censoEscrutado;
	}
}
