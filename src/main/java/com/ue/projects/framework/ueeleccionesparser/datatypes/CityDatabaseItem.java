/*
 * Holds a lookup entry of three strings (a key, a name, and the name combined with its
 * constituency) and passes it between Android components as a Parcel, writing and reading the
 * three strings in one fixed order.
 */
package com.ue.projects.framework.ueeleccionesparser.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

public class CityDatabaseItem implements Parcelable
{
	private String clave;
	private String nombre;
	private String nombreYCircunscripcion;
	
	public CityDatabaseItem()
	{
		super();
	}
	
	/**
	 * Arguments come in the order key, name-with-constituency, name. This differs from the field
	 * and Parcel order of key, name, name-with-constituency, so callers must follow this
	 * signature.
	 */
	public CityDatabaseItem(String _clave, String _nombreYCircunscripcion, String _nombre)
	{
		super();
		this.clave = _clave;
		this.nombreYCircunscripcion = _nombreYCircunscripcion;
		this.nombre = _nombre;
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
		// The Parcel constructor reads in this same order; changing one without the other swaps
		// nombre and nombreYCircunscripcion.
		dest.writeString(this.clave);
		dest.writeString(this.nombre);
		dest.writeString(this.nombreYCircunscripcion);
	}
	
	protected CityDatabaseItem(Parcel in) 
	{
		this.clave = in.readString();
		this.nombre = in.readString();
		this.nombreYCircunscripcion = in.readString();
	}

	public static final Creator<CityDatabaseItem> CREATOR = new Creator<CityDatabaseItem>() 
	{
		 @Override
		 public CityDatabaseItem createFromParcel(Parcel in) {
			 return new CityDatabaseItem(in);
		 }

		 @Override
		 public CityDatabaseItem[] newArray(int size) {
			 return new CityDatabaseItem[size];
		 }
	};
	
	/** GETTERS Y SETTERS ************************************************************************************************************/
	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombreYCircunscripcion() {
		return nombreYCircunscripcion;
	}

	public void setNombreYCircunscripcion(String nombreYCircunscripcion) {
		this.nombreYCircunscripcion = nombreYCircunscripcion;
	}
}
