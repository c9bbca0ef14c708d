/*
 * Describes one menu channel: a name, URL, type, language flag, submenu flag and optional child
 * channels. Each instance takes a sequence number from a static counter in its constructor, which
 * CanalRSSComparator uses to restore creation order.
 */
package com.gi.elmundodata.parser.article;

import java.util.List;

public class CanalRSS {
	String nombre;
	String url;
	String tipo;
	boolean castellano = true;
	List<CanalRSS> canales;
	boolean submenu = false;
	private int creationOrder = 0;
	/**
	 * Shared by all instances and incremented once per construction, so the first channel gets 0
	 * and the next gets 1.
	 */
	private static int creationOrderStatic = 0;

	public CanalRSS(String nombre, String url2, String tipo,
			boolean castellano, List<CanalRSS> canales, boolean submenu) {
		this.nombre = nombre;
		this.url = url2;
		this.tipo = tipo;
		this.castellano = castellano;
		this.canales = canales;
		this.submenu = submenu;
		creationOrder = creationOrderStatic++;
	}
	
	public String getTitle() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getType() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public boolean isCastellano() {
		return castellano;
	}
	public void setCastellano(boolean castellano) {
		this.castellano = castellano;
	}
	
	public List<CanalRSS> getCanales() {
		return canales;
	}

	public void setCanales(List<CanalRSS> canales) {
		this.canales = canales;
	}

	/**
	 * True only when the child list is non-null and non-empty.
	 */
	public boolean isdesplegable() {
		boolean ret = false;
		if (canales != null && !canales.isEmpty()) {
			ret = true;
		}
		return ret;
	}

	public int getCreationOrder() {
		return creationOrder;
	}

	public boolean isSubmenu() {
		return submenu;
	}
}
