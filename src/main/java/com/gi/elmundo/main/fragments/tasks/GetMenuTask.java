/*
 * Headless retained fragment that waits for the master configuration, fetches parser rules and up
 * to three menu JSON documents (main, lateral, navbar), and parses each with a ParserMenuTask. The
 * host activity hears about progress and results through OnGetMenuTaskListener. If a download
 * fails, the JSON last cached in PersistentData under that menu's key is parsed instead, and each
 * successful parse overwrites that cache. The three MenuConfiguration fields are shared state:
 * each parse resets its own field to null, and the host's onMenuTaskPostExecute fires only once
 * all three are non-null. loadMenu runs from onCreate, after onAttach has set the callback; cancel
 * stops the parser tasks.
 */
package com.gi.elmundo.main.fragments.tasks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.asyncs.menu.ParserMenuTask;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper;
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData;
import com.ue.projects.framework.uemenu.UEMenuManager;
import com.ue.projects.framework.uemenu.datatypes.MenuConfiguration;
import unnamed.MenuError;

import java.util.ArrayList;

/**
 * Retained fragment that loads and parses the app menus in the background.
 *
 */
public class GetMenuTask extends Fragment {
	/********************
     * Public fields
     ********************/
	public static final String TAG = "GetMenuTask";
	/**
	 * Preference keys holding the last successfully parsed main, lateral and navbar JSON; a failed
	 * request reads them back, and so does a failed main or navbar parse.
	 */
	public static final String MENU_JSON = "MENU_JSON";
	public static final String MENU_JSON_LATERAL = "MENU_JSON_LATERAL";
	public static final String MENU_JSON_NAVBAR = "MENU_JSON_NAVBAR";
	/**
	 * Argument key under which newInstance stores the subscription flag.
	 */
	public static final String SUBSCRIBED_KEY = "SUBSCRIBED_KEY";

    /**
     * Parsed results shared by the three parse listeners. Null means not parsed yet or a parse is
     * in flight, and the combined host callback waits until all three are set.
     */
    MenuConfiguration mMenuMain = null;
    MenuConfiguration mMenuLateral = null;
    MenuConfiguration mMenuNavBar = null;

	/********************
	 * Private fields
	 ********************/
	private ParserMenuTask.OnGetMenuTaskListener mCallback;

	/**
	 * Handles to the most recent parser task of each menu, replaced on every parse call so that
	 * cancel reaches the latest one.
	 */
	private ParserMenuTask mTask;
	private ParserMenuTask mTaskMenuLateral;
	private ParserMenuTask mTaskMenuNavBar;

	/********************
	 * Public methods
	 ********************/
	public static GetMenuTask newInstance(boolean hasSubscription) {
		GetMenuTask fragment = new GetMenuTask();

		Bundle args = new Bundle();
		args.putBoolean(SUBSCRIBED_KEY, hasSubscription);
		fragment.setArguments(args);

		return fragment;
	
	}

	/**
	 * Retaining the instance keeps the pending requests and the parsed fields across configuration
	 * changes. The menu load starts here, before super.onCreate, and the callback is already set
	 * because onAttach runs earlier.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Retain this fragment across a configuration change
		setRetainInstance(true);

		loadMenu();

		super.onCreate(savedInstanceState);
	}

	/**
	 * Entry point of the pipeline; when no activity is attached nothing is requested and the host
	 * hears nothing. With UEMaster ready, rules, ad structure and menus load at once; otherwise
	 * UEMaster.init runs first and the same three steps happen in onMasterInitialized. The
	 * whitelist and no-selectable lists are built once per call and captured by every later
	 * callback.
	 */
	public void loadMenu(){

		final ArrayList<String> whiteList = getWhiteList();
		final ArrayList<String> noSelectable = getNoSelectable();

		if(getActivity()!=null) {

			if (UEMaster.isInitialized()) {

				setParserRules();
				AdHelper.checkAdStructure(getContext());//Obtenemos las estructuras de ads desde UEMaster antes de comenzar.
				// initMenu reads the edition URLs from UEMaster, so it may only run once the
				// master is initialized, which both branches guarantee.
				initMenu(whiteList,noSelectable);
			}
			else {

				UEMaster.init(getContext(), "https://apps-cdn.example/master/news-master-android.json", Utils.getAppVersionCode(getContext()), LanguageHelper.getLanguage(getActivity()), new UEMaster.MasterInterface() {
					@Override
					public void onMasterInitialized() {

						setParserRules();
						AdHelper.checkAdStructure(getContext());//Obtenemos las estructuras de ads desde UEMaster antes de comenzar.
						initMenu(whiteList, noSelectable);

						// Replacement domains are set on Connections only on this path, not when
						// the master was already initialized before loadMenu.
						Connections.setReplacementDomains(UEMaster.getMaster(getContext()).getUniversalReplacementDomains());
					}

					@Override
					public void onMasterError(String error) {
						// A master failure logs and reports a null menu to the host listener.
						Log.e("MENU", "Error loading MASTER");
						if (mCallback != null)
							mCallback.onMenuTaskPostExecute(null);
					}
				});
			}

		}
	}

