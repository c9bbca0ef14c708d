package com.example.integrationyumiyoc.manager;

import android.app.Activity;

import com.example.integrationyumiyoc.manager.data.Yoc;

/**
 * <br>
 * Gestion de anuncios del proyecto.<br><br>
 * 
 * Clase fachada (patron fachada).<br>
 * 
 * 
 *
 */
public enum MundoAdsManager
{
	/*################################################################################################*/
	/*################################################################################################*/
	/*##################################### * INSTANCE * ############################################*/
	/*################################################################################################*/
	/*################################################################################################*/
	
	INSTANCE;

	/*################################################################################################*/
	/*################################################################################################*/
	/*################################ * VARIABLES * ################################################*/
	/*################################################################################################*/
	/*################################################################################################*/

	private YocInterface yocInterface;
	private YuMeInterface yuMeInterface;
	
	/*################################################################################################*/
	/*################################################################################################*/
	/*################################## * TIPOS * ##################################################*/
	/*################################################################################################*/
	/*################################################################################################*/

	/**
	 * <br>
	 * Agencias.<br><br>
	 * 
	 * 
	 * 
	 *
	 */
	public enum Agency
	{
		Yoc,
		Yume
	}
	
	/**
	 * <br>
	 * Tipos de anuncios.<br><br>
	 * 
	 * 
	 * 
	 *
	 */
	public enum TypeAd
	{
		None,
		Banner,
		Interstital,
		Richmedia;
	}
	
	/*################################################################################################*/
	/*################################################################################################*/
	/*################################## * METODOS * ################################################*/
	/*################################################################################################*/
	/*################################################################################################*/

	/**
	 * <br>
	 * Crea la instancia de Yoc.<br><br>
	 * 
	 * @param activityMain MainActivity.
	 * @param classAdViewYume clase de AdViewYume.
	 * @param idLayoutInterstitial Yoc id del layout.
	 * @param idLayoutBanner Yoc id del banner.
	 * @param interstitialListener Yoc listener (opcional). 
	 */
	public void onCreate(Activity activityMain, Class<?> classAdViewYume, int idLayoutInterstitial, int idLayoutBanner, YocInterface.InterstitialListener interstitialListener)
	{
		// Each call replaces the previous YocInterface. onPause and onStop use it without a null
		// check, so this must run before them.
		yocInterface = new YocInterface(activityMain, idLayoutInterstitial, idLayoutBanner, interstitialListener);
	}

	/**
	 * <br>
	 * Sin accion.<br><br>
	 * 
	 * @param activityMain Actividad principal.
	 * @param classAdViewYume Clase para el anuncio.
	 */
	public void onResume(Activity activityMain, Class<?> classAdViewYume)
	{
	}

	/**
	 * <br>
	 * Pausa Yoc.<br><br>
	 * 
	 */
	public void onPause()
	{
		// This throws NullPointerException if onCreate has not run, because yocInterface is still
		// null.
		yocInterface.onPause();
	}

	/**
	 * <br>
	 * Detiene Yoc.<br><br>
	 * 
	 */
	public void onStop()
	{
		yocInterface.onStop();
	}

	/**
	 * <br>
	 * Descarga el anuncio y lo muestra.<br><br>
	 * 
	 * @param agency Agencia (Yoc, Yume).
	 * @param showInterstitial mostrar (true) o no (false) el interstitial.
	 */
	public void showAd(Agency agency, boolean showInterstitial)
	{
		// The Yoc data is passed as null, so for the Yoc agency that null reaches
		// YocInterface.showAd.
		showAd(agency, null, showInterstitial);
	}

	/**
	 * <br>
	 * Descarga el anucio y lo muestra.<br><br>
	 * 
	 * Para YuMe no se le pasa los datos.<br>
	 * 
	 * @param agency Agencia (Yoc, Yume).
	 * @param yocData Informacion para obtener los anuncios indexados.
	 * @param showInterstitial mostrar (true) o no (false) el interstitial.
	 */
	public void showAd(Agency agency, Yoc yocData, boolean showInterstitial)
	{
		// Switching on a null agency throws NullPointerException before any case is chosen.
		switch (agency)
		{
			case Yoc:
				// Unlike onPause and onStop, this skips the request silently when onCreate has not
				// run.
				if (yocInterface != null)
				{
					// Any exception from the Yoc call is printed and swallowed, so the caller goes
					// on and is never told the ad failed.
					try
					{
						yocInterface.showAd(yocData, showInterstitial);
					}
					catch (Exception exception)
					{
						exception.printStackTrace();
					}
				}
				break;
				
			// The Yoc data is ignored on this path.
			case Yume:
				if (yuMeInterface != null)
				{
					yuMeInterface.downloadAndShowAd();
				}
				break;
		}
	}
	
		
	
	
	
	
}
