/*
 * Holds one party's result (color, initials, candidacy votes, deputies, senators and vote
 * percentage), writes and reads it through a Parcel in one fixed order, and ranks parties by seats
 * and then by votes.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

public class Partido implements Parcelable, Comparable<Partido>
{
	/* COLOR */
	private String color;
	
	/* SIGLAS */
	private String siglas;
	
	/* VOTOS POR CANDIDATURA */
	private int votosCandidatura;
	
	/* DIPUTADOS */
	private int diputados;
	
	/* SENADORES */
	private int senadores;
	
	/* PORCENTAJE DE VOTOS POR CANDIDATURA */
	private float porcentajeVotosCandidatura;
	
	/* CONSTRUCTOS */
	public Partido()
	{
		super();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Two strings, then three ints, then the float; the Parcel constructor reads this exact
		// sequence.
		dest.writeString(this.color);
        dest.writeString(this.siglas);
        dest.writeInt(this.votosCandidatura);
        dest.writeInt(this.diputados);
        dest.writeInt(this.senadores);
        dest.writeFloat(this.porcentajeVotosCandidatura);
	}
	
	protected Partido(Parcel in) 
	{
		this.color = in.readString();
    	this.siglas = in.readString();
    	this.votosCandidatura = in.readInt();
    	this.diputados = in.readInt();
    	this.senadores = in.readInt();
    	this.porcentajeVotosCandidatura = in.readFloat();
	}
	
	public static final Creator<Partido> CREATOR = new Creator<Partido>() 
	{
		 @Override
		 public Partido createFromParcel(Parcel in) {
			 return new Partido(in);
		 }

		 @Override
		 public Partido[] newArray(int size) {
			 return new Partido[size];
		 }
	};
	
	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getVotosCandidatura() {
		return votosCandidatura;
	}

	public void setVotosCandidatura(int votosCandidatura) {
		this.votosCandidatura = votosCandidatura;
	}

	public int getDiputados() {
		return this.diputados;
	}

	public void setDiputados(int diputados) {
		this.diputados = diputados;
	}

	public float getPorcentajeVotosCandidatura() {
		return porcentajeVotosCandidatura;
	}

	public void setPorcentajeVotosCandidatura(float porcentajeVotosCandidatura) {
		this.porcentajeVotosCandidatura = porcentajeVotosCandidatura;
	}

	public String getSiglas() {
		return siglas;
	}

	public void setSiglas(String candidatura) {
		this.siglas = candidatura;
	}
	
	/**
	 * Orders parties from strongest to weakest by comparing the other party's value against this
	 * one's, so larger values come first. Deputies decide first, senators break ties, and
	 * candidacy votes break any remaining ties. Example: A has 10 deputies and B has 8, so
	 * A.compareTo(B) is negative and A sorts before B. With 10 deputies each, 3 senators beats 2.
	 * Equal values in all three return 0.
	 */
	@Override
	public int compareTo(Partido another)
	{
		int resultado = Integer.valueOf(another.getDiputados()).compareTo(this.getDiputados());
		if(resultado != 0)
			return resultado;
		
		resultado = Integer.valueOf(another.getSenadores()).compareTo(this.getSenadores());
		if(resultado != 0)
			return resultado;
		
		return Integer.valueOf(another.getVotosCandidatura()).compareTo(this.getVotosCandidatura());
	}

	public int getSenadores() {
		return senadores;
	}

	public void setSenadores(int senadores) {
		this.senadores = senadores;
	}
}
