/*
 * Push receiver subclass whose only customization is returning ElMundoGcmIntentService as the
 * service class to the inherited receiver code.
 */
package com.gi.elmundo.main.push;

import com.gi.pushlibraryelmundo.service.GcmBroadcastReceiver;
import com.gi.pushlibraryelmundo.service.GcmIntentService;

public class ElMundoGcmBroadcastReceiver extends GcmBroadcastReceiver {

	private static final String TAG = ElMundoGcmBroadcastReceiver.class.getSimpleName();
	
	public ElMundoGcmBroadcastReceiver() {
		super();
	}
	
	@Override
	public Class<? extends GcmIntentService> getServiceClass() {
		return ElMundoGcmIntentService.class;
	}


}
