/*
 * Holds one constituency's results: its name and code, turnout and counted-census percentages,
 * seat counts, total voters, the party list and the elected senators, and moves them across
 * Android Parcels. writeToParcel writes the scalar fields and then each list as a count followed
 * by its entries. The Parcel constructor reads them back in exactly that order, so the two must
 * change together. setSenadoresElectos trims the candidate list to the seat count using Senador
 * ordering, and can lower senadores to the number of candidates available.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class Circunscripcion implements Parcelable
{
	private String name;
	private String circunscripcion_code;
	private float porcentajeTotalVotantes;
	private float porcentajeCensoEscrutado;
	private int diputados;
	private int senadores;
	private int totalVotantes;
	
	/**
	 * Both lists start empty in the no-argument constructor so writeToParcel can call size() on
	 * them; if setPartidos is given null, writeToParcel throws NullPointerException.
	 */
	private ArrayList<Partido> mPartidos;
	private ArrayList<Senador> electos;

	public Circunscripcion()
	{
		this.mPartidos = new ArrayList<Partido>();
		this.electos = new ArrayList<Senador>();
	}
	
	/*********** PARCELABLE CREATION AND IMPLEMENTATION *****************************************************************/
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.name);
		dest.writeString(this.circunscripcion_code);
		dest.writeFloat(this.porcentajeTotalVotantes);
		dest.writeFloat(this.porcentajeCensoEscrutado);
		dest.writeInt(this.diputados);
		dest.writeInt(this.senadores);
		dest.writeInt(this.totalVotantes);
		
		// Each list is written as its size first so the reader knows how many readParcelable calls
		// to make; an empty list writes only 0.
		dest.writeInt(this.mPartidos.size());
		for(Partido p : this.mPartidos)
			dest.writeParcelable(p, flags);
		
		dest.writeInt(this.electos.size());
		for(Senador s : this.electos)
			dest.writeParcelable(s, flags);
		
	}
	
	protected Circunscripcion(Parcel in) 
	{
		this.name 						= in.readString();
		this.circunscripcion_code 		= in.readString();
		this.porcentajeTotalVotantes 	= in.readFloat();
		this.porcentajeCensoEscrutado 	= in.readFloat();
		this.diputados 					= in.readInt();
		this.senadores					= in.readInt();
		this.totalVotantes 				= in.readInt();
		this.mPartidos = new ArrayList<Partido>();
		
		// The count written by writeToParcel drives this loop; Partido's class loader lets
		// readParcelable locate Partido.CREATOR.
		int lenPartido = in.readInt();
		for(int i = 0; i < lenPartido; i++)
        {
			Partido p = in.readParcelable(Partido.class.getClassLoader());
        	this.mPartidos.add(p);
        }
		
		this.electos = new ArrayList<Senador>();
		int lenSenadores = in.readInt();
		for(int i = 0; i < lenSenadores; i++)
        {
			Senador p = in.readParcelable(Senador.class.getClassLoader());
			this.electos.add(p);
        }
	}

	/**
	 * Android finds this static field by name to rebuild Circunscripcion objects, including those
	 * nested inside an InfoGeneral Parcel.
	 */
	public static final Creator<Circunscripcion> CREATOR = new Creator<Circunscripcion>() 
	{
		 @Override
		 public Circunscripcion createFromParcel(Parcel in) {
			 return new Circunscripcion(in);
		 }

		 @Override
		 public Circunscripcion[] newArray(int size) {
			 return new Circunscripcion[size];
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

	public int getDiputados() {
		return diputados;
	}

	public void setDiputados(int diputados) {
		this.diputados = diputados;
	}

	public int getTotalVotantes() {
		return totalVotantes;
	}

	public void setTotalVotantes(int totalVotantes) {
		this.totalVotantes = totalVotantes;
	}

	public String getCircunscripcion_code() {
		return circunscripcion_code;
	}

	public void setCircunscripcion_code(String circunscripcion_code) {
		this.circunscripcion_code = circunscripcion_code;
	}

	public float getPorcentajeCensoEscrutado() {
		return porcentajeCensoEscrutado;
	}

	public void setPorcentajeCensoEscrutado(float porcentajeCensoEscrutado) {
		this.porcentajeCensoEscrutado = porcentajeCensoEscrutado;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object and in what it parcels.
	 */
	public ArrayList<Partido> getPartidos() {
		return mPartidos;
	}

	public void setPartidos(ArrayList<Partido> mPartidos) {
		this.mPartidos = mPartidos;
	}

	public int getSenadores() {
		return senadores;
	}

	public void setSenadores(int mSenadores) {
		this.senadores = mSenadores;
	}
	
	/**
	 * Keeps at most senadoresEnCircunscripcion candidates. When there are more, the given list is
	 * sorted in place by Senador.compareTo (most votes first) and a copy of its first N entries is
	 * kept; for example, 5 candidates and 3 seats keeps the 3 with the most votes. When there are
	 * fewer, senadores is set to the list size; for example, 2 candidates and 3 seats gives
	 * senadores = 2. Otherwise senadores is left unchanged.
	 */
	public void setSenadoresElectos(ArrayList<Senador> mEletos, int senadoresEnCircunscripcion)
	{
		if(mEletos.size() > senadoresEnCircunscripcion)
		{
			Collections.sort(mEletos);
			mEletos = new ArrayList<Senador>(mEletos.subList(0, senadoresEnCircunscripcion));
		}
		
		if(senadoresEnCircunscripcion > mEletos.size())
			setSenadores(mEletos.size());
		
		this.electos = mEletos;
	}
	
	public ArrayList<Senador> getSenadoresElectos() {
		return electos;
	}
	
}
