package com.gi.libraryutility.time;

/**
 * Temporizador que deja pasar una accion como mucho una vez por periodo.
 */
public class Temporizador {

	private final long periodo;
	private long inicio;

	/**
	 * @param periodo milisegundos que deben pasar entre dos comprobaciones positivas.
	 */
	public Temporizador(long periodo) {
		this.periodo = periodo;
		this.inicio = System.currentTimeMillis();
	}

	/**
	 * True si ya ha pasado el periodo desde el inicio o desde la ultima vez que devolvio true; en
	 * ese caso vuelve a empezar a contar.
	 */
	public boolean comprueba() {
		long ahora = System.currentTimeMillis();
		if (ahora - inicio >= periodo) {
			inicio = ahora;
			return true;
		}
		return false;
	}
}
