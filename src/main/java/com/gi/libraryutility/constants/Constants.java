package com.gi.libraryutility.constants;

/**
 * Valores comunes de la libreria.
 */
public class Constants {

	/**
	 * Tiempo maximo (ms) para abrir una conexion; el mismo que usan los otros descargadores de la
	 * libreria.
	 */
	public static final int TIME_OUT_CONNECTION = 4500;
}
