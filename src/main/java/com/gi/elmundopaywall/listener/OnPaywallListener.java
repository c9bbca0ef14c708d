package com.gi.elmundopaywall.listener;

import com.gi.elmundopaywall.parser.data.MessagePaywall;

/**
 * Implement onPaywall to receive the outcome of a paywall request.
 */
public abstract class OnPaywallListener {

	/**
	 * Metodo que se invocara despues de realizar la llamada al muro de pago 
	 * 
	 * @param messagePaywall contiene la informacion con respecto profile de persons logueada con la aplicacion
	 */
	public abstract void onPaywall(MessagePaywall messagePaywall);

}
