package com.gi.elmundo.main;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.gi.elmundo.main.multimedia.FragmentMultimediaVideo;
import com.gi.elmundodata.dao.articles.Section;

/**
 * Detalle multimedia de un articulo de una {@link Section}
 */
public class MultimediaDetailsActivityRss extends SherlockFragmentActivity {

	// Seccion de la noticia actual
	private static Section section;
	/**
	 * Both statics must be set through init() before the activity is created. A screen restored in
	 * a new process has no section, so onCreate closes it.
	 */
	private static int positionActualArticle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		if (section == null) {
			finish();
			return;
		}
		setContentView(R.layout.main_content);
		
		FragmentMultimediaVideo detailMultimediaFragment = new FragmentMultimediaVideo();
		detailMultimediaFragment.setArticle(section.getArticle(positionActualArticle));
		// Always uses the landscape layout here, whatever the device orientation.
		detailMultimediaFragment.setLandScapeValue(true);
		
		// replace removes any fragment already in the container, so a recreated activity shows one
		// new fragment.
		this.getSupportFragmentManager().beginTransaction().replace(R.id.LinearLayoutContent, detailMultimediaFragment).commit();
	}

	/** Establece la {@link Section} y la posicion del articulo que se va a mostrar */
	public static void init(Section section, int actualArticle) {
		MultimediaDetailsActivityRss.section = section;
		MultimediaDetailsActivityRss.positionActualArticle = actualArticle;
	}

}
