/*
 * Holds one Senate candidate as strings (name, vote percentage, vote count, party initials, party
 * color and elected flag), passes them through a Parcel in a fixed order, and ranks candidates by
 * vote count.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

public class Senador implements Parcelable, Comparable<Senador>
{
	private String nombre;
	/**
	 * Vote figures are kept as text; compareTo converts votos to a number only when ranking.
	 */
	private String porcentajeVotos;
	private String votos;
	private String siglas;
	private String colorPartido;
	private String electo;
	
	public Senador()
	{
		super();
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
		// The Parcel constructor reads these six strings back in this same order.
		dest.writeString(this.nombre);
		dest.writeString(this.porcentajeVotos);
		dest.writeString(this.votos);
		dest.writeString(this.siglas);
		dest.writeString(this.colorPartido);
		dest.writeString(this.electo);
	}
	
	protected Senador(Parcel in) 
	{
		this.nombre 		= in.readString();
		this.porcentajeVotos 	= in.readString();
		this.votos 			= in.readString();
		this.siglas 			= in.readString();
		this.colorPartido 	= in.readString();
		this.electo 			= in.readString();
	}

	public static final Creator<Senador> CREATOR = new Creator<Senador>() 
	{
		 @Override
		 public Senador createFromParcel(Parcel in) {
			 return new Senador(in);
		 }

		 @Override
		 public Senador[] newArray(int size) {
			 return new Senador[size];
		 }
	};
			
	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}
	
	public String getNombre()
	{
		return this.nombre;
	}
	
	public void setPorcentajeVotos(String porcentajeVotos)
	{
		this.porcentajeVotos = porcentajeVotos;
	}
	
	public String getPorcentajeVotos()
	{
		return this.porcentajeVotos;
	}
	
	public void setVotos(String votos)
	{
		this.votos = votos;
	}
	
	public String getVotos()
	{
		return this.votos;
	}
	
	public void setSiglas(String partido)
	{
		this.siglas = partido;
	}
	
	public String getSiglas()
	{
		return this.siglas;
	}
	
	public void setColor(String color)
	{
		this.colorPartido = color;
	}
	
	public String getColor()
	{
		return this.colorPartido;
	}
	
	public void setElecto(String electo)
	{
		this.electo = electo;
	}
	
	public String getElecto()
	{
		return this.electo;
	}
	
	/**
	 * Sorts candidates with the most votes first by comparing the other candidate's count against
	 * this one's. Dots are removed before parsing, so "12.345" becomes 12345 and ranks above
	 * "9.876" (9876). A null vote string throws NullPointerException. A string that is not an
	 * integer after removing dots, or that exceeds int range, throws NumberFormatException.
	 */
	@Override
	public int compareTo(Senador senador)
	{
		String mVariable = senador.getVotos().replace(".", "");
		String myVariable = this.getVotos().replace(".", "");
		return Integer.valueOf(mVariable).compareTo(Integer.valueOf(myVariable));
	}
}
