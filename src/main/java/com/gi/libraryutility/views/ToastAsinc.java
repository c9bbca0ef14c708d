/*
 * Shows a toast for a string resource id, but only once per throttle window for that id; each id
 * gets its own Temporizador the first time it is shown. When showing the toast directly throws,
 * the same toast is posted as a RunnableToast through ActivityUtility.postRunnable instead.
 */
package com.gi.libraryutility.views;

import android.content.Context;
import android.widget.Toast;

import com.gi.libraryutility.main.ActivityUtility;
import com.gi.libraryutility.time.Temporizador;

import java.util.HashMap;

public class ToastAsinc {

	private static String tag = "ToastAsinc";
	/**
	 * Value passed to each new Temporizador: 5 * 1000 = 5000.
	 */
	private static long defaultTimeTemporizator = 5*1000;
	
	private static HashMap<Integer,Temporizador> mapTemporizadorToast;
	
	
	/**
	 * <p>Advertencia: 	Recomendamos usar un Id para aplicaciones muy grandes y muy cambiantes
	 * <p>					por problemas al controlar los int pero para pequeñas y medianas es perfecto
	 * <br>				anque sea ineficiente
	 */
	public static void show(int text, int duration){
		
		boolean mustAppear = mustAppear(text);
		if(mustAppear){
			try {
				Toast.makeText(ActivityUtility.getActivityActual(), text, duration).show();
			} catch (Exception e) {
				if(mustAppear){
					ActivityUtility.postRunnable(new RunnableToast(ActivityUtility.getActivityActual(), text, duration));
				}
				
			}	
		}
		
	}

	/**
	 * Synchronized so that concurrent callers share one lazily built map and never both create a
	 * timer for the same id. The first call for an id returns true and stores a timer; later calls
	 * return whatever that timer's comprueba() reports.
	 */
	private static synchronized boolean mustAppear(int message){
		boolean mustAppear = false;
		
		if(mapTemporizadorToast==null){
			mapTemporizadorToast = new HashMap<Integer,Temporizador>();
		}
		
		
		Object temporizadorObject =   mapTemporizadorToast.get(message);
		if(temporizadorObject==null){
			mustAppear=true;
			mapTemporizadorToast.put(message,new Temporizador(defaultTimeTemporizator));
		}else{
			Temporizador temporizadorMessageActual =  (Temporizador) temporizadorObject;
			if(temporizadorMessageActual.comprueba()){
				mustAppear = true; 
			}
		}
		return mustAppear;
	}
	
	
	
	
	/**
	 * Deferred toast, built with the activity that was current when the fallback was posted.
	 */
	private static class RunnableToast implements Runnable{
		
		String tag = "RunnableToast";
		
		Context interfazGraficaAHeredar;
		int menssage;
		int length;
			
		
		 public RunnableToast(Context interfazGraficaAHeredar, int menssage, int length) {
			super();
			this.interfazGraficaAHeredar = interfazGraficaAHeredar;
			this.menssage = menssage;
			this.length = length;
		}


		@Override
		public void run() {
			Toast.makeText(interfazGraficaAHeredar, menssage, length).show();
			
		}
		
	}
	
	
	
	
	
}
