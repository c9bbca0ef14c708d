package com.gi.libraryutility.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tracks window focus and screen on/off so subclasses get foreground/background callbacks from
 * both sources. The screen receiver is registered lazily, on the first gain of focus.
 */
public abstract class ScreenState {
	
	protected BroadcastReceiver mReceiver;
	protected boolean displayON = true;
	private boolean activityFocus = false;
	private boolean volumePressed;

	@Override
	public String toString() {
		return "ActivityFocus " + activityFocus + " mReceiver "+mReceiver;
	}
	
	public void setActivityFocus(boolean activityFocus, Activity activity){
		this.activityFocus=activityFocus;
		if(activityFocus){
			activityOnForeground();
			// Only one receiver is ever registered. A second registration would deliver each
			// screen event twice.
			if(mReceiver==null){
				registerReceivers(activity);
			}
		}else{
			// On Honeycomb a volume key press takes focus away. The flag skips exactly that one
			// background call and is cleared on every focus loss, so it never carries over.
			if(!volumePressed){
				activityOnBackground();
			}
			volumePressed=false;
		}
	}
	
	
	/**
	 * pasamos solo si el activitiy tiene el foco
	 */
	private void turnOn(){
		// A screen turning on while another window has focus must not report foreground.
		if(activityFocus){
			activityOnForeground();
		}
	}
	
	/**
	 * <p>Se recibe cuando la pantalla se apaga
	 * 
	 * <p>Desde aqui debes parar todos los procesores que emiten luz en tu aplicacion uyar en caso de haber registrado por codigo
	 * Para que las carga de baterias functone a tope<p>
	 */
	protected abstract void activityOnBackground();

	/**
	 * 
	 * <p>
	 * La pantalla se enciende y esta en la audencia
	 * 
	 * <p>
	 * Vuelca todos los datos descargados anteriomente al resto de la app
	 */
	protected abstract void activityOnForeground();

	private void registerReceivers(Activity activity) {
		if(mReceiver==null){
			mReceiver=new ScreenReceiver();
			IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			activity.registerReceiver(mReceiver, filter);
		}
	}

	
	public void unregisterReceivers(Activity activity) {
		if(mReceiver!=null){
			try {
				activity.unregisterReceiver(mReceiver);
			} catch ( IllegalArgumentException e) {
				//Si por lo que sea no lo a registrado :)
			}
			// Cleared even when unregistering threw, so the next focus gain registers again.
			mReceiver=null;
		}
	}
	
	
	/**
	 * Si se pulsa un boton con una activdiad activa podemos ver que se desactiva el estadio activity es falso y se lafaerr entrado en background
	 * Por eso te avisamos que se ha pulsaso el boton de volumne :)
	 */
	public void volumePressed() {
		if(Build.VERSION.SDK_INT==Build.VERSION_CODES.HONEYCOMB_MR1 || Build.VERSION.SDK_INT==Build.VERSION_CODES.HONEYCOMB ){
			volumePressed=true;
		}
	}

	
	public boolean isDisplayON() {
		return displayON;
	}

	public boolean isActivityFocus() {
		return activityFocus;
	}
	
	
	private class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				displayON=true;
				turnOn();
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				displayON=false;
				// Screen-off reports background whatever the focus state.
				activityOnBackground();
			}
		}
	}

}
