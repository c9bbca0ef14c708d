package com.gi.elmundo.main.config;

public class ConstantsConfig {
	/**
	 * TEST picks which of the codes below is active. 0 selects no test component, so a release
	 * build must keep TEST equal to this value.
	 */
	public static final int TEST_RELEASE_NO_TEST = 0; // CONTRATO (En esta clase no hay mas definiciones si no es para construir)
	
	// Componente a testear
	public static final int TEST = TEST_RELEASE_NO_TEST;
	
	// ---------------------------------------------------------------------------------------
	//D E F I N E: N O    T O C A R
	// ---------------------------------------------------------------------------------------
	// Si hemos seleccionado test de bbdd cuando arranque la app se borrará la bbdd.
	public static final int TEST_DB = 1;
	// En pruebas de conectividad (parser y /o downloader)
	public static final int TEST_INIT = 2;
	// En pruebas de herencia en subclases desde contenedor base en imagenes downloadables.
	public static final int TEST_IMAGE_DOWNLOADABLE = 3;
	// En pruebas de imágenes para ver como se comporta al agregar dos imagenes a la base de datos (la misma imagen)
	public static final int TEST_IMAGE_LIST_DOWNLOADABLE = 4;
	// En pruebas de creación de bbdd copiadas desde el paquete de assets.
	public static final int TEST_CREATE_EXTERNAL_DB = 5;
	// ---------------------------------------------------------------------------------------
}
