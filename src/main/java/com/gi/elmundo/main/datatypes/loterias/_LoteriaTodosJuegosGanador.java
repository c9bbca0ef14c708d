/*
 * Plain mutable holder: every field starts null and is filled one by one through its setters, with
 * no checks or conversion, so each getter returns exactly what was last set.
 */
package com.gi.elmundo.main.datatypes.loterias;

import java.util.List;

/**
 * One game of the all-lotteries results feed: its draw, date, results and prizes. Built by the
 * XML lotteries parser, one per "Juego" element.
 */
public class _LoteriaTodosJuegosGanador
{

	private String id;
	private String nombreJuego;
	private String idSorteo;
	/**
	 * Kept as the raw text given to the setter; nothing here parses it.
	 */
	private String fecha;
	private String compActivo;
	private String titular;
	private String enlace;
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show here; null
	 * until setResultados is called.
	 */
	private List<ResultadoLoteria> resultados;
	/**
	 * Held like resultados: the caller's list itself, null until setPremios is called.
	 */
	private List<PremioLoteria> premios;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNombreJuego() {
		return nombreJuego;
	}

	public void setNombreJuego(String nombreJuego) {
		this.nombreJuego = nombreJuego;
	}

	public String getIdSorteo() {
		return idSorteo;
	}

	public void setIdSorteo(String idSorteo) {
		this.idSorteo = idSorteo;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getCompActivo() {
		return compActivo;
	}

	public void setCompActivo(String compActivo) {
		this.compActivo = compActivo;
	}

	public String getTitular() {
		return titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	public String getEnlace() {
		return enlace;
	}

	public void setEnlace(String enlace) {
		this.enlace = enlace;
	}

	public List<ResultadoLoteria> getResultados() {
		return resultados;
	}

	public void setResultados(List<ResultadoLoteria> resultados) {
		this.resultados = resultados;
	}

	public List<PremioLoteria> getPremios() {
		return premios;
	}

	public void setPremios(List<PremioLoteria> premios) {
		this.premios = premios;
	}
}
