/*
 * Sets up the main screen and ties it to the MundoAdsManager singleton, which creates its Yoc ad
 * interface from two layout ids and keeps this activity as the interstitial listener. The
 * activity's resume, pause and stop calls are then passed on to the manager. getYocData builds a
 * Yoc from a section name and a map of codes per ad type.
 */
package com.example.integrationyumiyoc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.integrationyumiyoc.manager.MundoAdsManager;
import com.example.integrationyumiyoc.manager.YocInterface;
import com.example.integrationyumiyoc.manager.data.Yoc;

import java.util.HashMap;

public class MainActivity extends Activity implements YocInterface.InterstitialListener
{
	/*################################################################################################*/
	/*################################## * METODOS * ################################################*/
	/*################################################################################################*/

	/**
	 * Funciones activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Runs after setContentView, so the ids passed belong to the layout now shown. It must run
		// before onPause and onStop, because those call into the YocInterface created here.
		MundoAdsManager.INSTANCE.onCreate(this, YumeAdView.class, R.id.mainLayout, R.id.layoutBanner, this);

		Button buttonYume = (Button) findViewById(R.id.buttonYume);
        // Each button gets its own listener, but onClick has an empty body, so tapping any of them
        // does nothing.
        buttonYume.setOnClickListener(new OnClickListenerAds());

        Button buttonYocEspana = (Button) findViewById(R.id.buttonYocEspana);
        buttonYocEspana.setOnClickListener(new OnClickListenerAds());

        Button buttonYocMadrid = (Button) findViewById(R.id.buttonYocMadrid);
        buttonYocMadrid.setOnClickListener(new OnClickListenerAds());

        Button buttonYocMasDeporte = (Button) findViewById(R.id.buttonYocMasDeporte);
        buttonYocMasDeporte.setOnClickListener(new OnClickListenerAds());
        
        Button buttonYocOnlyInterstitial = (Button) findViewById(R.id.buttonYocOnlyInterstitial);
        buttonYocOnlyInterstitial.setOnClickListener(new OnClickListenerAds());
	}

	/**
	 * Funciones activity.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// The manager's onResume has an empty body, so this call has no effect.
		MundoAdsManager.INSTANCE.onResume(this, YumeAdView.class);
	}

	/**
	 * Funciones activity.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		// The manager calls its YocInterface here without a null check, so this relies on onCreate
		// having run first.
		MundoAdsManager.INSTANCE.onPause();
	}

	/**
	 * Funciones activity.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		MundoAdsManager.INSTANCE.onStop();
	}

	/**
	 * Listener de los botones de anuncios (sin accion).
	 */
	private class OnClickListenerAds implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
		}
	}
	
	/**
	 * Datos Yoc (codigos por tipo de anuncio) para la seccion indicada.
	 */
	private Yoc getYocData(String level)
	{
		// The map holds only the types listed for the given level. For example, "Madrid" gives
		// just a Banner entry, while an unknown or null level gives an empty map.
		HashMap<MundoAdsManager.TypeAd, String> hashCodes = new HashMap<MundoAdsManager.TypeAd, String>();
		
		if ("Espana".equals(level))
		{
			//Codes Espana.
			hashCodes.put(MundoAdsManager.TypeAd.Banner, "38588550a4102fb4909a5c15c3779da64b938ba5");
			hashCodes.put(MundoAdsManager.TypeAd.Interstital, "a4da7ac8df792636b3ca29fc15b048f4e3e964fd");
			hashCodes.put(MundoAdsManager.TypeAd.Richmedia, "5cfd746ee3886c20c105745116e5683b0f19e578");
		}
		else if ("Madrid".equals(level))
		{
			hashCodes.put(MundoAdsManager.TypeAd.Banner, "ec7a1c6d7c80fe5f7563baa59072232a25d5f183");
		}
		else if ("OnlyInterstitial".equals(level))
		{
			hashCodes.put(MundoAdsManager.TypeAd.Interstital, "3cdc0a83790659a090a32c7a3c5628c2219c1f19");
		}

		//Generar mapa de entidades.
		return new Yoc(level, hashCodes);
			
	}

	/**
	 * Interstitial callback from the Yoc listener, with no action taken.
	 */
	@Override
	public void onShowInterstitial()
	{
	}

	@Override
	public void onDismissInterstitial()
	{
	}
}