	/**
	 * Second filter list handed unchanged to every ParserMenuTask; "link_app" appears both here
	 * and in the whitelist.
	 */
	private ArrayList<String> getNoSelectable() {

		ArrayList<String> noSelectable = new ArrayList<>();
		noSelectable.add("");
		noSelectable.add("link_app");

		return noSelectable;
	}

	/**
	 * Menu item type names passed as the whitelist to the main, lateral and navbar parsers alike;
	 * a fresh list is built on every loadMenu call.
	 */
	private ArrayList<String> getWhiteList() {
		ArrayList<String> whiteList = new ArrayList<>();
		whiteList.add("portada");
		whiteList.add("ultimahora");
		whiteList.add("noticias");
		whiteList.add("noticia");
		whiteList.add("directo");
		whiteList.add("submenu");
		whiteList.add("anidado");
		whiteList.add("link_app");
		whiteList.add("conoce-apps");
		whiteList.add("tabs");
		whiteList.add("tabs_android");
		whiteList.add("elecciones_congreso");
		whiteList.add("elecciones_senado");
		whiteList.add("web");
		whiteList.add("guiatv");
		whiteList.add("parrilla");
		whiteList.add("embeddedWebview");
		whiteList.add("embeddedWebviewLogin");
		whiteList.add("juegos_estadisticas");
		whiteList.add("guardados");
		whiteList.add("mi_mundo");
		whiteList.add("alertas");
		whiteList.add("juegos");
		whiteList.add("resultadosFutbol");
		whiteList.add("clasificacionFutbol");
		whiteList.add("resultadosBaloncesto");
		whiteList.add("clasificacionBaloncesto");
		whiteList.add("resultadosTenis");
		whiteList.add("clasificacionTenis");
		whiteList.add("calendarioMotor");
		whiteList.add("clasificacionMotor");
		whiteList.add("resultadosMotor");
		whiteList.add("clasificacionCiclismo");
		whiteList.add("resultadosCiclismo");
		whiteList.add("ricos_ranking");
		whiteList.add("cotos_ranking");
		whiteList.add("empresas_ranking");
		whiteList.add("colegios_ranking");
		whiteList.add("universidades_ranking");
		whiteList.add("grados_ranking");
		whiteList.add("masters_ranking");
		whiteList.add("mba_ranking");
		whiteList.add("masters_online_ranking");
		whiteList.add("mba_online_ranking");
		whiteList.add("loterias");
		whiteList.add("loteria-detalle");
		whiteList.add("resultadosAgenda");
		whiteList.add("suscripcion");
		whiteList.add("login");
		whiteList.add("estadisticasCompeticion");
        whiteList.add("newsletters");
        whiteList.add("gestionar_dispositivos");
        whiteList.add("separador");
        whiteList.add("collapsed");
        whiteList.add("micuenta");
        whiteList.add("apariencia");
        whiteList.add("ajustes_privacidad");
		whiteList.add("contacta_con_nosotros"); //Contactar
		whiteList.add("preguntas_frecuentes");//Preguntas
        whiteList.add("notificaciones");
		whiteList.add("elmundoportada");
		whiteList.add("edicion-impresa");
		return whiteList;
	}


