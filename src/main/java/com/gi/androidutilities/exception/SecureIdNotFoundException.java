package com.gi.androidutilities.exception;

/**
 * El dispositivo no da un identificador con el que reconocerlo.
 */
public class SecureIdNotFoundException extends Exception {

	public SecureIdNotFoundException(String message) {
		super(message);
	}
}
