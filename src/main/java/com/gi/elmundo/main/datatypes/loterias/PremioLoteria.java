/*
 * Holds one lottery prize as four string fields and lets it pass between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.gi.elmundo.main.datatypes.loterias;

import android.os.Parcel;
import android.os.Parcelable;

public class PremioLoteria implements Parcelable
{
	/**
	 * Public string keys, one for each field below.
	 */
	public static final String CATEGORIA = "Categoria";
	public static final String IMPROTEEUROS = "ImporteEuros";
	public static final String NUMEROPREMIADO = "NumeroPremiado";
	public static final String ACERTANTES = "Acertantes";

	private String categoria;
	private String importeEuros;
	private String numeroPremiado;
	private String acertantes;

	public PremioLoteria()
	{
	}

	/**
	 * Reads the strings in the order writeToParcel writes them: categoria, importeEuros,
	 * numeroPremiado, acertantes. If a field is added, removed or moved in only one of the two
	 * methods, the values shift into the wrong fields.
	 */
	protected PremioLoteria(Parcel in)
	{
		categoria = in.readString();
		importeEuros = in.readString();
		numeroPremiado = in.readString();
		acertantes = in.readString();
	}

	/**
	 * Android rebuilds Parcelable objects and arrays through this public static CREATOR field. The
	 * field name and its modifiers are required.
	 */
	public static final Creator<PremioLoteria> CREATOR = new Creator<PremioLoteria>()
	{
		@Override
		public PremioLoteria createFromParcel(Parcel in)
		{
			return new PremioLoteria(in);
		}

		@Override
		public PremioLoteria[] newArray(int size)
		{
			return new PremioLoteria[size];
		}
	};

	public String getCategoria()
	{
		return categoria;
	}

	public void setCategoria(String categoria)
	{
		this.categoria = categoria;
	}

	public String getImporteEuros()
	{
		return importeEuros;
	}

	public void setImporteEuros(String importeEuros)
	{
		this.importeEuros = importeEuros;
	}

	public String getNumeroPremiado()
	{
		return numeroPremiado;
	}

	public void setNumeroPremiado(String numeroPremiado)
	{
		this.numeroPremiado = numeroPremiado;
	}

	public String getAcertantes()
	{
		return acertantes;
	}

	public void setAcertantes(String acertantes)
	{
		this.acertantes = acertantes;
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because only strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(categoria);
		out.writeString(importeEuros);
		out.writeString(numeroPremiado);
		out.writeString(acertantes);
	}
}
