/*
 * Holds no members; the private constructor means no instance can be created.
 */
package com.ue.projects.framework.ueeleccionesparser.estaticos;

@SuppressWarnings("unused")
public final class Comunidades {

	private Comunidades() {		
	}

}
