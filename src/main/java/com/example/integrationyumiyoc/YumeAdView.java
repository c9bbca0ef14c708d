package com.example.integrationyumiyoc;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.integrationyumiyoc.manager.YuMeInterface;

/**
 * Pantalla donde se reproduce el anuncio YuMe. YuMeInterface la abre cuando el anuncio esta listo y
 * la cierra (onBackPressed) cuando termina.
 */
public class YumeAdView extends Activity {

	private YuMeInterface yumeInterface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout adPlayerHost = new FrameLayout(this);
		setContentView(adPlayerHost, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		yumeInterface = YuMeInterface.getYuMeInterface();
		yumeInterface.setAdView(this);
		yumeInterface.setParentView(adPlayerHost);
		// If the ad cannot be shown there is nothing to display here.
		if (!yumeInterface.displayAd()) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		yumeInterface.backKeyPressed();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		yumeInterface.stopAd();
		yumeInterface.setAdView(null);
		super.onDestroy();
	}
}
