/*
 * Refreshes the app's section setup from a remote property-list dictionary on a background thread,
 * then reports back on the caller's thread. updateData applies splash settings whenever the
 * dictionary has a version. When that version is newer than the stored one, or an update is
 * forced, it runs QuerySection's pre-update step and downloads menu icons. It then reorders
 * sections from the Menu and Others lists, and runs the deletion step only if Menu was present. A
 * second, paywall dictionary is then read and applied, login is checked, and the listener is
 * posted with whether the version was newer. The last applied version lives in integer preference
 * 6.
 */
package com.gi.elmundodata.parser.article;

import android.content.Context;
import android.os.Handler;

import com.gi.elmundodata.dao.Downloadable;
import com.gi.elmundodata.dao.DownloadableImage;
import com.gi.elmundodata.dao.GenericDao;
import com.gi.elmundodata.database.article.QuerySection;
import com.gi.elmundodata.listener.OnSectionsChanged;
import com.gi.elmundodata.manager.ConfigDataManager;
import com.gi.elmundodata.manager.SoftPaywallManager;
import com.gi.elmundodata.parser.PlistParser;
import com.gi.elmundodata.util.ConstantsGeneric;
import com.gi.elmundodata.util.FilesDownloader;
import com.gi.elmundodata.util.Preferences;
import com.gi.elmundodata.util.paywall.PayWallManagerElMundo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdaterSectionsWithServer {
	
	/**
	 * Lazily created shared instance returned by getInstance; being public, it can also be read or
	 * replaced directly.
	 */
	public static UpdaterSectionsWithServer updaterSectionsWithServer;
	
	/**
	 * Key of the integer version in the configuration dictionary; a value greater than preference
	 * 6 triggers a section refresh.
	 */
	public final static String TAG_VERSION = "version";
	/**
	 * Splash keys read by initSplashBanner from the configuration dictionary; when absent, the
	 * time falls back to 10000 and cancellable falls back to true.
	 */
	public final static String TAG_SPLASH_SCREEN = "splash_screen";
	/**
	 * Read from the paywall dictionary, not the configuration one, and only applied when it holds
	 * a Boolean.
	 */
	public final static String TAG_SHOW_SUSCRIBE_BUTTON = "show_suscribe_button";
	public final static String TAG_SPLASH_TIME = "splash_time";
	public final static String TAG_SPLASH_CANCELABLE = "splash_cancellable";

    /**
     * Key of the list of section maps whose icons are downloaded before the section order is
     * written.
     */
    public final static String TAG_MENU = "Menu";

    public final static String TAG_CASTELLANO = "Menu";
	
	/**
	 * Key of a second section list, passed to updateDBSectionOrder with a false third argument and
	 * to the paywall initialisation.
	 */
	public final static String TAG_OTHERS = "Others";
	/**
	 * Read from the paywall dictionary; any value that is not a Boolean is ignored.
	 */
	public final static String TAG_GENERAL_PAYWALL = "general_paywall";
	
	
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static UpdaterSectionsWithServer getInstance(){
		if (updaterSectionsWithServer == null){
			updaterSectionsWithServer = new UpdaterSectionsWithServer();
		}
		return updaterSectionsWithServer;
	}
	/**
	 * Se encarga de actualizar las secciones descargando el plist de configuración, compara su versión
	 * con la guardada y actualiza o crea unas nuevas.
	 * @param context contexto de la aplicación
	 * @param forzarUpdate si es true se actualizan las secciones aunque la versión no haya cambiado
	 * @param listener se avisa en el hilo del llamante al terminar
	 */
	public void updateData(final Context context, final boolean forzarUpdate, final OnSectionsChanged listener){


			// Created on the calling thread, so that thread needs a Looper; the listener is posted
			// through this handler and so runs there, not on the worker.
			final Handler handler = new Handler();

			// Network and database work runs on this worker thread; the listener is still posted
			// when there is no connection, with false.
			Thread thread = new Thread(){
				public void run(){
					// Stays false unless the dictionary has a version greater than the stored one;
					// forzarUpdate alone never sets it.
					boolean versionHaCambiado = false;
					if(FilesDownloader.thereIsConnection(context)){
						SoftPaywallManager.INSTANCE.updateCurrentDate(context);
						 PlistParser mParser = new PlistParser("http://config.news.example/movil/apps/configuration.plist");
					   	 // When parse returns null, all section work is skipped, but the paywall
					   	 // dictionary below is still fetched.
					   	 Map<String, Object> diccionarioConfig = mParser.parse();
					   	 
					   	 if (diccionarioConfig != null){
                             // VERSION 

                             Object versionObj = diccionarioConfig.get(TAG_VERSION);
                             if (versionObj != null)
                             {
                                 // The value must be an Integer; any other type throws
                                 // ClassCastException, which run does not catch, so the paywall
                                 // step and the listener post are not reached.
                                 int version = (Integer)versionObj;
                                 // Si la versión es distinta a la que tenemos, descargaremos las secciones d nuevo
                                 boolean esVersionDistinta = isDifferentVersion(version, context);
                                 // With preference 6 at 5, a version of 6 gives true, while 5 or 4
                                 // give false.
                                 versionHaCambiado = esVersionDistinta;

                                 // Splash settings are applied whenever a version is present, even
                                 // when sections are not refreshed.
                                 initSplashBanner(context, diccionarioConfig);

                                 // Si la versión es distinta o bien se fuerza la actualización entonces descargamos
                                 if (esVersionDistinta || forzarUpdate)
                                 {
                                     // MENU

                                     boolean menuOk = false;
                                     List<Map<String, Object>> listaHashMapMenu = null;
                                     Object menuObj = diccionarioConfig.get(TAG_MENU);

                                     // Runs before either list is applied; the deletion step below
                                     // runs only after both, so these two calls bracket the
                                     // reordering.
                                     QuerySection.getInstance().updateDBSectionsAndPutNOTinServers();

                                     if (menuObj != null)
                                     {
                                         listaHashMapMenu = (List<Map<String, Object>>)menuObj;

                                         // Must come before updateDBSectionOrder: it puts
                                         // icon_path entries into these same maps, so the order
                                         // update sees the downloaded paths.
                                         downloadIcons(context, listaHashMapMenu);

                                         QuerySection.getInstance().updateDBSectionOrder(listaHashMapMenu, null);

                                         // Only the presence of Menu matters here; Others can be
                                         // absent without blocking the version save and the
                                         // deletion.
                                         menuOk = true;
                                     }

                                     Object otherObj = diccionarioConfig.get(TAG_OTHERS);
                                     if (otherObj != null)
                                     {
                                         List<Map<String, Object>> lisaHashMapOthers = (List<Map<String, Object>>)otherObj;
                                         QuerySection.getInstance().updateDBSectionOrder(lisaHashMapOthers, null, false);
                                         PayWallManagerElMundo.INSTANCE.initPaywall(context, lisaHashMapOthers);
                                     }

                                     // Si ha salido bien el menu
                                     if (menuOk)
                                     {
                                         // Stores the version only if it is still greater than
                                         // preference 6, so a forced update with an unchanged
                                         // version leaves the preference as it was.
                                         updateDifferentVersion(version, context);
                                         // Borramos cualquier sección que aparezca 'InServer'=0
                                         QuerySection.getInstance().deleteSectionsNOInServers();
                                     }
                                 }
                             }
                         }
					   	 
						// Fetched on every connected run, whether or not the configuration
						// dictionary parsed or the version changed.
						PlistParser mParserPaywall = new PlistParser("http://config.news.example/movil/apps/paywall.plist");
						Map<String, Object> diccionarioPaywallConfig = mParserPaywall.parse();
						if (diccionarioPaywallConfig != null){
							initGeneralPaywall(context, diccionarioPaywallConfig);
							initSuscribeButton(context, diccionarioPaywallConfig);
							SoftPaywallManager.INSTANCE.updateInformation(context, diccionarioPaywallConfig);
						}
						// Runs after the paywall flags, on every connected run, even when the
						// paywall dictionary was null.
						PayWallManagerElMundo.INSTANCE.checkLogin(context);
					}
						// Copied into a final local because the anonymous Runnable can only
						// capture final or effectively final variables.
						final boolean versionHaCambiadoFinal = versionHaCambiado;
					handler.post(new Runnable() {	
							@Override
							public void run() {
								// The first argument is null in this call; only the changed flag
								// carries information.
								listener.onSectionNumberChanged(null, versionHaCambiadoFinal);
							}
						});
					};

		        	// A non-Boolean value throws inside the try and is only printed, so
		        	// setGeneralPaywall is not called.
		        	private void initGeneralPaywall(Context context, Map<String, Object> diccionarioConfig){
		                Object generalPaywallObject = diccionarioConfig.get(TAG_GENERAL_PAYWALL);
		                if (generalPaywallObject != null)
		                {
		                	try{
		                		PayWallManagerElMundo.INSTANCE.setGeneralPaywall(context, (Boolean)generalPaywallObject);
		                	}catch(Exception e){
		                		e.printStackTrace();
		                	}
		                }
		            }

        		
		        	// Same pattern as initGeneralPaywall for the subscribe-button flag: if the
		        	// value is absent or not a Boolean, the setter is not called.
		        	private void initSuscribeButton(Context context, Map<String, Object> diccionarioConfig){
		                Object generalPaywallObject = diccionarioConfig.get(TAG_SHOW_SUSCRIBE_BUTTON);
		                if (generalPaywallObject != null)
		                {
		                	try{
		                		PayWallManagerElMundo.INSTANCE.setShowSuscribeButton((Boolean)generalPaywallObject);
		                	}catch(Exception e){
		                		e.printStackTrace();
		                	}
		                }
		            }

		        	// Handles each splash key on its own: a missing URL leaves the stored URL
		        	// untouched, a missing time becomes 10000, and a missing cancellable flag
		        	// becomes true.
		        	private void initSplashBanner(Context context, Map<String, Object> diccionarioConfig){

                        // BANNER SPLASH

                        {
                            Object bannerSplashObject = diccionarioConfig.get(TAG_SPLASH_SCREEN);
                            Object bannerSplashTimeObject = diccionarioConfig.get(TAG_SPLASH_TIME);
                            Object bannerSplashCancellableObject = diccionarioConfig.get(TAG_SPLASH_CANCELABLE);
                            if (bannerSplashObject != null)
                            {
                                try{
                                    ConfigDataManager.getInstance().setBannerSplashUrl((String)bannerSplashObject);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if (bannerSplashTimeObject != null)
                            {
                                try{
                                    // A non-Integer value is caught and printed; unlike the
                                    // missing case, no default is written, so the previous time
                                    // remains.
                                    ConfigDataManager.getInstance().setBannerSplashTime((Integer)bannerSplashTimeObject);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                ConfigDataManager.getInstance().setBannerSplashTime(10000);
                            }
                            if (bannerSplashCancellableObject != null)
                            {
                                try{
                                    // Compares the text form exactly, so a Boolean true or the
                                    // string true enables it, while True or yes disables it.
                                    if(bannerSplashCancellableObject.toString().equals("true")){
                                        ConfigDataManager.getInstance().setCancellable(true);
                                    }else{
                                        ConfigDataManager.getInstance().setCancellable(false);
                                    }
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                ConfigDataManager.getInstance().setCancellable(true);
                            }
                        }
                    }

			    };

			  thread.start();
					
	}

    /**
     * downloadIcons
     * Descarga todos los iconos del menu y los guarda en el hash con su path
     * */
    private void downloadIcons(Context context, List<Map<String, Object>> listaHashMapMenu) {

        // The first pass builds one download per menu map that has an icon string; maps without
        // one add nothing, so this list can be shorter than the menu.
        List<Downloadable> downloadImageList = new ArrayList<Downloadable>();
        // A. Recorremos la lista de los items a actualizar
        // array de hashs para crear los nuevos DownloadImage

        for (int i = 0; i < listaHashMapMenu.size(); i++) {
            Map<String, Object> hashMap = listaHashMapMenu.get(i);

            String imageUrl = GenericDao.getString("icon", hashMap);

            if (imageUrl != null) {
                DownloadableImage downloadImage = new DownloadableImage(imageUrl){
                    @Override
                    public void setPath(String path) {

                    }
                };
                downloadImageList.add(downloadImage);
            }
        }


        // C. DESCARGAMOS LAS IMÁGENES

        FilesDownloader.downloadDownloadables(context, downloadImageList, ConstantsGeneric.localPahtForElMundo[0]);

        // D. GUARDAMOS LOS PATHS DE LAS IMAGENES EN EL HASH DEL ITEM
        int matchImageIndex = 0;

        // The second pass walks the menu in the same order with the same null test, so
        // matchImageIndex stays aligned with downloadImageList: with icons on items 0 and 2, item
        // 0 takes entry 0, item 1 is skipped and item 2 takes entry 1.
        for (int i = 0; i < listaHashMapMenu.size(); i++) {
            Map<String, Object> hashMap = listaHashMapMenu.get(i);

            String imageUrl = GenericDao.getString("icon", hashMap);

            if (imageUrl != null) {
                DownloadableImage downloadImage = (DownloadableImage) downloadImageList.get(matchImageIndex);

                String path = downloadImage.getPath();
                // Only a non-null path is stored, under icon_path, in the menu map itself.
                if (path != null) {
                    // Metemos el path de la imagen
                    hashMap.put("icon_path", path);
                }
                // Advances even when the path was null, which keeps later items aligned.
                matchImageIndex++;
            }
        }
    }


    /**
     * Returns true only when the server version is strictly greater than the saved one; an equal
     * or lower version counts as unchanged.
     */
    private static boolean isDifferentVersion(int version, Context context) {
            // 6: preferencia con la última versión de secciones guardada
            int lastUpdate = Preferences.getPreferenceInt(context, 6);
            return version > lastUpdate;
        }

        /**
         * updateDifferentVersion
         * Actualiza la preferencia diferente versión
         * */
        private static void updateDifferentVersion(int version, Context context)
        {

            // Re-reads the preference instead of reusing the earlier result, so the write happens
            // only if the stored value is still lower at this point.
            boolean esVersionDistinta = isDifferentVersion(version, context);
            if (esVersionDistinta)
            {
                Preferences.setPreferenceInt(context, 6, version);
            }
        }


	
}
