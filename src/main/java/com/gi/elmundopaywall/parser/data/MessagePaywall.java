/*
 * Holds one paywall response: an integer status code, a message, a purchase URL, several string
 * properties and an id, all set one at a time through plain setters. Callers compare the code
 * against the constants defined here.
 */
package com.gi.elmundopaywall.parser.data;

public class MessagePaywall  {

	/**
	 * CODE:
	 * 200    Usuario actualmente suscrito y pasarelas validadas
	 * 202    Pasarelas no validadas y usuario actualmente no suscrito
	 * 401    Credenciales erroneas
	 * 503    Limite de solicitudes invalidas
	 */
	
	public static final int CODE_LOGIN_OK = 200; 
	/**
	 * The user is not subscribed and the gateways are not validated.
	 */
	public static final int CODE_LOGIN_NOT_ACCESS = 202;  
	public static final int CODE_LOGIN_NO_OK = 401;
	/**
	 * The limit of invalid requests has been reached.
	 */
	public static final int CODE_LOGIN_ERROR_CONEX = 503;
	
	/**
	 * Negative, so it cannot be mistaken for any of the HTTP-style response codes listed above.
	 */
	public static final int CODE_LOGIN_OK_CLOSE = -99;
	
	/**
	 * Stays 0 until setCode runs, and 0 matches none of the constants, so a response without a
	 * code reads as unknown.
	 */
	private int code;
	private String message;
	private String purchaseUrl;
	private String prop26;
	private String prop45;
	private String evar32;
	private String evar10;
	
	private String id;
	
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getPurchaseUrl() {
		return purchaseUrl;
	}
	public void setPurchaseUrl(String purchaseUrl) {
		this.purchaseUrl = purchaseUrl;
	}
	public String getProp26() {
		return prop26;
	}
	public void setProp26(String prop26) {
		this.prop26 = prop26;
	}
	public String getProp45() {
		return prop45;
	}
	public void setProp45(String prop45) {
		this.prop45 = prop45;
	}
	public String getEvar32() {
		return evar32;
	}
	public void setEvar32(String evar32) {
		this.evar32 = evar32;
	}
	public String getEvar10() {
		return evar10;
	}
	public void setEvar10(String evar10) {
		this.evar10 = evar10;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}
