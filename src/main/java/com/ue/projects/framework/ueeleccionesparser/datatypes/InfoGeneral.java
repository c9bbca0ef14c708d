/*
 * Gathers the overall results of one election: constituencies by integer key, the party list,
 * counted-census and turnout percentages, total voters, seat counts and the year. writeToParcel
 * writes the insertion-ordered map as a count followed by key and Circunscripcion pairs, then the
 * party list the same way, then the scalar fields. The Parcel constructor reads them back in that
 * order, so both must stay in step. equals compares every field, including the list and the map.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InfoGeneral implements Parcelable
{
	/* MESAS DE CIRCUNSCRIPCIONES */
	private LinkedHashMap<Integer, Circunscripcion> mCircunscripciones = new LinkedHashMap<Integer, Circunscripcion>();
	
	/* PARTIDOS */
	private ArrayList<Partido> mPartido;
	
	/* PORCENTAJES */
	private float porcentajeCensoEscrutado;
	private float porcentajeTotalVotantes;
	
	/* PARTICIPACION */
	private int totalVotantes;
	private int diputados;
	private int senadores;
	private int anno;
	
	/**
	 * CONSTRUCTORES
	 */
	public InfoGeneral()
	{
		this.mPartido = new ArrayList<Partido>();
	}
	
	/*********** PARCELABLE CREATION AND IMPLEMENTATION *****************************************************************/
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public boolean equals(Object other)
	{
		// A null argument or any other type yields false.
		if(!(other instanceof InfoGeneral))
			return false;
		
		InfoGeneral eg = (InfoGeneral) other;
		// Floats are compared with ==, so values differing in the last bit count as different. The
		// list and map comparisons call equals on their elements; Partido and Circunscripcion do
		// not override it, so elements match only when they are the same instance.
		return ((this.porcentajeCensoEscrutado == eg.porcentajeCensoEscrutado) &&
				(this.porcentajeTotalVotantes == eg.porcentajeTotalVotantes) &&
				(this.totalVotantes == eg.totalVotantes) &&
				(this.diputados == eg.diputados) &&
				(this.senadores == eg.senadores) &&
				(this.anno == eg.anno) &&
				(this.mPartido.equals(eg.mPartido)) &&
				this.mCircunscripciones.equals(eg.mCircunscripciones));
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		/* Circunscripciones */
		dest.writeInt(this.mCircunscripciones.size());
        // Each entry is written as its int key followed by its Circunscripcion, which in turn
        // writes its own lists; the reader consumes one key and one object per iteration.
        for (Map.Entry<Integer, Circunscripcion> entry : this.mCircunscripciones.entrySet())
        {
            dest.writeInt(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        
		/* Partidos */
		int size = this.mPartido.size();
        dest.writeInt(size);
        for(int i = 0; i < size; i++)
        	dest.writeParcelable(this.mPartido.get(i), flags);
        
        /* Porcentaje col escrutado , Porcentaje de votos totales, total de votantes y diputados */
		dest.writeFloat(this.porcentajeCensoEscrutado);
		dest.writeFloat(this.porcentajeTotalVotantes);
		dest.writeInt(this.totalVotantes);
		dest.writeInt(this.diputados);
		dest.writeInt(this.senadores);
		dest.writeInt(this.anno);
	}
		
	protected InfoGeneral(Parcel in) 
	{
		/* Circunscripciones */
		int circunscripcionesLen = in.readInt();
		for(int i = 0; i < circunscripcionesLen; i++)
        {
            // put overwrites an existing key, but writeToParcel writes each map key once, so every
            // entry read is kept.
            int k = in.readInt();
            Circunscripcion c = in.readParcelable(Circunscripcion.class.getClassLoader());
            this.mCircunscripciones.put(k, c);
        }
		
		/* Partido */
		this.mPartido = new ArrayList<Partido>();
		int partidosLen = in.readInt();
        for(int i = 0; i < partidosLen; i++)
        	this.mPartido.add(in.readParcelable(Partido.class.getClassLoader()));
        
        /* Porcentaje col escrutado , Porcentaje de votos totales, total de votantes y diputados*/
        this.porcentajeCensoEscrutado = in.readFloat();
        this.porcentajeTotalVotantes = in.readFloat();
        this.totalVotantes = in.readInt();
        this.diputados = in.readInt();
        this.senadores = in.readInt();
        this.anno = in.readInt();
	}

	public static final Creator<InfoGeneral> CREATOR = new Creator<InfoGeneral>() 
	{
		@Override
		public InfoGeneral createFromParcel(Parcel in) {
			return new InfoGeneral(in);
		}

		@Override
		public InfoGeneral[] newArray(int size) {
			return new InfoGeneral[size];
		}
	};		

	/** GETTERS Y SETTERS ************************************************************************************************************/
	public LinkedHashMap<Integer, Circunscripcion> getCircunscripciones() {
		return mCircunscripciones;
	}

	public void setCircunscripciones(LinkedHashMap<Integer, Circunscripcion> mCircunscripciones) {
		this.mCircunscripciones = mCircunscripciones;
	}
	
	/**
	 * If the key is already present, its Circunscripcion is replaced and the pair keeps that
	 * entry's original position in the map order.
	 */
	public void addCircunscripcion(Integer key, Circunscripcion mCircunscripcion)
	{
		this.mCircunscripciones.put(key, mCircunscripcion);
	}
	
	/**
	 * Returns null when no constituency has that key; the int is boxed to Integer for the lookup.
	 */
	public Circunscripcion getCircunscripcion(int key)
	{
		return this.mCircunscripciones.get(key);
	}
	
	public ArrayList<Partido> getPartidos() {
		return mPartido;
	}

	public void setPartido(ArrayList<Partido> mPartido) {
		this.mPartido = mPartido;
	}
	
	public void addPartido(Partido mPartido)
	{
		this.mPartido.add(mPartido);
	}
	
	/**
	 * index must lie between 0 and size minus 1, otherwise ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public Partido getPartido(int index)
	{
		return this.mPartido.get(index);
	}

	public float getPorcentajeCensoEscrutado() {
		return porcentajeCensoEscrutado;
	}

	public void setPorcentajeCensoEscrutado(float porcentajeCensoEscrutado) {
		this.porcentajeCensoEscrutado = porcentajeCensoEscrutado;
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
	
	public int getDiputados() {
		return diputados;
	}

	public void setDiputados(int diputados) {
		this.diputados = diputados;
	}

	public int getAnno() {
		return anno;
	}

	public void setAnno(int anno) {
		this.anno = anno;
	}

	public int getSenadores() {
		return senadores;
	}

	public void setSenadores(int senadores) {
		this.senadores = senadores;
	}
}
