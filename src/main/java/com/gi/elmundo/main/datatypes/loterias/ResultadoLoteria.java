/*
 * Holds one lottery result as seven string fields and lets it pass between Android components as a
 * Parcelable. The fields are an order, a value and its meaning, plus two teams with their goals.
 * Even the goal counts stay strings, so callers parse them if they need numbers.
 */
package com.gi.elmundo.main.datatypes.loterias;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultadoLoteria implements Parcelable
{
	/**
	 * Public string keys, one for each of the seven fields.
	 */
	public static final String ORDEN = "Orden";

	public static final String VALOR = "Valor";

	public static final String SIGNIFICADO = "Significado";

	public static final String EQUIPO1 = "Equipo1";

	public static final String GOLESEQUIPO1 = "GolesEquipo1";

	public static final String EQUIPO2 = "Equipo2";

	public static final String GOLESEQUIPO2 = "GolesEquipo2";

	private String orden;

	private String valor;

	private String significado;

	private String equipo1;

	/**
	 * Goals are kept as text exactly as set, with no numeric check.
	 */
	private String golesEquipo1;

	private String equipo2;

	private String golesEquipo2;

	public ResultadoLoteria()
	{
	}

	/**
	 * Reads the seven strings in the same order writeToParcel writes them: orden, valor,
	 * significado, equipo1, golesEquipo1, equipo2, golesEquipo2. Changing the order or count in
	 * only one method makes every later value land in the wrong field.
	 */
	protected ResultadoLoteria(Parcel in)
	{
		orden = in.readString();
		valor = in.readString();
		significado = in.readString();
		equipo1 = in.readString();
		golesEquipo1 = in.readString();
		equipo2 = in.readString();
		golesEquipo2 = in.readString();
	}

	/**
	 * Android rebuilds Parcelable objects and arrays through this public static CREATOR field. It
	 * must keep that name and those modifiers.
	 */
	public static final Creator<ResultadoLoteria> CREATOR = new Creator<ResultadoLoteria>()
	{
		@Override
		public ResultadoLoteria createFromParcel(Parcel in)
		{
			return new ResultadoLoteria(in);
		}

		@Override
		public ResultadoLoteria[] newArray(int size)
		{
			return new ResultadoLoteria[size];
		}
	};

	public String getOrden()
	{
		return orden;
	}

	public void setOrden(String orden)
	{
		this.orden = orden;
	}

	public String getValor()
	{
		return valor;
	}

	public void setValor(String valor)
	{
		this.valor = valor;
	}

	public String getSignificado()
	{
		return significado;
	}

	public void setSignificado(String significado)
	{
		this.significado = significado;
	}

	public String getEquipo1()
	{
		return equipo1;
	}

	public void setEquipo1(String equipo1)
	{
		this.equipo1 = equipo1;
	}

	public String getGolesEquipo1()
	{
		return golesEquipo1;
	}

	public void setGolesEquipo1(String golesEquipo1)
	{
		this.golesEquipo1 = golesEquipo1;
	}

	public String getEquipo2()
	{
		return equipo2;
	}

	public void setEquipo2(String equipo2)
	{
		this.equipo2 = equipo2;
	}

	public String getGolesEquipo2()
	{
		return golesEquipo2;
	}

	public void setGolesEquipo2(String golesEquipo2)
	{
		this.golesEquipo2 = golesEquipo2;
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because the parcel carries only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(orden);
		out.writeString(valor);
		out.writeString(significado);
		out.writeString(equipo1);
		out.writeString(golesEquipo1);
		out.writeString(equipo2);
		out.writeString(golesEquipo2);
	}
}