	/********************
	 * Callbacks interface
	 ********************/

	@Override
	public void onAttach(Context context) {
		// A host that does not implement the listener makes attach fail with a ClassCastException
		// whose message names the interface it needs.
		try {
			mCallback = (ParserMenuTask.OnGetMenuTaskListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Activity or parent Fragment must implement OnGetMenuTaskListener.");
		}

		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		// With the callback cleared, parses that finish while detached still fill the fields and
		// caches but report nothing; every use of mCallback is null-checked for this reason.
		mCallback = null;

		super.onDetach();
	}

	/********************
	 * Internal methods
	 ********************/

	public void cancel() {

		// Each parser task is cancelled with the interrupt flag. The Volley requests are not
		// touched here, so their listeners can still start new parses afterwards.
		if (mTask != null)
			mTask.cancel(true);

		if (mTaskMenuLateral != null)
			mTaskMenuLateral.cancel(true);

		if (mTaskMenuNavBar != null)
			mTaskMenuNavBar.cancel(true);
	}

	/**
	 * The standard rules are always requested, and the Atomos rules as well when the master
	 * enables them; the two requests run independently of each other and of the menu requests.
	 */
	private void setParserRules() {

		if (getContext() != null) {
			loadRules(false);

			if(UEMaster.isUseAtomos(getContext())){// Si usamos Atomos cargamos las reglas también.
				loadRules(true);
			}
		}
	}

	/**
	 * The response is handed to the application instance together with the atomos flag, which
	 * keeps the two rule sets apart; a failed fetch only logs and sets nothing.
	 */
	private void loadRules(final boolean atomos) {

		if (getContext() == null)
			return;

		String url = atomos ? "https://apps-cdn.example/reglas/rules_parser_atomos_android.json" : "https://apps-cdn.example/reglas/parser_cronicas_v2_android.json";

		VolleyConnection.Companion.getInstance(getContext()).createGetRequest(url, true, new VolleyConnectionListener() {
			@Override
			public void onSuccess(String response) {
				ElMundoApplication.getInstance().setParseJsonRules(getContext(),response, atomos);
			}

			@Override
			public void onError(VolleyError error) {
				Log.d("JSON-RULES","RULES NOT FOUND");
			}
		});
	}


    /**
     * Reads the three edition URLs and issues up to three independent GET requests. If the main
     * URL is empty or the context is gone, nothing is requested and the host is never notified.
     * Whether the lateral URL is empty decides which listener parseMenu reports to.
     */
    private void initMenu(final ArrayList<String> whiteList, final ArrayList<String> noSelectable) {
        
        final String urlMenu = UEMaster.getMaster(getContext()).getEdition().getUrlMenu();
        final String urlMenuLateral = UEMaster.getMaster(getContext()).getEdition().getUrlMenuConfig();
        final String urlMenuNavBar = UEMaster.getMaster(getContext()).getEdition().getUrlMenuNavBar();


		if (!TextUtils.isEmpty(urlMenu) && getContext() != null){

			VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlMenu, true, new VolleyConnectionListener() {
				@Override
				public void onSuccess(String jsonMenu) {
					Log.d(TAG,"LOADED MAIN MENU");
					// Example: with no lateral URL, noLateralMenu is true, and the main parse
					// result goes straight to the host listener. Otherwise mMenuLateral would stay
					// null and the three-way readiness check could never pass.
					parseMenu(jsonMenu, TextUtils.isEmpty(urlMenuLateral), whiteList, noSelectable);
				}

				@Override
				public void onError(VolleyError error) {
					Log.d(TAG,"Error loading MAIN MENU -" + error.getMessage());
					// On a network error the cached main JSON is parsed instead; with no cache
					// nothing is parsed and the host is never notified for this menu.
					String jsonMenu = PersistentData.Companion.getString(getContext(),MENU_JSON);
					if (!TextUtils.isEmpty(jsonMenu))
						parseMenu(jsonMenu, TextUtils.isEmpty(urlMenuLateral), whiteList, noSelectable);
				}
			});

			if (!TextUtils.isEmpty(urlMenuLateral)){
                // The navigation bar flag comes from the edition and is applied only when a
                // lateral menu URL exists.
                UEMenuManager.Companion.getInstance().setNavigationBarEnabled(UEMaster.getMaster(getContext()).getEdition().getShowNavBar());

                VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlMenuLateral, true, new VolleyConnectionListener() {
					@Override
					public void onSuccess(String jsonMenu) {
						Log.d(TAG,"LOADED LATERAL MENU");
						// The lateral JSON, like main and navbar JSON, is cached only after a
						// successful parse.
						parseMenuLateral(jsonMenu, whiteList, noSelectable);
					}

					@Override
					public void onError(VolleyError error) {
						Log.d(TAG,"Error loading LATERAL MENU -" + error.getMessage());
						String jsonMenu = PersistentData.Companion.getString(getContext(),MENU_JSON_LATERAL);
						if (!TextUtils.isEmpty(jsonMenu))
							parseMenuLateral(jsonMenu, whiteList, noSelectable);
					}
				});
			}
			
			// Without a navbar URL mMenuNavBar is set to an empty configuration, so the combined
			// host callback can still fire from these listeners.
			if (!TextUtils.isEmpty(urlMenuNavBar)){
                VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlMenuNavBar, true, new VolleyConnectionListener() {
					@Override
					public void onSuccess(String jsonMenu) {
						Log.d(TAG,"LOADED NAVBAR MENU");
                        parseMenuNavBar(jsonMenu, whiteList, noSelectable);
					}

					@Override
					public void onError(VolleyError error) {
						Log.d(TAG,"Error loading NAVBAR MENU -" + error.getMessage());
                        String jsonMenu = PersistentData.Companion.getString(getContext(),MENU_JSON_NAVBAR);
                        if (!TextUtils.isEmpty(jsonMenu))
                            parseMenuNavBar(jsonMenu, whiteList, noSelectable);
					}
				});
			} else {
				mMenuNavBar = new MenuConfiguration();
			}
		}
	}
	
	/**
	 * Clearing mMenuMain first stops the readiness check from passing with a stale main menu while
	 * this parse runs. A null result triggers one retry with the cached JSON, guarded by the
	 * equality check so a bad cache cannot loop. For example, a failed network JSON leads to a
	 * parse of the cache; if that fails too, the cache equals jsonMenu and the retry stops.
	 */
	private void parseMenu(final String jsonMenu, final boolean noLateralMenu, final ArrayList<String> whiteList,final ArrayList<String> noSelectable) {

		if (getContext() == null)
			return;

		mMenuMain = null;
		// Premium status is read when the parse starts and passed to the parser, so a change in
		// status is picked up only by later parses.
		mTask = new ParserMenuTask(jsonMenu, whiteList, noSelectable, Utils.checkIsPremiumUser(getContext()),true, noLateralMenu ? mCallback : new ParserMenuTask.OnGetMenuTaskListener() {

            @Override
            public void onMenuTaskPreExecute() {
                if (mCallback != null)
                    mCallback.onMenuTaskPreExecute();
            }

            @Override
            public void onMenuTaskPostExecute(MenuConfiguration result) {
                if (result == null){
                    Log.d(TAG,"Error parsing MAIN MENU");
                    String cachedMenu = PersistentData.Companion.getString(getContext(),MENU_JSON);
                    if (!TextUtils.isEmpty(cachedMenu) && !cachedMenu.equals(jsonMenu))
                        parseMenu(cachedMenu, noLateralMenu, whiteList, noSelectable);
                }else {
                    // On success the JSON is cached, stored and installed as the nav menu in
                    // UEMenuManager, all before the readiness check below.
                    PersistentData.Companion.setString(getContext(),MENU_JSON, jsonMenu);
                    mMenuMain = result;

					UEMenuManager.Companion.initMenuNav(mMenuMain);
                }

                // Every completion of the main, lateral or navbar parse repeats this check, so
                // whichever finishes last notifies the host, which receives mMenuLateral as the
                // result.
                if (mMenuMain!=null && mMenuLateral!=null && mMenuNavBar!=null && mCallback != null)
                    mCallback.onMenuTaskPostExecute(mMenuLateral);
            }

			@Override
			public void onVersionControlMatch(MenuError rule) {
				// Only the main parser forwards version-control matches to the host; the lateral
				// and navbar listeners ignore them.
				if (mCallback != null)
					mCallback.onVersionControlMatch(rule);
			}

		});
		mTask.executeOnExecutor(getContext());
	}

    /**
     * Unlike the main and navbar menus, a failed lateral parse is not retried from the cache. It
     * is replaced by an empty MenuConfiguration so the readiness check can still pass.
     */
    private void parseMenuLateral(final String jsonMenu, final ArrayList<String> whiteList,final ArrayList<String> noSelectable) {

		if (getContext() == null)
			return;

		mMenuLateral = null;
		mTaskMenuLateral = new ParserMenuTask(jsonMenu, whiteList, noSelectable, Utils.checkIsPremiumUser(getContext()),false, new ParserMenuTask.OnGetMenuTaskListener() {

            @Override
            public void onMenuTaskPreExecute() {
                if (mCallback != null)
                    mCallback.onMenuTaskPreExecute();
            }

            @Override
            public void onMenuTaskPostExecute(MenuConfiguration result) {
                // Example: a null result gives an empty configuration and leaves MENU_JSON_LATERAL
                // untouched, and that empty configuration is still installed in UEMenuManager
                // below.
                mMenuLateral = result == null ? new MenuConfiguration() : result;
                if (result != null)
                    PersistentData.Companion.setString(getContext(),MENU_JSON_LATERAL, jsonMenu);

                UEMenuManager.Companion.initMenuLateral(mMenuLateral);

				if (mCallback != null && mMenuMain!=null && mMenuLateral!=null && mMenuNavBar!=null)
					mCallback.onMenuTaskPostExecute(mMenuLateral);
            }

			@Override
			public void onVersionControlMatch(MenuError rule) {

			}

		});
		mTaskMenuLateral.executeOnExecutor(getContext());
	}
    
    /**
     * Mirrors parseMenu's single retry: after a null result the cached navbar JSON is reparsed
     * only when it differs from the failed input. If the retry is skipped, mMenuNavBar stays null
     * and the host callback cannot fire.
     */
    private void parseMenuNavBar(final String jsonMenu, final ArrayList<String> whiteList,final ArrayList<String> noSelectable) {

		if (getContext() == null)
			return;

		mMenuNavBar = null;
		mTaskMenuNavBar = new ParserMenuTask(jsonMenu, whiteList, noSelectable, Utils.checkIsPremiumUser(getContext()), false, new ParserMenuTask.OnGetMenuTaskListener() {

            @Override
            public void onMenuTaskPreExecute() {
                if (mCallback != null)
                    mCallback.onMenuTaskPreExecute();
            }

            @Override
            public void onMenuTaskPostExecute(MenuConfiguration result) {

				if (result == null){
                    Log.d(TAG,"Error parsing NAVBAR MENU");
                    String cachedMenu = PersistentData.Companion.getString(getContext(),MENU_JSON_NAVBAR);
                    if (!TextUtils.isEmpty(cachedMenu) && !cachedMenu.equals(jsonMenu))
                        parseMenuNavBar(cachedMenu, whiteList, noSelectable);
                }else {
                    PersistentData.Companion.setString(getContext(),MENU_JSON_NAVBAR, jsonMenu);
                    mMenuNavBar = result;
                    // The navbar configuration is installed in UEMenuManager before the readiness
                    // check, so it is in place when the host is notified.
                    UEMenuManager.Companion.initMenuNavBar(mMenuNavBar);
                }
                if (mMenuMain!=null && mMenuLateral!=null && mMenuNavBar!=null && mCallback != null)
					mCallback.onMenuTaskPostExecute(mMenuLateral);
            }

			@Override
			public void onVersionControlMatch(MenuError rule) {

			}

		});
		mTaskMenuNavBar.executeOnExecutor(getContext());
	}


}
